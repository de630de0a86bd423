/*
 * Loads the user's profile settings over the network and turns them into the rows of a settings
 * screen that a SettingsView displays. loadUserSettings enqueues a Retrofit call, and
 * UserProfileCallback stores the returned profile on the presenter before calling
 * buildSettingsList. The order matters because the list builder and several row handlers read
 * userProfile, and refreshPasswordItem needs the passwordItem that the builder creates. Logout
 * goes through RxJava instead: the request runs on the io scheduler, and the result is delivered
 * on the Android main thread, where the view is checked before it is used.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import com.google.gson.Gson;
import com.webengage.sdk.android.WebEngage;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.profile.SettingsActions;
import ixvirio.togyah.app.newDesign.profile.SettingsItems;
import ixvirio.togyah.app.newDesign.profile.SettingsListener;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileItem;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.profile.models.UserProfile;
import ixvirio.togyah.app.newDesign.profile.views.SettingsView;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import ixvirio.togyah.app.settings.language.LanguageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.auth.CountryManager;
import drarorex.library.auth.models.Country;
import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class SettingsPresenter extends BasePresenter<SettingsView> {
    /**
     * Wrapped in an ArrayList so that the seven keys can be added to or removed, since
     * Arrays.asList on its own returns a fixed-size list.
     */
    private List<String> requiredFields = new ArrayList<>(Arrays.asList("klass", "discipline", "purpose", "board", "exams", "subject", "preview"));
    /**
     * Assigned only in the constructor; toggleNotifications sends its negation to the view.
     */
    private boolean enabled;
    private ProfileApiService apiService;
    /**
     * Null until UserProfileCallback gets a successful response, so any code that reads it must
     * run after loading has finished.
     */
    private UserProfile userProfile;
    private ResourcesProvider tracker;
    private SubscriptionDetails upgradeStatus;
    private PreferenceDataHelper sessionStore;
    /**
     * Created by buildSettingsList and kept so that its label can be changed after the list has
     * been handed to the view.
     */
    private ProfileItem passwordItem;


    /**
     * Only stores its collaborators; nothing is fetched until loadUserSettings is called.
     */
    public SettingsPresenter(boolean enabled, ProfileApiService apiService, PreferenceDataHelper sessionStore, ResourcesProvider tracker, SubscriptionDetails upgrade
    ) {
        this.enabled = enabled;
        this.apiService = apiService;
        this.tracker = tracker;
        this.sessionStore = sessionStore;
        this.upgradeStatus = upgrade;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds rows in a fixed order under five headings: account, notification, help and feedback,
     * connect, and logout. With six entries in the account block, two in notification, four in
     * help, four in connect and three in logout, the list always has 19 items. userProfile must
     * already be set, because the language row reads its preference while the list is built.
     */
    public List<ProfileItem> buildSettingsList(boolean premium) {
        List<ProfileItem> list = new ArrayList<>();
        User user = new Gson().fromJson(sessionStore.getUserJson(), User.class);

        list.add(new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.CATEGORY_HEADING)
                .setIndex(R.string.settings_heading_account)
                .build());


        // Kept in the field so that UserProfileCallback and refreshPasswordItem can relabel this
        // same row instance later.
        passwordItem = SettingsItems.changePasswordItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                showProfileHeader();
            }
        });
        list.add(passwordItem);
        list.add(SettingsItems.myOrderItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                getView().openMyOrders();
            }
        }));

        list.add(SettingsItems.languageItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                AnalyticsHelper.trackTap("settings", "video_language_setting", "video_language");
                // Reads userProfile when the row is clicked, so the selector is given the
                // profile's current languages and preference, not the values from build time.
                LanguageInfo languageInfo = new LanguageInfo(userProfile.getAvailableLanguages(), userProfile.getLanguagePreference());
                getView().showLanguageSelector(languageInfo);
            }
        }, userProfile.getLanguagePreference()));
        list.add(SettingsItems.syncDoubtsItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                getView().openSyncDoubts();
            }
        }));
        list.add(SettingsItems.downloadItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                getView().openDownloads();
            }
        }));


        list.add(new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.CATEGORY_HEADING)
                .setIndex(R.string.settings_heading_notification)
                .build());
        // The enable and disable callbacks write the sync flag to sessionStore; onSettingsUpdated
        // does nothing here.
        ProfileItem notificationItem = SettingsItems.notificationItem(new SettingsActions() {
            @Override
            public void onNotificationsEnabled() {
                showSyncFlagEnabled();
            }

            @Override
            public void onNotificationsDisabled() {
                showSyncFlagDisabled();
            }

            @Override
            public void onSettingsUpdated() {
            }
        });
        // The switch starts in the state saved in sessionStore, not in a value taken from the
        // fetched profile.
        notificationItem.setChecked(sessionStore.isNotificationsEnabled());
        list.add(notificationItem);

        list.add(new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.CATEGORY_HEADING)
                .setIndex(R.string.settings_heading_help_feedback)
                .build());

        list.add(SettingsItems.chatWithUsItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                openFeedback();
            }
        }));

        list.add(SettingsItems.contactUsItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                toggleNotifications();
            }
        }));

        list.add(SettingsItems.rateUsItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                showErrorContent();
            }
        }));

        list.add(new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.CATEGORY_HEADING)
                .setIndex(R.string.settings_heading_connect)
                .build());
        list.add(SettingsItems.youtubeItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                hideSkeletonLoader();
            }
        }));
        list.add(SettingsItems.instagramItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                showUnavailableState();
            }
        }));
        list.add(SettingsItems.facebookItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                showSkeletonLoader();
            }
        }));

        list.add(new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.CATEGORY_HEADING)
                .setIndex(R.string.logout)
                .build());
        list.add(SettingsItems.logoutItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                hideLoader();
            }
        }));
        list.add(SettingsItems.logoutAllItem(new SettingsListener() {
            @Override
            public void onSettingClicked() {
                showLoader();
            }
        }));
        return list;
    }

    /**
     * The header is visible only when the loaded profile reports that a password is set.
     */
    private void showProfileHeader() {
        getView().setHeaderVisible(userProfile.isPasswordSet());
    }

    private void showSyncFlagEnabled() {
        sessionStore.setSyncFlag(true);
    }

    private void showSyncFlagDisabled() {
        sessionStore.setSyncFlag(false);
    }

    private void hideLoader() {
        getView().setLoading(false);
    }

    private void showLoader() {
        getView().setLoading(true);
    }

    /**
     * true selects the endpoint for all devices; false logs out only the current device.
     */
    public void logout(boolean isFromAllDevices) {
        if (isFromAllDevices)
            logoutAllDevices();
        else
            logoutCurrentDevice();
    }

    /**
     * The request runs on Schedulers.io() and its result is observed on the main thread. Both
     * consumers check getView() because the view may detach before the response arrives. Success
     * shows the content; any error shows the same "Unable to logout" message.
     */
    private void logoutAllDevices() {
        new CompositeDisposable().add(apiService.logoutAllDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        handleLogoutSuccess(responseBody);
                    }

                    public void handleLogoutSuccess(ResponseBody response) throws Exception {
                        if (getView() != null)
                            showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleLogoutFailure(throwable);
                    }

                    public void handleLogoutFailure(Throwable throwable) throws Exception {
                        if (getView() != null)
                            getView().showMessage("Unable to logout");
                    }
                })
        );
    }

    /**
     * Same flow as logoutAllDevices, but it calls apiService.logout(), so the success and failure
     * handling are identical.
     */
    private void logoutCurrentDevice() {
        new CompositeDisposable().add(apiService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        handleLogoutSuccess(responseBody);
                    }

                    public void handleLogoutSuccess(ResponseBody response) throws Exception {
                        if (getView() != null)
                            showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleLogoutFailure(throwable);
                    }

                    public void handleLogoutFailure(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().showMessage("Unable to logout");
                        }
                    }
                })
        );
    }

    private void showUnavailableState() {
        getView().showUnavailable();
    }

    private void showSkeletonLoader() {
        getView().showSkeleton();
    }

    private void hideSkeletonLoader() {
        getView().hideSkeleton();
    }


    /**
     * The loading state is shown and any earlier error is hidden before the call is enqueued, so a
     * retry after a failure starts from a clean screen.
     */
    public void loadUserSettings() {
        Call<ProfileResponse> call = apiService.getUserSettings();
        getView().showLoadingState();
        getView().hideErrorState();
        call.enqueue(new UserProfileCallback(this));
    }

    public void showContent() {
        getView().showContent();
    }

    public void showErrorContent() {
        getView().showError();
    }

    /**
     * Sends the opposite of the stored enabled flag together with the profile's marketing flag, so
     * it needs userProfile to be loaded.
     */
    public void toggleNotifications() {
        getView().setNotificationsEnabled(!enabled, userProfile.isMarketingEnabled());
    }

    public void openFeedback() {
        getView().showFeedback();
    }

    /**
     * Needs buildSettingsList to have run first, otherwise passwordItem is still null. It relabels
     * the row to the change-password text.
     */
    public void refreshPasswordItem() {
        passwordItem.setIndex(R.string.settings_change_password);
    }

    @EvdezoInclude
    private static class UserProfileCallback implements Callback<ProfileResponse> {

        SettingsPresenter presenter;

        public UserProfileCallback(SettingsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
            // Stops here if the view has detached while the request was in flight, so no getView()
            // call below runs on a missing view.
            if (!presenter.isViewAttached())
                return;


            if (response.isSuccessful()) {
                // Two checks must both pass: the HTTP response must be successful and the body's
                // own status must be in 200–299. For example, HTTP 200 carrying a body status of
                // 404 goes to showFailure.
                if (response.body().getStatus() >= 200 && response.body().getStatus() < 300) {
                    UserProfile userProfile = response.body().getProfile();
                    // The country is registered before the settings are shown, and only when the
                    // profile carries complete country data.
                    registerCountry(userProfile);
                    // Assigned before buildSettingsList because the builder and its row handlers
                    // read presenter.userProfile.
                    presenter.userProfile = userProfile;
                    presenter.getView().showSettings(presenter.buildSettingsList(userProfile.isPremium()));
                    presenter.getView().showLoading();
                    presenter.getView().hideLoading();
                    presenter.getView().setHeaderVisible(userProfile.isUpgraded());
                    // Runs after the list is built, so passwordItem exists; a profile with no
                    // password gets the set-password label instead.
                    if (!userProfile.isPasswordSet()) {
                        presenter.passwordItem.setIndex(R.string.settings_set_password);
                    }
                } else {
                    presenter.getView().showFailure();
                }
            } else {
                presenter.getView().showFailure();
            }

        }

        private void registerCountry(UserProfile userProfile) {
            // All three values must be present: a non-blank name, a non-blank ISO code and a
            // non-zero phone code. A phone code of 44 is passed on as the string "44".
            if (!StringUtils.isBlank(userProfile.getCountryName()) && !StringUtils.isBlank(userProfile.getIsoCode()) && userProfile.getPhoneCode() != 0) {
                // A NumberFormatException is swallowed, so the previously selected country stays
                // in place and the settings still load.
                try {
                    CountryManager.getInstance(WebEngage.getApplicationContext()).setSelectedCountry(new Country(userProfile.getCountryName(), String.valueOf(userProfile.getPhoneCode()), userProfile.getIsoCode()));
                } catch (NumberFormatException ignored) {
                }
            }
        }

        @Override
        public void onFailure(Call<ProfileResponse> call, Throwable t) {
            // Failures are reported only while a view is attached; otherwise the error is dropped.
            if (presenter.isViewAttached())
                presenter.getView().showFailure();
        }
    }
}
