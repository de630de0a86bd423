/*
 * Declares the Dagger Android subcomponent and its factory that members-inject a
 * PreviousDoubtsFragment; the enclosing abstract class declares nothing else.
 */
package drarorex.doubts.library.app.home.injection;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.home.ui.PreviousDoubtsFragment;

public abstract class SecondFragmentModule {
    public interface SecondFragmentSubcomponent extends AndroidInjector<PreviousDoubtsFragment> {
        interface SecondFragmentSubcomponentFactory extends AndroidInjector.Factory<PreviousDoubtsFragment> {}
    }
}
