/*
 * Loads a friends list for a PlanListView. loadFriends runs the API call on the IO scheduler and
 * delivers both outcomes on the Android main thread. A response whose status equals "success",
 * ignoring case, shows the upgraded friends from its data. Any other status, and any thrown error,
 * shows an error whose retry calls loadFriends again. loadFriends, both consumers and the
 * error-path Retry class each check the crash reporter for a runtime patch first, and apply that
 * patch in place of their body when its callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.profile.plan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService;
import ixvirio.togyah.app.newDesign.profile.views.PlanListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.MyPlan.c.FriendsData;
import drarorex.library.MyPlan.c.FriendsListResponse;
import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class FriendsPresenter extends BasePresenter<PlanListView> {
    private final MyPlanApiService apiService;

    public FriendsPresenter(MyPlanApiService myPlanApiService) {
        super();
        // A null service throws at construction, so apiService is non-null for every load.
        Intrinsics.checkParameterIsNotNull(myPlanApiService, "myPlanApiService");
        this.apiService = myPlanApiService;
    }

    public final void loadFriends() {
        // Evdezo hook: a patch served at runtime replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(FriendsPresenter.class, "b", null);
        // When callSuper() is true, the patch is found but ignored and the request below is sent
        // as usual.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // observeOn puts both callbacks on the main thread, which the view calls need; the
            // request itself runs on the IO pool.
            new CompositeDisposable().add(this.apiService.getFriendsList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    // Keyed by this Consumer's own class, reached as the enclosing class of an
                    // empty anonymous object, so each callback can be patched on its own.
                    Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                    }.getClass().getEnclosingClass(), "accept", new Class[]{Object.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                    } else {
                        // The raw Consumer hands over Object, so the value is cast to
                        // FriendsListResponse before the typed handler runs.
                        a((FriendsListResponse) obj);
                    }
                }

                public final void a(FriendsListResponse it) {
                    Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                    }.getClass().getEnclosingClass(), "a", new Class[]{FriendsListResponse.class});
                    // The patch check comes before the status test, so a patch replaces both the
                    // success and the failure handling of a delivered response. The status test
                    // ignores case, so "SUCCESS" passes too. A null status matches nothing and
                    // takes the error branch.
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else if (StringsKt.equals(it.getStatus(), "success", true)) {
                        // Reached only when the status matches "success". Any other status shows
                        // an error with a retry. Only a null check guards the view
                        // here, not isViewAttached.
                        PlanListView view = FriendsPresenter.this.getView();
                        if (view != null) {
                            // When data is null, showPlans receives null instead of a list.
                            FriendsData data = it.getData();
                            view.showPlans(data != null ? data.getUpgradedFriends() : null);
                        }
                    } else {
                        // This branch runs even though the request itself completed; only the
                        // status marks it as a failure. The message is the same one shown for
                        // thrown errors.
                        PlanListView view = FriendsPresenter.this.getView();
                        if (view != null) {
                            // This retry is a plain Function0 with no patch lookup, unlike the
                            // Retry class used for thrown errors; both call loadFriends again.
                            view.showError("Error fetching  plan", new Function0() {
                                @Override
                                public Object invoke() {
                                    FriendsPresenter.this.loadFriends();
                                    return Unit.INSTANCE;
                                }
                            });
                        }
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
                        // The raw Object here is the Throwable emitted by the request, cast back
                        // before the typed handler runs.
                        a((Throwable) obj);
                    }
                }

                public final void a(Throwable it) {
                    Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                    }.getClass().getEnclosingClass(), "a", new Class[]{Throwable.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        PlanListView view = FriendsPresenter.this.getView();
                        if (view != null) {
                            // Retry action offered by the error view: reloads the friends list
                            @EvdezoInclude
                            final class Retry extends Lambda implements Function0 {
                                @Override
                                public Object invoke() {
                                    // The view calls invoke; a patch can replace it, and the
                                    // patch's return value is handed back instead of Unit.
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
                                    // Calling loadFriends again repeats its own patch check and
                                    // opens a new subscription.
                                    FriendsPresenter.this.loadFriends();
                                }

                                Retry() {
                                    // Arity 0, matching Function0.
                                    super(0);
                                }
                            }
                            // A new Retry is built for each failure and reaches this presenter
                            // through its captured outer instance.
                            view.showError("Error fetching  plan", new Retry());
                        }
                    }
                }
            }));
        }
    }
}
