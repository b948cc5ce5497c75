/*
 * Finds a DataSource through JNDI and keeps it, its lookup name and a schema name in static fields
 * shared by every caller in the class loader. Callers set the data source name first, then call
 * getAppContext, which also stores its result for later getDataSource calls.
 */
package com.branetor.security.util;

import com.branetor.security.exceptions.SecurityUtilException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class AppContextLookup {
	
	private static Logger logger = Logger.getLogger(AppContextLookup.class);

	public static String dataSourceName = "";
	public static DataSource dataSource = null;	
	public static String schemaName = "";
	
	
	/**
	 * Each call builds a new InitialContext and repeats the lookup, overwriting the shared
	 * dataSource field.
	 */
	public DataSource getAppContext() throws SecurityUtilException {
	    try {
			InitialContext ic = new InitialContext();
			logger.debug("Secuirty_AuthenFilter::Looking up datasource: " + dataSourceName);
			// The cast throws ClassCastException if the bound object is not a DataSource.
			dataSource = (DataSource)ic.lookup(dataSourceName);
	    } catch (NamingException nex) {
			// On a NamingException the shared field keeps its previous value.
			throw new SecurityUtilException("Secuirty_AuthenFilter", "Error looking up datasource.", nex);
	    } 
		return dataSource;
	}
	public static String getDataSourceName() {
		return dataSourceName;
	}
	public static void setDataSourceName(String dataSourceName) {
		AppContextLookup.dataSourceName = dataSourceName;
	}
	public static DataSource getDataSource() {
		return dataSource;
	}
	public static void setDataSource(DataSource dataSource) {
		AppContextLookup.dataSource = dataSource;
	}
	public static String getSchemaName() {
		return schemaName;
	}
	public static void setSchemaName(String schemaName) {
		AppContextLookup.schemaName = schemaName;
	}
}
