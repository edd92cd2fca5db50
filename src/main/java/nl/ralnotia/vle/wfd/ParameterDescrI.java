/*
 * A parameter plus an instance ID; task farming and composite-module parameters refer to
 * parameters through it.
 */
package nl.ralnotia.vle.wfd;

public interface ParameterDescrI extends ParameterI {
	void setInstanceID(String instanceID);
}
