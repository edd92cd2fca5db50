/* Stand-in for Globus Java WS Core's SimpleResourcePropertySet (no registry serves it): only the members this project calls. */
package org.globus.wsrf.impl;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.ResourcePropertySet;

public class SimpleResourcePropertySet implements ResourcePropertySet {
	private final Map<QName, ResourceProperty> properties = new HashMap<QName, ResourceProperty>();

	public SimpleResourcePropertySet(QName name) {
	}

	public boolean add(ResourceProperty property) {
		return properties.putIfAbsent(property.getName(), property) == null;
	}

	public ResourceProperty get(QName name) {
		return properties.get(name);
	}
}
