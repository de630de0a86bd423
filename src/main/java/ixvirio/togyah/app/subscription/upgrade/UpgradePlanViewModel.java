/*
 * Backs an upgrade screen with LiveData holders fed by six use cases: the current plan, validity
 * options per class, upgrade modules with their packages and prices, friends who upgraded, and
 * trail cards with a claim action. fetchCurrentPlan() has to run first, because it stores the
 * class digits that fetchPlans() and upgradePlan(UpgradePlan) send as the class key. fetchPlans()
 * then builds the validity list, marks its first entry selected and chains into the same module
 * request that fetchModules(String, String) makes. Module responses set the currency symbol,
 * packages, modules, price table and activated module ids, and getSelectedPlan() and
 * getPrice(String) read the plan list and price table back. Each load adds its subscription to
 * getDisposables() and reports failures through one of four error holders.
 */
package ixvirio.togyah.app.subscription.upgrade;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import ixvirio.togyah.app.subscription.domain.ExtendTrailsUseCase;
import ixvirio.togyah.app.subscription.domain.GetCurrentPlanUseCase;
import ixvirio.togyah.app.subscription.domain.GetExtendTrailsUseCase;
import ixvirio.togyah.app.subscription.domain.GetPlanDetailsUseCase;
import ixvirio.togyah.app.subscription.domain.GetSubscriptionUseCase;
import ixvirio.togyah.app.subscription.domain.SubscriptionPlanUseCase;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import drarorex.doubts.library.app.args.MediaUtils;
import drarorex.library.MyPlan.Module;
import drarorex.library.MyPlan.ModulePrice;
import drarorex.library.MyPlan.MyPlan;
import drarorex.library.MyPlan.MyPlanResponse;
import drarorex.library.MyPlan.Package;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.MyPlan.UpgradePlan;
import drarorex.library.MyPlan.MyPlanUser;
import drarorex.library.MyPlan.Validity;
import drarorex.library.MyPlan.c.FriendsListResponse;
import drarorex.library.MyPlan.c.FriendsUpgraded;
import drarorex.library.MyPlan.trails.ExtendTrailCardDetails;
import drarorex.library.MyPlan.trails.ExtendTrailsData;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;
import drarorex.library.response.BaseResponse;
import drarorex.library.utils.CurrencyFormatter;

/**
 * Holds the state for choosing an upgrade: current plan, validity options, modules, packages,
 * price table, upgraded friends and trail cards, each in its own holder with a getter. Every
 * method, including those in the anonymous callbacks, first asks EvdezoCrashReporter for a patch.
 * When one exists and does not call through, its result replaces the body, so any body here may be
 * skipped at run time.
 */
@EvdezoInclude
public final class UpgradePlanViewModel extends SchedulerViewModel {

    /**
     * Module request used directly by fetchModules(String, String) and, through
     * getUpgradeModuleUseCase(), by fetchPlans(). Like the other use case fields it is public and
     * never assigned in this class, so it has to be set from outside before either load starts, or
     * the call on it throws NullPointerException.
     */
    public SubscriptionPlanUseCase upgradeModuleUseCase;

    /**
     * Read only by fetchCurrentPlan(), whose 200 response supplies both the current plan and the
     * user's class digits.
     */
    public GetSubscriptionUseCase currentPlanUseCase;

    /**
     * Read only by fetchFriendList(); its response carries the upgraded friends that end up in
     * getPlans().
     */
    public GetPlanDetailsUseCase friendListUseCase;

    /**
     * Read only by fetchPlans(). Its response maps each class key to a list of validities, and
     * only the list under getSelectedPlanId() is used.
     */
    public GetCurrentPlanUseCase classValidationUseCase;

    /**
     * Read only by fetchExtendTrails(), whose data is turned into trail cards.
     */
    public GetExtendTrailsUseCase extendTrailsUseCase;

    /**
     * Read only by claimExtendTrails(int), which passes the trail id straight through to it.
     */
    public ExtendTrailsUseCase claimExtendTrailsUseCase;

