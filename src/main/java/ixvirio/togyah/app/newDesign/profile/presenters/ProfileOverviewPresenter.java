/*
 * Shows a user's profile overview, using data the view already holds and fetching from apiService
 * only when the view has none. Fetched data is cached in profileData and exposed through
 * getProfileData. Callbacks touch the view only while it is non-null and active, and errors show
 * the server's message field or the HTTP reason phrase.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.FollowListResponse;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.views.ProfileDataView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class ProfileOverviewPresenter extends BasePresenter<ProfileDataView> {

  private ProfileApiService apiService;
  private long userId;
  private ProfileData profileData;

  public ProfileOverviewPresenter(ProfileApiService apiService, long userId) {
    this.apiService = apiService;
    this.userId = userId;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Each start replaces the cache with the view's copy; a null from the view triggers a fetch.
    profileData = getView().getProfileData();
    if (profileData != null) {
      getView().showProfile(profileData);
    } else {
      loadOverview();
    }
  }

  public void loadOverview() {
    apiService.getOverView(userId).enqueue(new Callback<FollowListResponse>() {
      @Override
      public void onResponse(Call<FollowListResponse> call, Response<FollowListResponse> response) {
        ProfileDataView view = getView();
        if (view == null || !view.isViewActive()) {
          return;
        }
        // Unlike FollowProfilePresenter, the body status code is not checked; an HTTP success with
        // data is enough.
        if (response.isSuccessful() && response.body().getData() != null) {
          profileData = response.body().getData();
          view.showProfile(profileData);
        } else {
          // Falls back to the HTTP reason phrase, which the JSON message replaces when the error
          // body parses; on failure the exception is logged and the fallback is kept.
          String message = response.message();
          try {
            message = new JSONObject(response.errorBody().string()).getString("message");
          } catch (Exception e) {
            timber.log.Timber.d(e);
          }
          view.showError(message);
        }
      }

      @Override
      public void onFailure(Call<FollowListResponse> call, Throwable t) {
        if (getView() != null && getView().isViewActive()) {
          getView().showError(t.getMessage());
        }
      }
    });
    // Runs immediately after the request is queued, not when it completes.
    getView().hideProgress();
  }

  public ProfileData getProfileData() {
    return profileData;
  }
}
