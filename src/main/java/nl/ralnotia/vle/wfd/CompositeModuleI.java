/*
 * A module that holds a nested topology and has its own composite-module input ports, output ports
 * and parameters.
 */
package nl.ralnotia.vle.wfd;

import java.util.List;

public interface CompositeModuleI extends ModuleI {
	void setTopology(TopologyI topology);

	List<CompositeModuleInputPortI> getInputPorts();

	List<CompositeModuleOutputPortI> getOutputPorts();

	List<CompositeModuleParameterI> getParameters();
}
