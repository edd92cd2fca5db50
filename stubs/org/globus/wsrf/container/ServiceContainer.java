/* Stand-in for the Globus WSRF container (the host program, not rebuilt): serves
   http://localhost:PORT/wsrf/services/<service name> through an Axis server engine with the services of
   server-config.wsdd and the project's deploy-server.wsdd. Start: ServiceContainer -p PORT */
package org.globus.wsrf.container;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import javax.xml.soap.SOAPException;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.deployment.wsdd.WSDDDocument;
import org.apache.axis.server.AxisServer;
import org.apache.axis.utils.XMLUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ServiceContainer implements HttpHandler {
	private static final String PATH = "/wsrf/services/";
	private final AxisServer engine;

	private ServiceContainer(AxisServer engine) {
		this.engine = engine;
	}

	public static void main(String[] args) throws Exception {
		int port = ServiceHost.port;
		for (int i = 0; i + 1 < args.length; i++) {
			if ("-p".equals(args[i])) {
				port = Integer.parseInt(args[i + 1]);
			}
		}
		start(port);
		System.out.println("Container started at " + ServiceHost.getBaseURL());
	}

	/** Starts the container on port (0: a free one) and sets the base URL that ServiceHost gives. */
	public static HttpServer start(int port) throws Exception {
		FileProvider config = new FileProvider(ServiceContainer.class.getResourceAsStream("/server-config.wsdd"));
		AxisServer engine = new AxisServer(config);
		new WSDDDocument(XMLUtils.newDocument(ServiceContainer.class.getResourceAsStream("/deploy-server.wsdd")))
				.deploy(config.getDeployment());
		// Plain http on localhost only, where the Globus container serves https with GSI transport
		// security unless it is started without security.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		ServiceHost.port = server.getAddress().getPort();
		server.createContext(PATH, new ServiceContainer(engine));
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException {
		MessageContext context = new MessageContext(engine);
		Message response;
		int status = HttpURLConnection.HTTP_OK;
		try {
			context.setRequestMessage(new Message(exchange.getRequestBody(), false,
					exchange.getRequestHeaders().getFirst("Content-Type"), null));
			context.setTargetService(exchange.getRequestURI().getPath().substring(PATH.length()));
			engine.invoke(context);
			response = context.getResponseMessage();
		} catch (Exception e) {
			response = new Message(AxisFault.makeFault(e));
			status = HttpURLConnection.HTTP_INTERNAL_ERROR;
		}
		try {
			exchange.getResponseHeaders().set("Content-Type", response.getContentType(context.getSOAPConstants()));
			exchange.sendResponseHeaders(status, 0);
			response.writeTo(exchange.getResponseBody());
		} catch (SOAPException e) {
			throw new IOException(e);
		} finally {
			exchange.close();
		}
	}
}
