/*
 * Exercises the Spring-wired DAOs against an in-memory H2 database that is built once for the
 * class, bound in a mock JNDI context and loaded with the security schema script. Each test gets a
 * DAO bean by name through dao(). It writes rows into schema SEC, reads them back with a filter
 * object carrying the same schema name, and asserts through only() that exactly one row matches.
 * All tests share one database and JUnit fixes no order between them, so each test uses its own
 * names, SSO values and link ids. That way rows left by one test do not match another test's
 * filters.
 */
package com.branetor.security.local.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.CheckPoints;
import com.branetor.security.model.GroupTypes;
import com.branetor.security.model.Groups;
import com.branetor.security.model.RoleCPS;
import com.branetor.security.model.Roles;
import com.branetor.security.model.SecurityRec;
import com.branetor.security.model.UserGroups;
import com.branetor.security.model.UserRoles;
import com.branetor.security.model.UserTypeRoles;
import com.branetor.security.model.UserTypes;
import com.branetor.security.model.Users;
import com.branetor.security.util.AppContextLookup;
import com.branetor.security.util.InsertFullSecurity;

import java.sql.Connection;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

/** The DAOs of conf/applicationContext.xml over an H2 (MODE=DB2) data source bound in JNDI. */
public class LocalDAOTest {

	/**
	 * Every model object and filter is given this schema name; it must match the schema the setup
	 * creates and runs the script into.
	 */
	private static final String SCHEMA = "SEC";
	/**
	 * Built once in createDatabase and shared by every test through dao().
	 */
	private static ClassPathXmlApplicationContext context;

