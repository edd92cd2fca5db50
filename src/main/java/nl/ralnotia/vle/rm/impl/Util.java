/*
 * Computes the service addresses once, when the class loads. The container's base URL from
 * ServiceHost prefixes the RM service and factory suffixes. The RTSM and delegation factory
 * addresses instead join fixed base strings to their paths.
 */
package nl.ralnotia.vle.rm.impl;

import java.io.IOException;

import org.globus.wsrf.container.ServiceHost;

public class Util {
	
	public static String BASE_URL;
	public static String RTSM_FACTORY_SERVICE_BASE_URL = 
		"https://rtsm-host.example:8443";
	public static String DELEGATION_FACTORY_SERVICE_BASE_URL =
		"https://rtsm-host.example:8443";

	public static String RM_SERVICE_SUFFIX = "wtcw/vle/RMService";
	public static String RM_SERVICE_URL;
	public static String RM_FACTORY_SERVICE_SUFFIX = "wtcw/vle/RMFactoryService";
	public static String RM_FACTORY_SERVICE_URL;
	public static String DELEGATION_SERVICE_SUFFIX = "/wsrf/services/DelegationFactoryService";
	public static String DELEGATION_FACTORY_SERVICE_URL;
	public static String RTSM_FACTORY_SERVICE_SUFFIX = "/wsrf/services/RTSMFactoryService";
	public static String RTSM_FACTORY_SERVICE_URL;

		
	static { 
		try {
			BASE_URL = ServiceHost.getBaseURL().toString();
			RM_SERVICE_URL = BASE_URL + RM_SERVICE_SUFFIX;
			RM_FACTORY_SERVICE_URL = BASE_URL + RM_FACTORY_SERVICE_SUFFIX;
			RTSM_FACTORY_SERVICE_URL = RTSM_FACTORY_SERVICE_BASE_URL + RTSM_FACTORY_SERVICE_SUFFIX;
			DELEGATION_FACTORY_SERVICE_URL = DELEGATION_FACTORY_SERVICE_BASE_URL + DELEGATION_SERVICE_SUFFIX;
		} catch (IOException e) { 
			e.printStackTrace(); 
			// If the base URL cannot be read, the JVM exits rather than leaving the URL fields
			// null.
			System.exit(-1); 
		}
	}
}
