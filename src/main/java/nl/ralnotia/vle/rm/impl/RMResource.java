package nl.ralnotia.vle.rm.impl;

import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import nl.ralnotia.vle.htopology.VLETopology;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceIdentifier;
import org.globus.wsrf.ResourceProperties;
import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.ResourcePropertySet;
import org.globus.wsrf.TopicList;
import org.globus.wsrf.TopicListAccessor;
import org.globus.wsrf.impl.SimpleResourceProperty;
import org.globus.wsrf.impl.SimpleResourcePropertySet;

public class RMResource 
	implements Resource, ResourceIdentifier, 
	ResourceProperties, TopicListAccessor {
	
	private Object key;
	private ResourcePropertySet propSet;
	private ResourceProperty statusRP; //Holds actual status for that instance
	private ResourceProperty farmedTopologiesRP; //Holds resulting topologies 
	private ResourceProperty farmedEPRRP; //Holds EPR of resulting topologies 
	private TopicList topicList;
	
	private String[] farmingDesc = null;// Holds description of the topologies that were farmed out
	private String[] resources = null;//Holds list of available resources
	private URL rtsmFactoryURL;
	private static final AtomicInteger lastKey = new AtomicInteger();

	/**
	 * Initializes this resource and returns its generated key.
	 */
	public Object initialize() throws Exception {
		// set unique key
		this.key = generateKey();	
		
		//Create the resource property set
		this.propSet = new SimpleResourcePropertySet(RMQNames.RESOURCE_PROPERTIES);
		
		//Create the status resore propety and set it's initial value
		this.statusRP = new SimpleResourceProperty(RMQNames.RP_STATUS);
		this.statusRP.add("READY");
		this.propSet.add(this.statusRP);
		
		//Create the resulting topology resource property
		this.farmedTopologiesRP = new SimpleResourceProperty(RMQNames.RP_FARMEDTOPOLOGIES);
		this.propSet.add(this.farmedTopologiesRP);
		
		//Create the resulting EPR resource property
		this.farmedEPRRP = new SimpleResourceProperty(RMQNames.RP_FARMEDEPR);
		this.propSet.add(this.farmedEPRRP);
		
		//Set default resource
		this.resources = new String[1] ;
		this.resources[0] = "cluster-head.example/jobmanager-sge";

		this.rtsmFactoryURL = new URL(Util.RTSM_FACTORY_SERVICE_URL);
			
		return this.key;
	}
	
	private Object generateKey() {
		// unique within this container
		return Integer.valueOf(lastKey.incrementAndGet());
	}

	// --------------------------------------------------
	// implementation of ResourceIdentifier interface
	// --------------------------------------------------

	/**
	 * Returns the object that identifies this resource.
	 */
	public Object getID() {
		return this.key;
	}

	// --------------------------------------------------
	// implementation of ResourceProperties interface
	// --------------------------------------------------

	/**
	 * Returns the resource property set associated with this resource
	 */
	public ResourcePropertySet getResourcePropertySet() {
		return this.propSet;
	}

	
	// --------------------------------------------------
	// implementation of TopicListAccessor interface
	// --------------------------------------------------
	
	public TopicList getTopicList() {
		return this.topicList;
	}
	
	public String getStatus() {
		return (String)this.statusRP.get(0);
	}

	public void setStatus(String status) {
		this.statusRP.set(0, status);
	}
	
	public void addFarmedTopologies(Object topology) {
		this.farmedTopologiesRP.add(topology);
	}
	
	public VLETopology[] getFarmedTopologies() {
		VLETopology[] vletops = new VLETopology[this.farmedTopologiesRP.size()];
		for(int i=0;i<this.farmedTopologiesRP.size();i++) {
			vletops[i] = (VLETopology)this.farmedTopologiesRP.get(i);
		}
		return vletops;
	}
	
	public void addFarmedEPR(Object epr) {
		this.farmedEPRRP.add(epr);
	}
	
	public EndpointReferenceType[] getFarmedEPRs() {
		EndpointReferenceType[] eprs = new EndpointReferenceType[this.farmedEPRRP.size()];
		for(int i=0;i<this.farmedEPRRP.size();i++) {
			eprs[i] = (EndpointReferenceType)this.farmedEPRRP.get(i);
		}
		return eprs;
	}
	
	public void setFarmingDesc(String[] desc) {
		this.farmingDesc = desc;
		
	}
	
	public String[] getFarmingDesc() {
		return this.farmingDesc;
		
	}
	
	public void setResources(String[] res) {
		this.resources = res;
		
	}
	
	public String[] getResources() {
		return this.resources;
		
	}
	
	public void setRTSMFactory(String factory) {
		try {
			this.rtsmFactoryURL = new URL(factory);
		} catch(Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	
	public URL getRTSMFactory() {
		return this.rtsmFactoryURL;
		
	}

}
