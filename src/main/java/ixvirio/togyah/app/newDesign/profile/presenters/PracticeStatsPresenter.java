/*
 * Fetches practice exam statistics when the presenter starts and shows them in an ExamStatsView.
 * onStart calls loadStats, which enqueues getExamStats with a fixed key and hands the result to
 * StatsCallback, a static nested callback that reaches the view through the presenter it was
 * given. Stats are shown only when the response holds a non-empty list. Any other response, and
 * any failure, only hides progress, and a detached view gets nothing.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ExamStats;
import ixvirio.togyah.app.newDesign.profile.views.ExamStatsView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class PracticeStatsPresenter extends BasePresenter<ExamStatsView> {

    ProfileApiService apiService;

    public PracticeStatsPresenter(ProfileApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onStart() {
        // A patch found under key "a" with no parameters replaces this method. If it asks for the
        // original, the method body runs.
        Patch patch = EvdezoCrashReporter.getPatch(PracticeStatsPresenter.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        // The load starts on every onStart, so each start issues a new request.
        super.onStart();
        loadStats();
    }

    private void loadStats() {
        Patch patch = EvdezoCrashReporter.getPatch(PracticeStatsPresenter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The string passed here is the only thing that selects which statistics the server
        // returns.
        apiService.getExamStats("app_practice_details")
                .enqueue(new StatsCallback(this));
    }

    /**
     * Because the class is static, its only link to the presenter is the field set in its
     * constructor.
     */
    @EvdezoInclude
    private static class StatsCallback implements Callback<ExamStats> {

        PracticeStatsPresenter presenter;

        public StatsCallback(PracticeStatsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<ExamStats> call, Response<ExamStats> response) {
            // The patch is looked up under StatsCallback and the method name, with the Retrofit
            // parameter types telling it apart from onFailure.
            Patch patch = EvdezoCrashReporter.getPatch(StatsCallback.class, "onResponse", Call.class, Response.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
                return;
            }

            // Returning early here keeps a reply that arrives after detachment from touching the
            // view.
            if (!presenter.isViewAttached()) return;

            // Each level is null-checked in order, and && stops at the first failure, so deeper
            // getters are never called on null. Example: a successful body whose stats list is
            // empty goes to hideProgress.
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                    && response.body().getData().getDetails() != null
                    && response.body().getData().getDetails().getStats() != null
                    && response.body().getData().getDetails().getStats().size() > 0) {

                presenter.getView().showExamStats(response.body().getData().getDetails().getStats());
            } else {
                presenter.getView().hideProgress();
            }

        }

        @Override
        public void onFailure(Call<ExamStats> call, Throwable t) {
            Patch patch = EvdezoCrashReporter.getPatch(StatsCallback.class, "onFailure", Call.class, Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
                return;
            }

            if (!presenter.isViewAttached()) return;
            // A network failure ends the same way as empty data: progress is hidden and no error
            // is shown.
            presenter.getView().hideProgress();

        }
    }
}
