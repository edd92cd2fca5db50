/*
 * Wraps a VLEPort bean for an input port; name and type are written straight to it.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLEPort;
import nl.ralnotia.vle.wfd.InputPortI;

public class InputPortAxis extends VLEXMLObjectAxis<VLEPort> implements InputPortI {
	public InputPortAxis() {
		super(new VLEPort());
	}

	public void setName(String name) {
		xmlObject.setName(name);
	}

	public void setType(String type) {
		xmlObject.setType(type);
	}
}
