/*
 * Answers GET requests in one of two ways. It hands /redirect and /logoff to UrlLocators; for any
 * other path it prints, as plain text, the current UserObj's sso and authUser flag, the group list
 * from SecurityLocal, one isAuthorized line per requested check point, and the notAuthList result
 * for those same names.
 */
package com.branetor.security.example;

import com.branetor.security.beans.SecurityLocal;
import com.branetor.security.exceptions.SecurityUtilException;
import com.branetor.security.model.UserObj;
import com.branetor.security.util.SecurityLocalThread;
import com.branetor.security.util.UrlLocators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>The example's page: what the security API answers for the current request, as plain text.</p>
 * <p>/redirect and /logoff send the browser to the URLs bound in JNDI.</p>
 */
public class ExampleServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			// Both special paths return at once, before any output is written; a
			// SecurityUtilException from either becomes a ServletException carrying its full error
			// message.
			if ("/redirect".equals(request.getPathInfo())) {
				UrlLocators.secRedirect(request, response);
				return;
			}
			if ("/logoff".equals(request.getPathInfo())) {
				UrlLocators.secLogOff(request, response);
				return;
			}
		} catch (SecurityUtilException e) {
			throw new ServletException(e.getFullErrorMessage(), e);
		}
		UserObj userObj = SecurityLocalThread.getThread();
		String[] cpParams = request.getParameterValues("cp");
		// Each repeated cp query parameter is one name, so ?cp=A&cp=B gives [A, B]; with none the
		// list is empty, no isAuthorized lines print, and notAuthList gets an empty list.
		List<String> cps = cpParams == null ? new ArrayList<String>() : Arrays.asList(cpParams);

		// Set before getWriter, because the servlet API applies the content type's charset only to
		// a writer obtained afterwards.
		response.setContentType("text/plain");
		PrintWriter out = response.getWriter();
		out.println("sso: " + userObj.getSso());
		out.println("authUser: " + userObj.isAuthUser());
		out.println("groups: " + SecurityLocal.currentUserGroupList());
		for (String cp : cps) {
			out.println("isAuthorized(" + cp + "): " + SecurityLocal.isAuthorized(cp));
		}
		out.println("notAuthList: " + SecurityLocal.notAuthList(cps));
	}
}
