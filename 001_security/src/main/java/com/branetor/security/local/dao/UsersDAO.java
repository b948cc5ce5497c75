package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.Users;

import java.util.Set;

/**
 * Storage contract for Users records. Load returns a Set and insert returns an int. The user type
 * and the status each change through their own update method, and there is no delete.
 */
public interface UsersDAO {
    
	public Set<Users> loadUsers(Users user) throws SecurityUtilException;
	
	public int insertUsers(Users user)  throws SecurityUtilException;
	
	public boolean updateUsersType(Users user) throws SecurityUtilException;
	
	public boolean updateUsersStatus(Users user) throws SecurityUtilException;

}
