/* Stand-in for Globus' Axis transport Util (a sign-in service, not rebuilt): the container speaks plain http,
   so there is no secure transport to register. */
package org.globus.axis.util;

public class Util {
	public static void registerTransport() {
	}
}
