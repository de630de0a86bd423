/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for AdditionExprNode.
 */
package io.evdezo.ast;

public class AdditionExprNode extends BaseNode {

    public AdditionExprNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
