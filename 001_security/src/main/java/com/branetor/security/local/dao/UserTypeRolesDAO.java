/*
 * Link contract between user types and roles. Insert and delete both return a boolean, and there
 * is no update, so changing a link means removing it and adding a new one.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.UserTypeRoles;

import java.util.Set;

public interface UserTypeRolesDAO {
  public Set<UserTypeRoles> loadUserTypeRoles(UserTypeRoles utp) throws SecurityUtilException;

  public boolean insertUserTypeRoles(UserTypeRoles utp) throws SecurityUtilException;

  public boolean deleteUserTypeRoles(UserTypeRoles utp) throws SecurityUtilException;
}
