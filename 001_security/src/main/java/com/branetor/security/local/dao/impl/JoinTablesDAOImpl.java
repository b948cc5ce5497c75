/*
 * Fetches one user's records and the roles, groups and check points linked to that user. Each
 * comes from its own MyBatis statement, and all of them take the same Users filter. The four reads
 * have one shape: run selectList on the session from SqlSessionDaoSupport, wrap any failure in
 * SecurityUtilException, then copy the rows into a HashSet. The class has no fields and keeps no
 * state between calls, so the methods can be called in any order.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.JoinTablesDAO;
import com.branetor.security.model.CheckPoints;
import com.branetor.security.model.Groups;
import com.branetor.security.model.Roles;
import com.branetor.security.model.Users;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class JoinTablesDAOImpl extends SqlSessionDaoSupport implements JoinTablesDAO {

	@Override
	public Set<Users> getUser(Users usersFilter) throws SecurityUtilException {
		Users users = null;
		// The result is a set, not a single user: a filter that matches several rows gives several
		// entries, and one that matches nothing gives an empty set.
		Set<Users> usersSet = new HashSet<Users>();
		List<Users> usersList = null;
		try {
			usersList = getSqlSession().selectList("LOAD_JT_USER", usersFilter);
		} catch (Exception e) {
			// Here and in the other three methods the label passed to the exception names a load
			// operation, so it does not match the Java method name.
			throw new SecurityUtilException("loadUser", "Error loading user information.", e);
		}
		int iSize = usersList.size();
		for (int i = 0; i < iSize; i++) {
			users = usersList.get(i);
			usersSet.add(users);
		}
		return usersSet;
	}

	@Override
	public Set<Roles> getUserRoles(Users usersFilter) throws SecurityUtilException {
		Roles roles = null;
		Set<Roles> rolesSet = new HashSet<Roles>();

		List<Roles> rolesList = null;
		try {
			rolesList = getSqlSession().selectList("LOAD_JT_ROLES", usersFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadRoles", "Error loading roles information.", e);
		}

		int iSize = rolesList.size();
		for (int i = 0; i < iSize; i++) {
			roles = rolesList.get(i);
			rolesSet.add(roles);
		}
		return rolesSet;
	}

	@Override
	public Set<Groups> getUserGroups(Users usersFilter) throws SecurityUtilException {
		Groups groups = null;
		Set<Groups> groupsSet = new HashSet<Groups>();
		List<Groups> groupsList = null;

		try {
			groupsList = getSqlSession().selectList("LOAD_JT_GROUPS", usersFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadGroups", "Error loading group information.", e);
		}

		int iSize = groupsList.size();
		for (int i = 0; i < iSize; i++) {
			groups = groupsList.get(i);
			groupsSet.add(groups);
		}
		return groupsSet;
	}

	@Override
	public Set<CheckPoints> getUserCheckPts(Users usersFilter) throws SecurityUtilException {
		CheckPoints checkPts = null;
		// The set merges check points that are equal under CheckPoints equals and hashCode, and it
		// drops the order of the rows.
		Set<CheckPoints> checkPtsSet = new HashSet<CheckPoints>();
		List<CheckPoints> checkPtsList = null;
		try {
			checkPtsList = getSqlSession().selectList("LOAD_JT_CHECK_POINTS", usersFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadCheckPoints", "Error loading check point information.", e);
		}

		int iSize = checkPtsList.size();
		for (int i = 0; i < iSize; i++) {
			checkPts = checkPtsList.get(i);
			checkPtsSet.add(checkPts);
		}

		return checkPtsSet;
	}
}
