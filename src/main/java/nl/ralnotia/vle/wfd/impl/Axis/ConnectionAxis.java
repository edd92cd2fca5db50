/*
 * Wraps a VLEConnection bean and sets its two endpoints by unwrapping the beans of port-descriptor
 * wrappers.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLEConnection;
import nl.ralnotia.vle.htopology.VLEPortDescr;
import nl.ralnotia.vle.wfd.ConnectionI;
import nl.ralnotia.vle.wfd.PortDescrI;

public class ConnectionAxis extends VLEXMLObjectAxis<VLEConnection> implements ConnectionI {
	public ConnectionAxis() {
		super(new VLEConnection());
	}

	public void setFrom(PortDescrI from) {
		// A null endpoint throws NullPointerException before anything is set.
		xmlObject.setFrom((VLEPortDescr) from.getXMLObject());
	}

	public void setTo(PortDescrI to) {
		xmlObject.setTo((VLEPortDescr) to.getXMLObject());
	}
}
