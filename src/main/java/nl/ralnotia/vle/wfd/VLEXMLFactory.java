/*
 * GetXMLFactory returns an implementation of this interface by name, and callers build each object
 * of a description through it, so their code never names an implementation class. In the Axis
 * implementation, setters that take another object cast that object's XML object to an Axis bean
 * type, so objects passed to them must come from the same implementation.
 */
package nl.ralnotia.vle.wfd;

/**
 * Creates the workflow-description objects of one implementation.
 */
public interface VLEXMLFactory {
	AtomicModuleI createAtomicModule();

	CompositeModuleI createCompositeModule();

	TopologyI createTopology();

	InputPortI createInputPort();

	OutputPortI createOutputPort();

	CompositeModuleInputPortI createCompositeModuleInputPort();

	CompositeModuleOutputPortI createCompositeModuleOutputPort();

	ParameterI createParameter();

	ParameterDescrI createParameterDescr();

	CompositeModuleParameterI createCompositeModuleParameter();

	PortDescrI createPortDescr();

	ConnectionI createConnection();

	CategoryI createCategory();

	RangeI createRange();

	TaskFarmingI createTaskFarming();

	TaskFarmingListI createTaskFarmingList();
}
