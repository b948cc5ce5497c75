/*
 * Carries a user's identity and access data as a serializable mutable bean: an sso string, sets of
 * role, group and check point names, a schema name and an authentication flag.
 */
package com.branetor.security.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>Model Bean to pass during user Authentication.</p>
 */

public class UserObj implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sso = null;
	/**
	 * Roles and groups start null, unlike checkPoints, so callers must check for null before
	 * iterating them.
	 */
	private Set<String> roles = null;
	private Set<String> groups = null;
	/**
	 * Starts as an empty set, so getCheckPoints returns a usable set unless setCheckPoints is
	 * passed null.
	 */
	private Set<String> checkPoints = new HashSet<String>();
	private String schemaName = null;
	/**
	 * Stays false until setAuthUser(true) is called.
	 */
	private boolean isAuthUser = false;
	
	public UserObj() {}
	
	public String getSso() {
		return sso;
	}
	public void setSso(String sso) {
		this.sso = sso;
	}
	public Set<String> getRoles() {
		return roles;
	}
	public void setRoles(Set<String> roles) {
		this.roles = roles;
	}
	public Set<String> getGroups() {
		return groups;
	}
	public void setGroups(Set<String> groups) {
		this.groups = groups;
	}
	/**
	 * Returns the held set itself, so the caller's changes alter this object.
	 */
	public Set<String> getCheckPoints() {
		return checkPoints;
	}
	public void setCheckPoints(Set<String> checkPoints) {
		this.checkPoints = checkPoints;
	}
	public String getSchemaName() {
		return schemaName;
	}
	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
	public boolean isAuthUser() {
		return isAuthUser;
	}
	public void setAuthUser(boolean isAuthUser) {
		this.isAuthUser = isAuthUser;
	}
}
