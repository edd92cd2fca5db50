/*
 * Wraps a VLEPort bean, the same bean class that input ports use, for an output port.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLEPort;
import nl.ralnotia.vle.wfd.OutputPortI;

public class OutputPortAxis extends VLEXMLObjectAxis<VLEPort> implements OutputPortI {
	public OutputPortAxis() {
		super(new VLEPort());
	}

	public void setName(String name) {
		xmlObject.setName(name);
	}

	public void setType(String type) {
		xmlObject.setType(type);
	}
}
