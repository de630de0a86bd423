package io.evdezo.ast;

public interface Node {

    /** This method is called after the node has been made the current node.  It indicates that child nodes can now be added to it. */
    void open();

    /** This method is called after all the child nodes have been added. */
    void close();

    /** Informs the node of its parent. */
    void setParent(Node n);

    /** Adds a child node at the given index. */
    void addChild(Node n, int i);

    /**
     * Double-dispatch hook: each node hands itself and data to the matching visit overload.
     */
    Object accept(NodeVisitor visitor, Object data);
}
