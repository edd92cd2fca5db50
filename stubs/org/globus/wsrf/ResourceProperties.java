/* Stand-in for Globus Java WS Core's ResourceProperties (no registry serves it): only the members this project calls. */
package org.globus.wsrf;

public interface ResourceProperties {
	ResourcePropertySet getResourcePropertySet();
}
