/*
 * Static setters that put the Dagger fragment injectors into an InjectingActivity's public fields.
 * The support injector goes to one field and the framework injector to the other.
 */
package drarorex.library.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class InjectorFields {

    public static void setSupportFragmentInjector(InjectingActivity activity, DispatchingAndroidInjector<Fragment> injectorFields) {
        activity.supportFragmentInjector = injectorFields;
    }

    public static void setFragmentInjector(InjectingActivity activity, DispatchingAndroidInjector<android.app.Fragment> injectorFields) {
        activity.fragmentInjector = injectorFields;
    }

}