	@BeforeClass
	public static void createDatabase() throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes,
		// so the DAOs later still see the schema. The name dao keeps it apart from the filter
		// tests' database, and MODE=DB2 makes H2 accept DB2-style SQL.
		ds.setURL("jdbc:h2:mem:dao;MODE=DB2;DB_CLOSE_DELAY=-1");
		try (Connection con = ds.getConnection()) {
			// One execute runs three statements in order: create SEC, make it the current schema
			// so the script's unqualified tables land there, then run conf/security.sql from the
			// classpath.
			con.createStatement().execute("CREATE SCHEMA " + SCHEMA + "; SET SCHEMA " + SCHEMA
					+ "; RUNSCRIPT FROM 'classpath:conf/security.sql'");
		}
		// Activates a mock JNDI context as the JVM's initial context and binds the H2 source under
		// jdbc/dao.
		SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind("jdbc/dao", ds);
		// Gives AppContextLookup the JNDI name bound just above, before the Spring context is
		// created.
		AppContextLookup.setDataSourceName("jdbc/dao");
		context = new ClassPathXmlApplicationContext("conf/applicationContext.xml");
	}

	/**
	 * Looks a bean up by id and casts it to whatever type the caller assigns it to; a wrong type
	 * only shows up as a ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T dao(String name) {
		return (T) context.getBean(name);
	}

	/**
	 * Fails the test unless the set holds exactly one element, then returns that element; an empty
	 * result and a duplicate row both fail here.
	 */
	private static <T> T only(Set<T> set) {
		assertEquals(1, set.size());
		return set.iterator().next();
	}

	@Test
	public void usersAreInsertedFoundAndUpdated() throws Exception {
		UsersDAO usersDao = dao("usersDao");
		Users user = new Users();
		user.setSchemaName(SCHEMA);
		user.setSso("100000001");
		user.setStatus("A");
		user.setUserTypeId(1);
		// The returned value is taken as the generated user id, and a value above zero is the
		// success check.
		int id = usersDao.insertUsers(user);
		assertTrue(id > 0);
		Users filter = new Users();
		filter.setSchemaName(SCHEMA);
		filter.setSso("100000001");
		assertEquals(id, only(usersDao.loadUsers(filter)).getUserId());
		// Type and status go through separate update calls, and the reload checks that both took
		// effect.
		user.setUserTypeId(2);
		usersDao.updateUsersType(user);
		user.setStatus("I");
		usersDao.updateUsersStatus(user);
		Users found = only(usersDao.loadUsers(filter));
		assertEquals(2, found.getUserTypeId());
		assertEquals("I", found.getStatus());
	}

	@Test
	public void userTypesAreInsertedFoundAndUpdated() throws Exception {
		UserTypesDAO userTypesDao = dao("userTypesDao");
		UserTypes type = new UserTypes();
		type.setSchemaName(SCHEMA);
		type.setUserType("EMPLOYEE");
		type.setStatus("A");
		int id = userTypesDao.insertUserTypes(type);
		assertTrue(id > 0);
		type.setStatus("I");
		userTypesDao.updateUserTypesStatus(type);
		UserTypes filter = new UserTypes();
		filter.setSchemaName(SCHEMA);
		filter.setUserType("EMPLOYEE");
		UserTypes found = only(userTypesDao.loadUserTypes(filter));
		assertEquals(id, found.getUserTypeId());
		assertEquals("I", found.getStatus());
	}

	@Test
	public void rolesAreInsertedFoundAndUpdated() throws Exception {
		RolesDAO rolesDao = dao("rolesDao");
		Roles role = new Roles();
		role.setSchemaName(SCHEMA);
		role.setRoleName("EDITOR");
		role.setStatus("A");
		// The first updateRole changes only the description. Setting changedRole then renames
		// EDITOR to WRITER in a second call, so the reload by id expects the new name with the
		// description kept.
		int id = rolesDao.insertRole(role);
		assertTrue(id > 0);
		role.setRoleDesc("Edits reports");
		rolesDao.updateRole(role);
		role.setChangedRole("WRITER");
		rolesDao.updateRole(role);
		role.setStatus("I");
		rolesDao.updateRolesStatus(role);
		Roles filter = new Roles();
		filter.setSchemaName(SCHEMA);
		filter.setRoleId(id);
		Roles found = only(rolesDao.loadRoles(filter));
		assertEquals("WRITER", found.getRoleName());
		assertEquals("Edits reports", found.getRoleDesc());
		assertEquals("I", found.getStatus());
	}

	@Test
	public void groupsAreInsertedFoundAndUpdated() throws Exception {
		GroupsDAO groupsDao = dao("groupsDao");
		Groups group = new Groups();
		group.setSchemaName(SCHEMA);
		group.setGroupName("FINANCE");
		group.setStatus("A");
		int id = groupsDao.insertGroups(group);
		assertTrue(id > 0);
		group.setGroupDesc("Finance team");
		groupsDao.updateGroups(group);
		// The rename keeps the row's id, so loading by the new name ACCOUNTS must find the id
		// returned at insert.
		group.setChangedGroupName("ACCOUNTS");
		groupsDao.updateGroups(group);
		group.setStatus("I");
		groupsDao.updateGroupsStatus(group);
		Groups filter = new Groups();
		filter.setSchemaName(SCHEMA);
		filter.setGroupName("ACCOUNTS");
		Groups found = only(groupsDao.loadGroups(filter));
		assertEquals(id, found.getGroupId());
		assertEquals("Finance team", found.getGroupDesc());
		assertEquals("I", found.getStatus());
		// updatedOn is expected to be filled in once the updates have run.
		assertTrue(found.getUpdatedOn() != null);
	}

	@Test
	public void groupTypesAreInsertedUpdatedAndDeleted() throws Exception {
		GroupTypesDAO groupTypesDao = dao("groupTypesDao");
		GroupTypes type = new GroupTypes();
		type.setSchemaName(SCHEMA);
		type.setGroupType("DEPARTMENT");
		int id = groupTypesDao.insertGroupTypes(type);
		assertTrue(id > 0);
		type.setGroupTypeDesc("A department");
		groupTypesDao.updateGroupTypes(type);
		type.setChangedGroupType("DIVISION");
		groupTypesDao.updateGroupTypes(type);
		GroupTypes filter = new GroupTypes();
		filter.setSchemaName(SCHEMA);
		filter.setGroupTypeId(id);
		GroupTypes found = only(groupTypesDao.loadGroupTypes(filter));
		assertEquals("DIVISION", found.getGroupType());
		assertEquals("A department", found.getGroupTypeDesc());
		// Deletes with the same id filter used to load, so the follow-up load must come back
		// empty.
		groupTypesDao.deleteGroupTypes(filter);
		assertEquals(0, groupTypesDao.loadGroupTypes(filter).size());
	}

	@Test
	public void checkPointsAreInsertedUpdatedAndDeleted() throws Exception {
		CheckPointsDAO checkPointsDao = dao("checkPointsDao");
		CheckPoints cp = new CheckPoints();
		cp.setSchemaName(SCHEMA);
		cp.setCheckPointName("VIEW");
		int id = checkPointsDao.insertCheckPoints(cp);
		assertTrue(id > 0);
		cp.setCheckPointDesc("View reports");
		checkPointsDao.updateCheckPoints(cp);
		cp.setChangedCPName("READ");
		checkPointsDao.updateCheckPoints(cp);
		CheckPoints filter = new CheckPoints();
		filter.setSchemaName(SCHEMA);
		filter.setCheckPointName("READ");
		CheckPoints found = only(checkPointsDao.loadCheckPoints(filter));
		assertEquals(id, found.getCheckPointId());
		assertEquals("View reports", found.getCheckPointDesc());
		// Deletion is called with the insert object, which still carries the old name VIEW
		// alongside changedCPName READ; the check is that nothing named READ remains.
		checkPointsDao.deleteCheckPoints(cp);
		assertEquals(0, checkPointsDao.loadCheckPoints(filter).size());
	}

	@Test
	public void linksAreInsertedFoundAndDeleted() throws Exception {
		RoleCPSDAO roleCPSDao = dao("roleCPSDao");
		RoleCPS roleCPS = new RoleCPS();
		roleCPS.setSchemaName(SCHEMA);
		// Link ids 901 to 908 are fixed values used only in this test. Each filter selects by one
		// side of a link and expects exactly the other side back.
		roleCPS.setRoleId(901);
		roleCPS.setCheckPointId(902);
		// Role-checkpoint and user-type-role inserts report success as a boolean, while user-role
		// and user-group inserts return the new row's id, which the reload compares.
		assertTrue(roleCPSDao.insertRoleCPS(roleCPS));
		RoleCPS roleCPSFilter = new RoleCPS();
		roleCPSFilter.setSchemaName(SCHEMA);
		roleCPSFilter.setRoleId(901);
		assertEquals(902, only(roleCPSDao.loadRoleCPS(roleCPSFilter)).getCheckPointId());
		roleCPSDao.deleteRoleCPS(roleCPS);
		assertEquals(0, roleCPSDao.loadRoleCPS(roleCPSFilter).size());

		UserTypeRolesDAO userTypeRolesDao = dao("userTypeRolesDao");
		UserTypeRoles typeRole = new UserTypeRoles();
		typeRole.setSchemaName(SCHEMA);
		typeRole.setUserTypeId(903);
		typeRole.setRoleId(904);
		assertTrue(userTypeRolesDao.insertUserTypeRoles(typeRole));
		UserTypeRoles typeRoleFilter = new UserTypeRoles();
		typeRoleFilter.setSchemaName(SCHEMA);
		typeRoleFilter.setUserTypeId(903);
		assertEquals(904, only(userTypeRolesDao.loadUserTypeRoles(typeRoleFilter)).getRoleId());
		userTypeRolesDao.deleteUserTypeRoles(typeRole);
		assertEquals(0, userTypeRolesDao.loadUserTypeRoles(typeRoleFilter).size());

		UserRolesDAO userRolesDao = dao("userRolesDao");
		UserRoles userRole = new UserRoles();
		userRole.setSchemaName(SCHEMA);
		userRole.setUserId(905);
		userRole.setRoleId(906);
		int userRoleId = userRolesDao.insertUserRoles(userRole);
		UserRoles userRoleFilter = new UserRoles();
		userRoleFilter.setSchemaName(SCHEMA);
		userRoleFilter.setUserId(905);
		assertEquals(userRoleId, only(userRolesDao.loadUserRoles(userRoleFilter)).getUserRoleId());
		userRolesDao.deleteUserRoles(userRole);
		assertEquals(0, userRolesDao.loadUserRoles(userRoleFilter).size());

		UserGroupsDAO userGroupsDao = dao("userGroupsDao");
		UserGroups userGroup = new UserGroups();
		userGroup.setSchemaName(SCHEMA);
		userGroup.setUserId(907);
		userGroup.setGroupId(908);
		int userGroupId = userGroupsDao.insertUserGroups(userGroup);
		UserGroups userGroupFilter = new UserGroups();
		userGroupFilter.setSchemaName(SCHEMA);
		userGroupFilter.setUserId(907);
		assertEquals(userGroupId, only(userGroupsDao.loadUserGroups(userGroupFilter)).getUserGroupId());
		userGroupsDao.deleteUserGroups(userGroup);
		assertEquals(0, userGroupsDao.loadUserGroups(userGroupFilter).size());
	}

	/**
	 * Inserts a role with the given status and a checkpoint, links the two through the
	 * role-checkpoint table, and returns the role id. Both inserts must come before the link
	 * because it needs both generated ids.
	 */
	private static long role(String name, String status, String checkPoint) throws Exception {
		Roles role = new Roles();
		role.setSchemaName(SCHEMA);
		role.setRoleName(name);
		role.setStatus(status);
		CheckPoints cp = new CheckPoints();
		cp.setSchemaName(SCHEMA);
		cp.setCheckPointName(checkPoint);
		RoleCPS roleCPS = new RoleCPS();
		roleCPS.setSchemaName(SCHEMA);
		roleCPS.setRoleId(((RolesDAO) dao("rolesDao")).insertRole(role));
		roleCPS.setCheckPointId(((CheckPointsDAO) dao("checkPointsDao")).insertCheckPoints(cp));
		((RoleCPSDAO) dao("roleCPSDao")).insertRoleCPS(roleCPS);
		return roleCPS.getRoleId();
	}

	/**
	 * The user gets one active role JT_ACTIVE and one inactive role JT_INACTIVE, each with its own
	 * checkpoint, plus one group. Each only() call below expects one row, so the join queries must
	 * return only the active role and only its checkpoint.
	 */
	@Test
	public void joinTablesGiveTheActiveRolesGroupsAndCheckPointsOfAUser() throws Exception {
		Users user = new Users();
		user.setSchemaName(SCHEMA);
		user.setSso("200000001");
		user.setStatus("A");
		long userId = ((UsersDAO) dao("usersDao")).insertUsers(user);
		Groups group = new Groups();
		group.setSchemaName(SCHEMA);
		group.setGroupName("JT_GROUP");
		group.setStatus("A");
		UserRoles userRole = new UserRoles();
		userRole.setSchemaName(SCHEMA);
		userRole.setUserId(userId);
		userRole.setRoleId(role("JT_ACTIVE", "A", "JT_CP_ACTIVE"));
		((UserRolesDAO) dao("userRolesDao")).insertUserRoles(userRole);
		// The same UserRoles object is reused with a new role id, giving a second link row for the
		// same user.
		userRole.setRoleId(role("JT_INACTIVE", "I", "JT_CP_INACTIVE"));
		((UserRolesDAO) dao("userRolesDao")).insertUserRoles(userRole);
		UserGroups userGroup = new UserGroups();
		userGroup.setSchemaName(SCHEMA);
		userGroup.setUserId(userId);
		userGroup.setGroupId(((GroupsDAO) dao("groupsDao")).insertGroups(group));
		((UserGroupsDAO) dao("userGroupsDao")).insertUserGroups(userGroup);

		JoinTablesDAO joinTablesDao = dao("joinTablesDao");
		// The join DAO is queried with the original user object, which carries the SSO and schema
		// name used at insert.
		assertEquals(userId, only(joinTablesDao.getUser(user)).getUserId());
		assertEquals("JT_ACTIVE", only(joinTablesDao.getUserRoles(user)).getRoleName());
		assertEquals("JT_GROUP", only(joinTablesDao.getUserGroups(user)).getGroupName());
		assertEquals("JT_CP_ACTIVE", only(joinTablesDao.getUserCheckPts(user)).getCheckPointName());
	}

	@Test
	public void insertFullSecurityProvisionsAUserOnceWithItsRolesAndGroups() throws Exception {
		SecurityRec rec = new SecurityRec();
		rec.setSchemaName(SCHEMA);
		rec.setGessouid("300000001");
		rec.setSso("300000001");
		rec.setStatus("A");
		// role_id and group_id are comma-separated id strings: 1,2 should give two user-role rows
		// with role ids 1 and 2, and 3 should give one user-group row.
		rec.setRole_id("1,2");
		rec.setGroup_id("3");
		long userId = new InsertFullSecurity().insertUsersSecurity(rec);
		assertTrue(userId > 0);
		UserRoles userRoles = new UserRoles();
		userRoles.setSchemaName(SCHEMA);
		userRoles.setUserId(userId);
		Set<Long> roleIds = new HashSet<Long>();
		for (UserRoles userRole : ((UserRolesDAO) dao("userRolesDao")).loadUserRoles(userRoles)) {
			roleIds.add(userRole.getRoleId());
		}
		// Compared as sets, so the order in which loadUserRoles returns rows does not matter.
		assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L)), roleIds);
		UserGroups userGroups = new UserGroups();
		userGroups.setSchemaName(SCHEMA);
		userGroups.setUserId(userId);
		assertEquals(3, only(((UserGroupsDAO) dao("userGroupsDao")).loadUserGroups(userGroups)).getGroupId());
		// Inserting the same gessouid again must be refused with a SecurityUtilException carrying
		// the fixed duplicate message.
		try {
			new InsertFullSecurity().insertUsersSecurity(rec);
			fail("the same gessouid was inserted twice");
		} catch (SecurityUtilException e) {
			assertEquals("The user already exists in the Database.", e.getErrorMessage());
		}
	}

	@Test
	public void aDAOCallOnAMissingSchemaThrowsItsMessage() {
		Roles role = new Roles();
		// A schema the database does not have makes the SQL fail. The test expects the DAO to
		// report this as a SecurityUtilException with its own load message rather than the
		// database error.
		role.setSchemaName("NO_SUCH_SCHEMA");
		try {
			((RolesDAO) dao("rolesDao")).loadRoles(role);
			fail("a missing schema was loaded");
		} catch (SecurityUtilException e) {
			assertEquals("Error loading roles.", e.getErrorMessage());
		}
	}
}
