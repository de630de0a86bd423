/*
 * Supplies the doubts tab's fragment, creating it lazily on the first request and reusing that
 * same instance afterwards.
 */
package ixvirio.togyah.app.newDesign.tabs;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.doc.tab.TabDoubtFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class DocTabProvider implements TabFragmentProvider {
    private TabDoubtFragment docFragment;

    @Override
    public Fragment getFragment() {
        // Later calls skip creation, so the pager always gets the same fragment for this tab.
        if (this.docFragment == null) {
            this.docFragment = new TabDoubtFragment();
        }
        TabDoubtFragment fragment = this.docFragment;

        return (Fragment) fragment;
    }
}
