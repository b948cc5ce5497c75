/*
 * A plain mutable bean for one link between a user and a group, holding the link id, both numeric
 * ids, who created it, when it was created and the schema name. Every long starts at 0 and every
 * reference at null.
 */
package com.branetor.security.model;

import java.sql.Timestamp;

/**
 * <p>Bean for Map User & Groups</p>
 * <p>SEC_USER_GROUPS table</p>
 */

public class UserGroups {

	private long userGroupId = 0;
	private long userId = 0;
	private long groupId = 0;
	private String createdBy = null;
	private Timestamp createdOn = null;
	private String schemaName = null;

	public UserGroups(){}

	public long getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(long userGroupId) {
		this.userGroupId = userGroupId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Returns the held Timestamp object itself, so a caller that mutates it also changes this
	 * bean.
	 */
	public Timestamp getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
}
