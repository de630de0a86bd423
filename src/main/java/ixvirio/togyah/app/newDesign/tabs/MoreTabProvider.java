package ixvirio.togyah.app.newDesign.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.newDesign.profile.fragments.ProfileFragment;

/** The "more" tab: the user's own profile, one ProfileFragment created on first use. */
public final class MoreTabProvider implements TabFragmentProvider {
    private ProfileFragment profileFragment;

    @Override
    public Fragment getFragment() {
        if (profileFragment == null) {
            // No user id: the fragment shows the signed-in user's own profile.
            profileFragment = ProfileFragment.newInstance(new Bundle());
        }
        return profileFragment;
    }
}
