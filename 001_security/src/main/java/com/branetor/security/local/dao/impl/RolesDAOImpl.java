/*
 * Loads, inserts and updates role rows through named MyBatis statements on the session from
 * SqlSessionDaoSupport. Each method passes the Roles object as the parameter. Exceptions are
 * rethrown as SecurityUtilException with the method name and the cause.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.RolesDAO;
import com.branetor.security.model.Roles;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class RolesDAOImpl extends SqlSessionDaoSupport implements RolesDAO {

	@Override
	public Set<Roles> loadRoles(Roles rolesFilter) throws SecurityUtilException {
		Roles roles = null;
		// The HashSet merges roles that are equal under Roles equality and drops row order. No
		// rows gives an empty set.
		Set<Roles> rolesSet = new HashSet<Roles>();
		List<Roles> rolesList = null;
		try {
			rolesList = getSqlSession().selectList("LOAD_ROLES", rolesFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadRoles", "Error loading roles.", e);
		}
		int iSize = rolesList.size();
		for (int i = 0; i < iSize; i++) {
			roles = rolesList.get(i);
			rolesSet.add(roles);
		}

		return rolesSet;
	}

	@Override
	public int insertRole(Roles roles) throws SecurityUtilException {
		int roleId = 0;
		try {
			getSqlSession().insert("INSERT_ROLES", roles);
			// The id is read from the passed object after the insert, so INSERT_ROLES must write
			// the generated key there for a new id to come back.
			roleId = ((int) roles.getRoleId());
		} catch (Exception e) {
			throw new SecurityUtilException("insertRole", "Error inserting roles.", e);
		}
		return roleId;
	}

	@Override
	public boolean updateRole(Roles roles) throws SecurityUtilException {
		try {
			// An empty changed name means only the description is updated
			if (roles.getChangedRole().equalsIgnoreCase("")) {
				getSqlSession().update("UPDATE_ROLES_DESC", roles);
			} else {
				getSqlSession().update("UPDATE_ROLES_NAME", roles);
			}
		} catch (Exception e) {
			throw new SecurityUtilException("updateRole", "Error updating roles.", e);
		}
		return true;
	}

	@Override
	public boolean updateRolesStatus(Roles roles) throws SecurityUtilException {
		try {
			getSqlSession().update("UPDATE_ROLES_STATUS", roles);
		} catch (Exception e) {
			throw new SecurityUtilException("updateRolesStatus", "Error updating roles status.", e);
		}
		return true;
	}

}
