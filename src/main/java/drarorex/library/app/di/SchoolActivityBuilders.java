/*
 * Declares the Dagger Android injector for AddSchoolLegacyActivity, with a nested factory
 * interface that Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.app.school.ui.AddSchoolLegacyActivity;

public abstract class SchoolActivityBuilders {
    public interface Builder extends AndroidInjector<AddSchoolLegacyActivity> {
        interface Factory extends AndroidInjector.Factory<AddSchoolLegacyActivity> {
        }
    }
}
