/* Stand-in for Globus Java WS Core's ObjectSerializer (no registry serves it): only the members this project
   calls, over Axis serialization. */
package org.globus.wsrf.encoding;

import java.io.StringWriter;
import java.io.Writer;

import javax.xml.namespace.QName;

import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.encoding.SerializationContext;

public class ObjectSerializer {
	/** Writes object as the element name, literally (no encoding and no type attribute). */
	public static void serialize(Writer writer, Object object, QName name) throws SerializationException {
		try {
			MessageContext messageContext = new MessageContext(new AxisClient());
			messageContext.setEncodingStyle("");
			SerializationContext context = new SerializationContext(writer, messageContext);
			context.setSendDecl(false);
			context.setPretty(true);
			context.serialize(name, null, object, null, Boolean.TRUE, Boolean.FALSE);
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	public static String toString(Object object, QName name) throws SerializationException {
		StringWriter writer = new StringWriter();
		serialize(writer, object, name);
		return writer.toString();
	}
}
