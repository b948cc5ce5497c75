/*
 * Runs AuthorFilter the way a servlet container would, against an in-memory H2 database prepared
 * once with user 111, who holds role VIEWER with checkpoint VIEW and group ADMINS. Each test
 * builds a mock request and passes it through doFilter. Inside the chain, filter() records what
 * SecurityLocal and SecurityLocalThread report as one string, which the test compares with
 * SIGNED_IN or UNAUTHORISED. The system properties cpt.server.state and cpt.sso.users choose the
 * server environment and the directory's user list. reset() clears them and reinitialises the
 * filter after every test so settings do not leak into the next.
 */
package com.branetor.security.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.branetor.security.beans.SecurityLocal;
import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.factory.SecurityDesign;
import com.branetor.security.local.dao.CheckPointsDAO;
import com.branetor.security.local.dao.GroupsDAO;
import com.branetor.security.local.dao.RoleCPSDAO;
import com.branetor.security.local.dao.RolesDAO;
import com.branetor.security.model.CheckPoints;
import com.branetor.security.model.Groups;
import com.branetor.security.model.RoleCPS;
import com.branetor.security.model.Roles;
import com.branetor.security.model.SecurityRec;
import com.branetor.security.util.InsertFullSecurity;
import com.branetor.security.util.SecurityLocalThread;
import com.branetor.security.util.UrlLocators;

import java.net.URL;
import java.sql.Connection;
import java.util.Arrays;

import javax.naming.InitialContext;
import javax.servlet.Filter;
import javax.servlet.ServletException;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** AuthorFilter as a container runs it, over an H2 (MODE=DB2) data source bound in JNDI. */
public class AuthorFilterTest {

	private static final String SCHEMA = "SEC";
	/**
	 * Chain view of user 111: signed in, allowed VIEW, not allowed EDIT out of VIEW and EDIT, and
	 * a member of ADMINS.
	 */
	private static final String SIGNED_IN = "true true [EDIT] [ADMINS]";
	/**
	 * Chain view with no signed-in user: VIEW denied, both checkpoints listed as not allowed, and
	 * no group list.
	 */
	private static final String UNAUTHORISED = "false false [VIEW, EDIT] null";
	/**
	 * Kept so a later test can bind more entries into the same mock context.
	 */
	private static SimpleNamingContextBuilder jndi;

