/*
 * Writes the view-model factory and image loader straight into SimilarQuestionsFragment's public
 * fields; both must be set before the fragment builds its view model or loads the header image.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import drarorex.library.app.viewmodel.ViewModelFactory;
import drarorex.library.utils.ImageLoader;

public final class SimilarQuestionsFragmentInjector {

    public static void setViewModelFactory(SimilarQuestionsFragment fragment,
                                           ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setGlideDelegate(SimilarQuestionsFragment fragment, ImageLoader glideDelegate) {
        fragment.glideDelegate = glideDelegate;
    }
}
