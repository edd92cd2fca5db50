/*
 * A list of values for task farming, set in one call as a string array.
 */
package nl.ralnotia.vle.wfd;

public interface TaskFarmingListI extends VLEXMLObject {
	void setElement(String[] element);
}
