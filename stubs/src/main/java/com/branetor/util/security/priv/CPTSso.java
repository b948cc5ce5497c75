/*
 * Stand-in for the LDAP sign-in directory of the maker's utility library (com.branetor.util),
 * which can't be had: only the member that the security code calls. Not the real CPTSso.
 */
package com.branetor.util.security.priv;

import java.util.Arrays;

public class CPTSso {

	/** The name when the comma-separated system property cpt.sso.users lists it, else null. */
	public String findUser(String name) {
		String users = System.getProperty("cpt.sso.users", "");
		if (name != null && Arrays.asList(users.split(",")).contains(name)) {
			return name;
		}
		return null;
	}
}
