/*
 * Wraps a TaskFarming bean whose parameter, range and list are set by unwrapping other Axis
 * wrappers. The bean linked is whichever one the argument holds at call time.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.Range;
import nl.ralnotia.vle.htopology.TaskFarming;
import nl.ralnotia.vle.htopology.TaskFarmingList;
import nl.ralnotia.vle.htopology.VLEParameterDescr;
import nl.ralnotia.vle.wfd.ParameterDescrI;
import nl.ralnotia.vle.wfd.RangeI;
import nl.ralnotia.vle.wfd.TaskFarmingI;
import nl.ralnotia.vle.wfd.TaskFarmingListI;

public class TaskFarmingAxis extends VLEXMLObjectAxis<TaskFarming> implements TaskFarmingI {
	public TaskFarmingAxis() {
		super(new TaskFarming());
	}

	public void setParameter(ParameterDescrI parameter) {
		// Each of these setters casts the argument's XML object to its bean class, so a null
		// argument throws NullPointerException and a non-Axis object throws ClassCastException.
		xmlObject.setParameter((VLEParameterDescr) parameter.getXMLObject());
	}

	public void setRange(RangeI range) {
		xmlObject.setRange((Range) range.getXMLObject());
	}

	public void setList(TaskFarmingListI list) {
		xmlObject.setList((TaskFarmingList) list.getXMLObject());
	}
}
