/*
 * Tree node whose accept hands itself and data to the visitor's matching overload.
 */
package io.evdezo.ast;

public
class VariableNode extends BaseNode {
  public VariableNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
