/* Stand-in for the RTSM factory service, which launches workflow topologies on grid machines (not rebuilt):
   each topology gets a new RTSM instance EPR with its own key, and nothing is launched. */
package nl.ralnotia.vle.rtsm.impl;

import java.rmi.RemoteException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.namespace.QName;

import nl.ralnotia.vle.htopology.RTSM.Factory.CreateRTSMResponseElement;
import nl.ralnotia.vle.htopology.RTSM.Factory.CreateRTSMTopologyRequestElement;
import nl.ralnotia.vle.htopology.RTSM.Factory.RTSMFactoryPortType;

import org.globus.wsrf.container.ServiceHost;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.utils.AddressingUtils;

public class RTSMFactoryService implements RTSMFactoryPortType {
	private static final QName KEY = new QName("http://vle.ralnotia.nl/htopology/RTSM", "RTSMResourceKey");
	private static final AtomicInteger keys = new AtomicInteger();

	public CreateRTSMResponseElement createRTSMTopology(CreateRTSMTopologyRequestElement request)
			throws RemoteException {
		try {
			CreateRTSMResponseElement response = new CreateRTSMResponseElement();
			response.setEndpointReference(AddressingUtils.createEndpointReference(
					ServiceHost.getBaseURL() + "RTSMService", new SimpleResourceKey(KEY, keys.incrementAndGet())));
			return response;
		} catch (Exception e) {
			throw new RemoteException("createRTSMTopology() exception", e);
		}
	}
}
