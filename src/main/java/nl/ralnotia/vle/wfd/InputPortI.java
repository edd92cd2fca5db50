/*
 * An input port described by a name and a type, both strings.
 */
package nl.ralnotia.vle.wfd;

public interface InputPortI extends VLEXMLObject {
	void setName(String name);

	void setType(String type);
}
