/*
 * Tree node whose accept double-dispatches to the visitor overload for this class, returning its
 * result.
 */
package io.evdezo.ast;

public
class ForLoopNode extends BaseNode {
  public ForLoopNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
