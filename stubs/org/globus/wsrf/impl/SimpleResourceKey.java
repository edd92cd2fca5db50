/* Stand-in for Globus Java WS Core's SimpleResourceKey (no registry serves it): only the members this project calls. */
package org.globus.wsrf.impl;

import javax.xml.namespace.QName;

import org.globus.wsrf.ResourceKey;

public class SimpleResourceKey implements ResourceKey {
	private final QName name;
	private final Object value;

	public SimpleResourceKey(QName name, Object value) {
		this.name = name;
		this.value = value;
	}

	public QName getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		return name + "=" + value;
	}
}
