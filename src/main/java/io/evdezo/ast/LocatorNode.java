/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for LocatorNode.
 */
package io.evdezo.ast;

public class LocatorNode extends BaseNode {

    public LocatorNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
