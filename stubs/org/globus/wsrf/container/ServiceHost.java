/* Stand-in for Globus Java WS Core's ServiceHost (no registry serves it): only the members this project calls. */
package org.globus.wsrf.container;

import java.io.IOException;
import java.net.URL;

public class ServiceHost {
	/** The port the container on this machine listens on; ServiceContainer sets it when it starts. */
	static int port = 8080;

	public static URL getBaseURL() throws IOException {
		return new URL("http://localhost:" + port + "/wsrf/services/");
	}
}
