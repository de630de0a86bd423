/*
 * Stores the given Gson in the fragment's gson field from outside the class.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import com.google.gson.Gson;

public final class GsonInjector {

    public static void setGson(SchoolSearchFragment fragment, Gson gson) {
        fragment.gson = gson;
    }
}
