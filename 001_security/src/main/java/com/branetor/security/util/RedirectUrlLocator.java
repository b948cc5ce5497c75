package com.branetor.security.util;

import java.net.URL;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/** 
 *  This will return the redirect URL ... initially populated from a URL 
 *  established in JNDI .. with this, you can use a static value if you like
 *  or even point to another location that the unified security package
 *  will point to ... allows you to specify different URLS based on "environment"
 *  without requiring code changes, just changes in the APPSrvr or the web.xml
 *  or where sensible to figure out which environment is being used (Dev, QA, Prod)
 *  ...
 */

public class RedirectUrlLocator {
	
	private static Logger logger = Logger.getLogger(RedirectUrlLocator.class);
	
	public static String redirect_url = "";	// the redirect page redirect address aka URL!
	
	private static URL provided_url = null;		// holder for the url object from JNDI
	
	public static void readAndSetRedirectURL() throws NamingException {
		try {  
			InitialContext ic = new InitialContext();
			provided_url = (URL) ic.lookup("url/url_sec_redirect"); // attempt to find the redirect URL Setting
			if (provided_url != null) redirect_url = provided_url.toString(); // what to do if it is found and not null
			logger.debug("UrlLocator.common_address : " + redirect_url);
		} catch (NamingException nx) { 
			logger.info("Exception While looking for url/url_sec_redirect");
			logger.debug("UrlLocator.common_address (because of exception): " + redirect_url);
			throw nx;
		}
	}
}
