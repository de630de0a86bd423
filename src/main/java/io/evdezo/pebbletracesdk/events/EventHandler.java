/*
 * Bus subscriber contract: the names to subscribe under, and a callback that receives each event's
 * name and payload.
 */
package io.evdezo.pebbletracesdk.events;

public interface EventHandler {

    boolean onEvent(String eventName, Object msg);

    String[] getEventNames();
}
