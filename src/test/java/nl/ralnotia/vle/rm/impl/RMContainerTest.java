/*
 * Starts one in-process WSRF container for the whole class and drives the RM services through
 * their generated Axis stubs. Each test makes a fresh RM resource from the factory, using a
 * delegated credential and the topology from Main.createTopology, then points the resource at the
 * container's RTSM factory. The tests follow the status through READY, SCHEDULED and FAILED. They
 * check that scheduling yields six farmed topologies with six distinct endpoint references, and
 * that bad input comes back as RemoteException faults.
 */
package nl.ralnotia.vle.rm.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;

import nl.ralnotia.vle.htopology.RM.GetResourcesRequestElement;
import nl.ralnotia.vle.htopology.RM.GetTopologiesRequestElement;
import nl.ralnotia.vle.htopology.RM.GetTopologiesResponseElement;
import nl.ralnotia.vle.htopology.RM.RMPortType;
import nl.ralnotia.vle.htopology.RM.ScheduleTopologyAsyncRequestElement;
import nl.ralnotia.vle.htopology.RM.ScheduleTopologyRequestElement;
import nl.ralnotia.vle.htopology.RM.ScheduleTopologyResponseElement;
import nl.ralnotia.vle.htopology.RM.SetRTSMFactoryRequestElement;
import nl.ralnotia.vle.htopology.RM.SetResourcesRequestElement;
import nl.ralnotia.vle.htopology.RM.Factory.CreateRMRequestElement;
import nl.ralnotia.vle.htopology.RM.Factory.service.RMFactoryServiceAddressingLocator;
import nl.ralnotia.vle.htopology.RM.service.RMServiceAddressingLocator;
import nl.ralnotia.vle.htopology.VLETopology;
import nl.ralnotia.vle.rm.client.DelegationCredential;
import nl.ralnotia.vle.rm.client.Main;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.container.ServiceContainer;
import org.globus.wsrf.container.ServiceHost;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.utils.AddressingUtils;
import org.junit.BeforeClass;
import org.junit.Test;

public class RMContainerTest {
	/**
	 * Shared by all tests and set once in startContainer, after the container is up.
	 */
	private static String base;
	private static VLETopology topology;

	@BeforeClass
	public static void startContainer() throws Exception {
		ServiceContainer.start(0);
		base = ServiceHost.getBaseURL().toString();
		// Takes the bean rather than the wrapper, because the request elements carry the generated
		// VLETopology type.
		topology = (VLETopology) Main.createTopology().getXMLObject();
	}

	/**
	 * Creates an RM resource through the factory and returns its endpoint reference; the
	 * delegation reference may be null, which the last test expects the factory to refuse.
	 */
	private static EndpointReferenceType create(EndpointReferenceType delegation) throws Exception {
		CreateRMRequestElement request = new CreateRMRequestElement();
		request.setTopology(topology);
		request.setEndpointReference(delegation);
		// The factory address comes from Util.RM_FACTORY_SERVICE_URL, not from base, and no
		// resource key is attached.
		return new RMFactoryServiceAddressingLocator().getRMFactoryPortTypePort(
				AddressingUtils.createEndpointReference(Util.RM_FACTORY_SERVICE_URL, null))
				.createRMTopology(request).getEndpointReference();
	}

	private static RMPortType instance() throws Exception {
		RMPortType rm = new RMServiceAddressingLocator()
				.getRMPortTypePort(create(DelegationCredential.getDelegationCredential()));
		// Points the new resource at this container's RTSM factory service;
		// launchFailuresReachTheClient later replaces it with an unreachable address.
		rm.setRTSMFactory(new SetRTSMFactoryRequestElement(base + "RTSMFactoryService"));
		return rm;
	}

	/**
	 * Returns the property's raw elements; get_any gives null when the property holds nothing,
	 * which the first test asserts for a fresh resource.
	 */
	private static MessageElement[] property(RMPortType rm, QName name) throws RemoteException {
		return rm.getResourceProperty(name).get_any();
	}

	@Test
	public void createdInstanceIsReadyWithDefaultResourcesThatCanBeSet() throws Exception {
		RMPortType rm = instance();
		// A fresh resource is READY, has no farmed topologies and starts with one default resource
		// entry.
		assertEquals("READY", property(rm, RMQNames.RP_STATUS)[0].getValue());
		assertNull(property(rm, RMQNames.RP_FARMEDTOPOLOGIES));
		assertArrayEquals(new String[] { "cluster-head.example/jobmanager-sge" },
				rm.getResources(new GetResourcesRequestElement()).getResources());

		// setResources replaces the whole list, as the exact array match below shows.
		String[] resources = { "node0/jobmanager-sge", "node1/jobmanager-sge" };
		rm.setResources(new SetResourcesRequestElement(resources));
		assertArrayEquals(resources, rm.getResources(new GetResourcesRequestElement()).getResources());
	}

