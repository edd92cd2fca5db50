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
	private static final QName CREDENTIAL = new QName(NS, "DelegatedCredential");

	/** The stand-in delegation service has no certificate of its own. */
	public static X509Certificate[] getCertificateChainRP(EndpointReferenceType delegationFactory,
			ClientSecurityDescriptor security) {
		return new X509Certificate[1];
	}

	public static EndpointReferenceType delegate(String delegationFactoryURL, GlobusCredential credential,
			X509Certificate certificate, int lifetime, boolean fullDelegation, ClientSecurityDescriptor security)
			throws Exception {
		EndpointReferenceType epr = AddressingUtils.createEndpointReference(delegationFactoryURL, null);
		MessageElement delegated = new MessageElement(CREDENTIAL);
		delegated.addTextNode(credential.getSubject());
		delegated.setAttribute("proxyType",
				String.valueOf(fullDelegation ? credential.getProxyType() : GlobusCredential.LIMITED_PROXY));
		ReferencePropertiesType properties = new ReferencePropertiesType();
		properties.add(delegated);
		epr.setProperties(properties);
		return epr;
	}

	public static DelegationResource getDelegationResource(EndpointReferenceType epr) {
		ReferencePropertiesType properties = epr == null ? null : epr.getProperties();
		MessageElement delegated = properties == null ? null : properties.get(CREDENTIAL);
		if (delegated == null) {
			throw new IllegalArgumentException("not the EPR of a delegated credential: " + epr);
		}
		return new DelegationResource(new GlobusCredential(delegated.getValue(),
				Integer.parseInt(delegated.getAttributeValue("proxyType"))));
	}
}
