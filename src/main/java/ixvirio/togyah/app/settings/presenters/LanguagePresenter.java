/*
 * Drives a language-selection screen: it lists the languages from LanguageInfo, marks the current
 * one, and sends a new choice to the profile API. The language field starts from the locally
 * reported current language. After a successful update it takes whatever preference the server
 * returns, and showCurrentLanguage reads it to re-mark the selection when each request ends. The
 * list and current language only reach an attached view, so loadLanguages needs a view first.
 * changeLanguage shows loading before its asynchronous call, and both callbacks hide it.
 */
package ixvirio.togyah.app.settings.presenters;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.settings.language.LanguageInfo;
import ixvirio.togyah.app.settings.views.LanguageView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.utils.StringUtils;

@EvdezoInclude
public final class LanguagePresenter extends BasePresenter<LanguageView> {

    private final LanguageInfo langInfo;
    private final ProfileApiService apiService;

    /**
     * May be null when LanguageInfo reports no current language. After a successful update it
     * holds the server's returned preference, which is not necessarily the value that was
     * requested.
     */
    private String language;

    public LanguagePresenter(LanguageInfo langInfo, ProfileApiService apiService) {
        Intrinsics.checkParameterIsNotNull(langInfo, "langInfo");
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.langInfo = langInfo;
        this.apiService = apiService;
        language = langInfo.getCurrentLang();
    }

    private final void showCurrentLanguage() {
        String currentLanguage = language;
        // A null language leaves nothing to mark, and the attached check keeps results from being
        // pushed to a detached screen.
        if (currentLanguage != null && isViewAttached()) {
            LanguageView view = getView();
            if (view != null) {
                view.showCurrentLanguage(currentLanguage);
            }
        }
    }

    public final void loadLanguages() {
        LanguageView view = getView();
        if (view != null) {
            view.showLanguages(getLanguages());
        }
        showCurrentLanguage();
    }

    /**
     * A new list is built from LanguageInfo's languages, so a null source gives an empty list,
     * never null. For example, ["en","de"] yields a fresh ["en","de"], and null yields [].
     */
    public final List<String> getLanguages() {
        List list = new ArrayList();
        List availableLanguages = langInfo.getAvailableLanguages();
        if (availableLanguages != null) {
            CollectionsKt.addAll((Collection)list, (Iterable)availableLanguages);
        }

        return (List<String>) list;
    }

    public final void changeLanguage(String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        // Choosing the language already held sends no request and shows no loading. For example,
        // with "en" held, picking "en" does nothing, while picking "fr" sends
        // language_preference=fr.
        if (!language.equals(this.language)) {
            getView().showLoading();

            HashMap<String, String> data = new HashMap<>();
            data.put("language_preference", language);
            apiService.updateProfile((Map) data).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    // A non-success status, an empty body or a missing user profile all count as
                    // errors, and the held language is left as it was.
                    if (response != null && response.isSuccessful() && response.body() != null && response.body().getUserProfile() != null) {
                        LanguagePresenter.this.language = response.body().getUserProfile().getLanguagePreference();
                        // An empty preference from the server is reported as an error even though
                        // it has already replaced the held language.
                        if (!StringUtils.isThisEmpty(LanguagePresenter.this.language)) {
                            LanguageView view = LanguagePresenter.this.getView();
                            if (view != null) {
                                String changedLanguage = LanguagePresenter.this.language;
                                if (changedLanguage == null) {
                                    Intrinsics.throwNpe();
                                }

                                view.showLanguageChanged(changedLanguage);
                            }
                        } else {
                            LanguageView view = LanguagePresenter.this.getView();
                            if (view != null) {
                                view.showError();
                            }
                        }
                    } else {
                        LanguageView view = LanguagePresenter.this.getView();
                        if (view != null) {
                            view.showError();
                        }
                    }

                    // This runs for every response outcome. After an error it re-marks the
                    // previous language, so the screen does not stay on the rejected choice.
                    LanguagePresenter.this.showCurrentLanguage();
                    LanguageView view = LanguagePresenter.this.getView();
                    if (view != null) {
                        view.hideLoading();
                    }

                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    // On a transport failure the held language is untouched, so the final
                    // showCurrentLanguage puts the selection back on it.
                    LanguageView view = LanguagePresenter.this.getView();
                    if (view != null) {
                        view.hideLoading();
                    }

                    view = LanguagePresenter.this.getView();
                    if (view != null) {
                        view.showError();
                    }

                    LanguagePresenter.this.showCurrentLanguage();
                }
            });
        }

    }
}
