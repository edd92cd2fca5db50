/* Stand-in for Globus Java WS Core's ObjectDeserializer (no registry serves it): only the members this project
   calls, over Axis deserialization. */
package org.globus.wsrf.encoding;

import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.message.EnvelopeHandler;
import org.apache.axis.message.SOAPHandler;
import org.xml.sax.InputSource;

public class ObjectDeserializer {
	/** Reads the document's element, written literally, into an object of type, a generated bean. */
	public static Object deserialize(InputSource input, Class<?> type) throws DeserializationException {
		try {
			MessageContext messageContext = new MessageContext(new AxisClient());
			messageContext.setEncodingStyle("");
			DeserializationContext context = new DeserializationContext(input, messageContext, null);
			Deserializer deserializer = context.getDeserializerForClass(type);
			context.pushElementHandler(new EnvelopeHandler((SOAPHandler) deserializer));
			context.parse();
			return deserializer.getValue();
		} catch (Exception e) {
			throw new DeserializationException(e);
		}
	}
}
