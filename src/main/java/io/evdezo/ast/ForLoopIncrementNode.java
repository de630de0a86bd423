/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for ForLoopIncrementNode.
 */
package io.evdezo.ast;

public class ForLoopIncrementNode extends BaseNode {

    public ForLoopIncrementNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
