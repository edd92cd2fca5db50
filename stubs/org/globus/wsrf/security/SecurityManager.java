/* Stand-in for Globus Java WS Core's SecurityManager (a sign-in service, not rebuilt): the container speaks
   plain http, so no caller is ever authenticated. */
package org.globus.wsrf.security;

public class SecurityManager {
	private static final SecurityManager manager = new SecurityManager();

	public static SecurityManager getManager() {
		return manager;
	}

	public String getCaller() {
		return "<anonymous>";
	}

	public void setServiceOwnerFromContext() {
	}
}
