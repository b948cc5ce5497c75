/*
 * A plain mutable bean for one check point record, holding an id, a name, a second changed name, a
 * description and a schema name. Each field has its own getter and setter, and none of them checks
 * the value.
 */
package com.branetor.security.model;

/**
 * <p>Bean for Check Points</p>
 * <p>SEC_CHECK_POINTS table</p>
 */

public class CheckPoints {

	private long checkPointId = 0;
	private String checkPointName = null;
	/**
	 * Starts as the empty string, unlike the other strings, so getChangedCPName returns "" rather
	 * than null until a setter call replaces it.
	 */
	private String changedCPName = "";
	private String checkPointDesc = null;
	private String schemaName = null;

	public CheckPoints(){}

	public long getCheckPointId() {
		return checkPointId;
	}

	public void setCheckPointId(long checkPointId) {
		this.checkPointId = checkPointId;
	}

	public String getCheckPointName() {
		return checkPointName;
	}

	public void setCheckPointName(String checkPointName) {
		this.checkPointName = checkPointName;
	}

	public String getChangedCPName() {
		return changedCPName;
	}

	public void setChangedCPName(String changedCPName) {
		this.changedCPName = changedCPName;
	}

	public String getCheckPointDesc() {
		return checkPointDesc;
	}

	public void setCheckPointDesc(String checkPointDesc) {
		this.checkPointDesc = checkPointDesc;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
}
