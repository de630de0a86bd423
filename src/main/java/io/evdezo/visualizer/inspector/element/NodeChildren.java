package io.evdezo.visualizer.inspector.element;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of one node, in order.
 */
public final class NodeChildren {
    public final List<Object> items = new ArrayList<>();
}
