/*
 * Reads and writes group type rows through named MyBatis statements run on the session that
 * SqlSessionDaoSupport supplies. Each method hands its GroupTypes object straight to one statement
 * as the parameter. Any exception from the session is rethrown as a SecurityUtilException that
 * carries the method name, a message and the original cause.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.GroupTypesDAO;
import com.branetor.security.model.GroupTypes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class GroupTypesDAOImpl extends SqlSessionDaoSupport implements GroupTypesDAO {

	@Override
	public Set<GroupTypes> loadGroupTypes(GroupTypes groupTypesFilter) throws SecurityUtilException {

		GroupTypes groupTypes = null;
		// The rows are copied into a HashSet, so row order is lost and rows equal under GroupTypes
		// equals and hashCode merge into one. No matching rows gives an empty set, not null.
		Set<GroupTypes> groupTypesResult = new HashSet<GroupTypes>();

		List<GroupTypes> groupTypesList = null;
		try {
			groupTypesList = getSqlSession().selectList("LOAD_GROUPTYPES", groupTypesFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadGroupTypes", "Error loading group types.", e);
		}

		int iSize = groupTypesList.size();

		for (int i = 0; i < iSize; i++) {
			groupTypes = groupTypesList.get(i);
			groupTypesResult.add(groupTypes);
		}
		return groupTypesResult;
	}

	@Override
	public int insertGroupTypes(GroupTypes groupTypes) throws SecurityUtilException {
		int groupTypeId = 0;
		try {
			getSqlSession().insert("INSERT_GROUPTYPES", groupTypes);
			// The id is read back from the object that was passed in, so a new id is returned only
			// if INSERT_GROUPTYPES writes the generated key into that object.
			groupTypeId = ((int) groupTypes.getGroupTypeId());
		} catch (Exception e) {
			throw new SecurityUtilException("insertGroupTypes", "Error inserting group types.", e);
		}
		return groupTypeId;
	}

	@Override
	public boolean updateGroupTypes(GroupTypes groupTypes) throws SecurityUtilException {
		try {
			// An empty changed name means only the description is updated
			if (groupTypes.getChangedGroupType().equalsIgnoreCase("")) {
				getSqlSession().update("UPDATE_GROUPTYPES_DESC", groupTypes);
			} else {
				getSqlSession().update("UPDATE_GROUPTYPES_NAME", groupTypes);
			}
		} catch (Exception e) {
			throw new SecurityUtilException("updateGroupTypes", "Error updating group types.", e);
		}
		return true;
	}

	@Override
	public boolean deleteGroupTypes(GroupTypes groupTypes) throws SecurityUtilException {
		try {
			getSqlSession().delete("DELETE_GROUPTYPES", groupTypes);
		} catch (Exception e) {
			throw new SecurityUtilException("deleteGroupTypes", "Error deleting group types.", e);
		}
		return true;
	}
}
