/*
 * Tree node whose accept dispatches to the matching visitor overload, passing the caller's data
 * unchanged.
 */
package io.evdezo.ast;

public
class NegateExprNode extends BaseNode {
  public NegateExprNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
