/* Stand-in for Globus Java WS Core's ClientSecurityDescriptor (a sign-in service, not rebuilt): holds the
   settings; no call is signed. */
package org.globus.wsrf.impl.security.descriptor;

import org.globus.wsrf.impl.security.authorization.HostAuthorization;

public class ClientSecurityDescriptor {
	private HostAuthorization authz;
	private Integer gsiSecureMsg;
	private Integer gsiTransport;

	public void setAuthz(HostAuthorization authz) {
		this.authz = authz;
	}

	public void setGSISecureMsg(Integer protection) {
		this.gsiSecureMsg = protection;
	}

	public void setGSITransport(Integer protection) {
		this.gsiTransport = protection;
	}
}
