/*
 * Tree node whose accept hands itself to the visitor's matching overload and returns that result.
 */
package io.evdezo.ast;

public
class AssignExprNode extends BaseNode {
  public AssignExprNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
