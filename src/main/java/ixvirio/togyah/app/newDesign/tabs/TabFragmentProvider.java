/*
 * Contract for anything that hands the tab registry a fragment to show as one tab.
 */
package ixvirio.togyah.app.newDesign.tabs;

import androidx.fragment.app.Fragment;

public interface TabFragmentProvider {

    Fragment getFragment();
}
