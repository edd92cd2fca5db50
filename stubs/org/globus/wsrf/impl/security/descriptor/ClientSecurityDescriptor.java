/* Stand-in for Globus Java WS Core's ClientSecurityDescriptor (a sign-in service, not rebuilt): the container
   speaks plain http, so no call is signed and the settings are not kept. */
package org.globus.wsrf.impl.security.descriptor;

import org.globus.wsrf.impl.security.authorization.HostAuthorization;

public class ClientSecurityDescriptor {
	public void setAuthz(HostAuthorization authz) {
	}

	public void setGSISecureMsg(Integer protection) {
	}

	public void setGSITransport(Integer protection) {
	}
}
