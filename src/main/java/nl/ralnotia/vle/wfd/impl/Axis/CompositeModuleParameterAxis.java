/*
 * Wraps a VLECompositeModuleParameter bean; name, value and type are written straight through, and
 * the real parameter is linked by its descriptor's bean.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLECompositeModuleParameter;
import nl.ralnotia.vle.htopology.VLEParameterDescr;
import nl.ralnotia.vle.wfd.CompositeModuleParameterI;
import nl.ralnotia.vle.wfd.ParameterDescrI;

public class CompositeModuleParameterAxis extends VLEXMLObjectAxis<VLECompositeModuleParameter>
		implements CompositeModuleParameterI {
	public CompositeModuleParameterAxis() {
		super(new VLECompositeModuleParameter());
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

	public void setRealParameter(ParameterDescrI realParameter) {
		// The descriptor must be a non-null Axis object, since its XML object is cast to
		// VLEParameterDescr; otherwise this throws NullPointerException or ClassCastException.
		xmlObject.setRealParameter((VLEParameterDescr) realParameter.getXMLObject());
	}
}
