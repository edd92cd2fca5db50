/*
 * Builds sample workflow objects through the Axis-backed VLEXMLFactory and prints them as XML.
 * createAtomicModule and createTopology assemble modules with ports and parameters, connections
 * between them and task-farming entries. createCompositeModule wraps a fresh createTopology result
 * in a composite module, and createCompositeTopology joins an atomic module and a composite module
 * in a new topology. main builds that composite topology and hands it to print, which serializes
 * it with createXMLWSRF and deserializes the bytes back as a round trip. Client reuses
 * createTopology as the topology it submits.
 */
package nl.ralnotia.vle.rm.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import javax.xml.namespace.QName;

import nl.ralnotia.vle.wfd.AtomicModuleI;
import nl.ralnotia.vle.wfd.CategoryI;
import nl.ralnotia.vle.wfd.CompositeModuleI;
import nl.ralnotia.vle.wfd.CompositeModuleInputPortI;
import nl.ralnotia.vle.wfd.CompositeModuleOutputPortI;
import nl.ralnotia.vle.wfd.CompositeModuleParameterI;
import nl.ralnotia.vle.wfd.ConnectionI;
import nl.ralnotia.vle.wfd.GetXMLFactory;
import nl.ralnotia.vle.wfd.InputPortI;
import nl.ralnotia.vle.wfd.ModuleI;
import nl.ralnotia.vle.wfd.OutputPortI;
import nl.ralnotia.vle.wfd.ParameterDescrI;
import nl.ralnotia.vle.wfd.ParameterI;
import nl.ralnotia.vle.wfd.PortDescrI;
import nl.ralnotia.vle.wfd.RangeI;
import nl.ralnotia.vle.wfd.TaskFarmingI;
import nl.ralnotia.vle.wfd.TaskFarmingListI;
import nl.ralnotia.vle.wfd.TopologyI;
import nl.ralnotia.vle.wfd.VLEXMLFactory;
import nl.ralnotia.vle.wfd.VLEXMLObject;

import org.apache.axis.encoding.SerializationContext;
import org.globus.wsrf.encoding.DeserializationException;
import org.globus.wsrf.encoding.ObjectDeserializer;
import org.globus.wsrf.encoding.ObjectSerializer;
import org.globus.wsrf.encoding.SerializationException;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;

public class Main {

	/**
	 * Every exception from building or printing is caught and only its stack trace is printed; the
	 * specific catches act the same as the general one.
	 */
	public static void main(String[] args) {
		try {
			Main main = new Main();
			TopologyI t = createCompositeTopology();
			main.print(t);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	void testCreateDefault() throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
	}
	
	/**
	 * Returns a module with two input ports, two output ports, two parameters and one category;
	 * its port and parameter names are the ones the descriptors in createCompositeModule and
	 * createCompositeTopology refer to.
	 */
	public static AtomicModuleI createAtomicModule() 
			throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		VLEXMLFactory factory = GetXMLFactory.get("Axis");
		AtomicModuleI module = factory.createAtomicModule();
		
		InputPortI inputPort1 = factory.createInputPort();
		inputPort1.setName("Input Port1 name");
		inputPort1.setType("Input Port1 type");

		InputPortI inputPort2 = factory.createInputPort();
		inputPort2.setName("Input Port2 name");
		inputPort2.setType("Input Port2 type");

		module.getInputPorts().add(inputPort1);
		module.getInputPorts().add(inputPort2);
		

		OutputPortI outputPort1 = factory.createOutputPort();
		outputPort1.setName("Output Port1 name");
		outputPort1.setType("Output Port1 type");

		OutputPortI outputPort2 = factory.createOutputPort();
		outputPort2.setName("Output Port2 name");
		outputPort2.setType("Output Port2 type");

		module.getOutputPorts().add(outputPort1);
		module.getOutputPorts().add(outputPort2);
		

		ParameterI parameter1 = factory.createParameter();
		parameter1.setName("Parameter1 name");
		parameter1.setValue("Parameter1 value");
		parameter1.setType("Parameter1 type");

		ParameterI parameter2 = factory.createParameter();
		parameter2.setName("Parameter2 name");
		parameter2.setValue("Parameter2 value");
		parameter2.setType("Parameter2 type");

		module.getParameters().add(parameter1);
		module.getParameters().add(parameter2);
		

		module.setArguments("arguments");
		module.setHost("host");
		module.setInstanceID("instanceID");
		
		module.setName("repositoryName");
		

		module.setClassification("ХУЙ");
		CategoryI category = factory.createCategory();
		category.setCategoryName("categoryName");
		category.setTaxonomyCode("1234567890");
		category.setTaxonomyURI("http://TaxonomyURI");
		category.setTaxonomyValue("taxonomyValue");
		module.getCategory().add(category);
		
		return module;
	}
	
