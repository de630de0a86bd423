/*
 * Tree node whose accept dispatches to the visitor's overload for this class, returning its
 * result.
 */
package io.evdezo.ast;

public
class ExprNode extends BaseNode {
  public ExprNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
