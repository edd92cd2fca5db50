/* Stand-in for Globus Java WS Core's DeserializationException (no registry serves it). */
package org.globus.wsrf.encoding;

public class DeserializationException extends Exception {
	public DeserializationException(Throwable cause) {
		super(cause);
	}
}
