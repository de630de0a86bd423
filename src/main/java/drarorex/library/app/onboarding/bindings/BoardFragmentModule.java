/*
 * Declares an AndroidInjector interface for OtpVerifyFragment, plus a nested factory interface
 * that creates such injectors from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.OtpVerifyFragment;

public abstract class BoardFragmentModule {

    public interface Builder extends AndroidInjector<OtpVerifyFragment> {
        interface Factory extends AndroidInjector.Factory<OtpVerifyFragment> { }
    }
}
