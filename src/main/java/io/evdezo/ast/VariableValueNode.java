/*
 * Tree node whose accept calls the visitor's overload for this class with the caller's data.
 */
package io.evdezo.ast;

public
class VariableValueNode extends BaseNode {
  public VariableValueNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
