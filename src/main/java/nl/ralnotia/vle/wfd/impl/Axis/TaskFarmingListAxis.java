/*
 * Wraps a TaskFarmingList bean and stores the string array straight in it.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.TaskFarmingList;
import nl.ralnotia.vle.wfd.TaskFarmingListI;

public class TaskFarmingListAxis extends VLEXMLObjectAxis<TaskFarmingList> implements TaskFarmingListI {
	public TaskFarmingListAxis() {
		super(new TaskFarmingList());
	}

	public void setElement(String[] element) {
		xmlObject.setElement(element);
	}
}
