package drarorex.doubts.library.app.askdoubt.viewmodel;

import javax.inject.Inject;

import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.library.navigation.Schedulers;

/**
 * View model of the camera screen; the screen keeps its capture state itself, so this adds only
 * the app-version check of its base.
 */
public final class CameraViewModel extends AppVersionViewModel {

    @Inject
    public CameraViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    @Override
    public void onUpdateNotRequired() {
    }
}
