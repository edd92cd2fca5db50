/* Stand-in for Globus Java WS Core's ResourceHomeImpl (no registry serves it): only the members this project calls. */
package org.globus.wsrf.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceKey;

/**
 * Keeps resources by key value. Keys come back from requests as text, so they are compared as text.
 */
public class ResourceHomeImpl {
	private final Map<String, Resource> resources = new ConcurrentHashMap<String, Resource>();

	public void add(ResourceKey key, Resource resource) {
		resources.put(String.valueOf(key.getValue()), resource);
	}

	public Resource find(ResourceKey key) {
		return key == null ? null : resources.get(String.valueOf(key.getValue()));
	}
}
