/*
 * Serves the calls made on one resource-manager instance, which getResource finds for each call.
 * To schedule, farmTopologies expands the topology's task-farming ranges and lists into every
 * combination of parameter values, stores a description per combination and fills empty module
 * hosts from the resource's host list. launchTopology then sends each copy to the configured RTSM
 * factory. Launched copies and their endpoints are appended to the resource, where getTopologies
 * reads them. The setters change the host list and factory URL that later scheduling calls use.
 */
package nl.ralnotia.vle.rm.impl;

import java.net.URL;
import java.rmi.RemoteException;

import nl.ralnotia.vle.htopology.RM.GetResourcesRequestElement;
import nl.ralnotia.vle.htopology.RM.GetResourcesResponseElement;
import nl.ralnotia.vle.htopology.RM.GetTopologiesRequestElement;
import nl.ralnotia.vle.htopology.RM.GetTopologiesResponseElement;
import nl.ralnotia.vle.htopology.RM.ScheduleTopologyAsyncRequestElement;
import nl.ralnotia.vle.htopology.RM.ScheduleTopologyAsyncResponseElement;
import nl.ralnotia.vle.htopology.RM.ScheduleTopologyRequestElement;
import nl.ralnotia.vle.htopology.RM.ScheduleTopologyResponseElement;
import nl.ralnotia.vle.htopology.RM.SetRTSMFactoryRequestElement;
import nl.ralnotia.vle.htopology.RM.SetRTSMFactoryResponseElement;
import nl.ralnotia.vle.htopology.RM.SetResourcesRequestElement;
import nl.ralnotia.vle.htopology.RM.SetResourcesResponseElement;
import nl.ralnotia.vle.htopology.RTSM.Factory.CreateRTSMResponseElement;
import nl.ralnotia.vle.htopology.RTSM.Factory.CreateRTSMTopologyRequestElement;
import nl.ralnotia.vle.htopology.RTSM.Factory.RTSMFactoryPortType;
import nl.ralnotia.vle.htopology.RTSM.Factory.service.RTSMFactoryServiceAddressingLocator;
import nl.ralnotia.vle.htopology.Range;
import nl.ralnotia.vle.htopology.TaskFarming;
import nl.ralnotia.vle.htopology.TaskFarmingList;
import nl.ralnotia.vle.htopology.VLEAtomicModule;
import nl.ralnotia.vle.htopology.VLEParameter;
import nl.ralnotia.vle.htopology.VLEParameterDescr;
import nl.ralnotia.vle.htopology.VLETopology;
import nl.ralnotia.vle.wfd.TopologyI;
import nl.ralnotia.vle.wfd.impl.Axis.TopologyAxis;

import org.apache.axis.message.addressing.Address;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.ResourceProperties;
import org.globus.wsrf.ResourcePropertySet;

public class RMService implements Resource, ResourceProperties{

	private ResourcePropertySet propSet;

	private static final RTSMFactoryServiceAddressingLocator rtsmFactoryLocator = new RTSMFactoryServiceAddressingLocator();

	public RMService() throws RemoteException  {

	}

	/**
	 * Finds the RMResource for the current call through the WSRF resource context, using the key
	 * in the request's endpoint reference. A lookup failure becomes a RemoteException with an
	 * empty message, and a resource of another class fails the cast.
	 */
	private RMResource getResource() throws RemoteException {
		System.out.println("in getResource()");
		Object resource = null;
		try {
			ResourceContext rc = ResourceContext.getResourceContext();
			System.out.println("ResourceContext: " + rc);
			ResourceKey rk = rc.getResourceKey();
			System.out.println("ResourceKey: " + rk);
			resource = rc.getResource();
		} catch(Exception e) {
			System.out.println("Exception in getResource()");
			throw new RemoteException("", e);
		}

		RMResource rmResource = (RMResource)resource;
		System.out.println("return from getResource()");
		return rmResource;
	}
	
