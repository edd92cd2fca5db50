/* Stand-in for Globus Java WS Core's HostAuthorization (a sign-in service, not rebuilt). */
package org.globus.wsrf.impl.security.authorization;

public class HostAuthorization {
	private static final HostAuthorization instance = new HostAuthorization();

	public static HostAuthorization getInstance() {
		return instance;
	}
}
