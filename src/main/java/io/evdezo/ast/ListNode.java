/*
 * Syntax-tree node type whose accept dispatches to the NodeVisitor overload for ListNode.
 */
package io.evdezo.ast;

public class ListNode extends BaseNode {

    public ListNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
