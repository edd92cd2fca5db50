/* Stand-in for Globus Java WS Core's AddressingUtils (no registry serves it): only the members this project calls. */
package org.globus.wsrf.utils;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.Address;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.axis.message.addressing.ReferencePropertiesType;
import org.globus.wsrf.ResourceKey;

public class AddressingUtils {
	/**
	 * An EPR of address that carries the key, if any, as a reference property.
	 */
	public static EndpointReferenceType createEndpointReference(String address, ResourceKey key) throws Exception {
		EndpointReferenceType epr = new EndpointReferenceType(new Address(address));
		if (key != null) {
			MessageElement element = new MessageElement(key.getName());
			element.addTextNode(String.valueOf(key.getValue()));
			ReferencePropertiesType properties = new ReferencePropertiesType();
			properties.add(element);
			epr.setProperties(properties);
		}
		return epr;
	}
}
