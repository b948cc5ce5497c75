/*
 * A plain mutable bean for one user type record with an id, a type name, a status and a schema
 * name. The id starts at 0 and the strings at null, and the setters store whatever they are given.
 */
package com.branetor.security.model;

/**
 * <p>Bean for User Types</p>
 * <p>SEC_USER_TYPES table</p>
 */

public class UserTypes {

	private long userTypeId = 0;
	private String userType = null;
	private String status = null;
	private String schemaName = null;

	public UserTypes(){}

	public long getUserTypeId() {
		return userTypeId;
	}

	public void setUserTypeId(long userTypeId) {
		this.userTypeId = userTypeId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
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
