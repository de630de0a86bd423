/*
 * Builds a tree from the bottom up. Nodes are pushed as they finish. Opening a scope saves the
 * enclosing mark on the marks list and sets mark to the current count, so everything pushed
 * afterwards belongs to the new node. Closing a scope pops those children, attaches them to the
 * node and pushes that node in their place.
 */
package io.evdezo.ast;

import java.util.ArrayList;
import java.util.List;

public
class NodeStack {
  private List<Node>nodes = new ArrayList<>();
  private List<Integer>marks = new ArrayList<>();
  private int nodeCount = 0;
  private int mark = 0;
  private boolean nodeClosed;


  public void clearNodes() {
    nodes.clear();
    marks.clear();
    nodeCount = 0;
    mark = 0;
  }

  public void pushNode(Node n) {
    nodes.add(n);
    ++nodeCount;
  }

  public Node popNode() {
    // Popping below the current scope's start means that scope has ended, so the enclosing mark is
    // restored.
    if (--nodeCount < mark) {
      mark = marks.remove(marks.size() - 1).intValue();
    }
    return nodes.remove(nodes.size() - 1);
  }

  public void clearNodeScope(Node n) {
    while (nodeCount > mark) {
      popNode();
    }
    mark = marks.remove(marks.size() - 1).intValue();
  }

  public int nodeArity() {
    return nodeCount - mark;
  }


  public void closeNodeScopeWithArity(Node n, int num) {
    mark = marks.remove(marks.size() - 1).intValue();
              while (num > 0) {
                Node c = popNode();
                c.setParent(n);
                // Children pop in reverse order, so the index counts down. With num 3, the last
                // pushed node gets index 2 and the first gets index 0, which keeps source order.
                n.addChild(c, --num);
              }
      n.close();
      pushNode(n);
      nodeClosed = true;

  }

  public void closeNodeScopeConditionally(Node n, boolean condition) {
    if (condition) {
      int a = nodeArity();
      mark = marks.remove(marks.size() - 1).intValue();
              while (a > 0) {
                Node c = popNode();
                c.setParent(n);
                n.addChild(c, --a);
              }
      n.close();
      pushNode(n);
      nodeClosed = true;
    } else {
      mark = marks.remove(marks.size() - 1).intValue();
      nodeClosed = false;
    }
  }


  public void openNodeScope(Node n) {
    marks.add(mark);
    mark = nodeCount;
    n.open();
  }
}
