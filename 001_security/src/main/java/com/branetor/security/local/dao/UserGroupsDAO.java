/*
 * Link contract between users and groups with load, an int-returning insert and a boolean delete.
 * To change a link, delete it and insert a new one.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.UserGroups;

import java.util.Set;

public interface UserGroupsDAO {

  public Set<UserGroups> loadUserGroups(UserGroups ug) throws SecurityUtilException;

  public int insertUserGroups(UserGroups ug) throws SecurityUtilException;

  public boolean deleteUserGroups(UserGroups ug) throws SecurityUtilException;
}
