/*
 * Links a from-port to a to-port, both given as port descriptors.
 */
package nl.ralnotia.vle.wfd;

public interface ConnectionI extends VLEXMLObject {
	void setFrom(PortDescrI from);

	void setTo(PortDescrI to);
}
