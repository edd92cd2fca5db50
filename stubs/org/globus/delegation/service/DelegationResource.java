/* Stand-in for the Globus delegation service's DelegationResource (a sign-in service, not rebuilt): the stand-in
   container authenticates no caller, so getCredential has no caller to check. */
package org.globus.delegation.service;

import org.globus.gsi.GlobusCredential;

public class DelegationResource {
	private final GlobusCredential credential;

	public DelegationResource(GlobusCredential credential) {
		this.credential = credential;
	}

	public GlobusCredential getCredential() {
		return credential;
	}
}
