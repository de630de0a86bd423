/*
 * Syntax-tree node type whose accept calls the NodeVisitor overload for DocumentNode.
 */
package io.evdezo.ast;

public class DocumentNode extends BaseNode {

    public DocumentNode(int id) {
        super(id);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object o) {
        return nodeVisitor.visit(this, o);
    }

}
