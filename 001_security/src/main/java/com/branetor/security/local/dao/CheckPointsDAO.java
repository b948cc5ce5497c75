/*
 * Storage contract for CheckPoints records. Load takes a CheckPoints value and returns a Set,
 * insert returns an int, update and delete return a boolean, and each method reports failure as
 * SecurityUtilException.
 */
package com.branetor.security.local.dao;

import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.CheckPoints;

import java.util.Set;

public interface CheckPointsDAO {

  public Set<CheckPoints> loadCheckPoints(CheckPoints cp) throws SecurityUtilException;

  public int insertCheckPoints(CheckPoints cp) throws SecurityUtilException;

  public boolean updateCheckPoints(CheckPoints cp) throws SecurityUtilException;

  public boolean deleteCheckPoints(CheckPoints cp) throws SecurityUtilException;
}
