// Stand-in for BottomBar's OnTabSelectListener (com.roughike:bottom-bar, not served).
package com.roughike.bottombar;

public interface OnTabSelectListener {
    /** tabId is the id the tab was given in the items XML. */
    void onTabSelected(int tabId);
}
