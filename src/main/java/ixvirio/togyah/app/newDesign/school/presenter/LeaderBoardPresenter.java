/*
 * Loads the school leaderboard through the API service and passes the result to the attached
 * SchoolLeaderBoardView. loadLeaderBoard subscribes on the RxJava io scheduler and delivers on the
 * Android main thread, so LeaderBoardConsumer and ErrorConsumer both run on the main thread. On an
 * error the view is asked to show a confirmation, and confirming it runs RetryLambda, which calls
 * loadLeaderBoard again. Every method first asks EvdezoCrashReporter for a patch keyed by its
 * class, name and parameter types, and if that patch does not call super, applies it and skips its
 * own body.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardResponse;
import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService;
import ixvirio.togyah.app.newDesign.school.view.SchoolLeaderBoardView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class LeaderBoardPresenter extends BasePresenter<SchoolLeaderBoardView> {
    /**
     * Source of the leaderboard stream, set once in the constructor.
     */
    private final SchoolProfileApiService apiService;

    public LeaderBoardPresenter(SchoolProfileApiService mySchoolProfileApiService) {
        // Kotlin null check: a null service throws here, so apiService is non-null for the
        // presenter's whole lifetime.
        Intrinsics.checkParameterIsNotNull(mySchoolProfileApiService, "mySchoolProfileApiService");
        this.apiService = mySchoolProfileApiService;
    }

    public final void loadLeaderBoard() {
        // An active Evdezo patch runs in place of the method body.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardPresenter.class, "loadLeaderBoard", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // The Disposable returned by subscribe is not kept, so each call, including every retry,
        // adds its own independent subscription.
        this.apiService.getLeaderBoardInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LeaderBoardConsumer(), new ErrorConsumer());
    }

    /**
     * Success handler that receives the raw emission as Object and casts it to LeaderBoardResponse
     * before passing it on.
     */
    @EvdezoInclude
    final class LeaderBoardConsumer implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                        .toPatchJoinPoint());
                return;
            }
            // The cast throws ClassCastException if the stream emits another type. The typed
            // a(...) has its own patch key, so it can be patched apart from accept.
            a((LeaderBoardResponse) o);
        }

        public final void a(LeaderBoardResponse leaderBoardResponse) {
            Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardConsumer.class, "a", LeaderBoardResponse.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{leaderBoardResponse}).toPatchJoinPoint());
                return;
            }
            // getView() can return null once the view has detached, and the response is then
            // dropped.
            SchoolLeaderBoardView view = LeaderBoardPresenter.this.getView();
            if (view != null) {
                // Throws if the response is null. The string "it" only labels that error.
                Intrinsics.checkExpressionValueIsNotNull(leaderBoardResponse, "it");
                // Only the data part of the response reaches the view.
                view.showLeaderBoard(leaderBoardResponse.getData());
            }
        }
    }

    /**
     * Error handler for the same subscription that casts the emitted object to Throwable.
     */
    @EvdezoInclude
    final class ErrorConsumer implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                        .toPatchJoinPoint());
                return;
            }
            a((Throwable) o);
        }

        public final void a(Throwable th) {
            Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th})
                        .toPatchJoinPoint());
                return;
            }
            // With no attached view the error is dropped and no retry is offered.
            SchoolLeaderBoardView view = LeaderBoardPresenter.this.getView();
            if (view != null) {
                // Confirming the dialog runs RetryLambda, which calls the outer loadLeaderBoard() and so repeats
                // the whole load, patch check included.
                view.showConfirmation("Error fetching details", new RetryLambda());
            }
        }

        // Reloads the leaderboard when the user confirms the retry.
        @EvdezoInclude
        final class RetryLambda extends Lambda implements kotlin.jvm.functions.Function0 {

            RetryLambda() {
                // Arity 0 matches the Function0 interface this lambda implements.
                super(0);
            }

            public final void a() {
                Patch patch = EvdezoCrashReporter.getPatch(RetryLambda.class, "a", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                LeaderBoardPresenter.this.loadLeaderBoard();
            }

            @Override
            public Object invoke() {
                // The patch lookup uses the name "b", not "invoke", so a patch for this method
                // must be registered under that name.
                Patch patch = EvdezoCrashReporter.getPatch(RetryLambda.class, "b", null);
                if (patch != null && !patch.callSuper()) {
                    // A patched call returns whatever the patch yields instead of Unit.
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
                a();
                // Function0 needs a return value, and Unit.INSTANCE is the no-result value.
                return Unit.INSTANCE;
            }
        }
    }
}
