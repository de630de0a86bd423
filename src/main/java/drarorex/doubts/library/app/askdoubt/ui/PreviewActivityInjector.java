/*
 * Writes the given view-model factory straight into QuestionPreviewActivity's package-visible
 * viewModelFactory field.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import androidx.lifecycle.ViewModelProvider;

public final class PreviewActivityInjector {

    public static void setViewModelFactory(QuestionPreviewActivity activity,
                                           ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
