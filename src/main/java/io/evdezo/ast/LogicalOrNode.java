/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for LogicalOrNode.
 */
package io.evdezo.ast;

public class LogicalOrNode extends BaseNode {

    public LogicalOrNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
