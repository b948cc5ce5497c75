/*
 * Loads and inserts user type rows and updates their status through MyBatis statements on the
 * session from SqlSessionDaoSupport, with the UserTypes object as the parameter. Failures become
 * SecurityUtilException with the method name and the cause.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.UserTypesDAO;
import com.branetor.security.model.UserTypes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class UserTypesDAOImpl extends SqlSessionDaoSupport implements UserTypesDAO {

	@Override
	public Set<UserTypes> loadUserTypes(UserTypes userTypesFilter) throws SecurityUtilException {
		UserTypes userTypes = null;
		// The result set merges rows equal under UserTypes equality and keeps no order. No rows
		// gives an empty set.
		Set<UserTypes> userTypesResult = new HashSet<UserTypes>();

		List<UserTypes> userTypesList = null;
		try {
			userTypesList = getSqlSession().selectList("LOAD_USERTYPES", userTypesFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadUserTypes", "Error loading UserTypes.", e);
		}
		int iSize = userTypesList.size();
		for (int i = 0; i < iSize; i++) {
			userTypes = userTypesList.get(i);
			userTypesResult.add(userTypes);
		}

		return userTypesResult;
	}

	@Override
	public int insertUserTypes(UserTypes userTypes) throws SecurityUtilException {
		int userTypeId = 0;
		try {
			getSqlSession().insert("INSERT_USERTYPES", userTypes);
			// The id is read back from the passed object, so the value is only new if
			// INSERT_USERTYPES writes the generated key into it.
			userTypeId = ((int) userTypes.getUserTypeId());
		} catch (Exception e) {
			throw new SecurityUtilException("insertUserTypes", "Error inserting UserTypes.", e);
		}
		return userTypeId;
	}

	@Override
	public boolean updateUserTypesStatus(UserTypes userTypes) throws SecurityUtilException {
		try {
			getSqlSession().update("UPDATE_USERTYPES_STATUS", userTypes);
		} catch (Exception e) {
			throw new SecurityUtilException("updateUserTypesStatus", "Error updating UserTypesStatus.", e);
		}
		return true;
	}

}
