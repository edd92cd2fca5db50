/* Stand-in for Globus Java WS Core's ResourceKey (no registry serves it): only the members this project calls. */
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface ResourceKey {
	QName getName();

	Object getValue();
}
