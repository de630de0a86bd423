/*
 * Declares an AndroidInjector for SimilarQuestionsFragment and a nested AndroidInjector.Factory
 * that builds that injector from a SimilarQuestionsFragment instance.
 */
package drarorex.doubts.library.app.askdoubt.di;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.askdoubt.ui.SimilarQuestionsFragment;

public abstract class PhotoScreenModule {

    public interface PhotoScreenSubcomponent extends AndroidInjector<SimilarQuestionsFragment> {
        interface PhotoScreenSubcomponentFactory extends AndroidInjector.Factory<SimilarQuestionsFragment> {
        }
    }
}
