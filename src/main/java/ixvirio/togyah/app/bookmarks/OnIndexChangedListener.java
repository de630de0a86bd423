/*
 * Callback that receives a new position index as an int.
 */
package ixvirio.togyah.app.bookmarks;

public interface OnIndexChangedListener {
    void onIndexChanged(int position);
}
