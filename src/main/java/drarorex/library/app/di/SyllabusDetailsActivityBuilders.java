/*
 * Declares the Dagger Android injector for SyllabusDetailsActivity, with a nested factory
 * interface that Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.app.onboarding.ui.activity.SyllabusDetailsActivity;

public abstract class SyllabusDetailsActivityBuilders {
    public interface Builder extends AndroidInjector<SyllabusDetailsActivity> {
        interface Factory extends AndroidInjector.Factory<SyllabusDetailsActivity> {
        }
    }
}
