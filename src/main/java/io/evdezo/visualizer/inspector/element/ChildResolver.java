package io.evdezo.visualizer.inspector.element;

/**
 * Gives the children of a node of the described tree.
 */
public interface ChildResolver {
    NodeChildren getChildren(Object node);
}
