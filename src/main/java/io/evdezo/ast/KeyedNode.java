/*
 * Syntax-tree node type whose accept dispatches to the NodeVisitor overload for KeyedNode.
 */
package io.evdezo.ast;

public class KeyedNode extends BaseNode {

    public KeyedNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
