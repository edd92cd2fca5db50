/*
 * A parameter with a name, a value and a type, all given as strings.
 */
package nl.ralnotia.vle.wfd;

public interface ParameterI extends VLEXMLObject {
	void setName(String name);

	void setValue(String value);

	void setType(String type);
}
