/*
 * Tree node whose accept forwards itself and data to the visitor's overload for this exact class.
 */
package io.evdezo.ast;

public
class IfElseStatementNode extends BaseNode {
  public IfElseStatementNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
