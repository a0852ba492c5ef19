// Stand-in for the host platform's item-update event: an agent event that carries the property
// changes the agent made to an item.
package atg.agent.events;

import atg.userprofiling.PropertyUpdate;

import java.util.Collection;

/** An event listing property changes. */
public interface ItemUpdateAgentEvent {
  Collection<PropertyUpdate> getPropertyUpdates();
}
