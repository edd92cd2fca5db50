/* Stand-in for Globus Java WS Core's Resource (no registry serves it): only the members this project calls. */
package org.globus.wsrf;

public interface Resource {
}
