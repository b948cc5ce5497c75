/*
 * A plain mutable bean for one group type record, holding an id, a type name, a changed type name,
 * a description and a schema name behind unchecked getters and setters.
 */
package com.branetor.security.model;

/**
 * <p>Bean for Group Types</p>
 * <p>SEC_GROUP_TYPES table</p>
 */

public class GroupTypes {

	private long groupTypeId = 0;
	private String groupType = null;
	/**
	 * Defaults to "" rather than null, so reading it before any set gives an empty string, while
	 * groupType and groupTypeDesc still read null.
	 */
	private String changedGroupType = "";
	private String groupTypeDesc = null;
	private String schemaName = null;

	public GroupTypes(){}

	public long getGroupTypeId() {
		return groupTypeId;
	}

	public void setGroupTypeId(long groupTypeId) {
		this.groupTypeId = groupTypeId;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public String getChangedGroupType() {
		return changedGroupType;
	}

	public void setChangedGroupType(String changedGroupType) {
		this.changedGroupType = changedGroupType;
	}

	public String getGroupTypeDesc() {
		return groupTypeDesc;
	}

	public void setGroupTypeDesc(String groupTypeDesc) {
		this.groupTypeDesc = groupTypeDesc;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
}
