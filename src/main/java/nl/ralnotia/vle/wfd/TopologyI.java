/*
 * A workflow graph: its modules, the connections between their ports, and its task-farming
 * entries.
 */
package nl.ralnotia.vle.wfd;

import java.util.List;

public interface TopologyI extends VLEXMLObject {
	List<ModuleI> getModules();

	List<ConnectionI> getConnections();

	List<TaskFarmingI> getTaskFarming();
}
