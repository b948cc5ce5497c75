/*
 * Stand-in for the maker's utility library (com.branetor.util), which can't be had:
 * only the member that the security code calls. Not the real CPTBaseServlet.
 */
package com.branetor.util;

import javax.servlet.http.HttpServletRequest;

public class CPTBaseServlet {

	/** The user id that SiteMinder puts in the SM_USER request header, or null when absent. */
	public static String getSMUserST(HttpServletRequest request) {
		return request.getHeader("SM_USER");
	}
}
