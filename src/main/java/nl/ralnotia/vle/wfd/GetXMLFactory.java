/*
 * Loads a factory implementation by name through reflection, so callers depend only on the
 * VLEXMLFactory interface.
 */
package nl.ralnotia.vle.wfd;

public class GetXMLFactory {
	/**
	 * Loads the factory of implementation name: nl.ralnotia.vle.wfd.impl.<name>.VLEXMLFactory<name>.
	 */
	@SuppressWarnings("deprecation")
	public static VLEXMLFactory get(String name)
			throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		// Needs a public no-argument constructor; an unknown name throws ClassNotFoundException,
		// and a class that is not a factory throws ClassCastException.
		return (VLEXMLFactory) Class.forName("nl.ralnotia.vle.wfd.impl." + name + ".VLEXMLFactory" + name).newInstance();
	}
}
