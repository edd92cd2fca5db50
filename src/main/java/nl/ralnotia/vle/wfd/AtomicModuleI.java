/*
 * Extends a module with a host and a classification, plus lists of input ports, output ports,
 * parameters and categories.
 */
package nl.ralnotia.vle.wfd;

import java.util.List;

public interface AtomicModuleI extends ModuleI {
	void setHost(String host);

	void setClassification(String classification);

	List<InputPortI> getInputPorts();

	List<OutputPortI> getOutputPorts();

	List<ParameterI> getParameters();

	List<CategoryI> getCategory();
}
