/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for CatchBlockNode.
 */
package io.evdezo.ast;

public class CatchBlockNode extends BaseNode {

    public CatchBlockNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }
}
