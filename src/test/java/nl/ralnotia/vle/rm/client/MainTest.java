/*
 * Runs Main.main with standard output captured as UTF-8 and cuts the printed XML topology out of
 * that text. It then deserializes the XML with the WSRF ObjectDeserializer and checks that the
 * result equals the bean built by Main.createCompositeTopology.
 */
package nl.ralnotia.vle.rm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import nl.ralnotia.vle.htopology.VLETopology;

import org.globus.wsrf.encoding.ObjectDeserializer;
import org.junit.Test;
import org.xml.sax.InputSource;

public class MainTest {
	@Test
	public void printsTheCompositeTopologyAndReadsItBack() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Main.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String printed = out.toString("UTF-8");
		// The end index adds 18, the length of "</ns1:VLETopology>", so the closing tag is kept;
		// the cut starts at the XML declaration.
		String xml = printed.substring(printed.indexOf("<?xml"), printed.lastIndexOf("</ns1:VLETopology>") + 18);
		// Main must print the topology class name as its last line.
		assertTrue(printed.trim().endsWith("\n" + VLETopology.class.getName()));

		VLETopology read = (VLETopology) ObjectDeserializer.deserialize(new InputSource(new StringReader(xml)),
				VLETopology.class);
		// The comparison is with a freshly built topology, so it passes only if the generated
		// beans' equals compares by value.
		assertEquals(Main.createCompositeTopology().getXMLObject(), read);
		assertEquals("list value2", read.getTaskFarming()[1].getList().getElement()[1]);
		// Reaches into the first composite module's nested topology, checking that nesting
		// survives the round trip.
		assertEquals("/etc/fstab", read.getCmodule()[0].getTopology().getTaskFarming()[0].getList().getElement()[1]);
	}
}
