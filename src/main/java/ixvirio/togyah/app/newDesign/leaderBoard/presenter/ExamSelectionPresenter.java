/*
 * Loads the user's selected exams for an exam-selection view and passes view events back to that
 * view. Both onStart and refresh lead to a request: onStart asks the view to reload, while refresh
 * calls d, which shows a loading state and enqueues a Retrofit call. Its ExamsCallback hides the
 * loading state and, on success, hands the exam list to the view. Each method first asks
 * EvdezoCrashReporter for a Patch by key string and parameter types; when one exists and
 * callSuper() is false, the patch is applied with this object and the arguments, and the method's
 * own body is skipped.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.presenter;

import ixvirio.togyah.app.dashboard.leaderboard.models.ExamStatsResponse;
import ixvirio.togyah.app.newDesign.leaderBoard.data.LeaderBoardApiService;
import ixvirio.togyah.app.newDesign.leaderBoard.view.ExamSelectionView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class ExamSelectionPresenter extends BasePresenter<ExamSelectionView> {

    public ExamSelectionPresenter() {
    }

    @Override
    public void onStart() {

        // The null third argument is the parameter-type list for a method with no arguments;
        // onExamSelected uses the same "a" key but passes int.class instead.
        Patch evdezo = EvdezoCrashReporter.getPatch(ExamSelectionPresenter.class, "a", null);

        // When a patch is present and callSuper is set, super.onStart() runs and the exams are
        // reloaded as in the original body.
        if (evdezo != null) {
            // When callSuper() is false the patch replaces this body entirely, so it is applied
            // and the method returns before super.onStart() or the reload.
            if (!evdezo.callSuper()) {
                evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(evdezo.getClassForPatch())
                        .setMethod(evdezo.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.onStart();
            getView().reloadExams();
            return;
        }

        super.onStart();
        getView().reloadExams();
    }

    /**
     * Public entry point for a fresh fetch. Unless its own "b" patch takes over, it delegates to
     * d, which makes its own separate patch check under "d".
     */
    public void refresh() {

        Patch evdezo = EvdezoCrashReporter.getPatch(ExamSelectionPresenter.class, "b", null);

        if (evdezo != null && !evdezo.callSuper()) {
            evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezo.getClassForPatch())
                    .setMethod(evdezo.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        d();
    }

    /**
     * Shows the loading indicator, then builds a LeaderBoardApiService from a client made from the
     * view's host context and stored preferences, and enqueues getSelectedExams. The result
     * arrives later on ExamsCallback, and both of its methods hide the loading indicator.
     */
    private void d() {

        Patch evdezo = EvdezoCrashReporter.getPatch(ExamSelectionPresenter.class, "d", null);

        if (evdezo != null && !evdezo.callSuper()) {
            evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezo.getClassForPatch())
                    .setMethod(evdezo.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        getView().showLoading();
        ApiClient.createService(LeaderBoardApiService.class, ApiClient.getClient(getView().getHostContext() , PreferenceDataHelper.getInstance(getView().getHostContext())))
                .getSelectedExams()
                .enqueue(new ExamsCallback());
    }

    /**
     * Without a patch, the only effect is hiding the user card on the view.
     */
    public void showEmpty() {

        Patch evdezo = EvdezoCrashReporter.getPatch(ExamSelectionPresenter.class, "c", null);

        if (evdezo != null && !evdezo.callSuper()) {
            evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezo.getClassForPatch())
                    .setMethod(evdezo.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        getView().hideUserCard();
    }

    /**
     * Forwards the chosen position unchanged to the view. The int is boxed into an Integer so it
     * can go in the Object[] argument array given to a patch.
     */
    public void onExamSelected(int i) {

        Patch evdezo = EvdezoCrashReporter.getPatch(ExamSelectionPresenter.class, "a", int.class);

        if (evdezo != null && !evdezo.callSuper()) {
            evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezo.getClassForPatch())
                    .setMethod(evdezo.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Integer(i)})
                    .toPatchJoinPoint());
            return;
        }

        getView().onExamSelected(i);
    }

    /**
     * This is an inner, non-static class, so it reaches the presenter's view through getView() and
     * isViewAttached(). Retrofit calls either onResponse or onFailure once for each enqueued
     * request.
     */
    @EvdezoInclude
    private class ExamsCallback implements Callback<ExamStatsResponse> {
        @Override
        public void onResponse(Call<ExamStatsResponse> call, Response<ExamStatsResponse> response) {

            Patch evdezo = EvdezoCrashReporter.getPatch(ExamsCallback.class, "onResponse", Call.class, Response.class);

            if (evdezo != null && !evdezo.callSuper()) {
                evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(evdezo.getClassForPatch())
                        .setMethod(evdezo.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{call, response})
                        .toPatchJoinPoint());
                return;
            }

            // The response can arrive after the view has detached, and in that case nothing on the
            // view is touched.
            if (!isViewAttached()) {
                return;
            }
            getView().hideLoading();
            // A non-success HTTP status only hides the loading state and shows no exams.
            if (response.isSuccessful()) {
                getView().showSelectedExams(response.body().getExams());
            }
        }

        @Override
        public void onFailure(Call<ExamStatsResponse> call, Throwable throwable) {

            Patch evdezo = EvdezoCrashReporter.getPatch(ExamsCallback.class, "onFailure", Call.class, Throwable.class);

            if (evdezo != null && !evdezo.callSuper()) {
                evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(evdezo.getClassForPatch())
                        .setMethod(evdezo.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{call, throwable})
                        .toPatchJoinPoint());
                return;
            }

            // A failed call only hides the loading state, and only if the view is still attached;
            // no error is shown.
            if (!isViewAttached()) {
                return;
            }
            getView().hideLoading();
        }
    }
}
