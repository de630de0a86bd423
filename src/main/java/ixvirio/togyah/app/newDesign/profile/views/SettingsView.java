package ixvirio.togyah.app.newDesign.profile.views;

import ixvirio.togyah.app.newDesign.profile.models.ProfileItem;
import ixvirio.togyah.app.newDesign.profile.presenters.SettingsPresenter;
import ixvirio.togyah.app.settings.language.LanguageInfo;

import java.util.List;

import drarorex.library.base.BaseView;

/**
 * The account settings screen as SettingsPresenter drives it: the settings list, its loading and
 * failure states, and the screens its rows open.
 */
public interface SettingsView extends BaseView<SettingsPresenter> {
    void showSettings(List<ProfileItem> items);

    void showLoading();

    void hideLoading();

    void setLoading(boolean loading);

    void showLoadingState();

    void hideErrorState();

    void showContent();

    void showError();

    void showFailure();

    void showUnavailable();

    void showSkeleton();

    void hideSkeleton();

    void showMessage(String message);

    void setHeaderVisible(boolean visible);

    void setNotificationsEnabled(boolean enabled, boolean marketingEnabled);

    void showLanguageSelector(LanguageInfo languageInfo);

    void openMyOrders();

    void openSyncDoubts();

    void openDownloads();

    void showFeedback();
}
