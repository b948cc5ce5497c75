/*
 * Holds one pairing of a role id with a check point id, plus its schema name, as a plain mutable
 * bean.
 */
package com.branetor.security.model;

/**
 * <p>Bean for Map role and Check Point Code</p>
 * <p>SEC_ROLES_CPS table</p>
 */

public class RoleCPS {

	/**
	 * Both ids stay 0 and the schema name null until their setters run.
	 */
	private long roleId = 0;
	private long checkPointId = 0;
	private String schemaName = null;

	public RoleCPS(){}

	public long getRoleId() {
		return roleId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public long getCheckPointId() {
		return checkPointId;
	}

	public void setCheckPointId(long checkPointId) {
		this.checkPointId = checkPointId;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
}
