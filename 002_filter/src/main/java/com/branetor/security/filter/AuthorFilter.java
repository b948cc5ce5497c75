/*
 * Servlet filter that binds a UserObj to the current thread for the length of each request. init
 * copies three filter parameters into static fields and passes the data source and schema names to
 * AppContextLookup. doFilter looks for "userObj" in the HTTP session. If it is absent, the
 * security model named by the "securityModel" parameter is asked to fill the session. If that
 * fails, or the request is null, a new UserObj flagged as not authorized is bound instead. The
 * rest of the chain then runs, and the thread binding is always cleared afterwards.
 */
package com.branetor.security.filter;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.factory.SecurityDesign;
import com.branetor.security.interfaces.PopulateSession;
import com.branetor.security.model.UserObj;
import com.branetor.security.util.AppContextLookup;
import com.branetor.security.util.SecurityLocalThread;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class AuthorFilter extends HttpServlet implements Filter {
	private static final long serialVersionUID = -4271207295411614073L;
	private static Logger logger = Logger.getLogger(AuthorFilter.class);
	/**
	 * Static, so every instance of this filter shares these values; they stay null until init
	 * runs, and doFilter reads modelFromApp from here.
	 */
	public static String dsFromApp=null;
	public static String modelFromApp=null;
	public static String schemaFromApp=null;
	
	
	
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		//if the userObj in the session is missing, attempt to authorize the user
		//for each such request.
		HttpServletRequest httpRequest = null;
		UserObj userObj = null;
		boolean isSessionPopulated=false;
		PopulateSession populateSession=null;
		SecurityLocalThread securityLocalThread=new SecurityLocalThread();
		
		if(req!=null){
			httpRequest = (HttpServletRequest)req;
			// getSession() with no argument creates a session when none exists, so this lookup
			// never sees a missing session.
			userObj = (UserObj)httpRequest.getSession().getAttribute("userObj");
			if (userObj != null) {
				isSessionPopulated=true;
			}
			else{
				SecurityDesign securityDesign = new SecurityDesign();
				try{
					populateSession = securityDesign.getSecurityModel(AuthorFilter.modelFromApp);
					// The boolean result picks the branch below; if a SecurityUtilException is
					// thrown, isSessionPopulated stays false and the request takes the
					// unauthorized path.
					isSessionPopulated=populateSession.populateCurSession(req, resp);
				}
				catch(SecurityUtilException e){
					logger.error("Security_AuthorFilter::"+e.getFullErrorMessage(), e.getException());
				}
			}
			
			if(isSessionPopulated){
				//if we can load a user then continue up the chain. 
				//in this case the userObj will be within the session.
				userObj = (UserObj)httpRequest.getSession().getAttribute("userObj");
				try{
					// A binding failure is only logged; the chain still runs.
					securityLocalThread.setThread(userObj);
				}
				catch(SecurityUtilException e){
					logger.error("Security_AuthorFilter::"+e.getFullErrorMessage(), e.getException());
				}
				try{
					chain.doFilter(req, resp);
				}
				catch(Exception e){
					logger.error("Security_AuthorFilter::"+"Error processing to the next item in the chain.",e);
					// Rethrown after logging so the container still sees the failure.
					throw e;
				}
				finally{
					// Cleared in finally so a reused container thread does not carry this user
					// into a later request, even when the chain throws.
					SecurityLocalThread.unsetThread();
				}
			}
			else{
				//if the session could not be populated then set the auth flag to false and continue up the filter chain
				logger.error("Security_AuthorFilter::"+"The user object could not be saved to the session.");
				// Downstream code still finds a user on the thread, but it reports authUser as
				// false.
				userObj = new UserObj();
				userObj.setAuthUser(false);
				try{
					securityLocalThread.setThread(userObj);
				}
				catch(SecurityUtilException e){
					logger.error("Security_AuthorFilter::"+e.getFullErrorMessage(), e.getException());
				}
				try{
					chain.doFilter(req, resp);
				}
				catch(Exception e){
					logger.error("Security_AuthorFilter::"+"Error processing to the next item in the chain.",e);
					throw e;
				}
				finally{
					SecurityLocalThread.unsetThread();
				}
			}
		}
		else{
			logger.error("Security_AuthorFilter::"+"The request object is null, user is not Authorized.");
			userObj = new UserObj();
			userObj.setAuthUser(false);
			try{
				securityLocalThread.setThread(userObj);
			}
			catch(SecurityUtilException e){
				logger.error("Security_AuthorFilter::"+e.getFullErrorMessage(), e.getException());
			}
			try{
				chain.doFilter(req, resp);
			}
			catch(Exception e){
				logger.error("Security_AuthorFilter::"+"Error processing to the next item in the chain.",e);
				throw e;
			}
			finally{
				SecurityLocalThread.unsetThread();
			}
		}
		
	}

	/**
	 * Nothing is acquired in init that needs releasing.
	 */
	public void destroy() {
	}

	public void init(FilterConfig config) {
		logger.info("Security_AuthorFilter version : 12/14/2012");
		if(config!=null){
			// A parameter missing from the filter configuration becomes null.
			dsFromApp=config.getInitParameter("dataSource");
			modelFromApp=config.getInitParameter("securityModel");
			schemaFromApp=config.getInitParameter("schemaName");
		}
		else{
			logger.error("Security_AuthorFilter::"+"The filter config object is null.");
		}
		//Set config params
		AppContextLookup.dataSourceName=dsFromApp;
		AppContextLookup.schemaName=schemaFromApp;

	}

}
