/*
 * Fetches upgrade data for the user's plan and shows it on a ProfileModuleView. loadUpgradeModules
 * runs the request on the IO scheduler and handles the results on the Android main thread. A
 * "success" status passes the data, through the static forwarder, to the private handler that
 * picks the view call. For a plan other than free or basic, the view gets only the catalogue
 * modules the plan lacks full access to, each stamped with price data; otherwise it gets the first
 * upgrade package's details and the whole catalogue. Failed statuses, thrown errors and a
 * NullPointerException while reading the data show an error whose retry reloads the same plan.
 */
package ixvirio.togyah.app.newDesign.profile.plan;

import com.crashlytics.android.Crashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService;
import ixvirio.togyah.app.newDesign.profile.views.ProfileModuleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drarorex.library.MyPlan.MyPlan;
import drarorex.library.MyPlan.ModulePrice;
import drarorex.library.MyPlan.Module;
import drarorex.library.MyPlan.ModuleValidity;
import drarorex.library.MyPlan.PlanData;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.MyPlan.UpgradePackage;
import drarorex.library.base.BasePresenter;
import drarorex.library.utils.CurrencyFormatter;

@EvdezoInclude
public final class UpgradePresenter extends BasePresenter<ProfileModuleView> {
    private final MyPlanApiService apiService;

    public UpgradePresenter(MyPlanApiService myPlanApiService) {
        super();
        Intrinsics.checkParameterIsNotNull(myPlanApiService, "myPlanApiService");
        // A null service throws immediately, so later loads use apiService without a check.
        this.apiService = myPlanApiService;
    }

    /**
     * Static entry point that the success consumer calls with the presenter passed explicitly. It
     * only forwards to the private two-argument handler, behind its own patch hook keyed by all
     * three parameter types.
     */
    public static final void a(UpgradePresenter upgradePresenter, PlanData planData, MyPlan myPlan) {
        // Evdezo hook: a patch served at runtime replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePresenter.class, "a", new Class[]{UpgradePresenter.class, PlanData.class, MyPlan.class});
        if (patch == null || patch.callSuper()) {
            upgradePresenter.a(planData, myPlan);
        } else {
            // A static method has no instance, so the class itself is the join point's target and
            // the presenter travels as the first argument.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(UpgradePresenter.class).setArguments(new Object[]{upgradePresenter, planData, myPlan}).toPatchJoinPoint());
        }
    }

