/*
 * Presenter that adds nothing to AppVersionViewModel beyond passing the schedulers up and leaving
 * the no-update callback empty.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.library.navigation.Schedulers;

public final class DoubtSummaryPresenter extends AppVersionViewModel {
    @Override
    public void onUpdateNotRequired() {
    }

    public DoubtSummaryPresenter(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }
}
