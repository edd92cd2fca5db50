/*
 * A task-farming entry: a parameter descriptor together with a range and a value list.
 */
package nl.ralnotia.vle.wfd;

public interface TaskFarmingI extends VLEXMLObject {
	void setParameter(ParameterDescrI parameter);

	void setRange(RangeI range);

	void setList(TaskFarmingListI list);
}
