/*
 * Syntax-tree node type whose accept dispatches to the NodeVisitor overload for HeaderNode.
 */
package io.evdezo.ast;

public class HeaderNode extends BaseNode {

    public HeaderNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }
}