    /**
     * Receives error text from fetchModules(String, String), fetchFriendList() and fetchCurrentPlan(), both server messages and exception
     * messages.
     */
    private final MutableLiveData<String> upgradeErrorMessage = new MutableLiveData<>();
    /**
     * Module list from the latest successful module response, whether it came from
     * fetchModules(String, String) or fetchPlans(); each response replaces the list whole rather
     * than merging into it.
     */
    private final MutableLiveData<ArrayList<Module>> modules = new MutableLiveData<>();
    /**
     * Written only by fetchCurrentPlan() on a 200 response, after the class digits have been
     * stored.
     */
    private final MutableLiveData<MyPlan> currentPlan = new MutableLiveData<>();
    /**
     * Packages from the latest successful module response; the holder has no value until one
     * arrives.
     */
    private final MutableLiveData<List<Package>> packages = new MutableLiveData<>();
    /**
     * Starts empty, so getSelectedClass() returns "" until an upgrade response writes the currency symbol through
     * setSelectedClass(String).
     */
    private String selectedClass = "";

    private MutableLiveData<UpgradeModelsResponse> planSelection = new MutableLiveData<>();
    /**
     * Holds the FriendsUpgraded list posted by fetchFriendList(); nothing else in this class
     * writes it.
     */
    private MutableLiveData<List<FriendsUpgraded>> plans = new MutableLiveData<>();
    /**
     * Validity options built by fetchPlans(), one UpgradePlan per validity with the first one
     * marked selected. getSelectedPlan() and getPrice(String) scan this list for the first
     * selected entry, so changing which entry carries the selected flag changes the plan the first
     * returns and the price year the second uses.
     */
    private MutableLiveData<ArrayList<UpgradePlan>> planItems = new MutableLiveData<>();
    /**
     * Starts empty. fetchCurrentPlan() stores the user's class digits here, and fetchPlans() and upgradePlan(UpgradePlan) use that
     * value as the class key, so fetchCurrentPlan() has to finish before either is useful.
     */
    private String selectedPlanId = "";
    /**
     * Keyed first by plan year, then by price key; getPrice(String) walks both levels.
     */
    private MutableLiveData<HashMap<String, HashMap<String, ModulePrice>>> priceMap = new MutableLiveData<>();
    /**
     * Receives the activated module ids, joined into one string by each successful module
     * response. It is posted rather than set, so its observers run after those of packages,
     * modules and the price table that were set beside it.
     */
    private MutableLiveData<String> currentPlanId = new MutableLiveData<>();

    /**
     * Cards built from the data of a successful fetchExtendTrails() response, never the raw
     * response itself.
     */
    private MutableLiveData<ArrayList<ExtendTrailCardDetails>> trailCards = new MutableLiveData<>();
    /**
     * The whole response of each claim that returns status 200, published by
     * claimExtendTrails(int).
     */
    private MutableLiveData<BaseResponse<ExtendTrailsData>> claimTrailResult = new MutableLiveData<>();
    /**
     * Each of these three receives errors from one load only: fetchExtendTrails(), claimExtendTrails(int) and fetchPlans(), in that order.
     */
    private final MutableLiveData<String> trailsErrorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> claimErrorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> currentPlanError = new MutableLiveData<>();

    public UpgradePlanViewModel(final SchedulerProvider schedulersFacade) {
        // The provider is cast to Schedulers for the base class, so an implementation that is not
        // also a Schedulers fails here with ClassCastException. fetchPlans() later reads the io
        // and main thread schedulers back through getSchedulers().
        super((Schedulers) schedulersFacade);
    }

