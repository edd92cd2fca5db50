/* Stand-in for Globus Java WS Core's ResourceProperty (no registry serves it): only the members this project calls. A named list of values. */
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface ResourceProperty {
	QName getName();

	void add(Object value);

	Object get(int index);

	void set(int index, Object value);

	int size();
}
