/*
 * A settings list built in code: onCreate builds the presenter from preferences, the API service
 * and the optional subscription argument; onViewCreated attaches this view and loads the settings;
 * onDestroyView detaches it. The presenter then drives the screen through the SettingsView calls:
 * several only toggle the one progress bar, some also hide or show the list, and the rest open
 * other screens by class name, show toasts or end the session. refreshData() and showProgress()
 * let the host act on the screen from outside.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.List;

import drarorex.library.BaseApplication;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ResourcesProvider;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.dashboard.activities.FeedbackActivity;
import ixvirio.togyah.app.newDesign.profile.adapters.SettingsAdapter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileItem;
import ixvirio.togyah.app.newDesign.profile.presenters.SettingsPresenter;
import ixvirio.togyah.app.newDesign.profile.views.SettingsView;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import ixvirio.togyah.app.settings.language.LanguageInfo;

/**
 * The account settings list of the profile screen. The host passes the user's subscription under
 * "subscriptionInfo"; the list is fetched when the view is made and again on refreshData().
 */
public class FragmentAccountSettings extends Fragment implements SettingsView {

    private SettingsPresenter presenter;
    private RecyclerView settingsList;
    private ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when no arguments were set, and the presenter then receives null.
        SubscriptionDetails subscription = null;
        if (getArguments() != null) {
            subscription = (SubscriptionDetails) getArguments().getSerializable("subscriptionInfo");
        }
        PreferenceDataHelper preferences = PreferenceDataHelper.getInstance(getContext());
        ProfileApiService apiService = ApiClient.createService(ProfileApiService.class,
                ApiClient.getClient(getContext(), preferences));
        // The current notifications setting is read once here and handed to the presenter as its
        // starting value.
        presenter = new SettingsPresenter(preferences.isNotificationsEnabled(), apiService, preferences,
                new ResourcesProvider(getContext()), subscription);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A FrameLayout stacks its children, so the progress bar, added second, draws centred over
        // the list.
        FrameLayout root = new FrameLayout(inflater.getContext());
        settingsList = new RecyclerView(inflater.getContext());
        settingsList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(settingsList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A new ProgressBar is visible by default, so the screen starts in its loading look until
        // showSettings() or a hide call.
        progressBar = new ProgressBar(inflater.getContext());
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = android.view.Gravity.CENTER;
        root.addView(progressBar, progressParams);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching comes before loading so the presenter has a view to report to.
        presenter.attachView(this);
        presenter.loadUserSettings();
    }

    @Override
    public void onDestroyView() {
        // Detached before super so the presenter stops calling into views that are being torn
        // down.
        presenter.detachView();
        super.onDestroyView();
    }

    /** Fetches the settings again (after the password or the language changed). */
    public void refreshData() {
        // Skips the reload when no view is attached, for example before onViewCreated or after
        // onDestroyView, since the results would have nowhere to go.
        if (presenter.isViewAttached()) {
            presenter.loadUserSettings();
        }
    }

    /** The host shows this screen's progress while it works for it. */
    public void showProgress() {
        showProgressBar(true);
    }

    @Override
    public SettingsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDetach2() {
        // The same detach as in onDestroyView.
        presenter.detachView();
    }

    @Override
    public boolean isViewActive() {
        // True only while the fragment is in its host and its view exists.
        return isAdded() && getView() != null;
    }

    @Override
    public void showSettings(List<ProfileItem> items) {
        // Each call builds a new adapter from the given items; making the list visible undoes the
        // GONE set by showLoadingState().
        settingsList.setAdapter(new SettingsAdapter(items));
        showProgressBar(false);
        settingsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        showProgressBar(true);
    }

    @Override
    public void hideLoading() {
        showProgressBar(false);
    }

    private void showProgressBar(boolean loading) {
        // Null before onCreateView; a call that early changes nothing.
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** The logout rows: this device (false) or all devices (true), once the user confirms. */
    @Override
    public void setLoading(boolean allDevices) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.confirm_logout)
                .setMessage(R.string.are_you_sure_logout)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.logout(allDevices))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void showLoadingState() {
        showProgressBar(true);
        // The list stays hidden until showSettings() or hideErrorState() shows it again.
        settingsList.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorState() {
        // Touches only the list; the progress bar keeps whatever state it had.
        settingsList.setVisibility(View.VISIBLE);
    }

    /** The server ended the session: the app forgets the user and opens its intro. */
    @Override
    public void showContent() {
        ((BaseApplication) requireActivity().getApplication()).logout();
        // Closes the host after logout so its screen is not left showing.
        requireActivity().finish();
    }

    @Override
    public void showError() {
        // Shows the same toast as a failed load and hides the progress bar.
        showFailure();
    }

    @Override
    public void showFailure() {
        showProgressBar(false);
        showMessage("Unable to load settings");
    }

    @Override
    public void showUnavailable() {
        showMessage("Not available right now");
    }

    @Override
    public void showSkeleton() {
        showProgressBar(true);
    }

    @Override
    public void hideSkeleton() {
        showProgressBar(false);
    }

    @Override
    public void showMessage(String message) {
        // There is no context after detach, so the toast is skipped then.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        // false changes nothing; true scrolls the list back to its first row.
        if (visible) {
            settingsList.scrollToPosition(0);
        }
    }

    @Override
    public void setNotificationsEnabled(boolean enabled, boolean marketingEnabled) {
        // The enabled value is stored as the sync flag in preferences.
        PreferenceDataHelper.getInstance(getContext()).setSyncFlag(enabled);
    }

    /** The language screen reports back to the host under request code 1, which refreshes this list. */
    @Override
    public void showLanguageSelector(LanguageInfo languageInfo) {
        Intent intent = new Intent().setClassName(requireContext(),
                "ixvirio.togyah.app.settings.activities.PreferredVideoLanguageActivity");
        // The language data travels as a JSON string, which the opened screen must parse back.
        intent.putExtra("lang_list_extra", new Gson().toJson(languageInfo));
        // Started from the activity, so the result arrives in the activity's onActivityResult, not
        // this fragment's.
        requireActivity().startActivityForResult(intent, 1);
    }

    @Override
    public void openMyOrders() {
        // Opened by a class name string, so a renamed or moved class fails only when this runs.
        startActivity(new Intent().setClassName(requireContext(),
                "ixvirio.togyah.app.newDesign.profile.activities.MyOrdersActivity"));
    }

    @Override
    public void openSyncDoubts() {
        // No screen opens; the user sees the "Not available right now" toast.
        showUnavailable();
    }

    @Override
    public void openDownloads() {
        startActivity(new Intent().setClassName(requireContext(),
                "ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity"));
    }

    @Override
    public void showFeedback() {
        FeedbackActivity.startFeedback(new WeakReference<>(requireActivity()), false,
                drarorex.doubts.library.app.profile.ui.FeedbackActivity.PHONE_NUMBER);
    }
}
