/* Stand-in for Globus Java WS Core's ResourcePropertySet (no registry serves it): only the members this project calls. */
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface ResourcePropertySet {
	boolean add(ResourceProperty property);

	ResourceProperty get(QName name);
}
