/*
 * Tree node whose accept passes itself and the caller's data to its own visitor overload.
 */
package io.evdezo.ast;

public
class ForLoopConditionNode extends BaseNode {
  public ForLoopConditionNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
