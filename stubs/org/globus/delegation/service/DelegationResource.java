/* Stand-in for the Globus delegation service's DelegationResource (a sign-in service, not rebuilt). */
package org.globus.delegation.service;

import org.globus.gsi.GlobusCredential;

public class DelegationResource {
	private final GlobusCredential credential;

	public DelegationResource(GlobusCredential credential) {
		this.credential = credential;
	}
}