    public final void loadUpgradeModules(MyPlan myPlan) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePresenter.class, "a", new Class[]{MyPlan.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{myPlan}).toPatchJoinPoint());
            return;
        }
        // The null check on myPlan runs after the patch check, so a patch receives the argument
        // even when it is null. Without a patch, a null plan throws here before any request is
        // sent.
        Intrinsics.checkParameterIsNotNull(myPlan, "myPlan");
        // myPlan is captured by both consumers and by the retry, so every retry reloads for the
        // same plan object.
        new CompositeDisposable().add(this.apiService.getUpgradeModules().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                }.getClass().getEnclosingClass(), "accept", new Class[]{Object.class});
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                } else {
                    // The raw Consumer delivers Object, which is cast to the response type before
                    // the typed handler runs.
                    a((UpgradeModelsResponse) obj);
                }
            }

            public final void a(UpgradeModelsResponse it) {
                Patch patch = EvdezoCrashReporter.getPatch(new Object() {
                }.getClass().getEnclosingClass(), "a", new Class[]{UpgradeModelsResponse.class});
                if (patch == null || patch.callSuper()) {
                    // Any status other than "success" shows an error with a retry on the view.
                    if (StringsKt.equals(it.getStatus(), "success", true)) {
                        // getData() may be null, and the handler then returns without showing
                        // anything, not even an error.
                        UpgradePresenter.a(UpgradePresenter.this, it.getData(), myPlan);
                    } else {
                        UpgradePresenter.this.showLoadError(myPlan);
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
                    // The stack trace is only printed here; unlike the NullPointerException path,
                    // nothing goes to Crashlytics.
                    it.printStackTrace();
                    // Only a null view is checked on this path, not isViewAttached.
                    ProfileModuleView view = UpgradePresenter.this.getView();
                    if (view != null) {
                        // Retry action offered by the error view: reloads the upgrade modules
                        @EvdezoInclude
                        final class Retry extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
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
                                // Reloads with the plan captured when the first request was made.
                                UpgradePresenter.this.loadUpgradeModules(myPlan);
                            }

                            Retry() {
                                super(0);
                            }
                        }
                        // The message matches the one for a failed status and for a null field, so
                        // the view receives the same text for all three causes.
                        view.showError("Error fetching current plan", new Retry());
                    }
                } else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                }
            }
        }));
    }

    /**
     * Chooses the view call for delivered upgrade data. Nothing is shown when the data or the view
     * is null, when there are no upgrade packages, or when the view is detached. Only the first
     * upgrade package is read.
     */
    private final void a(PlanData planData, MyPlan myPlan) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePresenter.class, "a", new Class[]{PlanData.class, MyPlan.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{planData, myPlan}).toPatchJoinPoint());
            return;
        }
        if (planData != null && getView() != null) {
            try {
                // An empty package list returns with no error shown. A null list throws
                // NullPointerException, which is caught below and shows the error instead.
                if (planData.getUpgradePackages().isEmpty() || !isViewAttached()) {
                    return;
                }
                // Paid plan: show only the modules the plan lacks full access to, priced from the
                // first package. Free or basic plan: show the first package's details along with
                // the whole catalogue. Both branches take the currency symbol from the data's
                // currency code.
                if (b(myPlan)) {
                    ProfileModuleView view = getView();
                    if (view != null) {
                        view.showModules(a(myPlan, (List) planData.getModules(), planData.getUpgradePackages().get(0).getModules(), planData.getUpgradePackages().get(0).getPriceTable()),
                                new CurrencyFormatter().getCurrencySymbol(planData.getCurrencyCode()));
                    }
                } else {
                    ProfileModuleView view = getView();
                    if (view != null) {
                        view.showModuleDetails(planData.getUpgradePackages().get(0), new CurrencyFormatter().getCurrencySymbol(planData.getCurrencyCode()), (List) planData.getModules());
                    }
                }
            } catch (NullPointerException e) {
                // A null field anywhere in the response ends up here. The exception is logged and
                // an error with a retry is shown.
                Crashlytics.logException(e);
                showLoadError(myPlan);
            }
        }
    }

    /**
     * Shared by the failed-status path and the null-field path. It has no patch hook, shows
     * nothing when no view is set, and its retry is a plain function that calls loadUpgradeModules
     * with the same plan.
     */
    private void showLoadError(final MyPlan myPlan) {
        ProfileModuleView view = getView();
        if (view != null) {
            view.showError("Error fetching current plan", new Function0() {
                @Override
                public Object invoke() {
                    loadUpgradeModules(myPlan);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    // A plan counts as paid unless it is "free" or "basic" (case-insensitive)
    private final boolean b(MyPlan myPlan) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePresenter.class, "b", new Class[]{MyPlan.class});
        // Kotlin's null-safe equals matches a null plan name against neither string, so a null
        // name counts as paid; for example, "BASIC" is not paid and "premium" is. A patch's result
        // is unboxed to boolean through Conversions.
        return (patch == null || patch.callSuper()) ? (!StringsKt.equals(myPlan.getCurrentPlan(), "free", true) && !StringsKt.equals(myPlan.getCurrentPlan(), "basic", true)) : Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{myPlan}).toPatchJoinPoint()));
    }

    /**
     * Builds the list for paid plans. It keeps catalogue modules, in catalogue order, whose id
     * belongs to a plan module without full access, then stamps each kept module with price data.
     * Example: plan modules 1 (full access), 2 and 3 (not) with catalogue 1, 2, 4 give only 2;
     * module 3 is dropped because the catalogue lacks it.
     */
    private final ArrayList<Module> a(MyPlan myPlan, List<Module> catalogueModules, List<ModuleValidity> moduleValidities, Map<String, ModulePrice> modulePrices) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePresenter.class, "a", new Class[]{MyPlan.class, List.class, List.class, Map.class});
        if (patch == null || patch.callSuper()) {
            // Raw list of boxed ids; the contains check below boxes each catalogue id the same
            // way, so ids compare by value.
            ArrayList arrayList = new ArrayList<>();
            for (Module module : myPlan.getModules()) {
                if (!module.isHasFullAccess()) {
                    arrayList.add(Integer.valueOf(module.getId()));
                }
            }
            ArrayList<Module> arrayList2 = new ArrayList<>();
            // A catalogue module listed twice is kept twice.
            for (Module next : catalogueModules) {
                if (arrayList.contains(next.getId())) {
                    arrayList2.add(next);
                }
            }
            // The kept modules are the catalogue's own objects and are changed in place, so the
            // list passed in sees the new values too.
            for (Module module2 : arrayList2) {
                // When several validity entries share a module id, each overwrites the one before,
                // so the last one wins; a module with no entry keeps its old values.
                for (ModuleValidity moduleValidity : moduleValidities) {
                    if (moduleValidity.getModuleId() == module2.getId()) {
                        // Prices are keyed by the id as a string, so id 2 looks up "2"; a missing
                        // entry leaves the sale price at 0.
                        ModulePrice modulePrice = modulePrices.get(String.valueOf(module2.getId()));
                        int salePrice;
                        if (modulePrice != null) {
                            salePrice = modulePrice.getSalePrice();
                        } else {
                            salePrice = 0;
                        }
                        // The sale price goes into position, the validity text into tag, and the
                        // validity price into rank.
                        module2.setPosition(salePrice);
                        module2.setTag(moduleValidity.describeValidity());
                        module2.setRank(moduleValidity.getPrice());
                    }
                }
            }
            return arrayList2;
        }
        // A patch's result is cast to ArrayList, so any other return type throws here.
        return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{myPlan, catalogueModules, moduleValidities, modulePrices}).toPatchJoinPoint());
    }
}
