/*
 * Delegates the default Globus credential to the delegation factory at
 * Util.DELEGATION_FACTORY_SERVICE_URL and returns the endpoint reference of the delegated
 * credential, which Client puts into its create and schedule requests. Any failure along the way
 * comes back as one RemoteException that wraps the cause.
 */
package nl.ralnotia.vle.rm.client;

import java.net.URL;
import java.rmi.RemoteException;
import java.security.cert.X509Certificate;

import nl.ralnotia.vle.rm.impl.Util;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.delegation.DelegationUtil;
import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.impl.security.authorization.HostAuthorization;
import org.globus.wsrf.impl.security.descriptor.ClientSecurityDescriptor;
import org.globus.wsrf.security.Constants;
import org.globus.wsrf.utils.AddressingUtils;

public class DelegationCredential
{
	public static EndpointReferenceType getDelegationCredential() throws RemoteException
	{
		EndpointReferenceType delegationEPR = null;
		try {
			URL delegationfactoryServiceURL = new URL(Util.DELEGATION_FACTORY_SERVICE_URL);
			System.out.println("Delegation URL: "+delegationfactoryServiceURL);
			// This first reference only addresses the factory so its certificate chain can be
			// read; the delegate call below replaces it with the delegated credential's reference.
			delegationEPR = AddressingUtils.createEndpointReference(delegationfactoryServiceURL.toExternalForm(), null);
			
			// get certificate chain to delegate on
			ClientSecurityDescriptor clientSecurity = new ClientSecurityDescriptor();
			// Host authorization with signed message and transport security; the same descriptor
			// serves both the chain lookup and the delegation.
			clientSecurity.setAuthz(HostAuthorization.getInstance());
			clientSecurity.setGSISecureMsg(Constants.SIGNATURE);
			clientSecurity.setGSITransport(Constants.SIGNATURE);
			// Registers the Globus Axis transports before the first secured call goes out.
			org.globus.axis.util.Util.registerTransport();
			X509Certificate[] certsToDelegateOn = 
				DelegationUtil.getCertificateChainRP(delegationEPR, clientSecurity);

			// the first certificate of the chain is the one to sign
			X509Certificate certToSign = certsToDelegateOn[0];

			// delegate using the default credential
			delegationEPR = 
				DelegationUtil.delegate(delegationfactoryServiceURL.toExternalForm(), GlobusCredential.getDefaultCredential(),
				               certToSign, 216000, true, clientSecurity);
			
						
		}
		catch (Exception e)
		{
			throw new RemoteException("getDelegationCredential() exception", e);
		}
		return delegationEPR;
	}
}
