/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for MultiplicationExprNode.
 */
package io.evdezo.ast;

public class MultiplicationExprNode extends BaseNode {

    public MultiplicationExprNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
