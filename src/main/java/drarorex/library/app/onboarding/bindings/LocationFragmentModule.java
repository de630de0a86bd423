/*
 * Declares an AndroidInjector interface for CityChooserFragment, plus a nested factory interface
 * that creates such injectors from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.CityChooserFragment;

public abstract class LocationFragmentModule {

    public interface Builder extends AndroidInjector<CityChooserFragment> {
        interface Factory extends AndroidInjector.Factory<CityChooserFragment> { }
    }
}
