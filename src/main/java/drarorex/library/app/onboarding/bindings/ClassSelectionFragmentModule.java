/*
 * Declares an AndroidInjector interface for ChooserHolder, with a nested factory interface whose
 * create method takes the ChooserHolder to inject.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.ChooserHolder;

public abstract class ClassSelectionFragmentModule {

    public interface Builder extends AndroidInjector<ChooserHolder> {
        interface Factory extends AndroidInjector.Factory<ChooserHolder> { }
    }
}
