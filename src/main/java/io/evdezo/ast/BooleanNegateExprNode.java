/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for BooleanNegateExprNode.
 */
package io.evdezo.ast;

public class BooleanNegateExprNode extends BaseNode {

    public BooleanNegateExprNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
