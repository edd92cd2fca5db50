/* Stand-in for the Globus delegation client and service (a sign-in service, not rebuilt): nothing is signed and
   no delegation service is called; the delegated credential's subject and proxy type travel in its EPR. */
package org.globus.delegation;

import java.security.cert.X509Certificate;

import javax.xml.namespace.QName;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.axis.message.addressing.ReferencePropertiesType;
import org.globus.delegation.service.DelegationResource;
import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.impl.security.descriptor.ClientSecurityDescriptor;
import org.globus.wsrf.utils.AddressingUtils;

public class DelegationUtil {
	private static final String NS = "urn:stand-in:delegation";
	private static final QName SUBJECT = new QName(NS, "Subject");
	private static final QName PROXY_TYPE = new QName(NS, "ProxyType");

	/** The stand-in delegation service has no certificate of its own. */
	public static X509Certificate[] getCertificateChainRP(EndpointReferenceType delegationFactory,
			ClientSecurityDescriptor security) {
		return new X509Certificate[1];
	}

	public static EndpointReferenceType delegate(String delegationFactoryURL, GlobusCredential credential,
			X509Certificate certificate, int lifetime, boolean fullDelegation, ClientSecurityDescriptor security)
			throws Exception {
		EndpointReferenceType epr = AddressingUtils.createEndpointReference(delegationFactoryURL, null);
		ReferencePropertiesType properties = new ReferencePropertiesType();
		properties.add(property(SUBJECT, credential.getSubject()));
		properties.add(property(PROXY_TYPE, String.valueOf(
				fullDelegation ? credential.getProxyType() : GlobusCredential.LIMITED_PROXY)));
		epr.setProperties(properties);
		return epr;
	}

	private static MessageElement property(QName name, String value) throws Exception {
		MessageElement element = new MessageElement(name);
		element.addTextNode(value);
		return element;
	}

	public static DelegationResource getDelegationResource(EndpointReferenceType epr) {
		ReferencePropertiesType properties = epr == null ? null : epr.getProperties();
		MessageElement subject = properties == null ? null : properties.get(SUBJECT);
		MessageElement proxyType = properties == null ? null : properties.get(PROXY_TYPE);
		if (subject == null || proxyType == null) {
			throw new IllegalArgumentException("not the EPR of a delegated credential: " + epr);
		}
		return new DelegationResource(
				new GlobusCredential(subject.getValue(), Integer.parseInt(proxyType.getValue())));
	}
}
