/*
 * Holds one pairing of a user type id with a role id, plus its schema name, as a plain mutable
 * bean.
 */
package com.branetor.security.model;

/**
 * <p>Bean for Map User Type & Roles.</p>
 * <p>SEC_USER_TYPES_ROLES table</p>
 */

public class UserTypeRoles {

	/**
	 * Both ids start at 0 and the schema name at null until set.
	 */
	private long userTypeId = 0;
	private long roleId = 0;
	private String schemaName = null;

	public UserTypeRoles(){}

	public long getUserTypeId() {
		return userTypeId;
	}

	public void setUserTypeId(long userTypeId) {
		this.userTypeId = userTypeId;
	}

	public long getRoleId() {
		return roleId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
}
