/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for DeclarationNode.
 */
package io.evdezo.ast;

public class DeclarationNode extends BaseNode {

    public DeclarationNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
