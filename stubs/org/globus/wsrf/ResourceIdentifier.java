/* Stand-in for Globus Java WS Core's ResourceIdentifier (no registry serves it): only the members this project calls. */
package org.globus.wsrf;

public interface ResourceIdentifier {
	Object getID();
}