	/**
	 * Builds a two-module pipeline: fileReader (id 4200565) with output port fileoutstream and
	 * fileWriter (id 8057177) with input port fileinput. Connections and task-farming entries
	 * refer to modules by instance id and to ports or parameters by name, so these strings must
	 * stay equal to the ones set on the modules.
	 */
	public static TopologyI createTopology() 
			throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		VLEXMLFactory factory = GetXMLFactory.get("Axis");
		
		// create first Module
		AtomicModuleI m1 = factory.createAtomicModule();
		m1.setName("fileReader");
		m1.setInstanceID("4200565");
		OutputPortI outputPort1 = factory.createOutputPort();
		outputPort1.setName("fileoutstream");
		outputPort1.setType("file");
		m1.getOutputPorts().add(outputPort1);
		ParameterI parameter1 = factory.createParameter();
		parameter1.setName("filename");
		parameter1.setValue("dummyfile");
		parameter1.setType("paramtype");
		m1.getParameters().add(parameter1);

		// create second Module
		AtomicModuleI m2 = factory.createAtomicModule();
		m2.setName("fileWriter");
		m2.setInstanceID("8057177");

		InputPortI inputPort1 = factory.createInputPort();
		inputPort1.setName("fileinput");
		inputPort1.setType("file");
		m2.getInputPorts().add(inputPort1);

		ParameterI parameter2 = factory.createParameter();
		parameter2.setName("writerange");
		parameter2.setValue("dummyrange");
		parameter2.setType("paramtype");
		m2.getParameters().add(parameter2);

		// create topology
		TopologyI topology = factory.createTopology();
		
		topology.getModules().add(m1);
		topology.getModules().add(m2);
		
		// create connection
		ConnectionI connection = factory.createConnection();
		
		PortDescrI from = factory.createPortDescr();
		from.setInstanceID("4200565");
		from.setName("fileoutstream");
		PortDescrI to = factory.createPortDescr();
		to.setInstanceID("8057177");
		to.setName("fileinput");
		connection.setFrom(from);
		connection.setTo(to);
		
		topology.getConnections().add(connection);
		
		// create task farming
		TaskFarmingI taskFarming = factory.createTaskFarming();
		
		ParameterDescrI pd = factory.createParameterDescr();
		pd.setName("filename");
		pd.setValue("/etc/passwd");
		pd.setType("paramtype");
		pd.setInstanceID("4200565");
		taskFarming.setParameter(pd);
		
		TaskFarmingListI list = factory.createTaskFarmingList();
		String[] llist = new String[2];
		llist[0] = "/etc/hosts";
		llist[1] = "/etc/fstab";
		list.setElement(llist);
		taskFarming.setList(list);
		
		topology.getTaskFarming().add(taskFarming);
		
		// Second entry names fileWriter's writerange parameter and uses a numeric range (begin 0,
		// end 2, interval 1) in place of a list.
		TaskFarmingI taskFarming1 = factory.createTaskFarming();
		
		ParameterDescrI pd1 = factory.createParameterDescr();
		pd1.setName("writerange");
		pd1.setValue("-1");
		pd1.setType("paramtype");
		pd1.setInstanceID("8057177");
		taskFarming1.setParameter(pd1);
		
		RangeI range = factory.createRange();
		range.setBegin(new BigDecimal(0));
		range.setEnd(new BigDecimal(2));
		range.setInterval(new BigDecimal(1));
		taskFarming1.setRange(range);
		
