/*
 * The three states a trail card can be in, one per card group.
 */
package drarorex.library.MyPlan.trails;

public enum CardStatusType {
  CLAIMED,
  LOCKED,
  UNLOCKED

}
