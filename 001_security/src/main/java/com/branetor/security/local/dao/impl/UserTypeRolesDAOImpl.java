/*
 * Loads, adds and removes user-type-to-role link rows through MyBatis statements on the session
 * from SqlSessionDaoSupport. Each method passes the UserTypeRoles object as the statement
 * parameter. Exceptions are rethrown as SecurityUtilException with the method name and the cause.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.UserTypeRolesDAO;
import com.branetor.security.model.UserTypeRoles;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class UserTypeRolesDAOImpl extends SqlSessionDaoSupport implements UserTypeRolesDAO {

	@Override
	public Set<UserTypeRoles> loadUserTypeRoles(UserTypeRoles userTypeRolesFilter) throws SecurityUtilException {
		UserTypeRoles userTypeRoles = null;
		// The HashSet merges equal links and loses row order. No matches gives an empty set.
		Set<UserTypeRoles> userTypeRolesResult = new HashSet<UserTypeRoles>();
		List<UserTypeRoles> userTypeRolesList = null;
		try {
			userTypeRolesList = getSqlSession().selectList("LOAD_USERTYPEROLES", userTypeRolesFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadUserTypeRoles", "Error loading UserTypeRoles.", e);
		}
		int iSize = userTypeRolesList.size();
		for (int i = 0; i < iSize; i++) {
			userTypeRoles = userTypeRolesList.get(i);
			userTypeRolesResult.add(userTypeRoles);
		}

		return userTypeRolesResult;
	}

	@Override
	public boolean insertUserTypeRoles(UserTypeRoles userTypeRoles) throws SecurityUtilException {
		try {
			getSqlSession().insert("INSERT_USERTYPEROLES", userTypeRoles);
		} catch (Exception e) {
			throw new SecurityUtilException("insertUserTypeRoles", "Error inserting UserTypeRoles.", e);
		}
		// Both write methods return true whenever no exception occurs, because the affected row
		// count is never checked.
		return true;
	}

	@Override
	public boolean deleteUserTypeRoles(UserTypeRoles userTypeRoles) throws SecurityUtilException {
		try {
			getSqlSession().delete("DELETE_USERTYPEROLES", userTypeRoles);
		} catch (Exception e) {
			throw new SecurityUtilException("deleteUserTypeRoles", "Error deleting UserTypeRoles.", e);
		}
		return true;
	}

}
