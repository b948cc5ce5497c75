package com.branetor.security.util;

import com.branetor.security.exceptions.SecurityUtilException;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 
 * <p>This is a UrlLocators class with two static method</p>
 * <p>Redirect and LogOff URL locator for handling actual
 * page navigation request based on
 * redirect/logoff URL as located in JNDI.</p>
 */
public class UrlLocators {

	public UrlLocators(){}
	
	public static void secRedirect(HttpServletRequest request, HttpServletResponse response) throws SecurityUtilException {
		
		String redirectURL = "";
		
		try {
			RedirectUrlLocator.readAndSetRedirectURL();
			redirectURL = RedirectUrlLocator.redirect_url;
		} catch (NamingException nx) {
			throw new SecurityUtilException("secRedirect", "Error extracting redirect URL.", nx);
		}
		
		if (!redirectURL.equalsIgnoreCase("")) { 
			try {
				response.sendRedirect(redirectURL);
			} catch (Exception e) { // Catch exception if any
				throw new SecurityUtilException("secRedirect", "Page Redirect Failed.", e);
			}
		}
	}
	public static void secLogOff(HttpServletRequest request, HttpServletResponse response) throws SecurityUtilException {
		String logOFFURL = "";
		
		try {
			LogOffUrlLocator.readAndSetLogOffURL();
			logOFFURL = LogOffUrlLocator.logoff_url;
		} catch (NamingException nx) {
			throw new SecurityUtilException("secLogOff", "Error extracting logoff URL.", nx);
		}
		
		if (!logOFFURL.equalsIgnoreCase("")) {
			try {
				response.sendRedirect(logOFFURL);
			} catch (Exception e) { // Catch exception if any
				throw new SecurityUtilException("secLogOff", "Page Log Off Failed.", e);
			}
		}
	}
}
