/*
 * Syntax-tree node type whose accept dispatches to the NodeVisitor overload for ParamNode.
 */
package io.evdezo.ast;

public class ParamNode extends BaseNode {

    public ParamNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
