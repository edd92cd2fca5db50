/*
 * Wraps a generated VLEAtomicModule bean. Scalar setters write straight through to the bean, while
 * ports, parameters and categories are kept here as wrapper lists that callers edit directly.
 * getXMLObject copies those lists into the bean's arrays each time it is called, so the bean's
 * arrays are current only after that call. setXMLObject does the reverse: it adopts a bean and
 * rebuilds all four lists with one new wrapper per element.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import java.util.ArrayList;
import java.util.List;

import nl.ralnotia.vle.htopology.VLEAtomicModule;
import nl.ralnotia.vle.htopology.VLECategory;
import nl.ralnotia.vle.htopology.VLEParameter;
import nl.ralnotia.vle.htopology.VLEPort;
import nl.ralnotia.vle.wfd.AtomicModuleI;
import nl.ralnotia.vle.wfd.CategoryI;
import nl.ralnotia.vle.wfd.InputPortI;
import nl.ralnotia.vle.wfd.OutputPortI;
import nl.ralnotia.vle.wfd.ParameterI;

public class AtomicModuleAxis extends VLEXMLObjectAxis<VLEAtomicModule> implements AtomicModuleI {
	/**
	 * Wrapper lists stay authoritative for the bean's array fields until the next setXMLObject;
	 * the getters return these lists themselves, so edits made through them take effect.
	 */
	private final List<InputPortI> inputPorts = new ArrayList<InputPortI>();
	private final List<OutputPortI> outputPorts = new ArrayList<OutputPortI>();
	private final List<ParameterI> parameters = new ArrayList<ParameterI>();
	private final List<CategoryI> category = new ArrayList<CategoryI>();

	public AtomicModuleAxis() {
		super(new VLEAtomicModule());
		// an empty host is filled in by the scheduler
		xmlObject.setHost("");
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

	public void setHost(String host) {
		xmlObject.setHost(host);
	}

	public void setClassification(String classification) {
		xmlObject.setClassification(classification);
	}

	public List<InputPortI> getInputPorts() {
		return inputPorts;
	}

	public List<OutputPortI> getOutputPorts() {
		return outputPorts;
	}

	public List<ParameterI> getParameters() {
		return parameters;
	}

	public List<CategoryI> getCategory() {
		return category;
	}

	/**
	 * Through toArray an empty list becomes a null array rather than a zero-length one, and each
	 * element's XML object must be of the target bean type, or type.cast throws
	 * ClassCastException.
	 */
	public Object getXMLObject() {
		xmlObject.setInputPort(toArray(inputPorts, VLEPort.class));
		xmlObject.setOutputPort(toArray(outputPorts, VLEPort.class));
		xmlObject.setVLEParameter(toArray(parameters, VLEParameter.class));
		xmlObject.setCategory(toArray(category, VLECategory.class));
		return xmlObject;
	}

	/**
	 * The bean is adopted before the lists are filled because fill reads the arrays from
	 * this.xmlObject; the empty host set by the constructor is replaced by whatever host the
	 * adopted bean carries.
	 */
	public void setXMLObject(Object xmlObject) {
		super.setXMLObject(xmlObject);
		fill(inputPorts, this.xmlObject.getInputPort(), InputPortAxis::new);
		fill(outputPorts, this.xmlObject.getOutputPort(), OutputPortAxis::new);
		fill(parameters, this.xmlObject.getVLEParameter(), ParameterAxis::new);
		fill(category, this.xmlObject.getCategory(), CategoryAxis::new);
	}
}
