/*
 * Fetches the user's current plan and hands it to a ProfileDialogView. loadCurrentPlan runs the
 * API call on the IO scheduler and delivers both outcomes on the Android main thread. A success
 * shows the response data if a view is attached. A failure shows an error whose retry calls
 * loadCurrentPlan again, which starts a fresh request. loadCurrentPlan, both consumers and the
 * retry object each ask the crash reporter for a runtime patch first, and run that patch instead
 * of their own body when its callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.profile.plan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService;
import ixvirio.togyah.app.newDesign.profile.views.ProfileDialogView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.MyPlan.MyPlanResponse;
import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class CurrentPlanPresenter extends BasePresenter<ProfileDialogView> {
    private final MyPlanApiService apiService;

    /**
     * Returns at once; the outcome reaches the view later through one of the two consumers below.
     */
    public final void loadCurrentPlan() {
        // Evdezo hook: a patch served at runtime replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanPresenter.class, "b", null);
        // A patch whose callSuper() returns true is found but not applied, so the subscription
        // below still runs.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // subscribeOn moves the network call to the IO pool, and observeOn brings both
            // callbacks back to the main thread, which the view calls below need. The first
            // consumer receives the response and the second any Throwable.
            new CompositeDisposable().add(this.apiService.getCurrentPlan().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    // The key is the enclosing class of an empty anonymous object declared in this
                    // method, which is this Consumer's own class, so this callback can be patched
                    // separately from the presenter.
                    Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                    }.getClass().getEnclosingClass(), "accept", new Class[]{Object.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                    } else {
                        // The Consumer is raw, so the value arrives as Object and is cast back to
                        // the response type before the typed handler runs.
                        a((MyPlanResponse) obj);
                    }
                }

                public final void a(MyPlanResponse it) {
                    Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                    }.getClass().getEnclosingClass(), "a", new Class[]{MyPlanResponse.class});
                    if (patch == null || patch.callSuper()) {
                        // Both the attachment check and the null check must pass; if the screen
                        // went away while the request was in flight, the response is dropped
                        // without any message.
                        if (CurrentPlanPresenter.this.isViewAttached()) {
                            ProfileDialogView view = CurrentPlanPresenter.this.getView();
                            if (view != null) {
                                // getData() is passed as is, with no null check of its own.
                                view.showPlan(it.getData());
                            }
                        }
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) {
                    Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                    }.getClass().getEnclosingClass(), "accept", new Class[]{Object.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                    } else {
                        a((Throwable) obj);
                    }
                }

                public final void a(Throwable it) {
                    Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                    }.getClass().getEnclosingClass(), "a", new Class[]{Throwable.class});
                    if (patch == null || patch.callSuper()) {
                        // Unlike the success path, this path checks only for a null view, not
                        // isViewAttached.
                        ProfileDialogView view = CurrentPlanPresenter.this.getView();
                        if (view != null) {
                            // Retry action offered by the error view: reloads the current plan
                            @EvdezoInclude
                            final class Retry extends Lambda implements Function0 {
                                @Override
                                public Object invoke() {
                                    // The view calls invoke; a patch here is keyed by this local
                                    // class, and the patch's result is returned in place of Unit.
                                    Patch patch = EvdezoCrashReporter.getPatch(Retry.class, "b", null);
                                    if (patch != null && !patch.callSuper()) {
                                        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                    }
                                    a();
                                    return Unit.INSTANCE;
                                }

                                public final void a() {
                                    Patch patch = EvdezoCrashReporter.getPatch(Retry.class, "a", null);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                        return;
                                    }
                                    // Re-entering loadCurrentPlan repeats its patch check and then
                                    // opens a new subscription, so each retry sends a new request.
                                    CurrentPlanPresenter.this.loadCurrentPlan();
                                }

                                Retry() {
                                    // The 0 given to Lambda is the arity, matching Function0's
                                    // zero arguments.
                                    super(0);
                                }
                            }
                            view.showError("Error fetching current plan", new Retry());
                        }
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    }
                }
            }));
        }
    }

    public CurrentPlanPresenter(MyPlanApiService myPlanApiService) {
        super();
        // A null service throws here, so the failure surfaces at construction rather than on the
        // first load.
        Intrinsics.checkParameterIsNotNull(myPlanApiService, "myPlanApiService");
        this.apiService = myPlanApiService;
    }
}
