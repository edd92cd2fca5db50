/*
 * Creates RMResource instances. Each call initializes a new resource, which takes a container-wide
 * counter value as its ID. That ID is wrapped in a SimpleResourceKey under RMQNames.KEY, and the
 * pair is registered in this home for later lookup.
 */
package nl.ralnotia.vle.rm.impl;

import nl.ralnotia.vle.htopology.VLETopology;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.ietf.jgss.GSSCredential;

public class RMResourceHome extends ResourceHomeImpl {
	public ResourceKey createRM(VLETopology topology, GSSCredential gssc, EndpointReferenceType eprDelegate) throws Exception {
		RMResource rmResource = new RMResource();
		ResourceKey key;

		//Do initialisations of RMResource
		rmResource.initialize();
		
		//Create ResourceKey
		key = new SimpleResourceKey(RMQNames.KEY, rmResource.getID());

		//Store RMResource object with generated key
		add(key, rmResource);
		return key;
	}

	
}
