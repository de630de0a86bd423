/*
 * Declares an AndroidInjector for TypeDoubtFragment and a nested AndroidInjector.Factory that
 * builds that injector from a TypeDoubtFragment instance.
 */
package drarorex.doubts.library.app.askdoubt.di;

import dagger.android.AndroidInjector;

import drarorex.doubts.library.app.askdoubt.ui.TypeDoubtFragment;

public abstract class ReviewScreenModule {

    public interface ReviewScreenSubcomponent extends AndroidInjector<TypeDoubtFragment> {
        interface ReviewScreenSubcomponentFactory extends AndroidInjector.Factory<TypeDoubtFragment> {
        }
    }
}
