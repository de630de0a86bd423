/*
 * Declares an AndroidInjector for NoSuggestionsFragment and a nested AndroidInjector.Factory that
 * builds that injector from a NoSuggestionsFragment instance.
 */
package drarorex.doubts.library.app.askdoubt.di;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.askdoubt.ui.NoSuggestionsFragment;

public abstract class HistoryScreenModule {

    public interface HistoryScreenSubcomponent extends AndroidInjector<NoSuggestionsFragment> {
        interface HistoryScreenSubcomponentFactory extends AndroidInjector.Factory<NoSuggestionsFragment> {
        }
    }
}
