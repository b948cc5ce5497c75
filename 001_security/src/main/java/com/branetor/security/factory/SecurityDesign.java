/*
 * Factory that turns a model name into a PopulateSession implementation and logs a fixed version
 * line on every request.
 */
package com.branetor.security.factory;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.interfaces.PopulateSession;
import com.branetor.security.interfaces.local.impl.PopulateSessionImpl;

import org.apache.log4j.Logger;

public class SecurityDesign {
    private static Logger logger = Logger.getLogger(SecurityDesign.class);  
    
	public SecurityDesign() {
	}

	public PopulateSession getSecurityModel(String securityModelName) throws SecurityUtilException{
		PopulateSession securityModel = null;
		//hard coded build version date
		logger.info("Security_Util Version - 3/4/2013");
		// Matching ignores case, so "LOCALDB2" also works, and each call builds a new
		// PopulateSessionImpl. A null name throws NullPointerException here, and any other name
		// becomes a SecurityUtilException naming it.
		if (securityModelName.equalsIgnoreCase("localDB2")) {
			logger.debug("PopulateSession::Using Local Security.");
			securityModel = new PopulateSessionImpl();
		} else {
			throw new SecurityUtilException("PopulateSession", "Security Model defined does not exist: " + securityModelName);
		}
		return securityModel;
	}
}
