/*
 * Root tree node whose accept dispatches to the visitor overload for this class, passing data
 * through.
 */
package io.evdezo.ast;

public class StartNode extends BaseNode {

    public StartNode(int id) {
        super(id);
    }

    /**
     * Accept the visitor.
     */
    @Override
    public Object accept(NodeVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

}
