/*
 * Maps each VLEXMLFactory method to a new Axis wrapper around a fresh generated bean, so no two
 * calls share state. Its implicit public no-argument constructor is what the reflective load in
 * GetXMLFactory needs. Only the topology, composite-module and atomic-module wrappers hold child
 * lists; the rest write straight to their beans.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.wfd.AtomicModuleI;
import nl.ralnotia.vle.wfd.CategoryI;
import nl.ralnotia.vle.wfd.CompositeModuleI;
import nl.ralnotia.vle.wfd.CompositeModuleInputPortI;
import nl.ralnotia.vle.wfd.CompositeModuleOutputPortI;
import nl.ralnotia.vle.wfd.CompositeModuleParameterI;
import nl.ralnotia.vle.wfd.ConnectionI;
import nl.ralnotia.vle.wfd.InputPortI;
import nl.ralnotia.vle.wfd.OutputPortI;
import nl.ralnotia.vle.wfd.ParameterDescrI;
import nl.ralnotia.vle.wfd.ParameterI;
import nl.ralnotia.vle.wfd.PortDescrI;
import nl.ralnotia.vle.wfd.RangeI;
import nl.ralnotia.vle.wfd.TaskFarmingI;
import nl.ralnotia.vle.wfd.TaskFarmingListI;
import nl.ralnotia.vle.wfd.TopologyI;
import nl.ralnotia.vle.wfd.VLEXMLFactory;

/**
 * Factory of the "Axis" implementation, loaded by GetXMLFactory.get("Axis").
 */
public class VLEXMLFactoryAxis implements VLEXMLFactory {
	/**
	 * New atomic modules start with an empty host string, which the AtomicModuleAxis constructor
	 * sets.
	 */
	public AtomicModuleI createAtomicModule() {
		return new AtomicModuleAxis();
	}

	/**
	 * Its topology stays null until setTopology is called, and getXMLObject then writes a null
	 * topology into the bean.
	 */
	public CompositeModuleI createCompositeModule() {
		return new CompositeModuleAxis();
	}

	/**
	 * A fresh topology wraps a new VLETopology; the deep copy happens only when setXMLObject is
	 * called.
	 */
	public TopologyI createTopology() {
		return new TopologyAxis();
	}

	public InputPortI createInputPort() {
		return new InputPortAxis();
	}

	public OutputPortI createOutputPort() {
		return new OutputPortAxis();
	}

	/**
	 * Composite input and output ports both wrap VLECompositeModulePort beans; only the interface
	 * type tells them apart.
	 */
	public CompositeModuleInputPortI createCompositeModuleInputPort() {
		return new CompositeModuleInputPortAxis();
	}

	public CompositeModuleOutputPortI createCompositeModuleOutputPort() {
		return new CompositeModuleOutputPortAxis();
	}

	public ParameterI createParameter() {
		return new ParameterAxis();
	}

	/**
	 * Use this, not createPortDescr, for task-farming parameters and composite-module real
	 * parameters, since those setters cast to VLEParameterDescr.
	 */
	public ParameterDescrI createParameterDescr() {
		return new ParameterDescrAxis();
	}

	public CompositeModuleParameterI createCompositeModuleParameter() {
		return new CompositeModuleParameterAxis();
	}

	public PortDescrI createPortDescr() {
		return new PortDescrAxis();
	}

	public ConnectionI createConnection() {
		return new ConnectionAxis();
	}

	public CategoryI createCategory() {
		return new CategoryAxis();
	}

	public RangeI createRange() {
		return new RangeAxis();
	}

	public TaskFarmingI createTaskFarming() {
		return new TaskFarmingAxis();
	}

	public TaskFarmingListI createTaskFarmingList() {
		return new TaskFarmingListAxis();
	}
}
