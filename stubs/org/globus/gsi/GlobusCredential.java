/* Stand-in for JGlobus' GlobusCredential (a sign-in service, not rebuilt): a subject and a proxy type, with no
   keys or certificates. */
package org.globus.gsi;

public class GlobusCredential {
	public static final int IMPERSONATION_PROXY = 14;
	public static final int LIMITED_PROXY = 15;

	private final String subject;
	private final int proxyType;

	public GlobusCredential(String subject, int proxyType) {
		this.subject = subject;
		this.proxyType = proxyType;
	}

	/** The local user's credential. */
	public static GlobusCredential getDefaultCredential() {
		return new GlobusCredential("/O=Grid/CN=" + System.getProperty("user.name"), IMPERSONATION_PROXY);
	}

	public String getSubject() {
		return subject;
	}

	public int getProxyType() {
		return proxyType;
	}
}
