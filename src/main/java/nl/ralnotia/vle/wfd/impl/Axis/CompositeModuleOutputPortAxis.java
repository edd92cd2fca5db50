/*
 * Wraps a VLECompositeModulePort bean, the same bean class as the input variant, for a composite
 * module's output port.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLECompositeModulePort;
import nl.ralnotia.vle.htopology.VLEPortDescr;
import nl.ralnotia.vle.wfd.CompositeModuleOutputPortI;
import nl.ralnotia.vle.wfd.PortDescrI;

public class CompositeModuleOutputPortAxis extends VLEXMLObjectAxis<VLECompositeModulePort> implements CompositeModuleOutputPortI {
	public CompositeModuleOutputPortAxis() {
		super(new VLECompositeModulePort());
	}

	public void setName(String name) {
		xmlObject.setName(name);
	}

	public void setType(String type) {
		xmlObject.setType(type);
	}

	public void setRealPort(PortDescrI realPort) {
		// Unwraps the descriptor's bean; a null argument throws NullPointerException, and a
		// non-Axis descriptor throws ClassCastException.
		xmlObject.setRealPort((VLEPortDescr) realPort.getXMLObject());
	}
}