    public final SubscriptionPlanUseCase getUpgradeModuleUseCase() {
        // Patches are looked up by name plus parameter types, here none. setSelectedPlanId(String) below is looked
        // up with String.class, so the two overloads are patched separately.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "b", null);
        // When a patch exists and callSuper() is false, apply() gets a join point holding the
        // patch's class and method, this view model as target and the arguments, and its result
        // becomes the return value. When callSuper() is true the patch is ignored and the body
        // below runs as if there were none.
        if (patch != null && !patch.callSuper()) {
            // The cast trusts the patch to return a SubscriptionPlanUseCase; any other type throws
            // ClassCastException at this line.
            return (SubscriptionPlanUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Unpatched, this returns the field as it stands, which is null until something outside
        // assigns it.
        return upgradeModuleUseCase;
    }

    public final MutableLiveData<String> getUpgradeErrorMessage() {
        // Key "c" with no parameter types. getPrice(String) also uses "c" but with String.class,
        // so a patch for one never replaces the other.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // The raw MutableLiveData cast is unchecked, so a patch that returns a holder of
            // another element type only fails where a value is read out as a String.
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return upgradeErrorMessage;
    }

    public final MutableLiveData<ArrayList<Module>> getModules() {
        // Key "d". Both module callbacks write through this getter rather than the field, so a
        // patch here also changes which holder their module lists land in.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return modules;
    }

    public final MutableLiveData<MyPlan> getCurrentPlan() {
        // Key "e". fetchCurrentPlan() publishes through this getter, so a patched holder receives
        // the plan instead of the field.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return currentPlan;
    }

    public final MutableLiveData<List<Package>> getPackages() {
        // Key "f". Both module callbacks set packages through this getter, never through the
        // field.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return packages;
    }

    /**
     * Stores what getSelectedClass() returns; the upgrade responses pass the currency symbol for the response's
     * currency code.
     */
    public final void setSelectedClass(String value) {
        // Key "a" with String.class. The other methods keyed "a" take (String, String), int and
        // UpgradePlan, so the parameter types alone tell the patches apart.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                    .toPatchJoinPoint());
            return;
        }
        // No check is made: a null symbol from CurrencyFormatter is stored as null and
        // getSelectedClass() then returns null.
        selectedClass = value;
    }

    public final String getSelectedClass() {
        // Key "g". Nothing in this class reads the symbol back, so only outside callers see a
        // patch here.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return selectedClass;
    }

    public final MutableLiveData<List<FriendsUpgraded>> getPlans() {
        // Key "h". fetchFriendList() posts through this getter, so a patched holder receives the
        // friend list instead.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return plans;
    }

    public final MutableLiveData<ArrayList<UpgradePlan>> getPlanItems() {
        // Key "i". fetchPlans() posts the built list through this getter, while getSelectedPlan()
        // and getPrice(String) read the field directly, so a patch here moves where the list is
        // posted but not what those two scan.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return planItems;
    }

    /**
     * Stores what getSelectedPlanId() returns. fetchCurrentPlan() passes the user's class digits, which are null when the
     * response has no user.
     */
    public final void setSelectedPlanId(String value) {
        // Key "b" with String.class. The plain setter shares the name key with
        // getUpgradeModuleUseCase() and is kept apart only by its parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                    .toPatchJoinPoint());
            return;
        }
        // The value is stored without checks: whatever fetchCurrentPlan() passes, null included,
        // becomes the class key for the next fetchPlans() or upgradePlan(UpgradePlan).
        selectedPlanId = value;
    }

    public final String getSelectedPlanId() {
        // Key "j". fetchPlans() reads the class key through this getter, but
        // upgradePlan(UpgradePlan) reads the field, so only fetchPlans() follows a patch here.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return selectedPlanId;
    }

    public final MutableLiveData<HashMap<String, HashMap<String, ModulePrice>>> getPriceMap() {
        // Key "k". The module callbacks write the table through this getter, while
        // getPrice(String) reads the field, so a patched holder is not what prices are looked up
        // in.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return priceMap;
    }

    public final MutableLiveData<String> getCurrentPlanId() {
        // Key "l". Both module callbacks post the joined module ids through this getter.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return currentPlanId;
    }

    public final MutableLiveData<ArrayList<ExtendTrailCardDetails>> getTrailCards() {
        // Key "m". fetchExtendTrails() posts its cards through this getter.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return trailCards;
    }

