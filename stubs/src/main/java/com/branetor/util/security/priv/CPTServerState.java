/*
 * Stand-in for the maker's utility library (com.branetor.util), which can't be had:
 * only the members that the security code calls. Not the real CPTServerState.
 */
package com.branetor.util.security.priv;

public class CPTServerState {

	public static final String DEV_ENV = "DEV";

	/** This server's environment (DEV, QA, PROD) from the system property cpt.server.state; null when unset. */
	public String getServerState() {
		return System.getProperty("cpt.server.state");
	}
}
