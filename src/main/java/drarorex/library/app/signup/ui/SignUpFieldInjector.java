/*
 * Two static setters that give a PhoneSignUpFragment its dependencies. setCallback fills
 * glideDelegate with an ImageLoader and setRepository fills preferenceDataHelper, in either order.
 */
package drarorex.library.app.signup.ui;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;

public final class SignUpFieldInjector {
    public static void setCallback(PhoneSignUpFragment instance, ImageLoader glideDelegate){
        instance.glideDelegate = glideDelegate;
    }

    public static void setRepository(PhoneSignUpFragment instance, PreferenceDataHelper preferenceDataHelper){
        instance.preferenceDataHelper = preferenceDataHelper;
    }
}
