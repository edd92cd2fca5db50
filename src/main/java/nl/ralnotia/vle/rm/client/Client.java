/*
 * Drives a fixed end-to-end run against resource-manager services. main delegates the user's
 * credential, asks the factory at args[0] for INSTANCES instances built from Main.createTopology,
 * and stores their endpoint references in the shared static instanceEPRs. printStatus reads status
 * and farmed-topology properties through those references, so it can only run after main has
 * filled the array. main then gives each instance a resource list and an RTSM factory before
 * scheduling the topology, and finally reads back the farmed topologies and resources. Any
 * exception ends the whole run at one catch that prints the stack trace.
 */
package nl.ralnotia.vle.rm.client;

import javax.xml.namespace.QName;

import nl.ralnotia.vle.htopology.RM.Factory.CreateRMRequestElement;
import nl.ralnotia.vle.htopology.RM.Factory.CreateRMResponseElement;
import nl.ralnotia.vle.htopology.RM.Factory.RMFactoryPortType;
import nl.ralnotia.vle.htopology.RM.Factory.service.RMFactoryServiceAddressingLocator;
import nl.ralnotia.vle.htopology.RM.GetResourcesRequestElement;
import nl.ralnotia.vle.htopology.RM.GetResourcesResponseElement;
import nl.ralnotia.vle.htopology.RM.GetTopologiesRequestElement;
import nl.ralnotia.vle.htopology.RM.GetTopologiesResponseElement;
import nl.ralnotia.vle.htopology.RM.RMPortType;
import nl.ralnotia.vle.htopology.RM.ScheduleTopologyRequestElement;
import nl.ralnotia.vle.htopology.RM.SetRTSMFactoryRequestElement;
import nl.ralnotia.vle.htopology.RM.SetResourcesRequestElement;
import nl.ralnotia.vle.htopology.RM.service.RMServiceAddressingLocator;
import nl.ralnotia.vle.htopology.VLETopology;
import nl.ralnotia.vle.rm.impl.RMQNames;
import nl.ralnotia.vle.wfd.TopologyI;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.Address;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.encoding.ObjectSerializer;
import org.oasis.wsrf.properties.GetResourcePropertyResponse;

public class Client 
{

	/**
	 * Filled by main with one slot per created instance and read by printStatus; it stays null
	 * until main reaches the creation loop, so an earlier printStatus call throws
	 * NullPointerException.
	 */
	static EndpointReferenceType[] instanceEPRs;
	/**
	 * Bound of every loop over instanceEPRs and the size of that array, so changing it changes how
	 * many instances are created, scheduled and queried.
	 */
	static int INSTANCES = 2;
	
	
	/**
	 * Reports each instance in turn; a failed remote call throws out of the method and skips the
	 * instances after it.
	 */
	public static void printStatus() throws Exception
	{

		RMServiceAddressingLocator locator = new RMServiceAddressingLocator(); 
		for (int inst=0;inst<INSTANCES;inst++)
		{
	        RMPortType rmService = locator.getRMPortTypePort(instanceEPRs[inst]);
	        
	        GetResourcePropertyResponse statusRP = rmService.getResourceProperty(RMQNames.RP_STATUS);
	        // Reads only the first element of the status property; an empty response array throws
	        // ArrayIndexOutOfBoundsException before anything is printed for this instance.
	        String status = statusRP.get_any()[0].getValue();
	        System.out.println("Instance: "+inst+", status: "+status);
	        
	        System.out.println("Topologies:");

	        
			GetResourcePropertyResponse farmedTopologiesRP = rmService.getResourceProperty(RMQNames.RP_FARMEDTOPOLOGIES);
			GetResourcePropertyResponse farmedEPRRP = rmService.getResourceProperty(RMQNames.RP_FARMEDEPR);
					
			MessageElement[] tops;
			// A null response is reported and leaves its array null, which skips the listing for
			// this instance but not the next instance.
			if (farmedTopologiesRP != null )
				tops = farmedTopologiesRP.get_any();
			else
			{	
				System.out.println("farmedTopologiesRP == null!");
				tops = null;
			}	
			
			MessageElement[] eprs;
			if (farmedEPRRP!= null)
				eprs = farmedEPRRP.get_any();
			else
			{
				System.out.println("farmedEPRRP == null!");
				eprs = null;
			}
			if ((tops!= null)&&(eprs!= null))
			{
				System.out.println("tops.length = "+tops.length+"; eprs.length = "+eprs.length);
				// The EPR array is indexed with the topology index, so entry i of both properties
				// is read as one pair; two topologies and two EPRs print as TOPOLOGY 0 and
				// TOPOLOGY 1, each with its EPR.
				for (int i=0;i<tops.length;i++)
				{
					String top_val = tops[i].toString();
					String epr_val = eprs[i].toString();
					System.out.println("TOPOLOGY "+i);
					System.out.println("  EPR: "+epr_val);
					System.out.println("  Topology: "+top_val);
				}	
			}
		}		
	}	
	
