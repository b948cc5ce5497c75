package com.branetor.security.util;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.UserObj;

/**
 * <p>Local Thread class to store user's profile
 * and roles & group information.</p>
 */

public class SecurityLocalThread {
	
	//class member variable
	public static final ThreadLocal<UserObj> userSessionThread = new ThreadLocal<>();
	
	public void setThread(UserObj userobj) throws SecurityUtilException {
		
		if (userobj != null) {
			userSessionThread.set(userobj);
		} else {
			throw new SecurityUtilException("setThread", "Error userobj object is null.");
		}
	}
	public static void unsetThread() {
		// Call when the work ends, since a reused thread otherwise keeps the previous user.
		userSessionThread.remove();
	}
	public static UserObj getThread() {
		// Returns null if nothing was set on this thread, or after unsetThread.
		return userSessionThread.get();
	}
}
