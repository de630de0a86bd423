/*
 * Tree node whose accept dispatches to the visitor overload for this class, returning its result.
 */
package io.evdezo.ast;

public
class VoidNode extends BaseNode {
  public VoidNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
