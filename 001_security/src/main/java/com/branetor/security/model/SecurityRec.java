/*
 * Gathers into one mutable object the fields of a user, together with a role id, a group id and
 * the ids of the user-role and user-group links, each with a plain getter and setter. Ids default
 * to 0, and the strings and the timestamp default to null until set. Several fields use underscore
 * names, and their accessors follow those names.
 */
package com.branetor.security.model;

import java.sql.Timestamp;

/**
 * <p>Bean for a user with roles and groups to insert through InsertFullSecurity</p>
 * <p>SEC_USERS, SEC_USER_ROLES and SEC_USER_GROUPS tables</p>
 */

public class SecurityRec {

	private String gessouid = null;
	private String schemaName = null;
	private String sso = null;
	private String status = null;
	private long user_type_id = 0;
	private String created_by = null;
	private Timestamp created_on = null;
	private long user_id = 0;
	/**
	 * Role and group ids are held as strings here, while user_id, user_role_id and user_group_id
	 * are longs, so callers pass these two as text.
	 */
	private String role_id = null;
	private String group_id = null;
	private long user_role_id = 0;
	private long user_group_id = 0;

	public SecurityRec(){}

	public String getGessouid() {
		return gessouid;
	}

	public void setGessouid(String gessouid) {
		this.gessouid = gessouid;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getSso() {
		return sso;
	}

	public void setSso(String sso) {
		this.sso = sso;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public long getUser_type_id() {
		return user_type_id;
	}

	public void setUser_type_id(long user_type_id) {
		this.user_type_id = user_type_id;
	}

	public String getCreated_by() {
		return created_by;
	}

	public void setCreated_by(String created_by) {
		this.created_by = created_by;
	}

	/**
	 * Returns the stored Timestamp itself, not a copy; since java.sql.Timestamp is mutable, edits
	 * to it show up in this record.
	 */
	public Timestamp getCreated_on() {
		return created_on;
	}

	public void setCreated_on(Timestamp created_on) {
		this.created_on = created_on;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getRole_id() {
		return role_id;
	}

	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public long getUser_role_id() {
		return user_role_id;
	}

	public void setUser_role_id(long user_role_id) {
		this.user_role_id = user_role_id;
	}

	public long getUser_group_id() {
		return user_group_id;
	}

	public void setUser_group_id(long user_group_id) {
		this.user_group_id = user_group_id;
	}
}
