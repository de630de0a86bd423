/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for NotEqualToExprNode.
 */
package io.evdezo.ast;

public class NotEqualToExprNode extends BaseNode {

    public NotEqualToExprNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
