package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.UserTypes;

import java.util.Set;

/**
 * Storage contract for UserTypes records. Load returns a Set and insert returns an int. There is
 * no delete or general update; the status change is the only modification.
 */
public interface UserTypesDAO {

	public Set<UserTypes> loadUserTypes(UserTypes utype) throws SecurityUtilException;

	public int insertUserTypes(UserTypes utype) throws SecurityUtilException;

	public boolean updateUserTypesStatus(UserTypes utype) throws SecurityUtilException;

}
