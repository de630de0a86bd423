/*
 * Declares the Dagger Android subcomponent and its factory that members-inject a
 * SelectSubjectFragment; the enclosing abstract class declares nothing else.
 */
package drarorex.doubts.library.app.home.injection;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.home.ui.SelectSubjectFragment;

public abstract class ThirdFragmentModule {
    public interface ThirdFragmentSubcomponent extends AndroidInjector<SelectSubjectFragment> {
        interface ThirdFragmentSubcomponentFactory extends AndroidInjector.Factory<SelectSubjectFragment> {}
    }
}
