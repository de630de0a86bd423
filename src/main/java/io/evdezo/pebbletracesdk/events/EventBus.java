/*
 * Publish/subscribe bus keyed by event name. addListener appends handlers to a per-name list in a
 * HashMap. dispatch submits a task to the TaskExecutor that looks up the list for the name, then
 * submits a separate task for each handler's onEvent call.
 */
package io.evdezo.pebbletracesdk.events;

import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;

public class EventBus {

    TaskExecutor executor = new TaskExecutor();

    /**
     * A list is created for a name on its first listener. The same handler added twice is stored,
     * and called, twice.
     */
    HashMap<String, ArrayList<EventHandler>> listeners = new HashMap<>();

    public void addListener(final String eventName, EventHandler handler) {
        ArrayList<EventHandler> currentHandlers = listeners.get(eventName);
        if (currentHandlers == null) {
            currentHandlers = new ArrayList<>();
            listeners.put(eventName, currentHandlers);
        }
        currentHandlers.add(handler);
    }

    public void dispatch(final String eventName, final Object data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The lookup runs inside the task, so it sees any listeners added between dispatch
                // and the moment the task runs.
                ArrayList<EventHandler> handlers = listeners.get(eventName);
                if (handlers != null) {
                    for (int i = 0; i < handlers.size(); i++) {
                        final EventHandler handler = handlers.get(i);
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The boolean result is discarded, and any Exception is
                                    // dropped, so one failing handler leaves the other handler
                                    // tasks unaffected.
                                    handler.onEvent(eventName, data);
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                }
            }
        });
    }

}
