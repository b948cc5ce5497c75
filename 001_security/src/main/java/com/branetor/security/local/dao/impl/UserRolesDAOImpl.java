/*
 * Loads, inserts and deletes user role rows through named MyBatis statements, wrapping any session
 * failure in SecurityUtilException tagged with the calling method's name. Delete returns true
 * whenever no exception is thrown.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.UserRolesDAO;
import com.branetor.security.model.UserRoles;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class UserRolesDAOImpl extends SqlSessionDaoSupport implements UserRolesDAO {

	@Override
	public Set<UserRoles> loadUserRoles(UserRoles userRolesFilter) throws SecurityUtilException {
		UserRoles userRoles = null;
		Set<UserRoles> userRolesSet = new HashSet<UserRoles>();
		List<UserRoles> userRolesList = null;
		try {
			userRolesList = getSqlSession().selectList("LOAD_USERROLES", userRolesFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadUserRoles", "Error loading user roles.", e);
		}

		// Copying into a HashSet drops rows that compare equal and keeps no order, so callers
		// cannot rely on the select's ordering.
		int iSize = userRolesList.size();

		for (int i = 0; i < iSize; i++) {
			userRoles = userRolesList.get(i);
			userRolesSet.add(userRoles);
		}
		return userRolesSet;
	}

	@Override
	public int insertUserRoles(UserRoles userRoles) throws SecurityUtilException {
		int userRoleId = 0;
		try {
			getSqlSession().insert("INSERT_USERROLES", userRoles);
			// The id comes from the argument after the insert, so it is the generated key only if
			// the mapping fills that field; otherwise it is whatever the object held before.
			userRoleId = ((int) userRoles.getUserRoleId());
		} catch (Exception e) {
			throw new SecurityUtilException("insertUserRoles", "Error inserting user roles.", e);
		}
		return userRoleId;
	}

	@Override
	public boolean deleteUserRoles(UserRoles userRoles) throws SecurityUtilException {
		try {
			getSqlSession().delete("DELETE_USERROLES", userRoles);
		} catch (Exception e) {
			throw new SecurityUtilException("deleteUserRoles", "Error deleting user roles.", e);
		}
		return true;
	}
}
