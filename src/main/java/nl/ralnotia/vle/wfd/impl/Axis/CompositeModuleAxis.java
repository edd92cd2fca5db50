/*
 * Wraps a VLECompositeModule bean. Name, instance ID and arguments go straight to the bean, but
 * the nested topology and the port and parameter wrapper lists are held here. They are written
 * into the bean only when getXMLObject runs. That call recurses into the topology's own
 * getXMLObject, so a whole nested description becomes beans from the top down. setXMLObject
 * rebuilds the wrappers from a bean, wrapping any nested topology in a new TopologyAxis.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import java.util.ArrayList;
import java.util.List;

import nl.ralnotia.vle.htopology.VLECompositeModule;
import nl.ralnotia.vle.htopology.VLECompositeModuleParameter;
import nl.ralnotia.vle.htopology.VLECompositeModulePort;
import nl.ralnotia.vle.htopology.VLETopology;
import nl.ralnotia.vle.wfd.CompositeModuleI;
import nl.ralnotia.vle.wfd.CompositeModuleInputPortI;
import nl.ralnotia.vle.wfd.CompositeModuleOutputPortI;
import nl.ralnotia.vle.wfd.CompositeModuleParameterI;
import nl.ralnotia.vle.wfd.TopologyI;

public class CompositeModuleAxis extends VLEXMLObjectAxis<VLECompositeModule> implements CompositeModuleI {
	private final List<CompositeModuleInputPortI> inputPorts = new ArrayList<CompositeModuleInputPortI>();
	private final List<CompositeModuleOutputPortI> outputPorts = new ArrayList<CompositeModuleOutputPortI>();
	private final List<CompositeModuleParameterI> parameters = new ArrayList<CompositeModuleParameterI>();
	/**
	 * Kept as a wrapper rather than in the bean, so later edits to the topology's lists still
	 * reach the bean at the next getXMLObject; null until setTopology or setXMLObject supplies
	 * one.
	 */
	private TopologyI topology;

	public CompositeModuleAxis() {
		super(new VLECompositeModule());
	}

	public void setName(String name) {
		xmlObject.setName(name);
	}

	public void setInstanceID(String instanceID) {
		xmlObject.setInstanceID(instanceID);
	}

	public void setArguments(String arguments) {
		xmlObject.setArguments(arguments);
	}

	public void setTopology(TopologyI topology) {
		this.topology = topology;
	}

	public List<CompositeModuleInputPortI> getInputPorts() {
		return inputPorts;
	}

	public List<CompositeModuleOutputPortI> getOutputPorts() {
		return outputPorts;
	}

	public List<CompositeModuleParameterI> getParameters() {
		return parameters;
	}

	public Object getXMLObject() {
		// A null topology is written as null, so a module built without setTopology serializes
		// with no nested topology.
		xmlObject.setTopology(topology == null ? null : (VLETopology) topology.getXMLObject());
		xmlObject.setInputPort(toArray(inputPorts, VLECompositeModulePort.class));
		xmlObject.setOutputPort(toArray(outputPorts, VLECompositeModulePort.class));
		xmlObject.setParameter(toArray(parameters, VLECompositeModuleParameter.class));
		return xmlObject;
	}

	public void setXMLObject(Object xmlObject) {
		super.setXMLObject(xmlObject);
		// Reset first so that a bean without a topology does not keep the previous wrapper.
		topology = null;
		if (this.xmlObject.getTopology() != null) {
			topology = new TopologyAxis();
			// TopologyAxis.setXMLObject wraps a deep copy, so this wrapper no longer refers to the
			// bean's own topology object; the next getXMLObject replaces the bean's topology with
			// that copy.
			topology.setXMLObject(this.xmlObject.getTopology());
		}
		fill(inputPorts, this.xmlObject.getInputPort(), CompositeModuleInputPortAxis::new);
		fill(outputPorts, this.xmlObject.getOutputPort(), CompositeModuleOutputPortAxis::new);
		fill(parameters, this.xmlObject.getParameter(), CompositeModuleParameterAxis::new);
	}
}
