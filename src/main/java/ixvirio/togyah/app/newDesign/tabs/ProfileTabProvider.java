/*
 * Supplies the home tab's fragment, built eagerly in the constructor from the subject list and
 * wired to the banner listener, so getFragment always returns that one instance.
 */
package ixvirio.togyah.app.newDesign.tabs;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.newDesign.common.BannerRouter;
import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;
import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ProfileTabProvider implements TabFragmentProvider {
    private HomeFragment component;

    @Override
    public Fragment getFragment() {
        return component;
    }

    public ProfileTabProvider(SubjectsResponse subjectList, BannerRouter listener) {
        this.component = HomeFragment.Companion.newInstance(subjectList);
        // The listener is set right after creation, before the fragment is handed to any pager.
        component.setListener(listener);
    }
}
