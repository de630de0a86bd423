/*
 * Generic syntax-tree node that holds a type id, a parent link and a child array indexed by
 * position, and hands itself to a NodeVisitor. Subclasses override accept so the visitor overload
 * for their own concrete type is chosen.
 */
package io.evdezo.ast;

public class BaseNode extends ParamMap implements Node {

    /**
     * The parent of this node.
     */
    protected Node parent;
    /**
     * This node's children, stored here as they are added.
     */
    protected Node[] children;
    /**
     * This node's type id, used to look up its name.
     */
    protected int id;

    public BaseNode(int i) {
        id = i;
    }

    /**
     * Throws when no child has been added or i is past the end of the array.
     */
    public Node getChild(int i) {
        return children[i];
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

    @Override
    public void open() {
    }

    @Override
    public void setParent(Node n) {
        parent = n;
    }

    @Override
    public void addChild(Node n, int i) {
        // The array grows to exactly i + 1, so adding out of order leaves null slots below i until
        // they are filled.
        if (children == null) {
            children = new Node[i + 1];
        } else if (i >= children.length) {
            Node[] c = new Node[i + 1];
            System.arraycopy(children, 0, c, 0, children.length);
            children = c;
        }

        children[i] = n;
    }

    public Object childrenAccept(NodeVisitor nodeVisitor, Object o) {
        if (children != null) {
            // Every slot must hold a node; the visitor results are discarded and o is returned
            // unchanged.
            for (int i = 0; i < children.length; ++i) {
                children[i].accept(nodeVisitor, o);
            }
        }
        return o;
    }

    @Override
    public void close() {
    }

    public int getChildCount() {
        return (children == null) ? 0 : children.length;
    }

    @Override
    public String toString() {
        // id indexes NodeNames.nodeNames, so it must lie within that array.
        return NodeNames.nodeNames[id];
    }
}
