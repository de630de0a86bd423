/*
 * Hosts the school-editing screens in one container and serves as the view for SchoolPresenter.
 * onDetach2 inflates the layout, binds views, stores the fragment manager and, when the
 * "screen_type" extra is 2, adds the edit fragment. showSchoolList stacks a selection fragment
 * over the hidden edit fragment, and presenter callbacks route the chosen school, save results and
 * errors back to the edit fragment. Back presses first run a pending account-settings refresh,
 * then pop the stack or leave the screen.
 */
package ixvirio.togyah.app.settings.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.login.models.StringPair;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.fragments.EditSchoolFragment;
import ixvirio.togyah.app.newDesign.profile.fragments.FragmentAccountSettings;
import ixvirio.togyah.app.newDesign.profile.fragments.SelectSchoolFragment;
import ixvirio.togyah.app.settings.presenters.SchoolPresenter;
import ixvirio.togyah.app.settings.views.SchoolView;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class SettingsSchoolActivity extends AuthenticatedActivity<SchoolPresenter> implements SchoolView {

  @BindView(R.id.container)
  FrameLayout container;


  private EditSchoolFragment editSchoolFragment;

  private boolean pendingRefresh;
  /**
   * Static, so it is shared by every instance; nothing in this class assigns it, so the refresh in
   * onBackPressed runs only when it is set from outside.
   */
  private static FragmentAccountSettings accountSettingsFragment;
  private final int MAX_SCREENS = 3;
  private SelectSchoolFragment selectSchoolFragment;
  private FragmentManager fragmentManager;

  public SettingsSchoolActivity() {}

  /**
   * Each call builds a new presenter through getPresenter.
   */
  public Object providePresenter() {
    return getPresenter();
  }


  /**
   * The argument is a color resource id, not a color value. Drawing system bar backgrounds and
   * clearing translucency are both needed for the color to show; below Lollipop nothing happens.
   */
  public void setStatusBarColor(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), color));
    }
  }

  @Override
  public void showSchoolList(StringPair[] schools) {
    Bundle args = new Bundle();
    args.putSerializable("schools", schools);
    selectSchoolFragment = SelectSchoolFragment.newInstance(args);
    // fragmentManager is assigned in onDetach2, so that must run before this method.
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The edit fragment is hidden rather than removed, so it keeps its state and reappears when
    // this transaction is popped off the back stack.
    if (editSchoolFragment != null) {
      transaction.hide(editSchoolFragment);
    }
    setStatusBarColor(R.color.profile_status_bar_color);
    transaction.add(R.id.container, selectSchoolFragment, selectSchoolFragment.getClass().getName());
    transaction.addToBackStack(null);

    transaction.commit();
  }

  @Override
  public void setSelectedSchool(StringPair school) {
    if (editSchoolFragment != null) {
      editSchoolFragment.setSelectedSchool(school);
    }
  }

  @Override
  public void showSchoolForm(Map<String, Object> updatedFields) {
    // A fresh API service is built for each save, the same way getPresenter builds one.
    ProfileApiService profileApiService =
            ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getApplicationContext(),
                    PreferenceDataHelper.getInstance(getApplicationContext())));
    getPresenter2().saveSchool(profileApiService, updatedFields);
  }

  @Override
  public void onSchoolUpdated(boolean success) {
    // The isAdded check skips a fragment that exists but is no longer attached.
    if (editSchoolFragment != null && editSchoolFragment.isAdded()) {
      editSchoolFragment.finishEditing();
    }
  }

  @Override
  public void showError() {
    if (editSchoolFragment != null && editSchoolFragment.isAdded()) {
      editSchoolFragment.hideLoading();
    }
    // The toast shows even when there is no edit fragment to update.
    Toast.makeText(this, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void markPendingRefresh() {
    // Consumed and cleared by the next onBackPressed.
    this.pendingRefresh = true;
  }


  public SchoolPresenter getPresenter() {
    ProfileApiService profileApiService =
            ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getApplicationContext(),
                    PreferenceDataHelper.getInstance(getApplicationContext())));
    return new SchoolPresenter(profileApiService);
  }

  @Override
  public void onDetach2() {
    setContentView(R.layout.activity_settings_school);
    ButterKnife.bind(this);
    fragmentManager = getSupportFragmentManager();

    // The default is 1; only 2 adds a fragment, so any other value leaves the container empty.
    int screenType = getIntent().getIntExtra("screen_type", 1);
    if (screenType == 2) {
      editSchoolFragment = EditSchoolFragment.newInstance(getIntent().getExtras());
      setStatusBarColor(R.color.profile_status_bar_color);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, editSchoolFragment);
      transaction.commit();
    }


  }

  @Override
  public void onBackPressed() {
    // The refresh runs before popping, and the flag is reset so it happens once per pending
    // change.
    if (accountSettingsFragment != null && accountSettingsFragment.isAdded() && pendingRefresh) {
      pendingRefresh = false;
      accountSettingsFragment.refreshData();
    }

    // If onDetach2 never ran, this is null and the back press does nothing.
    if (fragmentManager != null) {
      if (fragmentManager.getBackStackEntryCount() > 0) {
        fragmentManager.popBackStack();
      } else if (isTaskRoot()) {
        startActivity(new Intent(SettingsSchoolActivity.this, DashboardActivity.class));
        finish();
      } else {
        super.onBackPressed();
      }
    }

  }


  @Override
  protected String getPageName() {
    return "settings_school_screen";
  }



}
