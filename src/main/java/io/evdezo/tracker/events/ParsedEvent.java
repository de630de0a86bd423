/*
 * Starts an event holding only "av", set from the constructor's string.
 */
package io.evdezo.tracker.events;

public class ParsedEvent extends EventBuilder {

    public ParsedEvent(String event) {
        super(event);
    }
}
