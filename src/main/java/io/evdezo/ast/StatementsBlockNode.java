/*
 * Tree node whose accept double-dispatches to the visitor's overload for this class and returns
 * its result.
 */
package io.evdezo.ast;

public
class StatementsBlockNode extends BaseNode {
  public StatementsBlockNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
