/*
 * Syntax-tree node type whose accept dispatches to the NodeVisitor overload for ArrayNode.
 */
package io.evdezo.ast;

public class ArrayNode extends BaseNode {

    public ArrayNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
