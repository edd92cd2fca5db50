/*
 * Checks RMService.farmTopologies against the topology that the client's Main builds, on a
 * resource that holds five hosts. Each test gets a fresh topology from Main.createTopology and a
 * fresh resource from resource(), so the tests share no state. The first test expects one farmed
 * topology per combination of the task-farming values, placed round-robin on the hosts, with the
 * resource's farming descriptions in the same order. The other tests cover a topology without task
 * farming, a module with no host, and a resource with no hosts.
 */
package nl.ralnotia.vle.rm.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import java.util.HashSet;
import java.util.Set;

import nl.ralnotia.vle.htopology.VLEAtomicModule;
import nl.ralnotia.vle.htopology.VLETopology;
import nl.ralnotia.vle.rm.client.Main;

import org.junit.Test;

public class RMServiceFarmTest {
	/**
	 * Five hosts for six farmed topologies, so the round-robin placement must wrap: topology 5
	 * goes back to r0.
	 */
	private static final String[] RESOURCES = { "r0", "r1", "r2", "r3", "r4" };

	private static RMResource resource() throws Exception {
		RMResource resource = new RMResource();
		resource.initialize();
		resource.setResources(RESOURCES);
		return resource;
	}

	@Test
	public void farmsEveryCombinationOntoTheResources() throws Exception {
		VLETopology topology = (VLETopology) Main.createTopology().getXMLObject();
		// A second, untouched build, compared with topology at the end to show that farming leaves
		// its input unchanged.
		VLETopology original = (VLETopology) Main.createTopology().getXMLObject();
		RMResource resource = resource();

		VLETopology[] farmed = new RMService().farmTopologies(topology, resource);

		assertEquals(6, farmed.length);
		String[] desc = resource.getFarmingDesc();
		// Filename and writerange pairs seen; the set must equal all six combinations (two
		// filenames by three ranges), so no combination is missed or repeated.
		Set<String> pairs = new HashSet<String>();
		for (int j = 0; j < farmed.length; j++) {
			VLEAtomicModule reader = farmed[j].getAmodule()[0];
			VLEAtomicModule writer = farmed[j].getAmodule()[1];
			String filename = reader.getVLEParameter()[0].getValue();
			String writerange = writer.getVLEParameter()[0].getValue();
			pairs.add(filename + " " + writerange);
			// desc[j] must describe farmed[j], so the descriptions and the topologies come back in
			// one order.
			assertEquals("4200565,filename," + filename + ";8057177,writerange," + writerange + ";", desc[j]);
			assertEquals(RESOURCES[j % RESOURCES.length], reader.getHost());
			assertEquals(RESOURCES[j % RESOURCES.length], writer.getHost());
			assertNull(farmed[j].getTaskFarming());
		}
		assertEquals(new HashSet<String>(java.util.Arrays.asList("/etc/hosts 0.0", "/etc/fstab 0.0",
				"/etc/hosts 1.0", "/etc/fstab 1.0", "/etc/hosts 2.0", "/etc/fstab 2.0")), pairs);
		assertEquals(original, topology);
	}

	@Test
	public void withoutTaskFarmingTheTopologyIsKept() throws Exception {
		VLETopology topology = (VLETopology) Main.createTopology().getXMLObject();
		topology.setTaskFarming(null);
		RMResource resource = resource();

		VLETopology[] farmed = new RMService().farmTopologies(topology, resource);

		assertEquals(1, farmed.length);
		assertEquals(topology, farmed[0]);
		assertArrayEquals(new String[] { "none" }, resource.getFarmingDesc());
	}

	@Test
	public void modulesWithoutHostArePlacedAndNoResourcesIsAFault() throws Exception {
		VLETopology topology = (VLETopology) Main.createTopology().getXMLObject();
		topology.getAmodule()[0].setHost(null);
		RMResource resource = resource();
		// The first module, whose host was cleared, is placed on the first host, r0.
		assertEquals(RESOURCES[0], new RMService().farmTopologies(topology, resource)[0].getAmodule()[0].getHost());

		// Reuses the same topology; with no hosts left, farming must fail with a RemoteException.
		resource.setResources(new String[0]);
		try {
			new RMService().farmTopologies(topology, resource);
			fail("farmed onto no resources");
		} catch (RemoteException expected) {
		}
	}
}
