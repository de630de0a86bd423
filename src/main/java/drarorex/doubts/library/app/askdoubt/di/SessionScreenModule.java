/*
 * Declares an AndroidInjector for SuggestionsFragment and a nested AndroidInjector.Factory that
 * builds that injector from a SuggestionsFragment instance.
 */
package drarorex.doubts.library.app.askdoubt.di;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.askdoubt.ui.SuggestionsFragment;

public abstract class SessionScreenModule {

    public interface SessionScreenSubcomponent extends AndroidInjector<SuggestionsFragment> {
        interface SessionScreenSubcomponentFactory extends AndroidInjector.Factory<SuggestionsFragment> {
        }
    }
}
