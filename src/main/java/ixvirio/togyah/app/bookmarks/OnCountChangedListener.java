/*
 * Callback that receives a new count as a plain int.
 */
package ixvirio.togyah.app.bookmarks;

public interface OnCountChangedListener {
    void onCountChanged(int count);
}
