/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for EqualToExprNode.
 */
package io.evdezo.ast;

public class EqualToExprNode extends BaseNode {

    public EqualToExprNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
