/*
 * Works out who the requesting user is and stores that user's security profile in the HTTP session
 * under "userObj". populateCurSession chooses the user id: in the DEV environment an SSOID request
 * parameter can replace the header value, while elsewhere the header value is used or, if it is
 * empty, the container's remote user once CPTSso finds it. setUserObj then loads the roles, groups
 * and checkpoints through DAOs taken from a Spring context. The context is created on the first
 * call and reused, but the DAO fields are fetched from it again on every call.
 */
package com.branetor.security.interfaces.local.impl;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.interfaces.PopulateSession;
import com.branetor.security.local.dao.JoinTablesDAO;
import com.branetor.security.local.dao.UsersDAO;
import com.branetor.security.model.CheckPoints;
import com.branetor.security.model.Groups;
import com.branetor.security.model.Roles;
import com.branetor.security.model.UserObj;
import com.branetor.security.model.Users;
import com.branetor.security.util.AppContextLookup;
import com.branetor.util.CPTBaseServlet;
import com.branetor.util.security.priv.CPTServerState;
import com.branetor.util.security.priv.CPTSso;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class PopulateSessionImpl implements PopulateSession {
    private static Logger logger = Logger.getLogger(PopulateSessionImpl.class);

	private UsersDAO usersDao = null;
	private JoinTablesDAO joinTablesDao = null;

	private ClassPathXmlApplicationContext context = null;

	@Override
	public boolean populateCurSession(ServletRequest req, ServletResponse resp) throws SecurityUtilException {
		boolean exists = false;
		String devSsoId = null;
		HttpServletRequest request = (HttpServletRequest)req;

		if (request != null) {
			if (context == null) {
				context = new ClassPathXmlApplicationContext("conf/applicationContext.xml");
			}

			usersDao=(UsersDAO) context.getBean("usersDao");
			joinTablesDao=(JoinTablesDAO) context.getBean("joinTablesDao");

			// Header-derived id; in DEV it stays unless SSOID overrides it, and elsewhere it is
			// used only when non-empty.
			String userId = CPTBaseServlet.getSMUserST(request);

			// The SSOID parm is only used in a DEV environment
			devSsoId = request.getParameter("SSOID");

			String username = null;

			String env = new CPTServerState().getServerState();
			if (CPTServerState.DEV_ENV.equals(env)) {
				// If the SSOID parm is present, use it to bypass the SiteMinder security layer
				if (devSsoId != null && !devSsoId.equalsIgnoreCase("") && !devSsoId.equals("")) {
					logger.debug("PopluateSession_Local::Bypassing SiteMinder security, using parm from URL...");
					userId = devSsoId;
				}
				logger.info("FEDSSO found. Using " + userId + " as the SSO.");

			} else {
				if (userId != null && !userId.equalsIgnoreCase("") && !userId.equals("")) {
					logger.info("PopluateSession_Local::QA or PROD env");
					logger.info("PopluateSession_Local::Using " + userId + " as the SSO.");
				} else {
					logger.debug("PopluateSession_Local::Using secondary authentication header value not present.");
					CPTSso tCPTSso = new CPTSso();
					username = request.getRemoteUser();
					// A remote user is accepted only when findUser returns non-null; otherwise
					// userId becomes null and the method returns false without touching the
					// session.
					if (tCPTSso.findUser(username) == null) {
						logger.info("PopluateSession_Local::LDAP user does not exist." + username);
						userId = null;
					} else {
						logger.info("PopluateSession_Local::LDAP user exists." + username);
						userId = username;
					}
				}
			}

			if (userId != null && !userId.equalsIgnoreCase("") && !userId.equals("")) {
				// Any SecurityUtilException from the lookup propagates to the caller instead of
				// producing false.
				UserObj userObj = setUserObj(userId);
				if (userObj != null) {
					// getSession() creates a session when none exists, so a successful lookup
					// always leaves one behind.
					HttpSession session = request.getSession();
					session.setAttribute("userObj", userObj);
					exists = true;
					logger.debug("User information saved into session.");
				} else {
					logger.info("PopluateSession_Local::Security Information NOT found for user: " + userId);
				}
			} else {
				logger.info("PopluateSession_Local::User could not be extracted.");
			}
		} else {
			throw new SecurityUtilException("PopluateSession_Local", "Request object is null.");
		}

		return exists;
	}

	/**
	 * Builds the profile for one active user of the configured schema. The same Users filter (sso,
	 * schema, status "A") is used for the user lookup and for the three join queries. The method
	 * returns null only for a null or empty id, which populateCurSession already screens out.
	 */
	private UserObj setUserObj(String uId) throws SecurityUtilException {
		UserObj userObj = null;
		String userSSO = null;
		String schema = AppContextLookup.getSchemaName();

		if (uId != null && !uId.equalsIgnoreCase("") && !uId.equals("")){
			userObj = new UserObj();
			userSSO = uId;

			userObj.setSso(userSSO);
			Users tUsers = new Users();
			tUsers.setSso(userSSO);
			tUsers.setSchemaName(schema);
			tUsers.setStatus("A");
			Set<Users> resultSet = usersDao.loadUsers(tUsers);
			// Any count other than one, zero included, reaches the throw below, so an unknown or
			// inactive user raises an exception rather than returning null.
			if (resultSet.size() == 1) {
				logger.debug("setUserObj::User found.");

				Roles roles = null;
				CheckPoints cp = null;
				Groups groups = null;

				Set<String> roleSet = new HashSet<String>();
				Set<String> cpSet = new HashSet<String>();
				Set<String> groupSet = new HashSet<String>();

				// get roles from table
				Set<Roles> rolesSet = joinTablesDao.getUserRoles(tUsers);
				Iterator<Roles> roleCursor = rolesSet.iterator();
				while(roleCursor.hasNext()){
					roles = roleCursor.next();
					// Null rows or rows with null names are skipped with a debug log, and
					// duplicate names collapse in the HashSet; e.g. rows [ADMIN, ADMIN, null] give
					// {ADMIN}.
					if ((roles != null) && (roles.getRoleName() != null)){
						roleSet.add(roles.getRoleName());
					} else {
						logger.debug("No roles exist for the current user - " + userSSO);
					}
				}
				userObj.setRoles(roleSet);

				// get groups from table
				Set<Groups> groupsSet = joinTablesDao.getUserGroups(tUsers);
				Iterator<Groups> groupsCursor = groupsSet.iterator();
				while(groupsCursor.hasNext()){
					groups = groupsCursor.next();

					// The same skip-and-collapse rule applies to group names.
					if ((groups != null) && (groups.getGroupName() != null)){
						groupSet.add(groups.getGroupName());
					} else {
						logger.debug("No groups exist for the current user - " + userSSO);
					}

				}
				userObj.setGroups(groupSet);

				// get check points from table
				Set<CheckPoints> cpSt = joinTablesDao.getUserCheckPts(tUsers);
				Iterator<CheckPoints> cpCursor = cpSt.iterator();
				while(cpCursor.hasNext()){
					cp = cpCursor.next();
					// The same rule applies to checkpoint names, which SecurityLocal later checks
					// by exact string match.
					if ((cp != null) && (cp.getCheckPointName() != null)){
						cpSet.add(cp.getCheckPointName());
					} else {
						logger.debug("No check points exist for the current user - " + userSSO);
					}
				}
				userObj.setCheckPoints(cpSet);
				// Set only after all three sets are filled, so a user flagged as authorized always
				// carries roles, groups and checkpoints, even if empty.
				userObj.setAuthUser(true);
				logger.debug("setUserObj::User info selected.");
			}else{
                throw new SecurityUtilException("setUserObj", "Error multiple users found with same SSO.");
            }
		}
		return userObj;
	}
}