	/**
	 * Asks the RTSM factory at the URL stored on rmResource to create one RTSM instance for this
	 * topology, passing the delegated-credential endpoint in the request. It returns the new
	 * instance's endpoint. Remote errors propagate unwrapped; callers wrap them.
	 */
	EndpointReferenceType launchTopology(VLETopology topology, EndpointReferenceType delegatedCredentialEpr, RMResource rmResource) throws Exception {
		
		//extract rtsmFactoryURL from the resource
		URL rtsmFactoryURL = rmResource.getRTSMFactory();
		
		//build the EPR of the rtsmFactoryService
		EndpointReferenceType rtsmFactoryEPR = new EndpointReferenceType(new Address(rtsmFactoryURL.toExternalForm()));

		//create an RTSMFactoryPortType proxy
		RTSMFactoryPortType rtsmFactoryPortType = rtsmFactoryLocator.getRTSMFactoryPortTypePort(rtsmFactoryEPR);
		
		//call createRTSMTopology()
		CreateRTSMTopologyRequestElement createRTSMTopologyRequest = new CreateRTSMTopologyRequestElement();
		createRTSMTopologyRequest.setEndpointReference(delegatedCredentialEpr);
		createRTSMTopologyRequest.setTopology(topology);
		CreateRTSMResponseElement createResponse = rtsmFactoryPortType.createRTSMTopology(createRTSMTopologyRequest);
		
		//extract eprRTSMInstance from response
		EndpointReferenceType rtsmInstanceEPR = createResponse.getEndpointReference(); 
	
		return rtsmInstanceEPR;
		
	}
	
	/**
	 * Besides returning the topologies to launch, stores one description per returned topology on
	 * rmResource. Without task farming, the input topology is returned alone with description
	 * "none", and its hosts are left untouched.
	 */
	public VLETopology[] farmTopologies(VLETopology topology, RMResource rmResource) throws RemoteException {
		VLETopology[] topologyList = null;
		String[] farmingDesc = null;
		//Get resources from RMResource
		String[] resources = rmResource.getResources();
		//Check if Farming has to be done
		TaskFarming[] taskFarmings = topology.getTaskFarming();
		// Product of the combination counts of all farming entries; it becomes the length of both
		// result arrays.
		int allTopologies = 1;
		
		if (taskFarmings == null) {
			topologyList = new VLETopology[1];
			topologyList[0] = topology;
			farmingDesc = new String[1];
			farmingDesc[0] = "none";
			rmResource.setFarmingDesc(farmingDesc);
			return topologyList;
		}
		
		
		for(TaskFarming tf : taskFarmings) {
			int numRange = 1; 
			int numList = 1;
			Range range = tf.getRange();
			// A range counts only when all four fields are set; otherwise the list is counted, and
			// an entry with neither adds a factor of 1. Example: begin 0, end 1, interval 0.25
			// gives 1/0.25+1 = 5 values. The cast truncates, so interval 0.3 gives 3+1 = 4 values,
			// the last being about 0.9.
			if ((range != null) && (range.getBegin() != null) && (range.getEnd() != null) && (range.getInterval() != null)) {
				double begin = range.getBegin().doubleValue() ;
				double end = range.getEnd().doubleValue();
				double interval = range.getInterval().doubleValue();
				numRange = (int)((end-begin)/interval)+1;
			} else {
				TaskFarmingList list = tf.getList();
				if((list != null) && (list.getElement() != null)) {
					String[] elements = list.getElement();
					numList = elements.length;
				}
			}
			// For example, a 5-value range and a 3-element list give 15 topologies. A range whose
			// end lies well below its begin yields a negative count, which fails the allocation
			// below as a RemoteException.
			allTopologies*= numRange*numList;
			System.out.println("numRange:" + numRange);
			System.out.println("numList:" + numList);
			System.out.println("allTopologies:" + allTopologies);
		}
		
		
		try {
			topologyList = new VLETopology[allTopologies];
			farmingDesc = new String[allTopologies];
			for(int j=0;j<topologyList.length;j++) {
				farmingDesc[j] = "";
				//Create deep copy of topology
				TopologyI topologyAxis = new TopologyAxis();
				topologyAxis.setXMLObject(topology);
				topologyList[j] = (VLETopology)topologyAxis.getXMLObject();
			
				TaskFarming[] newTaskFarming = topologyList[j].getTaskFarming();
				VLEAtomicModule[] aModules = topologyList[j].getAmodule();
				// Index j is decoded as a mixed-radix number with one digit per farming entry:
				// each entry takes farmChoice modulo its count, then divides farmChoice by that
				// count. Example: a range 1..3 (count 3) followed by a 2-element list gives 6
				// copies. For j = 4, the range takes 4%3 = 1, giving value 2.0, and then 4/3 = 1
				// selects list element 1. The first entry therefore varies fastest.
				int farmChoice = j;
				for(TaskFarming tf : newTaskFarming) {
					VLEParameterDescr parameter = tf.getParameter();
					Range range = tf.getRange();
					TaskFarmingList list = tf.getList();
	
					if ((range != null) && (range.getBegin() != null) && (range.getEnd() != null) && (range.getInterval() != null)) {
						
						double begin = range.getBegin().doubleValue() ;
						double end = range.getEnd().doubleValue();
						double interval = range.getInterval().doubleValue();
						int numRange = (int)((end-begin)/interval)+1;
						int choice = farmChoice%numRange;
						double value = begin+(interval*choice);
						// The value is written as String.valueOf(double), e.g. "2.0", into both
						// the farming parameter and the matching module parameter.
						parameter.setValue(String.valueOf(value));

						// Only the first module with the same instance ID is changed, and within
						// it only the first parameter with the same name. Each applied value
						// appends "instanceID,name,value;" to this copy's description; if nothing
						// matches, nothing is appended.
						for(VLEAtomicModule m : aModules) {
							if (parameter.getInstanceID().equals(m.getInstanceID())) {
								VLEParameter[] params = m.getVLEParameter();
								for(VLEParameter p : params) {
									if (parameter.getName().equals(p.getName())) {
										p.setValue(String.valueOf(value));
										farmingDesc[j] += m.getInstanceID() + "," + p.getName() + "," + value + ";";
										break;
									}
								}
								break;
							}
						}
						farmChoice /= numRange;
					} else if(list != null) {
						String[] elements = list.getElement();
						if (elements != null) {
							int numList = elements.length;
							int choice = farmChoice%numList;
							String value = elements[choice];
							parameter.setValue(value);

							for(VLEAtomicModule m : aModules) {
								if (parameter.getInstanceID().equals(m.getInstanceID())) {
									VLEParameter[] params = m.getVLEParameter();
									for(VLEParameter p : params) {
										if (parameter.getName().equals(p.getName())) {
											p.setValue(value);
											farmingDesc[j] += m.getInstanceID() + "," + p.getName() + "," + value + ";";
											break;
										}
									}
									break;
								}
							}
							farmChoice /= numList;
						}						
					}	
				}
				
				//empty taskFarming element
				topologyList[j].setTaskFarming(null);
				
				
				//Now got through all atomic modules of the VLETopology and set host param
				//to remote resource for jobManager
				for(int i=0;i<topologyList[j].getAmodule().length;i++) {
					// Copies are spread over the hosts round-robin by copy index. With hosts A and
					// B, copies 0, 2 and 4 get A, and copies 1, 3 and 5 get B. Only modules with a
					// null or empty host change. An empty host list makes the modulo throw, which
					// surfaces as RemoteException.
					int residx = j%resources.length;
					if (topologyList[j].getAmodule()[i].getHost() == null || topologyList[j].getAmodule()[i].getHost().equals("")) {
						topologyList[j].getAmodule()[i].setHost(resources[residx]);
					}
				}
			}
		} catch (Exception e) {
			throw new RemoteException("farmTopologies() exception", e);
		}
		// Reached only after every copy is built, so the descriptions line up one to one with the
		// returned topologies.
		rmResource.setFarmingDesc(farmingDesc);
		return topologyList;
	}

