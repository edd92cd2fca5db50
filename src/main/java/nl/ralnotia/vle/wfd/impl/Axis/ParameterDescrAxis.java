/*
 * Wraps a VLEParameterDescr bean; unlike ParameterAxis it also carries the instance ID, and every
 * setter writes straight through.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLEParameterDescr;
import nl.ralnotia.vle.wfd.ParameterDescrI;

public class ParameterDescrAxis extends VLEXMLObjectAxis<VLEParameterDescr> implements ParameterDescrI {
	public ParameterDescrAxis() {
		super(new VLEParameterDescr());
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

	public void setInstanceID(String instanceID) {
		xmlObject.setInstanceID(instanceID);
	}
}
