/*
 * A parameter of a composite module that also names a real parameter through a parameter
 * descriptor.
 */
package nl.ralnotia.vle.wfd;

public interface CompositeModuleParameterI extends ParameterI {
	void setRealParameter(ParameterDescrI realParameter);
}
