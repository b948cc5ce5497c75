/*
 * Reads and writes check point rows through named MyBatis statements on the Spring-provided SQL
 * session, one statement per call. Any failure from the session is wrapped in
 * SecurityUtilException, so callers see that type and not the MyBatis one. Update and delete
 * return true whenever no exception is thrown, whatever the number of rows changed.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.CheckPointsDAO;
import com.branetor.security.model.CheckPoints;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class CheckPointsDAOImpl extends SqlSessionDaoSupport implements CheckPointsDAO {

	@Override
	public Set<CheckPoints> loadCheckPoints(CheckPoints checkPointsFilter) throws SecurityUtilException {

		CheckPoints checkPoints = null;
		Set<CheckPoints> checkPointsResult = new HashSet<CheckPoints>();

		List<CheckPoints> checkPointsList = null;
		try {
			checkPointsList = getSqlSession().selectList("LOAD_CHECKPOINTS", checkPointsFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadCheckPoints", "Error loading check points.", e);
		}

		// The list is only read after the try, so a failed select has already thrown; rows equal
		// under the set's equality collapse into one entry, so the result can hold fewer items
		// than the row count.
		int iSize = checkPointsList.size();

		for (int i = 0; i < iSize; i++) {
			checkPoints = checkPointsList.get(i);
			checkPointsResult.add(checkPoints);
		}
		return checkPointsResult;
	}

	@Override
	public int insertCheckPoints(CheckPoints checkPoints) throws SecurityUtilException {
		int checkPointId = 0;
		try {
			getSqlSession().insert("INSERT_CHECKPOINTS", checkPoints);
			// The id is read back from the argument after the insert, so it is the new key only if
			// the mapped statement writes it onto that object.
			checkPointId = ((int) checkPoints.getCheckPointId());
		} catch (Exception e) {
			throw new SecurityUtilException("loadCheckPoints", "Error inserting check points.", e);
		}
		return checkPointId;
	}

	@Override
	public boolean updateCheckPoints(CheckPoints checkPoints) throws SecurityUtilException {
		// A null changed name throws inside the try, so it also surfaces as SecurityUtilException.
		try {
			// An empty changed name means only the description is updated
			if (checkPoints.getChangedCPName().equalsIgnoreCase("")) {
				getSqlSession().update("UPDATE_CHECKPOINT_DESC", checkPoints);
			} else {
				getSqlSession().update("UPDATE_CHECKPOINT_NAME", checkPoints);
			}
		} catch (Exception e) {
			throw new SecurityUtilException("loadCheckPoints", "Error updating check points.", e);
		}
		return true;
	}

	@Override
	public boolean deleteCheckPoints(CheckPoints checkPoints) throws SecurityUtilException {
		try {
			getSqlSession().delete("DELETE_CHECKPOINT", checkPoints);
		} catch (Exception e) {
			throw new SecurityUtilException("loadCheckPoints", "Error deleting check points.", e);
		}
		return true;
	}
}
