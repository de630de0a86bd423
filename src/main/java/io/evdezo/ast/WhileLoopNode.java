/*
 * Tree node whose accept passes itself and data to the visitor's matching overload.
 */
package io.evdezo.ast;

public
class WhileLoopNode extends BaseNode {
  public WhileLoopNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
