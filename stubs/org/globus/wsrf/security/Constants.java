/* Stand-in for Globus Java WS Core's security Constants (a sign-in service, not rebuilt). */
package org.globus.wsrf.security;

public interface Constants {
	Integer SIGNATURE = Integer.valueOf(1);
}
