/*
 * Link contract between users and roles, shaped like the user-group one: load, an int-returning
 * insert and a boolean delete, with no update.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.UserRoles;

import java.util.Set;

public interface UserRolesDAO {

  public Set<UserRoles> loadUserRoles(UserRoles ur) throws SecurityUtilException;

  public int insertUserRoles(UserRoles ur) throws SecurityUtilException;

  public boolean deleteUserRoles(UserRoles ur) throws SecurityUtilException;
}
