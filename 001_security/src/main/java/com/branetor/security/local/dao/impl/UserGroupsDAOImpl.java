/*
 * Loads, adds and removes user-to-group link rows through MyBatis statements on the session from
 * SqlSessionDaoSupport, passing the UserGroups object as the parameter. Any session exception
 * becomes a SecurityUtilException that names the method and keeps the cause.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.UserGroupsDAO;
import com.branetor.security.model.UserGroups;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class UserGroupsDAOImpl extends SqlSessionDaoSupport implements UserGroupsDAO {

	@Override
	public Set<UserGroups> loadUserGroups(UserGroups userGroupsFilter) throws SecurityUtilException {
		UserGroups userGroups = null;
		// The rows are collected in a HashSet, so equal links merge and order is lost. An empty
		// result is an empty set.
		Set<UserGroups> userGroupsResult = new HashSet<UserGroups>();
		List<UserGroups> userGroupsList = null;
		try {
			userGroupsList = getSqlSession().selectList("LOAD_USERGROUPS", userGroupsFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadUserGroups", "Error loading user groups.", e);
		}
		int iSize = userGroupsList.size();
		for (int i = 0; i < iSize; i++) {
			userGroups = userGroupsList.get(i);
			userGroupsResult.add(userGroups);
		}

		return userGroupsResult;
	}

	@Override
	public int insertUserGroups(UserGroups userGroups) throws SecurityUtilException {
		int userGroupId = 0;
		try {
			getSqlSession().insert("INSERT_USERGROUPS", userGroups);
			// The new id is taken from the passed object after the insert, so it is only correct
			// if INSERT_USERGROUPS stores the generated key there.
			userGroupId = ((int) userGroups.getUserGroupId());
		} catch (Exception e) {
			throw new SecurityUtilException("insertUserGroups", "Error inserting user groups.", e);
		}
		return userGroupId;
	}

	@Override
	public boolean deleteUserGroups(UserGroups userGroups) throws SecurityUtilException {
		try {
			getSqlSession().delete("DELETE_USERGROUPS", userGroups);
		} catch (Exception e) {
			throw new SecurityUtilException("deleteUserGroups", "Error deleting user groups.", e);
		}
		return true;
	}
}
