/*
 * Declares an AndroidInjector for PicCropperFragment and a nested AndroidInjector.Factory that
 * builds that injector from a PicCropperFragment instance.
 */
package drarorex.doubts.library.app.askdoubt.di;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.askdoubt.ui.PicCropperFragment;

public abstract class SuggestionScreenModule {

    public interface HistoryScreenSubcomponent extends AndroidInjector<PicCropperFragment> {
        interface HistoryScreenSubcomponentFactory extends AndroidInjector.Factory<PicCropperFragment> {
        }
    }
}
