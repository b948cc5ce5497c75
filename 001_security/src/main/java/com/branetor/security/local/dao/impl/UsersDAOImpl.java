/*
 * Loads and inserts user rows and updates a user's type or status through named MyBatis statements
 * on the session from SqlSessionDaoSupport. Each method passes the Users object as the parameter.
 * Any exception is rethrown as SecurityUtilException with the method name and the cause.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.UsersDAO;
import com.branetor.security.model.Users;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class UsersDAOImpl extends SqlSessionDaoSupport implements UsersDAO {

	@Override
	public Set<Users> loadUsers(Users usersFilter) throws SecurityUtilException {
		Users users = null;
		// Users that are equal under Users equals and hashCode merge in this HashSet, and row
		// order is lost. No rows gives an empty set.
		Set<Users> usersResults = new HashSet<Users>();
		List<Users> usersList = null;
		try {
			usersList = getSqlSession().selectList("LOAD_USERS", usersFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadUsers", "Error loading users.", e);
		}
		int iSize = usersList.size();
		for (int i = 0; i < iSize; i++) {
			users = usersList.get(i);
			usersResults.add(users);
		}

		return usersResults;
	}

	@Override
	public int insertUsers(Users users) throws SecurityUtilException {
		int userId = 0;
		try {
			getSqlSession().insert("INSERT_USERS", users);
			// The returned id comes from the passed object after INSERT_USERS runs, so that
			// statement must fill the field for a new id to come back.
			userId = ((int) users.getUserId());
		} catch (Exception e) {
			throw new SecurityUtilException("insertUsers", "Error inserting users.", e);
		}
		return userId;
	}

	@Override
	public boolean updateUsersType(Users users) throws SecurityUtilException {
		try {
			getSqlSession().update("UPDATE_USERS_TYPE", users);
		} catch (Exception e) {
			throw new SecurityUtilException("updateUsersType", "Error updating users type.", e);
		}
		return true;
	}

	@Override
	public boolean updateUsersStatus(Users users) throws SecurityUtilException {
		try {
			getSqlSession().update("UPDATE_USERS_STATUS", users);
		} catch (Exception e) {
			throw new SecurityUtilException("updateUsersStatus", "Error updating users status.", e);
		}

		return true;
	}

}