	/**
	 * Farms the topology, then launches each copy in order before returning. A copy and its
	 * endpoint are recorded right after that copy's launch. A failure part-way therefore keeps the
	 * earlier entries, throws RemoteException and leaves the status unchanged. SCHEDULED is set
	 * only after all launches succeed.
	 */
	public ScheduleTopologyResponseElement scheduleTopology(ScheduleTopologyRequestElement request) throws RemoteException {
		//Get Data from Request
		VLETopology topology = request.getTopology();
		EndpointReferenceType eprDelegate = request.getEndpointReference();
		
		RMResource rmResource = getResource();
		System.out.println("scheduleTopology: Resource ID: " + rmResource.getID());

		//Farm out topology if necessary and get back a list
		VLETopology[] topologyList = farmTopologies(topology, rmResource);
		String[] farmingDesc = rmResource.getFarmingDesc();
		System.out.println("farmedDesc: ");
		for(String s : farmingDesc) {
			System.out.println(s);
		}
		//Create ScheduleTopologyResponseElement and fill in TopologyList
		ScheduleTopologyResponseElement response = new ScheduleTopologyResponseElement();
		try {
			response.setTopologies(topologyList);
			System.err.println("Topologies set");
			if (topologyList == null) {
				System.out.println("topologyList == null!!");
			}
			EndpointReferenceType[] eprList = new EndpointReferenceType[topologyList.length];
			for(int j=0;j<topologyList.length;j++) {
				EndpointReferenceType epr = launchTopology(topologyList[j], eprDelegate, rmResource);
				eprList[j] = epr;
				//Set resource properties for farmed topologies and eprs
				System.out.println("Setting resource properties for farmed topologies and eprs");
				rmResource.addFarmedTopologies(topologyList[j]);
				rmResource.addFarmedEPR(epr);
			}
			response.setEndpointReference(eprList);
		} catch (Exception e) {
			throw new RemoteException("scheduleTopology() exception", e);
		}

		//Change Status
		rmResource.setStatus("SCHEDULED");
		
		return response;
	}
	
