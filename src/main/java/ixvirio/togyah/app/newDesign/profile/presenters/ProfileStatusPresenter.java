/*
 * Shows a subscription status section from values fixed when the presenter is created. onStart
 * calls render, which makes one of three view calls by priority: the plan when hasPlan is set,
 * just hiding progress when isEmpty is set, and otherwise the time remaining for examId. No field
 * changes after construction, so each render takes the same branch.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.views.SubscriptionView;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class ProfileStatusPresenter extends BasePresenter<SubscriptionView> {

    private ProfileApiService apiService;
    private boolean isEmpty;
    private boolean hasPlan;
    private boolean isTrial;
    private long examId;
    private Subject2 banner;
    private SubscriptionDetails plan;

    /**
     * All state comes in here and no method shown assigns it again.
     */
    public ProfileStatusPresenter(ProfileApiService apiService, long examId, boolean isTrial, boolean hasPlan, boolean isEmpty, Subject2 banner, SubscriptionDetails plan) {
        this.apiService = apiService;
        this.isEmpty = isEmpty;
        this.hasPlan = hasPlan;
        this.isTrial = isTrial;
        this.examId = examId;
        this.banner = banner;
        this.plan = plan;
    }

    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileStatusPresenter.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        super.onStart();
        render();
    }

    /**
     * render is public, so it can run again outside onStart, and with the same fields it repeats
     * the same view call.
     */
    public void render() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileStatusPresenter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The branch order sets the priority. With hasPlan and isEmpty both true, the plan is
        // shown. With both false, the time remaining for examId is shown.
        if (hasPlan) {
            getView().showSubscription(plan);
        } else if (isEmpty) {
            getView().hideProgress();
        } else {
            getView().showTimeRemaining(examId);
        }
    }
}
