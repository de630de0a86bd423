/*
 * Sends school profile changes to the profile API and tells the attached SchoolView whether the
 * update worked. saveSchool enqueues the request with a callback that keeps the view present at
 * call time. The callback reports true only for a successful HTTP response and false for error
 * statuses or transport failures. It drops the result if the presenter's view has been detached by
 * then.
 */
package ixvirio.togyah.app.settings.presenters;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.settings.views.SchoolView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class SchoolPresenter extends BasePresenter<SchoolView> {
    private ProfileApiService apiService;

    public SchoolPresenter(ProfileApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void saveSchool(ProfileApiService apiService, Map<String, Object> profile) {
        apiService.updateSchool(profile).enqueue(new SchoolCallback(getView()));
    }

    @EvdezoInclude
    private class SchoolCallback implements Callback<ProfileResponse> {

        /**
         * The view is taken when saveSchool runs, so results go to that instance even if the
         * presenter later gets another view, as long as some view is attached.
         */
        SchoolView view;

        public SchoolCallback(SchoolView view) {
            this.view = view;
        }

        @Override
        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
            // Non-success HTTP responses report false to the view.
            if (!isViewAttached()) return;
            if (response.isSuccessful()) {
                view.onSchoolUpdated(true);
            } else {
                view.onSchoolUpdated(false);
            }
        }

        @Override
        public void onFailure(Call<ProfileResponse> call, Throwable t) {
            // A transport failure reports false if the view is still attached.
            if (!isViewAttached()) return;
            view.onSchoolUpdated(false);
        }
    }
}
