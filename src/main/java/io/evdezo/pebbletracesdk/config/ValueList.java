package io.evdezo.pebbletracesdk.config;

import java.util.ArrayList;

/**
 * Returned by a handler in place of a value: the handlers that may answer the lookup instead.
 */
public class ValueList extends ArrayList<HandlerType> {
}
