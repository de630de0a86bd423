/*
 * Declares the Dagger Android injector for AddSchoolActivity, with a nested factory interface that
 * Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.app.school.ui.AddSchoolActivity;

public abstract class AddSchoolActivityBuilders {
    public interface Builder extends AndroidInjector<AddSchoolActivity> {
        interface Factory extends AndroidInjector.Factory<AddSchoolActivity> {
        }
    }
}
