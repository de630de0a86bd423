/*
 * Declares an AndroidInjector for CameraFragment and a nested AndroidInjector.Factory that builds
 * that injector from a CameraFragment instance.
 */
package drarorex.doubts.library.app.askdoubt.di;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.askdoubt.ui.CameraFragment;

public abstract class ChatScreenModule {

    public interface ChatScreenSubcomponent extends AndroidInjector<CameraFragment> {
        interface ChatScreenSubcomponentFactory extends AndroidInjector.Factory<CameraFragment> {
        }
    }
}
