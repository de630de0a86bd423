/*
 * Tree node whose accept calls the visitor overload for this class and returns what it gives.
 */
package io.evdezo.ast;

public
class LiteralNode extends BaseNode {


  public LiteralNode(int id) {
    super(id);
  }


  /** Accept the visitor. **/
  @Override
  public Object accept(NodeVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
