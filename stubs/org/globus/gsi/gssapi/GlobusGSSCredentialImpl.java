/* Stand-in for JGlobus' GlobusGSSCredentialImpl (a sign-in service, not rebuilt): a GSSCredential over a
   GlobusCredential, with no mechanism behind it. */
package org.globus.gsi.gssapi;

import org.globus.gsi.GlobusCredential;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class GlobusGSSCredentialImpl implements GSSCredential {
	private final GlobusCredential credential;
	private final int usage;

	public GlobusGSSCredentialImpl(GlobusCredential credential, int usage) {
		this.credential = credential;
		this.usage = usage;
	}

	public void dispose() {
	}

	public GSSName getName() throws GSSException {
		return GSSManager.getInstance().createName(credential.getSubject(), null);
	}

	public GSSName getName(Oid mech) throws GSSException {
		return getName();
	}

	/**
	 * Always INDEFINITE_LIFETIME here, whatever the credential, where JGlobus gives the time left
	 * on the proxy.
	 */
	public int getRemainingLifetime() {
		return INDEFINITE_LIFETIME;
	}

	public int getRemainingInitLifetime(Oid mech) {
		return INDEFINITE_LIFETIME;
	}

	public int getRemainingAcceptLifetime(Oid mech) {
		return INDEFINITE_LIFETIME;
	}

	public int getUsage() {
		return usage;
	}

	public int getUsage(Oid mech) {
		return usage;
	}

	/**
	 * An empty list here, where JGlobus lists its GSI mechanism.
	 */
	public Oid[] getMechs() {
		return new Oid[0];
	}

	public void add(GSSName name, int initLifetime, int acceptLifetime, Oid mech, int usage) throws GSSException {
		throw new GSSException(GSSException.UNAVAILABLE);
	}
}