    public final MutableLiveData<BaseResponse<ExtendTrailsData>> getClaimTrailResult() {
        // Key "n". Only claimExtendTrails(int) posts here, and only for status 200.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return claimTrailResult;
    }

    public final MutableLiveData<String> getTrailsErrorMessage() {
        // Key "o". fetchExtendTrails() reports both response and thrown failures through this
        // getter.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return trailsErrorMessage;
    }

    public final MutableLiveData<String> getClaimErrorMessage() {
        // Key "p". claimExtendTrails(int) reports both non-200 responses and thrown errors through
        // this getter.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return claimErrorMessage;
    }

    public final MutableLiveData<String> getCurrentPlanError() {
        // Key "q". fetchPlans() reports non-200 module responses and errors from any step of its
        // chain through this getter.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return currentPlanError;
    }

    // Returns the selected upgrade plan, or null when none is selected.
    public final UpgradePlan getSelectedPlan() {
        // Stays null when the plan list has no value yet or no entry is selected, and then null is
        // returned.
        Object obj = null;
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (UpgradePlan) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Reads the field rather than getPlanItems(), and takes the first selected entry in list
        // order; fetchPlans() marks index 0, and any later change of the selected flags shows up
        // here.
        ArrayList<UpgradePlan> list = planItems.getValue();
        if (list != null) {
            Iterator<UpgradePlan> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // Example: for entries [A unselected, B selected, C selected] the loop stops
                    // at B and returns it, so C is never seen.
                    if (((UpgradePlan) next).isSelected()) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return (UpgradePlan) obj;
    }

    // Price of the given key for the selected plan's year, 0 when unknown.
    public final int getPrice(String priceKey) {
        // Stays 0 whenever any lookup below misses, so 0 is the answer both for a free item and
        // for an unknown one.
        int price = 0;
        // Key "c" with String.class; the patch's Object result is unboxed through
        // Conversions.intValue to fit the int return type.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{priceKey}).toPatchJoinPoint()));
        }
        // Reads the field directly; year stays null when there is no list or no entry is selected.
        ArrayList<UpgradePlan> list = planItems.getValue();
        String year = null;
        if (list != null) {
            UpgradePlan selected = null;
            Iterator<UpgradePlan> it = list.iterator();
            // Same rule as getSelectedPlan(): the first selected plan decides the year.
            while (it.hasNext()) {
                UpgradePlan next = it.next();
                if (next.isSelected()) {
                    selected = next;
                    break;
                }
            }
            if (selected != null) {
                year = selected.getYear();
            }
        }
        // A null year is still looked up, since HashMap accepts a null key; unless the table holds
        // such a key the lookup yields null and the price stays 0.
        HashMap<String, HashMap<String, ModulePrice>> priceTable = priceMap.getValue();
        if (priceTable != null) {
            // Example: with plan year "2" selected and a table {"2": {"math": price 1500}},
            // getPrice("math") returns 1500 and getPrice("art") returns 0.
            HashMap<String, ModulePrice> prices = priceTable.get(year);
            if (prices != null) {
                ModulePrice modulePrice = prices.get(priceKey);
                if (modulePrice != null) {
                    // Only the sale price is read. The year comes from the selected plan, not from
                    // the year of the request that filled the table.
                    price = modulePrice.getSalePrice();
                }
            }
        }
        return price;
    }

