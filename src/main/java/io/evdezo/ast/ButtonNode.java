/*
 * Syntax-tree node type whose accept dispatches to the NodeVisitor overload for ButtonNode.
 */
package io.evdezo.ast;

public class ButtonNode extends BaseNode {

    public ButtonNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
