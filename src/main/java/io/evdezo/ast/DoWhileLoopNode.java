/*
 * Tree node whose accept passes itself and data to the visitor's overload for this class.
 */
package io.evdezo.ast;

public
class DoWhileLoopNode extends BaseNode {
  public DoWhileLoopNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
