/*
 * Storage contract for Groups records. It has no delete method; instead, a status change goes
 * through its own updateGroupsStatus call, separate from the general update.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.Groups;

import java.util.Set;

public interface GroupsDAO {

	public Set<Groups> loadGroups(Groups groups) throws SecurityUtilException;

	public int insertGroups(Groups groups) throws SecurityUtilException;

	public boolean updateGroups(Groups groups) throws SecurityUtilException;

	public boolean updateGroupsStatus(Groups groups) throws SecurityUtilException;
}
