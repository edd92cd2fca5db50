package nl.ralnotia.vle.wfd;

/**
 * A workflow-description object backed by an XML (schema-generated) object.
 */
public interface VLEXMLObject {
	Object getXMLObject();

	void setXMLObject(Object xmlObject);
}
