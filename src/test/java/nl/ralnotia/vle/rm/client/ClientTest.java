/*
 * Starts an in-process WSRF service container on port 0, points the client at it, and runs
 * Client.main with both output streams captured into one buffer. The assertions count fixed
 * phrases in that text, so they depend on the exact wording that the client and services print.
 */
package nl.ralnotia.vle.rm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.globus.wsrf.container.ServiceContainer;
import org.globus.wsrf.container.ServiceHost;
import org.junit.Test;

public class ClientTest {
	/**
	 * Counts non-overlapping literal occurrences; a limit of -1 keeps trailing empty pieces, so
	 * count("a,b,", ",") gives 3 pieces minus 1, which is 2.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void runsAgainstTheContainer() throws Exception {
		ServiceContainer.start(0);
		String base = ServiceHost.getBaseURL().toString();
		// Set before Client.main runs, so the value is already in place when the client starts.
		System.setProperty("rtsm.factory", base + "RTSMFactoryService");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		PrintStream stderr = System.err;
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(out, true));
		try {
			Client.main(new String[] { base + "wtcw/vle/RMFactoryService" });
		} finally {
			System.setOut(stdout);
			System.setErr(stderr);
		}
		String printed = out.toString();

		// Any printed exception fails the test, with the whole output as the message.
		assertFalse(printed, printed.contains("Exception"));
		assertEquals(2, count(printed, "Got instanceEPR: "));
		assertEquals(1, count(printed, "Instance: 0, status: READY"));
		assertEquals(1, count(printed, "Instance: 1, status: READY"));
		assertEquals(2, count(printed, "Received topologies: 6"));
		// Twelve is 2 received batches times 6 topologies each, matching the counts above.
		assertEquals(12, count(printed, " EPR: Address: " + base + "RTSMService"));
		assertEquals(12, count(printed, "Farming Desc: 4200565,filename,"));
		assertEquals(2, count(printed, "Resources: node2.site-a.example/jobmanager-sge node0.site-b.example/jobmanager-sge "
				+ "node1.site-c.example/jobmanager-sge node3.site-d.example/jobmanager-sge node4.site-a.example/jobmanager-sge"));
	}
}
