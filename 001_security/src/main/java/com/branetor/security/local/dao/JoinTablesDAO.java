/*
 * Read-only contract that links users to roles, groups and check points. getUser takes a Users
 * value and returns matching Users, and each other method takes one Users and returns a Set of the
 * related records.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.CheckPoints;
import com.branetor.security.model.Groups;
import com.branetor.security.model.Roles;
import com.branetor.security.model.Users;

import java.util.Set;

public interface JoinTablesDAO {

  public Set<Users> getUser(Users searchObj) throws SecurityUtilException;

  public Set<Roles> getUserRoles(Users user) throws SecurityUtilException;

  public Set<Groups> getUserGroups(Users user) throws SecurityUtilException;

  public Set<CheckPoints> getUserCheckPts(Users user) throws SecurityUtilException;
}
