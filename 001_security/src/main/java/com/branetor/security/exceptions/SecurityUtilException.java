/*
 * Checked exception that carries an error code, a message, an optional wrapped exception and a
 * combined text built from the code and the message. Each constructor sets the fields and then
 * builds fullErrorMessage once, joining the non-empty parts with a single space. The setters
 * change fields afterwards without rebuilding that text. The superclass is built with no
 * arguments, so getMessage and getCause do not see any of these values.
 */
package com.branetor.security.exceptions;

public class SecurityUtilException extends Exception {

	private static final long serialVersionUID = 1L;
	private String errorCode = "";
	private String errorMessage = "";
	private Exception exception = null;
	private String fullErrorMessage = "";
	
	public SecurityUtilException() {
		
	}

	/**
	 * The code is also used as the message, so a code of "E42" gives a full message of "E42 E42".
	 */
	public SecurityUtilException(String errorCode) {
		this.errorCode = errorCode;
		errorMessage = errorCode;
		StringBuffer message = new StringBuffer();
		if ((this.errorCode != null) && !(this.errorCode.equalsIgnoreCase(""))) {
			message.append(this.errorCode);
		}
		if ((errorMessage != null) && !(errorMessage.equalsIgnoreCase(""))) {
			message.append(" " + errorMessage);
		}
		this.fullErrorMessage = message.toString();
	}
	
	public SecurityUtilException(String errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		StringBuffer message = new StringBuffer();
		if ((this.errorCode != null) && !(this.errorCode.equalsIgnoreCase(""))) {
			message.append(this.errorCode);
		}
		// The space is added even when the code was skipped, so code "" with message "bad" gives "
		// bad". Null or empty for both gives "".
		if ((this.errorMessage != null) && !(this.errorMessage.equalsIgnoreCase(""))) {
			message.append(" " + this.errorMessage);
		}
		this.fullErrorMessage = message.toString();
	}

	public SecurityUtilException(String errorCode, String errorMessage, Exception exception) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		// Kept only in this field, so it is reachable through getException and not through
		// getCause.
		this.exception = exception;
		StringBuffer message = new StringBuffer();
		if ((this.errorCode != null) && !(this.errorCode.equalsIgnoreCase(""))) {
			message.append(this.errorCode);
		}
		if ((this.errorMessage != null) && !(this.errorMessage.equalsIgnoreCase(""))) {
			message.append(" " + this.errorMessage);
		}
		this.fullErrorMessage = message.toString();
	}

	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public Exception getException() {
		return exception;
	}
	public void setException(Exception exception) {
		this.exception = exception;
	}
	public String getFullErrorMessage() {
		return fullErrorMessage;
	}
	/**
	 * Replaces the combined text outright; later changes to errorCode or errorMessage never reach
	 * it.
	 */
	public void setFullErrorMessage(String fullErrorMessage) {
		this.fullErrorMessage = fullErrorMessage;
	}
}
