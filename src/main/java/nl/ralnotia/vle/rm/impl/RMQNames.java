package nl.ralnotia.vle.rm.impl;

import javax.xml.namespace.QName;

public interface RMQNames {
	String NS = "http://vle.ralnotia.nl/htopology/RM";

	/**
	 * Resource key QName
	 */
	QName KEY = new QName(NS, "RMResourceKey");

	/**
	 * Resource property QNames
	 */
	QName RP_VALUE = new QName(NS, "Value");
	QName RP_LASTOP = new QName(NS, "LastOp");
	QName RP_STATUS = new QName(NS, "Status");
	QName RP_FARMEDTOPOLOGIES = new QName(NS,"FarmedTopologies");
	QName RP_FARMEDEPR = new QName(NS,"FarmedEPR");
	
	
	/**
	 * Resource properties QName. A resource property called
	 * RESOURCE_PROPERTIES will be created upon creation
	 * of a new instance of this resource. This property will
	 * contain all the other properties.
	 */
	QName RESOURCE_PROPERTIES  = new QName(NS, "RMResourceProperties");
}
