/*
 * Holds a mutable raw-typed attribute map, public so callers read and write it directly.
 */
package io.evdezo.ast;

import java.util.HashMap;

public class ParamMap {
  public HashMap attributes = new HashMap();
}
