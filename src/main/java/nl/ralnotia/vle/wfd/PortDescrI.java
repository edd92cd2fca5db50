/*
 * Identifies a port by instance ID and port name; connections and composite-module ports refer to
 * ports through it.
 */
package nl.ralnotia.vle.wfd;

public interface PortDescrI extends VLEXMLObject {
	void setInstanceID(String instanceID);

	void setName(String name);
}
