/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for HeaderListNode.
 */
package io.evdezo.ast;

public class HeaderListNode extends BaseNode {

    public HeaderListNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
