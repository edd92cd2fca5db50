/*
 * Wraps a VLEPortDescr bean, writing the instance ID and port name straight through.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLEPortDescr;
import nl.ralnotia.vle.wfd.PortDescrI;

public class PortDescrAxis extends VLEXMLObjectAxis<VLEPortDescr> implements PortDescrI {
	public PortDescrAxis() {
		super(new VLEPortDescr());
	}

	public void setInstanceID(String instanceID) {
		xmlObject.setInstanceID(instanceID);
	}

	public void setName(String name) {
		xmlObject.setName(name);
	}
}
