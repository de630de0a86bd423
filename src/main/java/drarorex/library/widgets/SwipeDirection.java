/*
 * Lists four swipe directions, named in lowercase: all, none, right and left.
 */
package drarorex.library.widgets;

public enum SwipeDirection {
    all, none, right, left
}
