/*
 * Declares the Dagger Android subcomponent and its factory that members-inject a
 * DocSessionsFragment; the enclosing abstract class declares nothing else.
 */
package drarorex.doubts.library.app.home.injection;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.home.ui.DocSessionsFragment;

public abstract class FourthFragmentModule {
    public interface FourthFragmentSubcomponent extends AndroidInjector<DocSessionsFragment> {
        interface FourthFragmentSubcomponentFactory extends AndroidInjector.Factory<DocSessionsFragment> {}
    }
}
