/*
 * Creates resource-manager instances for callers. It logs the caller, makes that caller the
 * service owner for the call, and reads the credential from the delegation resource named in the
 * request. It then asks the current context's RMResourceHome to create and register a new
 * RMResource. The new key is combined with Util.RM_SERVICE_URL into the returned endpoint
 * reference, so later calls reach RMService for that same resource.
 */
package nl.ralnotia.vle.rm.impl;

import java.rmi.RemoteException;

import nl.ralnotia.vle.htopology.RM.Factory.CreateRMRequestElement;
import nl.ralnotia.vle.htopology.RM.Factory.CreateRMResponseElement;
import nl.ralnotia.vle.htopology.VLETopology;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.delegation.DelegationUtil;
import org.globus.delegation.service.DelegationResource;
import org.globus.gsi.GlobusCredential;
import org.globus.gsi.gssapi.GlobusGSSCredentialImpl;
import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.utils.AddressingUtils;
import org.ietf.jgss.GSSCredential;

public class RMFactoryService {
	/**
	 * Creates an instance of a RM resource and returns
	 * an endpoint reference to the created instance.
	 */
	public CreateRMResponseElement createRMTopology(CreateRMRequestElement requestStub) throws RemoteException {
		try {
			String identity = org.globus.wsrf.security.SecurityManager.getManager().getCaller();
			System.out.println(identity);
			org.globus.wsrf.security.SecurityManager.getManager().setServiceOwnerFromContext();
			
			VLETopology topology = requestStub.getTopology();

			EndpointReferenceType eprDelegate = requestStub.getEndpointReference();
			// The request's endpoint reference must point at a delegation resource, since its
			// stored credential is read and wrapped below.
			DelegationResource delRes = DelegationUtil.getDelegationResource(eprDelegate);
			
			GlobusCredential gc = delRes.getCredential();
			System.out.println("GET CREDENTIAL "+gc.getSubject()+"\n");
			// INITIATE_AND_ACCEPT lets the wrapped credential both start and accept secure
			// contexts.
			GSSCredential gssc = new GlobusGSSCredentialImpl(gc, GSSCredential.INITIATE_AND_ACCEPT);
			System.out.println("PROXY TYPE : "+gc.getProxyType());
		
			ResourceContext ctx = ResourceContext.getResourceContext();
			RMResourceHome home = (RMResourceHome)ctx.getResourceHome();
			System.out.println("Got resource home: " + home);
			ResourceKey key = home.createRM(topology, gssc, eprDelegate);
			System.out.println("Got resource key: " + key);
			EndpointReferenceType resEpr = AddressingUtils.createEndpointReference(Util.RM_SERVICE_URL, key);
			CreateRMResponseElement response = new CreateRMResponseElement();
			response.setEndpointReference(resEpr);
			return response;
		}
		catch(Exception e) {
			// Any failure here, such as a missing delegation resource or a home of another class,
			// reaches the client as a RemoteException wrapping the cause.
			throw new RemoteException("createRMTopology() exception", e);
		}		
	}

	
}
