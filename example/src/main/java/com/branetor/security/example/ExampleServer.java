/*
 * Starts an in-memory H2 database in DB2 mode, loads it from two classpath scripts, and binds it
 * and two URLs as JNDI resources. It then serves every path on the loopback interface through
 * AuthorFilter followed by ExampleServlet. The filter finds its data source and schema through
 * init parameters that must match the JNDI name and the schema created here.
 */
package com.branetor.security.example;

import com.branetor.security.filter.AuthorFilter;

import java.net.URL;
import java.sql.Connection;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.apache.log4j.Logger;
import org.eclipse.jetty.plus.jndi.Resource;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.h2.jdbcx.JdbcDataSource;

/**
 * <p>Example host: runs AuthorFilter in Jetty on 127.0.0.1 as a web application would.</p>
 * <p>The security database is an in-memory H2 (MODE=DB2) standing in for DB2, made from
 * conf/security.sql and seed.sql. The port is the system property example.port (8080).</p>
 */
public class ExampleServer {
	private static Logger logger = Logger.getLogger(ExampleServer.class);

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("example.port", 8080);
		String base = "http://127.0.0.1:" + port;

		JdbcDataSource dataSource = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection below
		// closes, so later connections see the loaded tables.
		dataSource.setURL("jdbc:h2:mem:security;MODE=DB2;DB_CLOSE_DELAY=-1");
		try (Connection con = dataSource.getConnection()) {
			// SET SCHEMA runs before the scripts so their tables land in APPSEC, the same name
			// passed as schemaName below; security.sql runs before seed.sql.
			con.createStatement().execute("CREATE SCHEMA APPSEC; SET SCHEMA APPSEC; "
					+ "RUNSCRIPT FROM 'classpath:conf/security.sql'; RUNSCRIPT FROM 'classpath:seed.sql'");
		}
		// These are bound before server.start, so the names exist when the filter initialises;
		// jdbc/security matches the dataSource init parameter.
		new Resource("jdbc/security", dataSource);
		new Resource("url/url_sec_redirect", new URL(base + "/home"));
		new Resource("url/url_sec_logoff", new URL(base + "/loggedoff"));

		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		FilterHolder filter = context.addFilter(AuthorFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		filter.setInitParameter("dataSource", "jdbc/security");
		filter.setInitParameter("securityModel", "localDB2");
		filter.setInitParameter("schemaName", "APPSEC");
		context.addServlet(ExampleServlet.class, "/*");
		server.setHandler(context);
		server.start();
		logger.info("Example serving on " + base);
		// Blocks the main thread until the server stops.
		server.join();
	}
}
