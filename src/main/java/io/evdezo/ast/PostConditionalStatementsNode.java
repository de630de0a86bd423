/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for
 * PostConditionalStatementsNode.
 */
package io.evdezo.ast;

public class PostConditionalStatementsNode extends BaseNode {
    public PostConditionalStatementsNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
