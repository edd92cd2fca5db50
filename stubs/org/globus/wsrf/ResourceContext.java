/* Stand-in for Globus Java WS Core's ResourceContext (no registry serves it): only the members this project calls. */
package org.globus.wsrf;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.MessageContext;
import org.apache.axis.message.SOAPHeaderElement;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.impl.SimpleResourceKey;

/**
 * The resource of the current request: the service's options "resourceHome" (one shared home per class)
 * and "keyName" (the header that carries the resource key) say where to find it.
 */
public class ResourceContext {
	private static final Map<String, ResourceHomeImpl> homes = new HashMap<String, ResourceHomeImpl>();
	private final MessageContext messageContext;

	private ResourceContext(MessageContext messageContext) {
		this.messageContext = messageContext;
	}

	public static ResourceContext getResourceContext() {
		MessageContext messageContext = MessageContext.getCurrentContext();
		if (messageContext == null || messageContext.getService() == null) {
			throw new IllegalStateException("no request in this thread");
		}
		return new ResourceContext(messageContext);
	}

	public ResourceHomeImpl getResourceHome() throws ReflectiveOperationException {
		String className = (String) messageContext.getService().getOption("resourceHome");
		synchronized (homes) {
			ResourceHomeImpl home = homes.get(className);
			if (home == null) {
				home = (ResourceHomeImpl) Class.forName(className).getDeclaredConstructor().newInstance();
				homes.put(className, home);
			}
			return home;
		}
	}

	public ResourceKey getResourceKey() throws Exception {
		QName keyName = QName.valueOf((String) messageContext.getService().getOption("keyName"));
		SOAPHeaderElement header = messageContext.getRequestMessage().getSOAPEnvelope()
				.getHeaderByName(keyName.getNamespaceURI(), keyName.getLocalPart());
		return header == null ? null : new SimpleResourceKey(keyName, header.getValue());
	}

	public Resource getResource() throws Exception {
		ResourceKey key = getResourceKey();
		Resource resource = getResourceHome().find(key);
		if (resource == null) {
			throw new IllegalArgumentException("no resource for key " + key);
		}
		return resource;
	}
}
