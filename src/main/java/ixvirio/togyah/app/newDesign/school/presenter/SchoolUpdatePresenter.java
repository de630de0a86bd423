/*
 * Saves the user's chosen school to the profile and reports the outcome on SchoolStatusView.
 * saveSchool turns a LocationResults into request parameters, picking one of three shapes by how
 * the school was found. It passes them to a(Map), which shows loading and enqueues the Retrofit
 * call. SchoolUpdateCallback hides loading on the currently attached view and reports success or
 * failure to the view captured when the request started. Each method first applies an active
 * Evdezo patch in place of its body when one is registered and does not call super.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.school.view.SchoolStatusView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.LocationResults;

@EvdezoInclude
public class SchoolUpdatePresenter extends BasePresenter<SchoolStatusView> {

    /**
     * The last school passed to saveSchool, which is also the only place it is read.
     */
    private LocationResults school;
    private ProfileApiService profileApi;

    public SchoolUpdatePresenter(ProfileApiService profileApi) {
        this.profileApi = profileApi;
    }

    @Override
    public void onStart() {
        // An active Evdezo patch runs in place of the method body.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolUpdatePresenter.class, "onStart", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Without a patch this only defers to BasePresenter.onStart.
        super.onStart();
    }

    /**
     * Entry point for sending prepared parameters. getView() is called without a check, so a view
     * must be attached.
     */
    public void a(Map<String, Object> params) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolUpdatePresenter.class, "a", Map.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params})
                    .toPatchJoinPoint());
            return;
        }
        getView().showLoading();
        // The callback keeps the view attached at this moment and uses it to report the result.
        profileApi.updateSchool(params).enqueue(new SchoolUpdateCallback(getView()));
    }

    public void saveSchool(LocationResults school) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolUpdatePresenter.class, "saveSchool", LocationResults.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{school})
                    .toPatchJoinPoint());
            return;
        }
        this.school = school;
        Map<String, Object> params = new ArrayMap<>();
        // There are three cases. A manually added school sends city data and the typed name, a
        // school from search sends only school_id, and any other school sends its place id plus a
        // search type.
        if (this.school.isSchoolAdded()) {
            if (!TextUtils.isEmpty(this.school.getPlaceId())) {
                params.put("city_place_id", this.school.getPlaceId());
            }

            if (this.school.getLatLng() != null) {
                // Presence is tested with getLatLng, but the value sent comes from getLatLong.
                params.put("city_geolocation", this.school.getLatLong());
            }

            params.put("school_name_manual", this.school.getSchoolName());
        } else if (this.school.isSchoolFromDrarorexSearch()) {
            params.put("school_id", this.school.getSchoolId());
        } else {
            params.put("school", this.school.getPlaceId());
            // Vicinity is checked first. A non-empty vicinity gives near_by_search whatever the
            // address holds, only an address gives text_by_search, and neither leaves
            // school_search_type out.
            if (this.school.getVicinity() != null && this.school.getVicinity().length() > 0) {
                params.put("school_search_type", "near_by_search");
            } else if (this.school.getFormattedAddress() != null && this.school.getFormattedAddress().length() > 0) {
                params.put("school_search_type", "text_by_search");
            }
        }
        a(params);
    }

    @EvdezoInclude
    private class SchoolUpdateCallback implements Callback<ProfileResponse> {

        /**
         * The view captured when the request started, which can differ from getView() by the time
         * the response arrives.
         */
        SchoolStatusView view;

        public SchoolUpdateCallback(SchoolStatusView view) {
            this.view = view;
        }

        @Override
        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
            Patch patch = EvdezoCrashReporter.getPatch(SchoolUpdateCallback.class, "onResponse", Call.class, Response.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response})
                        .toPatchJoinPoint());
                return;
            }
            // Uses the outer presenter's attach state, so a detached presenter ignores the
            // response, loading indicator included.
            if (!isViewAttached()) return;
            getView().hideLoading();
            // An unsuccessful HTTP response only hides loading, and nothing is reported to the
            // view.
            if (response.isSuccessful()) {
                // body() is read only for a successful response, and the status goes to the
                // captured view.
                view.showProfileStatus(true, response.body().getData());
            }
        }

        @Override
        public void onFailure(Call<ProfileResponse> call, Throwable t) {
            Patch patch = EvdezoCrashReporter.getPatch(SchoolUpdateCallback.class, "onFailure", Call.class, Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                        .toPatchJoinPoint());
                return;
            }
            if (!isViewAttached()) return;
            getView().hideLoading();
            // A network failure reports a false status with no data.
            view.showProfileStatus(false, null);
        }
    }
}
