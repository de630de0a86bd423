/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for ExpressionNode.
 */
package io.evdezo.ast;

public class ExpressionNode extends BaseNode {
    public ExpressionNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
