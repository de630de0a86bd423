/*
 * View model that adds nothing to AppVersionViewModel except an empty onUpdateNotRequired, so that
 * callback does nothing here.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.library.navigation.Schedulers;

public final class AskDoubtViewModel extends AppVersionViewModel {

    @Override
    public void onUpdateNotRequired() {
    }

    public AskDoubtViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

}
