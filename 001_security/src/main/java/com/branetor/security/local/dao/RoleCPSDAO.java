/*
 * Link contract between roles and check points with load, insert and delete but no update. Unlike
 * most inserts here, insertRoleCPS returns a boolean rather than an int.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.RoleCPS;

import java.util.Set;

public interface RoleCPSDAO {

  public Set<RoleCPS> loadRoleCPS(RoleCPS rtp) throws SecurityUtilException;

  public boolean insertRoleCPS(RoleCPS rtp) throws SecurityUtilException;

  public boolean deleteRoleCPS(RoleCPS rtp) throws SecurityUtilException;
}