		topology.getTaskFarming().add(taskFarming1);
		
		return topology;
	}

	/**
	 * Wraps a fresh createTopology result in a composite module whose own input port, output port
	 * and parameter each map to an inner port or parameter through a descriptor giving an instance
	 * id and a name.
	 */
	public static CompositeModuleI createCompositeModule() 
			throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		VLEXMLFactory factory = GetXMLFactory.get("Axis");
		
		TopologyI topology = createTopology();
		
		CompositeModuleI compositeModule = factory.createCompositeModule();
		
		compositeModule.setArguments("Composite module arguments");
		compositeModule.setInstanceID("Composite module ID");
		compositeModule.setName(" dummy repositoryName");
		compositeModule.setTopology(topology);
		
		CompositeModuleInputPortI cmip = factory.createCompositeModuleInputPort();
		cmip.setName("Composite input port name");
		cmip.setType("Composite input port type");
		PortDescrI pdi = factory.createPortDescr();
		pdi.setInstanceID("Module Id1");
		pdi.setName("Input Port1 name");
		cmip.setRealPort(pdi);

		CompositeModuleOutputPortI cmop = factory.createCompositeModuleOutputPort();
		cmop.setName("Composite output port name");
		cmop.setType("Composite output port type");
		pdi = factory.createPortDescr();
		pdi.setInstanceID("Module Id2");
		pdi.setName("Output Port1 name");
		cmop.setRealPort(pdi);
		
		compositeModule.getInputPorts().add(cmip);
		compositeModule.getOutputPorts().add(cmop);
		
		
		CompositeModuleParameterI cmp = factory.createCompositeModuleParameter();
		cmp.setName("Composite parameter name");
		cmp.setType("Composite parameter type");
		cmp.setValue("Composite parameter value");
		ParameterDescrI pd = factory.createParameterDescr();
		pd.setName("Parameter2 name");
		pd.setValue("Parameter2 value");
		pd.setType("Parameter2 type");
		pd.setInstanceID("Module Id2");
		cmp.setRealParameter(pd);
		
		compositeModule.getParameters().add(cmp);
		
		return compositeModule;
	}

	void load()
	{
	}
	
    /**
     * Uses the topology namespace, unlike Client's htopology namespace, with the wrapped object's
     * simple class name as the element name, then prints through createXMLWSRF.
     */
    public void print(VLEXMLObject obj) throws Exception
    {
		
    	QName qname = new QName("http://vle.ralnotia.nl/topology", 
    			obj.getXMLObject().getClass().getSimpleName());
    	
		System.out.println();
		System.out.println("=============================================================");
				
		createXMLWSRF(qname, obj.getXMLObject());
    }
    
    /**
     * Joins an atomic and a composite module into one topology. Their instance ids are reset to
     * "instanceID - 1" and "instanceID - 2" so the connection below, from "Output Port1 name" on
     * the first to "Composite input port name" on the second, names both modules by those ids.
     */
    public static TopologyI createCompositeTopology() 
			throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		
		System.out.println("in createCompositeTopology()");
    	VLEXMLFactory factory = GetXMLFactory.get("Axis");
    	System.out.println("in createCompositeTopology(): factory got");
    	
    	ModuleI m1 = createAtomicModule();
    	m1.setInstanceID("instanceID - 1");
    	
    	// create second module
    	ModuleI m2 = createCompositeModule();
    	m2.setInstanceID("instanceID - 2");
    	
    	// create connection
    	ConnectionI connection = factory.createConnection();
		
		PortDescrI from = factory.createPortDescr();
		from.setInstanceID("instanceID - 1");
		from.setName("Output Port1 name");
		
		PortDescrI to = factory.createPortDescr();
		to.setInstanceID("instanceID - 2");
		to.setName("Composite input port name");
		
		connection.setFrom(from);
		connection.setTo(to);
		
		// create topology

		TopologyI topology = factory.createTopology();
		
		topology.getModules().add(m1);
		topology.getModules().add(m2);
		
		topology.getConnections().add(connection);
		
		// create task farming
		TaskFarmingI taskFarming = factory.createTaskFarming();
		
		// Farms "Parameter2 name" on the first module over a range with begin 0, end 2 and
		// interval 1.
		ParameterDescrI pd = factory.createParameterDescr();
		pd.setName("Parameter2 name");
		pd.setValue("Parameter2 value");
		pd.setType("Parameter2 type");
		pd.setInstanceID("instanceID - 1");
		taskFarming.setParameter(pd);
		
		RangeI range = factory.createRange();
		range.setBegin(new BigDecimal(0));
		range.setEnd(new BigDecimal(2));
		range.setInterval(new BigDecimal(1));
		taskFarming.setRange(range);
		
		topology.getTaskFarming().add(taskFarming);

		TaskFarmingI taskFarming1 = factory.createTaskFarming();
		
		// Farms "Parameter1 name" with a list of two values; its instance id "Module Id1" is the
		// id used in createCompositeModule's descriptors, not either id set above.
		ParameterDescrI pd1 = factory.createParameterDescr();
		pd1.setName("Parameter1 name");
		pd1.setValue("Parameter1 value");
		pd1.setType("Parameter1 type");
		pd1.setInstanceID("Module Id1");
		taskFarming1.setParameter(pd1);
		
		TaskFarmingListI list = factory.createTaskFarmingList();
		String[] llist = new String[2];
		llist[0] = "list value1";
		llist[1] = "list value2";
		list.setElement(llist);
		taskFarming1.setList(list);
		
		topology.getTaskFarming().add(taskFarming1);
	
		return topology;
		
	}    

    /**
     * Prints whether equals treats two descriptors as equal after the second takes the first's XML
     * object and then has its type set to null.
     */
    void testParameterDescrComparison() throws Exception
    {
    	VLEXMLFactory factory = GetXMLFactory.get("Axis");
    	ParameterDescrI pd = factory.createParameterDescr();
    	pd.setInstanceID("ID");
    	pd.setName("Name");
    	pd.setType("type");
    	pd.setValue("value");
    	
    	ParameterDescrI pd2 = factory.createParameterDescr();
    	pd2.setXMLObject(pd.getXMLObject());
    	pd2.setType(null);
    	
    	if (pd.equals(pd2))
    		System.out.println("Equals");
    	else
    		System.out.println("NOT Equals");
    }
    
    /**
     * Writes obj as pretty-printed XML with a declaration through Axis's SerializationContext
     * straight to standard output.
     */
    public void createXMLAxis(QName qname, Object obj)
    {
		AttributesImpl attr = new AttributesImpl();
		final PrintWriter writer = new PrintWriter(System.out);
		SerializationContext ctx = new SerializationContext(writer);
		
		ctx.setSendDecl(true);
		ctx.setPretty(true);
		
		try {
			ctx.serialize(qname, attr, obj);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Flushed rather than closed, since closing the PrintWriter would also close System.out.
		writer.flush();
    }    
    
   /**
    * Serializes obj into an in-memory UTF-8 buffer, prints that XML, then deserializes the same
    * bytes into obj's class and prints the class name of the result as a round-trip check.
    */
   public void createXMLWSRF(QName qname, Object obj)
   {
   	ByteArrayOutputStream bos = new ByteArrayOutputStream();
   	PrintWriter writer = new PrintWriter(new OutputStreamWriter(bos, StandardCharsets.UTF_8));
   	Object odes;
   	try
   	{
           // The declaration states UTF-8, matching the writer's encoding, so the parser reads the
           // buffered bytes with the same charset.
           writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
           ObjectSerializer.serialize(writer,obj,qname);
           // Flushing first is needed because part of the XML can still sit in the PrintWriter's
           // buffer, which would leave the input stream built from bos cut short.
           writer.flush();
           ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
           InputSource is = new InputSource(bis);
           System.out.println(bos.toString(StandardCharsets.UTF_8));

           // Only serialization and deserialization exceptions are caught here, so any other
           // runtime error passes up to print's caller.
           odes = ObjectDeserializer.deserialize(is, obj.getClass());
           System.out.println(odes.getClass().getCanonicalName());
        }catch(SerializationException se){
           se.printStackTrace();
        }catch(DeserializationException de){
           de.printStackTrace();
        }
   }
}
