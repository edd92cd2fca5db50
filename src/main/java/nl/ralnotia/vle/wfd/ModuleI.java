/*
 * Setters shared by atomic and composite modules: name, instance ID and an arguments string.
 */
package nl.ralnotia.vle.wfd;

public interface ModuleI extends VLEXMLObject {
	void setName(String name);

	void setInstanceID(String instanceID);

	void setArguments(String arguments);
}
