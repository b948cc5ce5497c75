/*
 * Reads, adds and removes role-to-check-point link rows through MyBatis statements on the session
 * from SqlSessionDaoSupport, with the RoleCPS object as the parameter. Failures are rethrown as
 * SecurityUtilException with the method name and the cause.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.RoleCPSDAO;
import com.branetor.security.model.RoleCPS;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class RoleCPSDAOImpl extends SqlSessionDaoSupport implements RoleCPSDAO {

	@Override
	public Set<RoleCPS> loadRoleCPS(RoleCPS roleCPSFilter) throws SecurityUtilException {
		RoleCPS roleCPS = null;
		// The rows go into a HashSet, so duplicates merge and order is lost. No rows gives an
		// empty set.
		Set<RoleCPS> roleCPSResult = new HashSet<RoleCPS>();
		List<RoleCPS> roleCPSList = null;
		try {
			roleCPSList = getSqlSession().selectList("LOAD_ROLECPS", roleCPSFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadRoleCPS", "Error loading roleCPS.", e);
		}
		int iSize = roleCPSList.size();
		for (int i = 0; i < iSize; i++) {
			roleCPS = roleCPSList.get(i);
			roleCPSResult.add(roleCPS);
		}

		return roleCPSResult;
	}

	@Override
	public boolean insertRoleCPS(RoleCPS roleCPS) throws SecurityUtilException {
		try {
			getSqlSession().insert("INSERT_ROLECPS", roleCPS);
		} catch (Exception e) {
			throw new SecurityUtilException("insertRoleCPS", "Error inserting roleCPS.", e);
		}
		// True only means no exception was thrown, because the row count from the insert is not
		// read.
		return true;
	}

	@Override
	public boolean deleteRoleCPS(RoleCPS roleCPS) throws SecurityUtilException {
		try {
			getSqlSession().delete("DELETE_ROLECPS", roleCPS);
		} catch (Exception e) {
			throw new SecurityUtilException("deleteRoleCPS", "Error deleting roleCPS", e);
		}
		// True is returned even when no row matched the delete.
		return true;
	}
}
