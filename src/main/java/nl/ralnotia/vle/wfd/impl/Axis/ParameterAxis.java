/*
 * Wraps a VLEParameter bean; name, value and type are written straight through, with no check on
 * their contents.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLEParameter;
import nl.ralnotia.vle.wfd.ParameterI;

public class ParameterAxis extends VLEXMLObjectAxis<VLEParameter> implements ParameterI {
	public ParameterAxis() {
		super(new VLEParameter());
	}

	public void setName(String name) {
		xmlObject.setName(name);
	}

	public void setValue(String value) {
		xmlObject.setValue(value);
	}

	public void setType(String type) {
		xmlObject.setType(type);
	}
}
