/*
 * Reads the user object bound to the current thread by SecurityLocalThread and answers group and
 * checkpoint questions from it. When no user is bound, each method logs at info level and falls
 * back: a null group set, false for authorization, and a null list.
 */
package com.branetor.security.beans;

import com.branetor.security.model.UserObj;
import com.branetor.security.util.SecurityLocalThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class SecurityLocal {
    private static Logger logger = Logger.getLogger(SecurityLocal.class);

    /**
     * Returns the group set exactly as the bound user object holds it, or null when no user is
     * bound.
     */
    public static Set<String> currentUserGroupList() {
        Set<String> curGrpList = null;
            UserObj userObj = SecurityLocalThread.getThread();
            if (userObj != null){	
            	curGrpList = userObj.getGroups();
            }else {
            	logger.info("User Object is null.");
            }
 		
		return curGrpList;
    }

    public static boolean isAuthorized(String token) {
        boolean auth = false;
            UserObj userObj = SecurityLocalThread.getThread();
            if (userObj != null){
            	if (userObj.getCheckPoints().contains(token)) {
                    auth = true;
                }
            }else {
            	logger.info("User Object is null.");
            }
        return auth;
    }


   /**
    * Keeps the entries of inputList that are not among the user's checkpoints, in input order and
    * with duplicates; e.g. checkpoints {A} and input [A, B, B] give [B, B]. The result is null
    * when no user is bound, which callers must tell apart from an empty list meaning every entry
    * passed.
    */
   public static List<String> notAuthList(List<String> inputList) {
        UserObj userObj = SecurityLocalThread.getThread();
        List<String> failedList = new ArrayList<String>();

       if (userObj != null){
           for(int cnt=0; cnt<inputList.size(); cnt++){
               if (!userObj.getCheckPoints().contains(inputList.get(cnt))) {
                   failedList.add(inputList.get(cnt));
               }
           }
       }else {
           logger.info("User Object is null.");
           failedList = null;
       }
       return failedList;
    }

}
