/*
 * A plain mutable bean for one link between a user and a role, holding the link id, both numeric
 * ids, who created it, when it was created and the schema name. Every long starts at 0 and every
 * reference at null.
 */
package com.branetor.security.model;

import java.sql.Timestamp;

/**
 * <p>Bean for Map User & Roles</p>
 * <p>SEC_USER_ROLES table</p>
 */

public class UserRoles {

	private long userRoleId = 0;
	private long userId = 0;
	private long roleId = 0;
	private String createdBy = null;
	private Timestamp createdOn = null;
	private String schemaName = null;

	public UserRoles(){}

	public long getUserRoleId() {
		return userRoleId;
	}

	public void setUserRoleId(long userRoleId) {
		this.userRoleId = userRoleId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getRoleId() {
		return roleId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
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
