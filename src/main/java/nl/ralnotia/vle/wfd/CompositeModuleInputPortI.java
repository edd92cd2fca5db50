/*
 * An input port of a composite module that also names a real port through a port descriptor.
 */
package nl.ralnotia.vle.wfd;

public interface CompositeModuleInputPortI extends InputPortI {
	void setRealPort(PortDescrI realPort);
}
