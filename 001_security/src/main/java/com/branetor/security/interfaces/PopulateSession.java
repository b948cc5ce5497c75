/*
 * Contract returned by SecurityDesign: one call that takes a servlet request and response and
 * returns a boolean.
 */
package com.branetor.security.interfaces;

import com.branetor.security.exceptions.SecurityUtilException;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public interface PopulateSession {
	public boolean populateCurSession(ServletRequest req, ServletResponse resp) throws SecurityUtilException;

}
