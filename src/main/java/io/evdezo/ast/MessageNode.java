/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for MessageNode.
 */
package io.evdezo.ast;

public class MessageNode extends BaseNode {

    public MessageNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }
}
