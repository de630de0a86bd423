/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for AttributeNode.
 */
package io.evdezo.ast;

public class AttributeNode extends BaseNode {

    public AttributeNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
