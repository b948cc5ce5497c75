/*
 * Storage contract for GroupTypes records with the same shape as the check point one: a Set from
 * load, an int from insert, and booleans from update and delete.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.GroupTypes;

import java.util.Set;

public interface GroupTypesDAO {

  public Set<GroupTypes> loadGroupTypes(GroupTypes gTypes) throws SecurityUtilException;

  public int insertGroupTypes(GroupTypes gTypes) throws SecurityUtilException;

  public boolean updateGroupTypes(GroupTypes gTypes) throws SecurityUtilException;

  public boolean deleteGroupTypes(GroupTypes gTypes) throws SecurityUtilException;
}
