/*
 * Loads, inserts and updates group rows through named MyBatis statements on the session from
 * SqlSessionDaoSupport, passing the Groups object as the parameter. Session failures are wrapped
 * in SecurityUtilException with the method name and the original cause. Name and description
 * updates stamp the object with the current time before the statement runs, while status updates
 * send the object unchanged.
 */
package com.branetor.security.local.dao.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.local.dao.GroupsDAO;
import com.branetor.security.model.Groups;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mybatis.spring.support.SqlSessionDaoSupport;

public class GroupsDAOImpl extends SqlSessionDaoSupport implements GroupsDAO {

	@Override
	public Set<Groups> loadGroups(Groups groupsFilter) throws SecurityUtilException {
		Groups groups = null;
		// A HashSet holds the result, so order is lost and duplicates under Groups equality merge.
		// An empty query gives an empty set.
		Set<Groups> groupsResult = new HashSet<Groups>();

		List<Groups> groupsList = null;
		try {
			groupsList = getSqlSession().selectList("LOAD_GROUPS", groupsFilter);
		} catch (Exception e) {
			throw new SecurityUtilException("loadGroups", "Error loading groups.", e);
		}

		int iSize = groupsList.size();

		for (int i = 0; i < iSize; i++) {
			groups = groupsList.get(i);
			groupsResult.add(groups);
		}
		return groupsResult;
	}

	@Override
	public int insertGroups(Groups groups) throws SecurityUtilException {
		int groupId = 0;
		try {
			getSqlSession().insert("INSERT_GROUPS", groups);
			// The returned id comes from the passed object after the insert, so it depends on
			// INSERT_GROUPS filling that field.
			groupId = ((int) groups.getGroupId());
		} catch (Exception e) {
			throw new SecurityUtilException("insertGroups", "Error inserting groups.", e);
		}
		return groupId;
	}

	@Override
	public boolean updateGroups(Groups groups) throws SecurityUtilException {
		java.util.Date now = new java.util.Date();
		Timestamp nowTimeStamp = new Timestamp(now.getTime());
		// The timestamp is written to the caller's object before the try block, so the object
		// stays changed even when the update then fails.
		groups.setUpdatedOn(nowTimeStamp);

		try {
			// An empty changed name means only the description is updated
			if (groups.getChangedGroupName().equalsIgnoreCase("")) {
				getSqlSession().update("UPDATE_GROUPS_DESC", groups);
			} else {
				getSqlSession().update("UPDATE_GROUPS_NAME", groups);
			}
		} catch (Exception e) {
			throw new SecurityUtilException("updateGroups", "Error updating groups.", e);
		}
		return true;

	}

	@Override
	public boolean updateGroupsStatus(Groups groups) throws SecurityUtilException {
		try {
			getSqlSession().update("UPDATE_GROUPS_STATUS", groups);
		} catch (Exception e) {
			throw new SecurityUtilException("updateGroupsStatus", "Error updating groups status.", e);
		}
		return true;
	}
}
