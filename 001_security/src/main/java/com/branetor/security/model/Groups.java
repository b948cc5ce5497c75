/*
 * A plain mutable bean for one group record, holding an id, a name, a changed name, a description,
 * a numeric group type id, status text, an update timestamp and a schema name. All fields are set
 * and read through unchecked accessors; the longs start at 0 and the other references at null.
 */
package com.branetor.security.model;

import java.sql.Timestamp;

/**
 * <p>Bean for Groups</p>
 * <p>SEC_GROUPS table</p>
 */

public class Groups {

	private long groupId = 0;
	private String groupName = null;
	/**
	 * The only string here that starts as "" instead of null, so an unset changed name reads as
	 * empty.
	 */
	private String changedGroupName = "";
	private String groupDesc = null;
	private long groupTypeId = 0;
	private String status = null;
	private Timestamp updatedOn = null;
	private String schemaName = null;

	public Groups(){}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getChangedGroupName() {
		return changedGroupName;
	}

	public void setChangedGroupName(String changedGroupName) {
		this.changedGroupName = changedGroupName;
	}

	public String getGroupDesc() {
		return groupDesc;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public long getGroupTypeId() {
		return groupTypeId;
	}

	public void setGroupTypeId(long groupTypeId) {
		this.groupTypeId = groupTypeId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Hands back the same Timestamp object it holds, and java.sql.Timestamp is mutable, so
	 * changing the returned value changes this bean too.
	 */
	public Timestamp getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(Timestamp updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
}
