/* Stand-in for Globus Java WS Core's SerializationException (no registry serves it). */
package org.globus.wsrf.encoding;

public class SerializationException extends Exception {
	public SerializationException(Throwable cause) {
		super(cause);
	}
}
