/*
 * An output port described by a name and a type, both strings.
 */
package nl.ralnotia.vle.wfd;

public interface OutputPortI extends VLEXMLObject {
	void setName(String name);

	void setType(String type);
}
