/*
 * Syntax-tree node type whose accept dispatches to the NodeVisitor overload for InvokeNode.
 */
package io.evdezo.ast;

public class InvokeNode extends BaseNode {

    public InvokeNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }
}
