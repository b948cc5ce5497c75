/*
 * Storage contract for Roles records. It has no delete method, and the status is changed through
 * updateRolesStatus apart from the general updateRole.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.Roles;

import java.util.Set;

public interface RolesDAO {

  public Set<Roles> loadRoles(Roles role) throws SecurityUtilException;

  public int insertRole(Roles role) throws SecurityUtilException;

  public boolean updateRole(Roles role) throws SecurityUtilException;

  public boolean updateRolesStatus(Roles role) throws SecurityUtilException;
}
