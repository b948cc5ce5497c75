/*
 * A plain mutable bean for one role record, holding an id, a role name, a changed role name, a
 * description, a status and a schema name. Its getters and setters store and return values as
 * given.
 */
package com.branetor.security.model;

/**
 * <p>Bean for Roles</p>
 * <p>SEC_ROLES table</p>
 */

public class Roles {

	private long roleId = 0;
	private String roleName = null;
	/**
	 * Defaults to "" while the other strings default to null, so getChangedRole returns an empty
	 * string until it is set.
	 */
	private String changedRole = "";
	private String roleDesc = null;
	private String status = null;
	private String schemaName = null;

	public Roles(){}

	public long getRoleId() {
		return roleId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getChangedRole() {
		return changedRole;
	}

	public void setChangedRole(String changedRole) {
		this.changedRole = changedRole;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
}