	/**
	 * Returns as soon as farming is done. The response carries the farmed topologies, while their
	 * endpoints show up later through getTopologies as each launch finishes.
	 */
	public ScheduleTopologyAsyncResponseElement scheduleTopologyAsync(ScheduleTopologyAsyncRequestElement request) throws RemoteException {
		//Get Data from Request
		VLETopology topology = request.getTopology();
		EndpointReferenceType eprDelegate = request.getEndpointReference();
		
		RMResource rmResource = getResource();
		System.out.println("scheduleTopology: Resource ID: " + rmResource.getID());

		//Farm out topology if necessary and get back a list
		VLETopology[] topologyList = farmTopologies(topology, rmResource);
		String[] farmingDesc = rmResource.getFarmingDesc();
		System.out.println("farmedDesc: ");
		for(String s : farmingDesc) {
			System.out.println(s);
		}
		
		//Create ScheduleTopologyAsyncResponseElement to be returned
		EndpointReferenceType[] eprList = new EndpointReferenceType[topologyList.length];
		ScheduleTopologyAsyncResponseElement response = new ScheduleTopologyAsyncResponseElement();
		response.setTopologies(topologyList);
		
		
		//Create an anonymous thread and execute RTSM-interaction within this thread
		final RMResource rmResourceFinal = rmResource;
		final VLETopology[] topologyListFinal = topologyList;
		final EndpointReferenceType[] eprListFinal = eprList;
		final EndpointReferenceType eprDelegateFinal = eprDelegate;
		// Launches copies in order and records each one as it succeeds. The first exception stops
		// the remaining launches and sets the status to FAILED, keeping the entries already added.
		new Thread() {
			public void run() {
				//Launch topology, i.e. instantiate RTSM instance
				try {
					for(int j=0;j<topologyListFinal.length;j++) {
						EndpointReferenceType epr = launchTopology(topologyListFinal[j], eprDelegateFinal, rmResourceFinal);
						eprListFinal[j] = epr;
						//Set resource properties for farmed topologies and eprs
						System.out.println("Setting resource properties for farmed topologies and eprs");
						rmResourceFinal.addFarmedTopologies(topologyListFinal[j]);
						rmResourceFinal.addFarmedEPR(epr);
						}
					} catch (Exception e) {
					e.printStackTrace();
					rmResourceFinal.setStatus("FAILED");
				}
			}
		}.start();
			
		return response;
	}

	
	/**
	 * Returns topologies and endpoints accumulated across all scheduling calls on this resource,
	 * but descriptions from only the latest farming. During an asynchronous launch, the first two
	 * arrays may be shorter than the descriptions.
	 */
	public GetTopologiesResponseElement getTopologies(GetTopologiesRequestElement request) throws RemoteException {
		RMResource rmResource = getResource();
		GetTopologiesResponseElement response = new GetTopologiesResponseElement();
		response.setTopologies(rmResource.getFarmedTopologies());
		response.setEndpointReference(rmResource.getFarmedEPRs());
		response.setFarmedDesc(rmResource.getFarmingDesc());
		return response;		
	}
	
	/**
	 * Replaces the host list that later farmTopologies calls use; topologies already farmed keep
	 * their hosts.
	 */
	public SetResourcesResponseElement setResources(SetResourcesRequestElement request) throws RemoteException {
		RMResource rmResource = getResource();
		SetResourcesResponseElement response = new SetResourcesResponseElement();
		String[] resources = request.getResources();
		rmResource.setResources(resources);
		return response;		
	}
	
	public GetResourcesResponseElement getResources(GetResourcesRequestElement request) throws RemoteException {
		GetResourcesResponseElement response = new GetResourcesResponseElement();
		RMResource rmResource = getResource();
		response.setResources(rmResource.getResources());
		return response;		
	}
	
	/**
	 * An unparsable URL makes RMResource throw a RuntimeException; a valid one is used by later
	 * launches.
	 */
	public SetRTSMFactoryResponseElement setRTSMFactory(SetRTSMFactoryRequestElement request) throws RemoteException {
		RMResource rmResource = getResource();
		SetRTSMFactoryResponseElement response = new SetRTSMFactoryResponseElement();
		String factory = request.getRtsmFactory();
		rmResource.setRTSMFactory(factory);
		return response;		
	}

	public ResourcePropertySet getResourcePropertySet() {
		return this.propSet;
	}
	


	
	
}