	/**
	 * With no argument, args[0] throws ArrayIndexOutOfBoundsException, which the catch below
	 * reduces to a printed stack trace.
	 */
	public static void main(String[] args){
        
		try {
			
	        String factoryURI = args[0];  
			System.out.println("Starting client, factory URL: "+factoryURI);
	        RMFactoryServiceAddressingLocator factoryLocator = new RMFactoryServiceAddressingLocator();
	        RMServiceAddressingLocator instanceLocator = new RMServiceAddressingLocator();
	        
    		// The factory is addressed by a bare endpoint reference that holds only the URL.
    		EndpointReferenceType factoryEPR = new EndpointReferenceType();
    		factoryEPR.setAddress(new Address(factoryURI));
    		
    		
            RMFactoryPortType rmFactory = factoryLocator.getRMFactoryPortTypePort(factoryEPR);
            
        	TopologyI topology = Main.createTopology();
            // The cast expects the wrapped object from Main.createTopology to be a VLETopology;
            // this one object goes into every create and schedule request.
            VLETopology vleTopology = (VLETopology) topology.getXMLObject();

            
            System.out.println("Got VLETopology");

            
            // Element name is the wrapped object's simple class name in the htopology namespace;
            // the same qname serializes each returned topology later.
            QName qname = new QName("http://vle.ralnotia.nl/htopology", topology.getXMLObject().getClass().getSimpleName());
            String res = ObjectSerializer.toString(vleTopology, qname);
            
            // If delegation fails, this throws and the run ends through the catch below. The
            // delegated credential's EPR goes into every create and schedule request.
            EndpointReferenceType delegationEPR = DelegationCredential.getDelegationCredential();
            
            
            instanceEPRs = new EndpointReferenceType[INSTANCES];
            
        	
        	// Each pass asks the factory for a new instance from the same topology and delegated
        	// credential; printStatus and both later loops read the references stored here.
        	for (int inst=0;inst<Client.INSTANCES;inst++)
        	{	
        		CreateRMRequestElement request0 = new CreateRMRequestElement();
        		request0.setTopology(vleTopology);
        		request0.setEndpointReference(delegationEPR);
        		CreateRMResponseElement createResponse = rmFactory.createRMTopology(request0);
        		instanceEPRs[inst] = createResponse.getEndpointReference();
        		System.out.println("Got instanceEPR: "+instanceEPRs[inst]);
        	}
        	
            // Runs before any resources or RTSM factory are set, so it shows the instances as
            // freshly created.
            printStatus();
        
        	for (int inst=0;inst<Client.INSTANCES;inst++)
        	{
        	
        		System.out.println("Instance: "+inst);
        	
            	RMPortType rmService = instanceLocator.getRMPortTypePort(instanceEPRs[inst]);
        	
        		System.out.println("Located RMService");
        	
        		String[] resources = new String[] {
        				"node2.site-a.example/jobmanager-sge",
        				"node0.site-b.example/jobmanager-sge",
        				"node1.site-c.example/jobmanager-sge",
        				"node3.site-d.example/jobmanager-sge",
        				"node4.site-a.example/jobmanager-sge"
        		};
        		
        		SetResourcesRequestElement request0 = new SetResourcesRequestElement();
        		request0.setResources(resources);
        		rmService.setResources(request0);
        		
        		
        		// The rtsm.factory system property overrides the RTSM factory URL; without it the
        		// built-in default is used.
        		String rtsmFactory = System.getProperty("rtsm.factory", "https://rtsm.site-a.example:8443/wsrf/services/RTSMFactoryService");
        		
        		SetRTSMFactoryRequestElement request1 = new SetRTSMFactoryRequestElement();
        		System.out.println("Setting RTSM factory to "+rtsmFactory);
        		request1.setRtsmFactory(rtsmFactory);
        		rmService.setRTSMFactory(request1);
        	
        		
        		// Scheduling follows setResources and setRTSMFactory in each pass, so the instance
        		// has both settings when it receives the topology; the call's result is not read.
        		ScheduleTopologyRequestElement request = new ScheduleTopologyRequestElement();
        		request.setTopology(vleTopology);
        		request.setEndpointReference(delegationEPR);
        		System.out.println("Sending request..");
        		rmService.scheduleTopology(request);
        		System.out.println("Got response.");
            }
        	
        	for (int inst=0;inst<Client.INSTANCES;inst++)
        	{
            	RMPortType rmService = instanceLocator.getRMPortTypePort(instanceEPRs[inst]);
        		GetTopologiesRequestElement request2 = new GetTopologiesRequestElement();
        		GetTopologiesResponseElement response2 = rmService.getTopologies(request2);
        		VLETopology[] topologies = response2.getTopologies();
        		EndpointReferenceType[] eprs = response2.getEndpointReference();
        		String[] desc = response2.getFarmedDesc();
        		
        		System.out.println("Received topologies: "+topologies.length);
        		// The EPR and farming-description arrays are indexed with the topology index, so
        		// they are read as parallel to the topologies array.
        		for (int i=0;i<topologies.length;i++)
        		{
        			System.out.println("Checking topology "+i);
        			res = ObjectSerializer.toString(topologies[i], qname);
        			System.out.println("Topology: "+i+" EPR: "+eprs[i]);
        			System.out.println("Farming Desc: "+desc[i]);
        		}
        	
        		GetResourcesRequestElement request3 = new GetResourcesRequestElement();
        		GetResourcesResponseElement response3 = rmService.getResources(request3);
        		String[] resrs = response3.getResources();
        		System.out.print("Resources: ");
        		for (String s : resrs) {
        			System.out.print(s+" " );
        		}
        		System.out.println();
        	}
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        
	}
	
	public void printTopology(VLETopology topology)
	{	
	}
	
}
