/*
 * An output port of a composite module that also names a real port through a port descriptor.
 */
package nl.ralnotia.vle.wfd;

public interface CompositeModuleOutputPortI extends OutputPortI {
	void setRealPort(PortDescrI realPort);
}
