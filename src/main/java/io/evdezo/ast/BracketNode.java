/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for BracketNode.
 */
package io.evdezo.ast;

public class BracketNode extends BaseNode {

    public BracketNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
