/*
 * Assigns the given Dagger fragment injector straight to MainActivity's package-visible field, and
 * supportFragmentInjector then hands that same injector to fragments that ask for injection.
 */
package ixvirio.togyah.app.newDesign;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class FragmentInjector {

    public static void setFragmentInjector(MainActivity activity,
                                          DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
