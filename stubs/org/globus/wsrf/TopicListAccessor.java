/* Stand-in for Globus Java WS Core's TopicListAccessor (no registry serves it): only the members this project calls. */
package org.globus.wsrf;

public interface TopicListAccessor {
	TopicList getTopicList();
}
