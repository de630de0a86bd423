/*
 * Field setters for AuthHeadersPresenter's public gson and preferences; each assigns the given
 * value as it is, null included.
 */
package drarorex.doubts.library.app.profile.presenter;

import com.google.gson.Gson;

import drarorex.library.data.preferences.PreferenceDataHelper;

public final class AuthHeadersPresenterInjector {
    public static void injectGson(AuthHeadersPresenter authHeadersPresenter, Gson gson) {
        authHeadersPresenter.gson = gson;
    }

    public static void injectPreferences(AuthHeadersPresenter authHeadersPresenter, PreferenceDataHelper preferenceDataHelper) {
        authHeadersPresenter.preferences = preferenceDataHelper;
    }
}
