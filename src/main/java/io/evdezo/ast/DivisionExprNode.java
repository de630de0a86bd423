/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for DivisionExprNode.
 */
package io.evdezo.ast;

public class DivisionExprNode extends BaseNode {

    public DivisionExprNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