	@Test
	public void scheduleLaunchesEveryFarmedTopology() throws Exception {
		RMPortType rm = instance();
		ScheduleTopologyResponseElement response = rm.scheduleTopology(
				new ScheduleTopologyRequestElement(topology, DelegationCredential.getDelegationCredential()));

		// Six farmed topologies come from the single topology built by Main.createTopology.
		assertEquals(6, response.getTopologies().length);
		Set<String> eprs = new HashSet<String>();
		for (EndpointReferenceType epr : response.getEndpointReference()) {
			// The first reference property of each endpoint holds its resource key; six distinct
			// values mean six separate launched instances.
			eprs.add(epr.getProperties().get_any()[0].getValue());
		}
		assertEquals(6, eprs.size());
		GetTopologiesResponseElement farmed = rm.getTopologies(new GetTopologiesRequestElement());
		assertArrayEquals(response.getTopologies(), farmed.getTopologies());
		// The farmed description string is compared verbatim, so its format must stay as it is:
		// entries ending in semicolons, each with three comma-separated fields.
		assertEquals("4200565,filename,/etc/fstab;8057177,writerange,2.0;", farmed.getFarmedDesc()[5]);
		assertEquals("SCHEDULED", property(rm, RMQNames.RP_STATUS)[0].getValue());
		assertEquals(6, property(rm, RMQNames.RP_FARMEDTOPOLOGIES).length);
		assertEquals(6, property(rm, RMQNames.RP_FARMEDEPR).length);
	}

	@Test
	public void asyncScheduleAnswersAtOnceAndLaunchesInTheBackground() throws Exception {
		RMPortType rm = instance();
		assertEquals(6, rm.scheduleTopologyAsync(new ScheduleTopologyAsyncRequestElement(topology,
				DelegationCredential.getDelegationCredential())).getTopologies().length);

		MessageElement[] eprs = null;
		// Polls every 100 ms for up to about 10 s until six endpoint references appear; if the
		// loop ends with fewer, the assertion below fails.
		for (int i = 0; i < 100 && (eprs == null || eprs.length < 6); i++) {
			Thread.sleep(100);
			eprs = property(rm, RMQNames.RP_FARMEDEPR);
		}
		assertEquals(6, eprs.length);
		assertEquals(6, rm.getTopologies(new GetTopologiesRequestElement()).getTopologies().length);
	}

	@Test
	public void launchFailuresReachTheClient() throws Exception {
		RMPortType rm = instance();
		// An address on local port 1 serves as an unreachable factory, so every launch fails.
		rm.setRTSMFactory(new SetRTSMFactoryRequestElement("http://localhost:1/wsrf/services/RTSMFactoryService"));
		try {
			rm.scheduleTopology(new ScheduleTopologyRequestElement(topology,
					DelegationCredential.getDelegationCredential()));
			fail("scheduled without a reachable RTSM factory");
		} catch (RemoteException expected) {
		}
		// A synchronous failure leaves the status at READY rather than moving it on.
		assertEquals("READY", property(rm, RMQNames.RP_STATUS)[0].getValue());

		rm.scheduleTopologyAsync(new ScheduleTopologyAsyncRequestElement(topology,
				DelegationCredential.getDelegationCredential()));
		String status = "READY";
		// Waits up to about 10 s for the background launch to leave READY; the asynchronous
		// failure shows up only as the FAILED status.
		for (int i = 0; i < 100 && status.equals("READY"); i++) {
			Thread.sleep(100);
			status = property(rm, RMQNames.RP_STATUS)[0].getValue();
		}
		assertEquals("FAILED", status);
	}

	@Test
	public void createWithoutDelegatedCredentialAndUnknownKeysAreFaults() throws Exception {
		try {
			// The factory must refuse a null delegation reference with a fault.
			create(null);
			fail("created without a delegated credential");
		} catch (RemoteException expected) {
		}
		// Builds an endpoint by hand with key value "0", which this test treats as unknown; any
		// call through it must fault.
		RMPortType unknown = new RMServiceAddressingLocator().getRMPortTypePort(AddressingUtils
				.createEndpointReference(base + "wtcw/vle/RMService", new SimpleResourceKey(RMQNames.KEY, "0")));
		try {
			unknown.getResources(new GetResourcesRequestElement());
			fail("answered for an unknown key");
		} catch (RemoteException expected) {
		}
	}
}
