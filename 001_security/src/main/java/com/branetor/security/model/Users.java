/*
 * A plain mutable bean for one user record, holding a numeric id, sso, gessoUid, status text, a
 * numeric user type id, the creator, the creation time and a schema name. All fields sit behind
 * unchecked getters and setters, with ids starting at 0 and references at null.
 */
package com.branetor.security.model;

import java.sql.Timestamp;

/**
 * <p>Bean for Security Users</p>
 * <p>SEC_USERS table</p>
 */

public class Users {

	private long userId = 0;
	private String sso = null;
	private String gessoUid = null;
	private String status = null;
	private long userTypeId = 0;
	private String createdBy = null;
	private Timestamp createdOn = null;
	private String schemaName = null;

	public Users(){}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getSso() {
		return sso;
	}

	public void setSso(String sso) {
		this.sso = sso;
	}

	public String getGessoUid() {
		return gessoUid;
	}

	public void setGessoUid(String gessoUid) {
		this.gessoUid = gessoUid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public long getUserTypeId() {
		return userTypeId;
	}

	public void setUserTypeId(long userTypeId) {
		this.userTypeId = userTypeId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Gives out the stored Timestamp itself, and java.sql.Timestamp is mutable, so callers that
	 * change it alter this bean.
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