    /**
     * Loads modules, packages and prices for a class and a year. Only a 200 response with data
     * updates state; any other response changes nothing and reports nothing. A thrown error puts
     * its message in getUpgradeErrorMessage().
     */
    public final void fetchModules(String klass, String year) {
        // Key "a" with two String.class types, kept apart from the one-String
        // setSelectedClass(String) by the parameter count.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "a", String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{klass, year})
                    .toPatchJoinPoint());
            return;
        }
        // The subscription is handed to getDisposables() so it is held together with the
        // view model's other requests.
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        // The Pair is (class, year), and fetchPlans() builds its request in the same order.
        disposables.add(upgradeModuleUseCase.executeWithParams(new Pair<String, String>(klass, year)).compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                // Inside these anonymous callbacks getClass() is the callback's own class and
                // setTarget(this) passes the callback, not the view model, so their patches are
                // keyed and targeted per callback class.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                // The raw Consumer hands over Object. The cast assumes the use case emits an
                // UpgradeModelsResponse; any other type throws ClassCastException here.
                a((UpgradeModelsResponse) value);
            }

            public final void a(UpgradeModelsResponse upgradePlanResponse) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", UpgradeModelsResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{upgradePlanResponse})
                            .toPatchJoinPoint());
                    return;
                }
                if (upgradePlanResponse.getStatusCode() == 200 && upgradePlanResponse.getData() != null) {
                    // The currency symbol is stored before any holder is updated, so code reacting
                    // to the updates below already reads the new symbol from getSelectedClass().
                    UpgradePlanViewModel.this.setSelectedClass(new CurrencyFormatter().getCurrencySymbol(upgradePlanResponse.getData().getCurrencyCode()));
                    // setValue delivers to observers at once and has to run on the main thread, so
                    // this callback has to be delivered there; the three setValue calls reach
                    // observers in this order.
                    UpgradePlanViewModel.this.getPackages().setValue(upgradePlanResponse.getData().getPackages());
                    UpgradePlanViewModel.this.getModules().setValue(upgradePlanResponse.getData().getModules());
                    // getPrice(String) reads this table with the year of the selected plan, so
                    // prices follow that year even when this request was made for another one.
                    UpgradePlanViewModel.this.getPriceMap().setValue(upgradePlanResponse.getData().getPriceTable());
                    // Posted rather than set, so its observers run after those of the three
                    // holders above; several posts before delivery collapse into the last value.
                    UpgradePlanViewModel.this.getCurrentPlanId().postValue(upgradePlanResponse.getData().joinActivatedModuleIds());
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                // The request's error arrives here as Object and is cast to Throwable before
                // handling.
                a((Throwable) value);
            }

            public final void a(Throwable throwable) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable})
                            .toPatchJoinPoint());
                    return;
                }
                // A throwable without a message sets null, which observers of
                // getUpgradeErrorMessage() receive like any other value.
                UpgradePlanViewModel.this.getUpgradeErrorMessage().setValue(throwable.getMessage());
            }
        }));
    }

    /**
     * Loads the friends who upgraded. A 200 response with data fills getPlans(). Any other response puts
     * the server message in getUpgradeErrorMessage(), and a thrown error puts its own message there.
     */
    public final void fetchFriendList() {
        // Key "s" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        // execute() takes no parameters, so this load does not depend on the class key and can run
        // before fetchCurrentPlan() finishes.
        disposables.add(friendListUseCase.execute().compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                // Same pattern as the other response callbacks: the raw Object is cast to the
                // response type and handled in a(...).
                a((FriendsListResponse) value);
            }

            public final void a(FriendsListResponse friendsListResponse) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", FriendsListResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{friendsListResponse})
                            .toPatchJoinPoint());
                    return;
                }
                if (friendsListResponse.getStatusCode() == 200 && friendsListResponse.getData() != null) {
                    // Uses postValue, unlike the module callbacks, so this branch works from any
                    // thread and reaches observers later.
                    UpgradePlanViewModel.this.getPlans().postValue(friendsListResponse.getData().getUpgradedFriends());
                } else {
                    // A failed response reports the server message here; in fetchModules(String,
                    // String) the same case reports nothing, so a null message can reach this
                    // holder from either.
                    UpgradePlanViewModel.this.getUpgradeErrorMessage().postValue(friendsListResponse.getMessage());
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                a((Throwable) value);
            }

            public final void a(Throwable throwable) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable})
                            .toPatchJoinPoint());
                    return;
                }
                // Unlike the response branches this uses setValue, which must run on the main
                // thread.
                UpgradePlanViewModel.this.getUpgradeErrorMessage().setValue(throwable.getMessage());
            }
        }));
    }

    /**
     * Loads the trail cards. A non-200 or data-less response and a thrown error both report
     * through getTrailsErrorMessage(), so getTrailsErrorMessage() is the only error signal for this load.
     */
    public final void fetchExtendTrails() {
        // Key "t" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        // Like fetchFriendList(), the request takes no parameters and so does not wait on the
        // class key.
        disposables.add(extendTrailsUseCase.execute().compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                // The raw BaseResponse cast leaves the data type unchecked; a wrong payload only
                // fails when buildCardDetails() is reached.
                a((BaseResponse) value);
            }

            public final void a(BaseResponse<ExtendTrailsData> baseResponse) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", BaseResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{baseResponse})
                            .toPatchJoinPoint());
                    return;
                }
                // Both status 200 and non-null data are needed; a 200 without data takes the error
                // branch and posts the server message.
                if (baseResponse.getStatusCode() == 200 && baseResponse.getData() != null) {
                    // getTrailCards() receives cards built from the data, not the raw response; getClaimTrailResult() is the
                    // holder that gets a raw response.
                    UpgradePlanViewModel.this.getTrailCards().postValue(baseResponse.getData().buildCardDetails());
                } else {
                    UpgradePlanViewModel.this.getTrailsErrorMessage().postValue(baseResponse.getMessage());
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                a((Throwable) value);
            }

            public final void a(Throwable throwable) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable})
                            .toPatchJoinPoint());
                    return;
                }
                // Posted, matching the response branch, so both failure paths work from any
                // thread.
                UpgradePlanViewModel.this.getTrailsErrorMessage().postValue(throwable.getMessage());
            }
        }));
    }

    /**
     * Claims a trail by id. Results and failures go to separate holders: getClaimTrailResult() gets the response,
     * getClaimErrorMessage() gets the message.
     */
    public final void claimExtendTrails(int trailId) {
        // Key "a" with int.class; the id is boxed with Integer.valueOf because the join point
        // takes an Object array.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(trailId)})
                    .toPatchJoinPoint());
            return;
        }
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        // The id goes to the use case unchecked, so zero or negative values are sent as they are.
        disposables.add(claimExtendTrailsUseCase.getExtendTrails(trailId).compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                // As in fetchExtendTrails(), the cast fixes only the raw BaseResponse type, not
                // the type of its data.
                a((BaseResponse) value);
            }

            public final void a(BaseResponse<ExtendTrailsData> baseResponse) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", BaseResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{baseResponse})
                            .toPatchJoinPoint());
                    return;
                }
                // Only the status is checked. A 200 response is published whole even when its data
                // is null, so readers of getClaimTrailResult() must allow for that.
                if (baseResponse.getStatusCode() == 200) {
                    UpgradePlanViewModel.this.getClaimTrailResult().postValue(baseResponse);
                } else {
                    // Any non-200 status posts the server message and leaves getClaimTrailResult()
                    // with its previous value.
                    UpgradePlanViewModel.this.getClaimErrorMessage().postValue(baseResponse.getMessage());
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                a((Throwable) value);
            }

            public final void a(Throwable throwable) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable})
                            .toPatchJoinPoint());
                    return;
                }
                // A thrown error and a failed response both land here, so observers cannot tell
                // them apart by holder.
                UpgradePlanViewModel.this.getClaimErrorMessage().postValue(throwable.getMessage());
            }
        }));
    }

    /**
     * Loads the current plan and records the user's class digits through setSelectedPlanId(String), where fetchPlans() and
     * upgradePlan(UpgradePlan) read them. Errors from this load go to getUpgradeErrorMessage(), not getCurrentPlanError().
     */
    public final void fetchCurrentPlan() {
        // Key "u" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        disposables.add(currentPlanUseCase.execute().compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) throws IOException {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                a((MyPlanResponse) value);
            }

            public final void a(MyPlanResponse myPlanResponse) throws IOException {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", MyPlanResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{myPlanResponse})
                            .toPatchJoinPoint());
                    return;
                }
                // Non-200 responses are dropped: no holder changes and no error message is sent
                // anywhere.
                if (myPlanResponse.getStatusCode() == 200) {
                    UpgradePlanViewModel upgradePlanViewModel = UpgradePlanViewModel.this;
                    // getData() is taken as present on a 200; a null data would throw
                    // NullPointerException from this callback before anything is stored.
                    MyPlanUser user = myPlanResponse.getData().getUser();
                    // A response without a user stores null, and later lookups by getSelectedPlanId() then use a
                    // null key. The class digits are stored before the plan is published: the plan's observer
                    // makes the plan pages, which fetch the plans by that class.
                    upgradePlanViewModel.setSelectedPlanId(user != null ? user.getKlassDigits() : null);
                    UpgradePlanViewModel.this.getCurrentPlan().setValue(myPlanResponse.getData());
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                a((Throwable) value);
            }

            public final void a(Throwable throwable) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable})
                            .toPatchJoinPoint());
                    return;
                }
                // Uses setValue, so this failure path has to be delivered on the main thread.
                UpgradePlanViewModel.this.getUpgradeErrorMessage().setValue(throwable.getMessage());
            }
        }));
    }

    /**
     * Re-requests modules for the passed plan's year, using the stored class digits as the class.
     */
    public final void upgradePlan(UpgradePlan upgradePlan) {
        // Key "a" with UpgradePlan.class.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "a", UpgradePlan.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{upgradePlan})
                    .toPatchJoinPoint());
            return;
        }
        // Reads the field, not getSelectedPlanId(), and does not mark the passed plan as selected,
        // so getSelectedPlan() and getPrice(String) still go by the flags in the plan list. Before
        // fetchCurrentPlan() succeeds the class sent is the initial empty string.
        fetchModules(selectedPlanId, upgradePlan.getYear());
    }

    // Loads the validity options for the class, selects the first one and then loads its upgrade modules.
    public final void fetchPlans() {
        // Key "v" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanViewModel.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        // doOnNext runs before the flatMap steps for the same emission, so the plan list is in getPlanItems()
        // before modules are requested.
        disposables.add(classValidationUseCase.execute().toObservable().doOnNext(new Consumer() {
            @Override
            public void accept(Object value) {
                // Runs as a side step on each emission; a patch here replaces the list building
                // but leaves the two flatMap steps in place.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                a((UpgradeClassValidationOption) value);
            }

            public final void a(UpgradeClassValidationOption upgradeClassValidationOption) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", UpgradeClassValidationOption.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{upgradeClassValidationOption})
                            .toPatchJoinPoint());
                    return;
                }
                // A fresh list is built each time, so a second fetchPlans() replaces the earlier
                // list along with its selected flags.
                ArrayList<UpgradePlan> arrayList = new ArrayList<>();
                // Validities are keyed by the value of getSelectedPlanId(), the class digits stored by fetchCurrentPlan().
                ArrayList<Validity> validities = upgradeClassValidationOption.getData().getValidities().get(UpgradePlanViewModel.this.getSelectedPlanId());
                // No entry for the class key leaves the list empty.
                if (validities != null) {
                    for (Validity validity : validities) {
                        // Every entry starts unselected; its fourth argument is the validity
                        // value, the same value the next step sends as the year.
                        arrayList.add(new UpgradePlan(validity.getDisplayName(), validity.getLabel(), false, validity.getValue()));
                    }
                }
                // Marking the first plan keeps getSelectedPlan() and getPrice(String) in step with the year requested
                // below, which is also taken from the first validity.
                arrayList.get(0).setSelected(true);
                // Posted because this step runs upstream of observeOn and so need not be on the
                // main thread. An empty list makes the get(0) above throw
                // IndexOutOfBoundsException, which ends the chain and reaches the error consumer,
                // so the message lands in getCurrentPlanError().
                UpgradePlanViewModel.this.getPlanItems().postValue(arrayList);
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                // A patch on apply() must return the Observable that flatMap subscribes to; the
                // raw Function leaves that type unchecked.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((UpgradeClassValidationOption) value);
            }

            public final io.reactivex.Observable a(UpgradeClassValidationOption upgradeClassValidationOption) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", UpgradeClassValidationOption.class);
                if (patch != null && !patch.callSuper()) {
                    return (io.reactivex.Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{upgradeClassValidationOption}).toPatchJoinPoint());
                }
                // Looks the validities up again from the same emission rather than reading
                // getPlanItems(), whose posted value may not have been delivered yet.
                ArrayList<Validity> validities = upgradeClassValidationOption.getData().getValidities().get(UpgradePlanViewModel.this.getSelectedPlanId());
                String klass = UpgradePlanViewModel.this.getSelectedPlanId();
                Validity validity;
                String value;
                // Example: validities [{value "12"}, {value "24"}] for class "7" give the pair
                // ("7", "12"). A missing list, a null first entry or a null value all send "" as
                // the year; an empty list throws from get(0) and ends the chain as an error.
                if (validities == null || (validity = validities.get(0)) == null || (value = validity.getValue()) == null) {
                    value = "";
                }
                // Observable.just emits this one pair and completes, so the next flatMap sees
                // exactly one pair for each validity response.
                return io.reactivex.Observable.just(new Pair<String, String>(klass, value));
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                // The raw Pair cast is unchecked; both parts are used as Strings by the module
                // request.
                return a((Pair) value);
            }

            public final io.reactivex.Observable a(Pair<String, String> pair) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Pair.class);
                if (patch != null && !patch.callSuper()) {
                    return (io.reactivex.Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{pair}).toPatchJoinPoint());
                }
                // Going through b() rather than the field means a patch on b() also affects this
                // request. The call matches the one fetchModules(String, String) makes.
                return UpgradePlanViewModel.this.getUpgradeModuleUseCase().executeWithParams(new Pair<String, String>(pair.getFirst(), pair.getSecond())).toObservable();
            }
        }).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
            // observeOn(mainThread) upstream delivers this callback on the main thread, which the
            // setValue calls below require.
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                a((UpgradeModelsResponse) value);
            }

            public final void a(UpgradeModelsResponse upgradePlanResponse) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", UpgradeModelsResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{upgradePlanResponse})
                            .toPatchJoinPoint());
                    return;
                }
                // Same handling as in fetchModules(String, String), except that a failed response here puts
                // its message in getCurrentPlanError().
                if (upgradePlanResponse.getStatusCode() == 200 && upgradePlanResponse.getData() != null) {
                    UpgradePlanViewModel.this.setSelectedClass(new CurrencyFormatter().getCurrencySymbol(upgradePlanResponse.getData().getCurrencyCode()));
                    UpgradePlanViewModel.this.getPackages().setValue(upgradePlanResponse.getData().getPackages());
                    UpgradePlanViewModel.this.getModules().setValue(upgradePlanResponse.getData().getModules());
                    UpgradePlanViewModel.this.getPriceMap().setValue(upgradePlanResponse.getData().getPriceTable());
                    // Posted after the three setValue calls, so its observers run last, as in
                    // fetchModules(String, String).
                    UpgradePlanViewModel.this.getCurrentPlanId().postValue(upgradePlanResponse.getData().joinActivatedModuleIds());
                } else {
                    UpgradePlanViewModel.this.getCurrentPlanError().postValue(upgradePlanResponse.getMessage());
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                    return;
                }
                a((Throwable) value);
            }

            public final void a(Throwable throwable) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable})
                            .toPatchJoinPoint());
                    return;
                }
                // Errors from any step of the chain arrive here: the validity request, the index-0
                // lookups and the module request, so this holder is the only error signal for
                // fetchPlans().
                UpgradePlanViewModel.this.getCurrentPlanError().postValue(throwable.getMessage());
            }
        }));
    }
}
