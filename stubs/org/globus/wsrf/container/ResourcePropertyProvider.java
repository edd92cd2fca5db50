/* Stand-in for the Globus container's WSRF GetResourceProperty provider (the host program, not rebuilt): answers
   GetResourceProperty for the request's resource and hands every other operation to the service class. */
package org.globus.wsrf.container;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.MessageContext;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.providers.java.RPCProvider;
import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.ResourceProperties;
import org.globus.wsrf.ResourceProperty;

public class ResourcePropertyProvider extends RPCProvider {
	private static final String WSRP = "http://docs.oasis-open.org/wsrf/rp-2";
	private static final QName GET_RESOURCE_PROPERTY = new QName(WSRP, "GetResourceProperty");

	public void processMessage(MessageContext messageContext, SOAPEnvelope request, SOAPEnvelope response,
			Object service) throws Exception {
		SOAPBodyElement body = request.getFirstBody();
		if (!GET_RESOURCE_PROPERTY.equals(body.getQName())) {
			super.processMessage(messageContext, request, response, service);
			return;
		}
		QName name = (QName) body.getValueAsType(Constants.XSD_QNAME);
		Object resource = ResourceContext.getResourceContext().getResource();
		ResourceProperty property = resource instanceof ResourceProperties
				? ((ResourceProperties) resource).getResourcePropertySet().get(name) : null;
		if (property == null) {
			// An unknown property gives a plain AxisFault here, where WS-ResourceProperties
			// defines an InvalidResourcePropertyQNameFault for this case.
			throw new AxisFault("no resource property " + name);
		}
		SOAPBodyElement answer = new SOAPBodyElement(new QName(WSRP, "GetResourcePropertyResponse"));
		for (int i = 0; i < property.size(); i++) {
			Object value = property.get(i);
			if (value instanceof String) {
				answer.addChildElement(new MessageElement(name)).addTextNode((String) value);
			} else {
				answer.addChild(new MessageElement(name, value));
			}
		}
		response.addBodyElement(answer);
	}
}
