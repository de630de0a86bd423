/*
 * Declares the Dagger Android subcomponent and its factory that members-inject a
 * LiveSessionsFragment; the enclosing abstract class declares nothing else.
 */
package drarorex.doubts.library.app.home.injection;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.home.ui.LiveSessionsFragment;

public abstract class FirstFragmentModule {
    public interface FirstFragmentSubcomponent extends AndroidInjector<LiveSessionsFragment> {
        interface FirstFragmentSubcomponentFactory extends AndroidInjector.Factory<LiveSessionsFragment> {}
    }
}
