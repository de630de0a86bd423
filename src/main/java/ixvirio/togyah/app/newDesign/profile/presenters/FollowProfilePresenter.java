/*
 * Drives a profile screen that shows one user's follow data and lets the viewer follow or unfollow
 * them. onStart runs four steps: it marks a notification as read when asked, sets the loading
 * state, requests the overview, and, in extras mode, asks the router for subscription info, which
 * comes back through the PlanCallback methods. The overview response is bound into the view and
 * cached in profileData, while following is set from it and then flipped by follow or unfollow
 * responses. requestInFlight blocks a second toggle until the pending request's callback clears
 * it.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import androidx.collection.ArrayMap;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.FollowListResponse;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.profile.views.ProfileScreenView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.utils.StringUtils;

import ixvirio.togyah.app.newDesign.upgrade.callbacks.PlanCallback;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeRepository;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;

@EvdezoInclude
public class FollowProfilePresenter extends BasePresenter<ProfileScreenView> implements PlanCallback {

  private ProfileApiService apiService;
  /**
   * Used only for the overview request; toggleFollow takes its own user id parameter.
   */
  private long userId;
  private ProfileData profileData;
  private UpgradeRepository router;
  /**
   * Set in toggleFollow and cleared only in FollowCallback, so toggles stay blocked until that
   * call's onResponse or onFailure runs.
   */
  private boolean requestInFlight;
  /**
   * Holds the follow state: set from overview data in bindProfileData and flipped after a 2xx
   * follow or unfollow response.
   */
  private boolean following;
  /**
   * Gates the subscription lookup, the loading flag and whether the count is shown.
   */
  private boolean showExtras;
  private boolean markNotificationRead;
  private String notificationId;

  public FollowProfilePresenter(UpgradeRepository router, ProfileApiService apiService, long userId,
      boolean showExtras, boolean notificationRead, String notificationId) {
    this.apiService = apiService;
    this.router = router;
    this.userId = userId;
    this.showExtras = showExtras;
    this.markNotificationRead = notificationRead;
    this.notificationId = notificationId;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The notification update, the overview request and the subscription lookup are all
    // asynchronous, so their results can arrive in any order.
    sendNotificationUpdate();
    showActions();
    loadOverview();
    loadExtrasIfNeeded();
  }

  private void sendNotificationUpdate() {
    // Nothing is sent when the flag is false or notificationId is null or empty.
    if (markNotificationRead && !StringUtils.isEmpty(notificationId)) {
      Map<String, String> request = new ArrayMap<>(1);
      request.put("notification_id", notificationId);
      apiService.updateNotification(request).enqueue(new NotificationCallback());
    }
  }

  private void loadExtrasIfNeeded() {
    if (showExtras) {
      notifyNavigator();
    }
  }

  public void reloadExtras() {
    loadExtrasIfNeeded();
  }

  private void notifyNavigator() {
    // Passes this presenter as the PlanCallback, so the result arrives in onPlanSelected or
    // onPlanLoadFailed.
    router.loadSubscriptionsExpiryInfo(this);
  }

  private void showActions() {
    getView().setLoading(showExtras);
  }

  private void bindProfileData(ProfileData profileData) {
    this.profileData = profileData;
    // set requested follow user status
    following = profileData.isFollowing();
    getView().setFlags(following, showExtras);
    getView().showMessage(profileData.getMessage());
    getView().setProgress(profileData.getTotal(), profileData.getCount());
    getView().updateProfileData(profileData.getDetails());
    // The count is shown only in extras mode; updateCounter applies the same rule.
    if (showExtras) {
      getView().setCount(profileData.getCount());
    }
    getView().showProfile(profileData);
  }

  private void loadOverview() {
    apiService.getOverView(userId).enqueue(new OverviewCallback());
    // Runs right after the request is queued, before any response arrives.
    getView().hideProgress();
  }

  public void reloadOverview() {
    loadOverview();
    // Unlike reloadExtras, this also refetches the overview before repeating the subscription
    // lookup.
    loadExtrasIfNeeded();
  }

  public void toggleFollow(long userId) {
    // Drops taps while a follow or unfollow call is pending.
    if (!requestInFlight) {
      requestInFlight = true;
      getView().showEditing();
      // The current state picks the endpoint: true sends unfollow, false sends follow, and only
      // the follow path shows progress.
      if (following) {
        apiService.unfollowUser(userId).enqueue(new FollowCallback());
      } else {
        getView().showProgress();
        apiService.followUser(userId).enqueue(new FollowCallback());
      }
    }
  }

  @Override
  public void onPlanSelected(SubscriptionDetails planDetails) {
    // Inactive plans are ignored without any view update.
    if (isViewAttached() && planDetails.isActive()) {
      getView().showSubscription(planDetails);
    }
  }

  @Override
  public void onPlanLoadFailed(String message) {
    if (isViewAttached()) {
      getView().showToggleMessage(true, "Something went wrong");
    }
  }

  public void updateCounter(int count) {
    // Does nothing until the first overview has been bound, since profileData is set only in
    // bindProfileData.
    if (profileData != null && isViewAttached()) {
      profileData.setCount(count);
      getView().setProgress(profileData.getTotal(), count);
      if (showExtras) {
        getView().setCount(profileData.getCount());
      }
    }
  }

  public void setActionsVisible(boolean show) {
    if (!isViewAttached()) {
      return;
    }
    if (show) {
      getView().showEmptyScreen();
    } else {
      getView().clearFields();
    }
  }

  public void refreshFromView() {
    // Reads data from the view, not the cached profileData, and leaves the cache unchanged.
    ProfileData newData = getView().getProfileData();
    if (newData != null) {
      getView().updateProfileData(newData.getDetails());
    }
  }

  @EvdezoInclude
  private class OverviewCallback implements Callback<FollowListResponse> {
    @Override
    public void onResponse(Call<FollowListResponse> call, Response<FollowListResponse> response) {
      if (isViewAttached()) {
        getView().showSuccess();
        // Success needs an HTTP success, a body status code of exactly 200 and non-null data;
        // anything else goes to error-body parsing.
        if (response.isSuccessful() && response.body().getStatusCode() == HttpURLConnection.HTTP_OK
            && response.body().getData() != null) {
          bindProfileData(response.body().getData());
          if (showExtras) {
            // In extras mode showProfile runs twice, once inside bindProfileData and once here.
            getView().showProfile(response.body().getData());
          }
        } else {
          try {
            // Reads status_code from the JSON error body: 503 resets the view, 502 refreshes it,
            // and any other code, missing key or parse error shows an empty message. An HTTP
            // success has no Retrofit error body, so that case lands in the catch.
            JSONObject errorObject = new JSONObject(response.errorBody().string());
            int statusCode = errorObject.getInt("status_code");
            if (statusCode == 503) {
              getView().resetState();
            } else if (statusCode == 502) {
              getView().refreshScreen();
            } else {
              getView().showToggleMessage(true, "");
            }
          } catch (Exception e) {
            getView().showToggleMessage(true, "");
          }
        }
      }
    }

    @Override
    public void onFailure(Call<FollowListResponse> call, Throwable throwable) {
      if (isViewAttached()) {
        getView().showSuccess();
        // handle failure
        getView().showToggleMessage(true, throwable.getMessage());
      }
    }
  }

  @EvdezoInclude
  private class FollowCallback implements Callback<ProfileResponse> {
    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
      if (isViewAttached()) {
        if (response.isSuccessful()) {
          // Only a 2xx body code changes state; other codes leave following as it was but still
          // reopen the editor.
          if (response.body().getStatusCode() >= 200 && response.body().getStatusCode() < 300) {
            // Branches on the old value: previously following closes the editor, otherwise the
            // logout dialog is shown.
            if (following) {
              getView().closeEditor();
            } else {
              getView().showLogoutDialog();
            }
            // Flags get the new value before the field flips; for example following=false gives
            // setFlags(true, ...), then following=true and setEnabled(true).
            getView().setFlags(!following, showExtras);
            following = !following;
            getView().setEnabled(following);
          }
        } else {
          // An HTTP error restores the flags to the unchanged state.
          getView().setFlags(following, showExtras);
        }
        getView().openEditor();
      }
      // Cleared outside the attach check so toggling unlocks even if the view has detached.
      requestInFlight = false;
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
      if (isViewAttached()) {
        getView().setFlags(following, showExtras);
        getView().openEditor();
      }
      requestInFlight = false;
    }
  }

  @EvdezoInclude
  private class NotificationCallback extends JsonResponseCallback {

    @Override
    protected void showSuccess(JSONObject jsonObject) {
      if (isViewAttached()) {
        getView().showFailure();
      }
    }

    @Override
    protected void showError(String errorMessage) {
    }
  }
}