	@BeforeClass
	public static void provisionUser() throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// A separate in-memory database name from the DAO tests; DB_CLOSE_DELAY=-1 keeps it alive
		// after the setup connection closes.
		ds.setURL("jdbc:h2:mem:filter;MODE=DB2;DB_CLOSE_DELAY=-1");
		try (Connection con = ds.getConnection()) {
			con.createStatement().execute("CREATE SCHEMA " + SCHEMA + "; SET SCHEMA " + SCHEMA
					+ "; RUNSCRIPT FROM 'classpath:conf/security.sql'");
		}
		jndi = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		jndi.bind("jdbc/filter", ds);
		// The filter is configured before the context is built. User 111 is then provisioned
		// through the DAOs and InsertFullSecurity, so the role id and group id come from the
		// inserts rather than fixed values.
		init("localDB2");

		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("conf/applicationContext.xml");
		Roles role = new Roles();
		role.setSchemaName(SCHEMA);
		role.setRoleName("VIEWER");
		role.setStatus("A");
		CheckPoints cp = new CheckPoints();
		cp.setSchemaName(SCHEMA);
		cp.setCheckPointName("VIEW");
		RoleCPS roleCPS = new RoleCPS();
		roleCPS.setSchemaName(SCHEMA);
		roleCPS.setRoleId(((RolesDAO) context.getBean("rolesDao")).insertRole(role));
		roleCPS.setCheckPointId(((CheckPointsDAO) context.getBean("checkPointsDao")).insertCheckPoints(cp));
		((RoleCPSDAO) context.getBean("roleCPSDao")).insertRoleCPS(roleCPS);
		Groups group = new Groups();
		group.setSchemaName(SCHEMA);
		group.setGroupName("ADMINS");
		group.setStatus("A");
		SecurityRec rec = new SecurityRec();
		rec.setSchemaName(SCHEMA);
		rec.setGessouid("111");
		rec.setSso("111");
		rec.setStatus("A");
		rec.setRole_id(String.valueOf(roleCPS.getRoleId()));
		rec.setGroup_id(String.valueOf(((GroupsDAO) context.getBean("groupsDao")).insertGroups(group)));
		new InsertFullSecurity().insertUsersSecurity(rec);
	}

	/**
	 * Configures a fresh AuthorFilter. Tests later filter through other, uninitialised instances,
	 * so they rely on these settings outlasting this instance.
	 */
	private static void init(String securityModel) {
		MockFilterConfig config = new MockFilterConfig();
		config.addInitParameter("dataSource", "jdbc/filter");
		config.addInitParameter("securityModel", securityModel);
		config.addInitParameter("schemaName", SCHEMA);
		new AuthorFilter().init(config);
	}

	@After
	public void reset() {
		// Clears the environment properties and restores the localDB2 model, since one test
		// switches the filter to an unknown model.
		System.clearProperty("cpt.server.state");
		System.clearProperty("cpt.sso.users");
		init("localDB2");
	}

	/** What the application sees of the current user while the filter chain runs. */
	private static String filter(MockHttpServletRequest request) throws Exception {
		// A one-element array lets the chain lambda hand its result back.
		final String[] seen = new String[1];
		new AuthorFilter().doFilter(request, new MockHttpServletResponse(), (req, resp) -> seen[0] =
				SecurityLocalThread.getThread().isAuthUser() + " " + SecurityLocal.isAuthorized("VIEW") + " "
				+ SecurityLocal.notAuthList(Arrays.asList("VIEW", "EDIT")) + " " + SecurityLocal.currentUserGroupList());
		// The thread-local user must be gone once doFilter returns.
		assertNull(SecurityLocalThread.getThread());
		return seen[0];
	}

	private static MockHttpServletRequest request(String smUser) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		if (smUser != null) {
			// SM_USER is the header CPTBaseServlet.getSMUserST reads; passing null leaves the
			// request without one.
			request.addHeader("SM_USER", smUser);
		}
		return request;
	}

	@Test
	public void siteMinderUserIsSignedInAndKeptInTheSession() throws Exception {
		MockHttpServletRequest first = request("111");
		assertEquals(SIGNED_IN, filter(first));
		assertNotNull(first.getSession().getAttribute("userObj"));
		// The second request has no header and signs in only through the session taken from the
		// first.
		MockHttpServletRequest second = request(null);
		second.setSession(first.getSession());
		assertEquals(SIGNED_IN, filter(second));
	}

	@Test
	public void unknownOrMissingUserGoesOnUnauthorised() throws Exception {
		// Both an unprovisioned id and a missing header still reach the chain, just without a
		// user.
		assertEquals(UNAUTHORISED, filter(request("999")));
		assertEquals(UNAUTHORISED, filter(request(null)));
	}

	@Test
	public void devServerTakesTheSsoidParameter() throws Exception {
		System.setProperty("cpt.server.state", "DEV");
		MockHttpServletRequest request = request("999");
		// On a DEV server the SSOID parameter decides the user, here winning over the unknown
		// header value 999.
		request.addParameter("SSOID", "111");
		assertEquals(SIGNED_IN, filter(request));
	}

	@Test
	public void qaServerLooksTheContainerSignedInUserUpInTheDirectory() throws Exception {
		System.setProperty("cpt.server.state", "QA");
		MockHttpServletRequest request = request(null);
		request.addParameter("USER", "111");
		System.setProperty("cpt.sso.users", "222,111");
		// In QA the USER parameter alone does not sign in, even when the directory lists it. The
		// remote user must be set and also listed in cpt.sso.users, as the third call shows.
		assertEquals(UNAUTHORISED, filter(request));
		request.setRemoteUser("111");
		System.setProperty("cpt.sso.users", "222");
		assertEquals(UNAUTHORISED, filter(request));
		System.setProperty("cpt.sso.users", "222,111");
		assertEquals(SIGNED_IN, filter(request));
	}

	@Test
	public void chainFailureReachesTheContainer() throws Exception {
		Filter filter = new AuthorFilter();
		// A signed-in user, an unknown user and a null request each must let the chain's
		// ServletException through unchanged and still clear the thread-local.
		for (MockHttpServletRequest request : new MockHttpServletRequest[] {request("111"), request("999"), null}) {
			try {
				filter.doFilter(request, new MockHttpServletResponse(), (req, resp) -> {
					throw new ServletException("page failed");
				});
				fail("a failing page was shown as success");
			} catch (ServletException e) {
				assertEquals("page failed", e.getMessage());
			}
			assertNull(SecurityLocalThread.getThread());
		}
	}

	@Test
	public void unknownSecurityModelIsRefused() throws Exception {
		try {
			new SecurityDesign().getSecurityModel("ldap");
			fail("an unknown security model was chosen");
		} catch (SecurityUtilException e) {
			assertEquals("PopulateSession", e.getErrorCode());
		}
		// With the filter set to the unknown model, known user 111 still passes through the chain,
		// but unauthorised.
		init("ldap");
		assertEquals(UNAUTHORISED, filter(request("111")));
	}

	@Test
	public void urlLocatorsRedirectToTheUrlsBoundInJndi() throws Exception {
		// Bound into the shared mock context, so the redirect URL stays bound for tests run after
		// this one.
		jndi.bind("url/url_sec_redirect", new URL("http://localhost/home"));
		jndi.bind("url/url_sec_logoff", new URL("http://localhost/bye"));
		MockHttpServletResponse response = new MockHttpServletResponse();
		UrlLocators.secRedirect(new MockHttpServletRequest(), response);
		assertEquals("http://localhost/home", response.getRedirectedUrl());
		response = new MockHttpServletResponse();
		UrlLocators.secLogOff(new MockHttpServletRequest(), response);
		assertEquals("http://localhost/bye", response.getRedirectedUrl());
		// Unbinding the log-off URL makes secLogOff fail with its extraction message.
		new InitialContext().unbind("url/url_sec_logoff");
		try {
			UrlLocators.secLogOff(new MockHttpServletRequest(), new MockHttpServletResponse());
			fail("a missing log-off URL was found");
		} catch (SecurityUtilException e) {
			assertEquals("Error extracting logoff URL.", e.getErrorMessage());
		}
	}
}
