/*
 * Wraps a VLETopology bean whose modules are split into atomic and composite arrays, while callers
 * see one mixed module list. getXMLObject sorts that list by kind into the two arrays, then writes
 * the connections and task-farming entries. setXMLObject first deep-copies the incoming bean, then
 * rebuilds the wrappers with atomic modules ahead of composite ones.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import nl.ralnotia.vle.htopology.TaskFarming;
import nl.ralnotia.vle.htopology.VLEAtomicModule;
import nl.ralnotia.vle.htopology.VLECompositeModule;
import nl.ralnotia.vle.htopology.VLEConnection;
import nl.ralnotia.vle.htopology.VLETopology;
import nl.ralnotia.vle.wfd.AtomicModuleI;
import nl.ralnotia.vle.wfd.ConnectionI;
import nl.ralnotia.vle.wfd.ModuleI;
import nl.ralnotia.vle.wfd.TaskFarmingI;
import nl.ralnotia.vle.wfd.TopologyI;

public class TopologyAxis extends VLEXMLObjectAxis<VLETopology> implements TopologyI {
	/**
	 * One list holds both module kinds; getXMLObject splits it by whether each entry is an
	 * AtomicModuleI.
	 */
	private final List<ModuleI> modules = new ArrayList<ModuleI>();
	private final List<ConnectionI> connections = new ArrayList<ConnectionI>();
	private final List<TaskFarmingI> taskFarming = new ArrayList<TaskFarmingI>();

	public TopologyAxis() {
		super(new VLETopology());
	}

	public List<ModuleI> getModules() {
		return modules;
	}

	public List<ConnectionI> getConnections() {
		return connections;
	}

	public List<TaskFarmingI> getTaskFarming() {
		return taskFarming;
	}

	public Object getXMLObject() {
		List<ModuleI> atomic = new ArrayList<ModuleI>();
		List<ModuleI> composite = new ArrayList<ModuleI>();
		// Any module that is not an AtomicModuleI goes to the composite list, and toArray then
		// casts its bean to VLECompositeModule. Order within each kind is kept but the mixed order
		// is not: modules [C1, A1, C2] come back from setXMLObject as [A1, C1, C2].
		for (ModuleI module : modules) {
			(module instanceof AtomicModuleI ? atomic : composite).add(module);
		}
		xmlObject.setAmodule(toArray(atomic, VLEAtomicModule.class));
		xmlObject.setCmodule(toArray(composite, VLECompositeModule.class));
		xmlObject.setConnection(toArray(connections, VLEConnection.class));
		xmlObject.setTaskFarming(toArray(taskFarming, TaskFarming.class));
		return xmlObject;
	}

	/**
	 * Takes a deep copy of the topology, so that changes through this object leave the original alone.
	 */
	public void setXMLObject(Object xmlObject) {
		// The copy needs the bean and everything it holds to be Serializable. A failure is
		// rethrown as IllegalArgumentException before the bean or the wrapper lists are touched.
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new ObjectOutputStream(bytes).writeObject(xmlObject);
			super.setXMLObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
		// Atomic modules are filled first because fill clears its list; composite ones go to a
		// separate list and are appended, so that clearing does not wipe out the atomic ones.
		fill(modules, this.xmlObject.getAmodule(), AtomicModuleAxis::new);
		List<ModuleI> composite = new ArrayList<ModuleI>();
		fill(composite, this.xmlObject.getCmodule(), CompositeModuleAxis::new);
		modules.addAll(composite);
		fill(connections, this.xmlObject.getConnection(), ConnectionAxis::new);
		fill(taskFarming, this.xmlObject.getTaskFarming(), TaskFarmingAxis::new);
	}
}
