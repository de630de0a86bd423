/*
 * Connects a step view to the in-app nudge service: fetchInAppNudges sends the screen name as the
 * request source, and when the asynchronous reply arrives it shows either the returned nudge or an
 * empty state. showReport asks the view to show an icon for the test id fixed at construction.
 * Both methods and both callbacks first ask EvdezoCrashReporter for a patch. They run their own
 * body only when none is found or the patch defers through callSuper; otherwise the patch runs
 * with the arguments packed into a join point. Each path checks the view before using it.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.presenters;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.tests.customTest.services.CustomTestReportService;
import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestStepView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class InAppNudgePresenter extends BasePresenter<CustomTestStepView> {
    /**
     * Set once in the constructor and passed unchanged to the view by showReport.
     */
    private final int testId;
    private final CustomTestReportService reportService;

    public InAppNudgePresenter(int testId, CustomTestReportService customTestApiService) {
        super();
        this.testId = testId;
        this.reportService = customTestApiService;
    }

    public final void showReport() {
        // A remotely delivered patch, when active, runs in place of the method body
        Patch patch = EvdezoCrashReporter.getPatch(InAppNudgePresenter.class, "b", null);
        if (patch == null || patch.callSuper()) {
            CustomTestStepView view = getView();
            // getView can be null when no view is attached, and the icon request is then skipped
            // instead of failing.
            if (view != null) {
                view.showIcon(this.testId);
            }
            return;
        }
        // The patch receives this presenter as target and an empty argument array, matching the
        // method's lack of parameters.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final void fetchInAppNudges(String screenName) {
        Patch patch = EvdezoCrashReporter.getPatch(InAppNudgePresenter.class, "a", new Class[]{String.class});
        if (patch == null || patch.callSuper()) {
            // enqueue returns at once and the result comes back through the callback, so the
            // method ends with the request still in flight.
            this.reportService.inAppNudges(screenName).enqueue(new Callback<InAppNudgeResponse>() {
                @Override
                public void onFailure(Call<InAppNudgeResponse> call, Throwable throwable) {
                    // Inside the anonymous callback, getClass() and this refer to the callback, so
                    // the patch is looked up by the callback's class and receives the callback as
                    // target.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure",
                            new Class[]{Call.class, Throwable.class});
                    if (patch == null || patch.callSuper()) {
                        // A reply can arrive after the view has detached, so both isViewAttached
                        // and the null check on getView must pass before the empty state is shown.
                        if (isViewAttached()) {
                            CustomTestStepView customTestStepView = getView();
                            if (customTestStepView != null) {
                                customTestStepView.showEmptyState();
                            }
                        }
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{call, throwable}).toPatchJoinPoint());
                }

                @Override
                public void onResponse(Call<InAppNudgeResponse> call, Response<InAppNudgeResponse> response) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse",
                            new Class[]{Call.class, Response.class});
                    if (patch == null || patch.callSuper()) {
                        if (isViewAttached()) {
                            CustomTestStepView customTestStepView;
                            // A missing response and a status outside the 2xx range are both
                            // handled like a network failure and show the empty state.
                            if (response == null || !response.isSuccessful()) {
                                customTestStepView = getView();
                                if (customTestStepView != null) {
                                    customTestStepView.showEmptyState();
                                }
                            } else {
                                customTestStepView = getView();
                                if (customTestStepView != null) {
                                    // The parsed body is handed over without a null check, so the
                                    // view receives whatever the converter produced.
                                    customTestStepView.showInAppNudge(response.body());
                                }
                            }
                        }
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{call, response}).toPatchJoinPoint());
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{screenName})
                .toPatchJoinPoint());
    }
}
