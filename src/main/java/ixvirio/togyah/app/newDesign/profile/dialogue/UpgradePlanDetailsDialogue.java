/*
 * Shows a full-screen dialog with the details of one upgrade package and lets the user switch to
 * another package, start a purchase or close it. Callers fill the plan data, module list, currency
 * and selected package through the setters before the view exists. onViewCreated then stores the
 * root view and calls bindViews, which reads that shared state to fill the texts, colours and both
 * lists. Picking an entry in the plans list goes through selectPackage to switchPackage, which
 * replaces the selected package and binds the same views again. The static Companion creates
 * instances and exposes the dialogue's name string.
 */
package ixvirio.togyah.app.newDesign.profile.dialogue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.adapters.upgrade.ModulesAdapter;
import ixvirio.togyah.app.newDesign.profile.adapters.upgrade.PlansAdapter;
import ixvirio.togyah.app.upgrade.activities.UpgradeWebViewActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import drarorex.library.MyPlan.Module;
import drarorex.library.MyPlan.Package;
import drarorex.library.MyPlan.UpgradePackage;
import drarorex.library.utils.IntSelectionListener;

// Every method first asks Evdezo for a hot patch and, if one applies, runs it instead of its own body.
@EvdezoInclude
public final class UpgradePlanDetailsDialogue extends DialogFragment {
    /**
     * Single shared instance that holds the factory and the name accessor, built in the static
     * initializer below.
     */
    public static final Companion companion;
    /**
     * Name string returned by readDialogueName, and through it by Companion.getDialogueName.
     */
    private static String dialogueName;
    /**
     * Currency prefix put in front of every price shown, in this dialog and in the plans adapter;
     * a null value is printed as the text "null".
     */
    private String currency;
    /**
     * Full plan data whose package list filterOtherPackages narrows down to the packages that are
     * not selected.
     */
    private UpgradePackage planData;
    /**
     * Every module handed to ModulesAdapter; the selected package's enabled entries are passed
     * next to it.
     */
    private ArrayList<Module> modules;
    /**
     * Inflated layout, set in onViewCreated; bindViews and switchPackage do nothing to the views
     * while it is null.
     */
    private View rootView;
    /**
     * List shown in the plans list; the plan listener indexes into this exact list, so it must
     * stay the list that was given to PlansAdapter.
     */
    private ArrayList<Package> otherPackages;
    /**
     * Cleared in clearFindViewByIdCache; nothing in this class adds entries to it.
     */
    private HashMap viewCache;
    /**
     * Package whose details are on screen; it may be null, and bindViews then shows fallback
     * values.
     */
    private Package selectedPackage;

    /**
     * Static bridge through which the anonymous plan listener in bindViews reaches the private
     * switchPackage for a given dialogue.
     */
    public static final void selectPackage(UpgradePlanDetailsDialogue dialogue, Package pkg) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "a", UpgradePlanDetailsDialogue.class, Package.class);
        if (patch == null || patch.callSuper()) {
            dialogue.switchPackage(pkg);
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(UpgradePlanDetailsDialogue.class)
                    .setArguments(new Object[]{dialogue, pkg}).toPatchJoinPoint());
        }
    }

    /**
     * Unless a patch replaces it, returns the static dialogueName as set by the static
     * initializer.
     */
    public static final String readDialogueName() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "d", (Class[]) null);
        return patch != null && !patch.callSuper()?
                (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(UpgradePlanDetailsDialogue.class)
                        .setArguments(new Object[0]).toPatchJoinPoint()):dialogueName;
    }

    /**
     * Has to be called before the view is created, or before switchPackage, because bindViews
     * reads this field only when it runs.
     */
    public final void setSelectedPackage(Package pkg) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "a", Package.class);
        if (patch == null || patch.callSuper()) {
            this.selectedPackage = pkg;
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{pkg}).toPatchJoinPoint());
        }

    }

    /**
     * Has to be set before the view is created; bindViews prints it in front of the monthly, list
     * and sale prices.
     */
    public final void setCurrency(String currency) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            this.currency = currency;
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{currency}).toPatchJoinPoint());
        }

    }

    /**
     * The list is kept by reference rather than copied, and it goes to ModulesAdapter when the
     * views are bound.
     */
    public final void setModules(ArrayList<Module> modules) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "a", ArrayList.class);
        if (patch == null || patch.callSuper()) {
            this.modules = modules;
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{modules}).toPatchJoinPoint());
        }

    }

    /**
     * Sets the source for filterOtherPackages; if it is left null, the other-plans list comes out
     * empty.
     */
    public final void setPlanData(UpgradePackage planData) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "a", UpgradePackage.class);
        if (patch == null || patch.callSuper()) {
            this.planData = planData;
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{planData}).toPatchJoinPoint());
        }

    }

    /**
     * Returns the list last built by bindViews, so a position the plans adapter reports maps
     * straight to a package.
     */
    public final ArrayList<Package> getOtherPackages() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "a", (Class[]) null);
        return patch != null && !patch.callSuper()?
                (ArrayList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()):this.otherPackages;
    }

    /**
     * Gives the scroll runnable in switchPackage access to the root view that was stored in
     * onViewCreated.
     */
    public final View getRootView() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "b", (Class[])null);
        return patch != null && !patch.callSuper()?
                (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()):this.rootView;
    }

    /**
     * With no patch, runs the framework onCreate and then applies the current theme as the dialog
     * style. When a patch asks for the super call, only super.onCreate runs and the style call is
     * skipped.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "onCreate", Bundle.class);
        if (patch == null) {
            super.onCreate(bundle);
            // Style 0 is DialogFragment.STYLE_NORMAL, and passing getTheme() back in keeps the
            // fragment's own theme.
            this.setStyle(0, this.getTheme());
        } else if (patch.callSuper()) {
            super.onCreate(bundle);
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{bundle}).toPatchJoinPoint());
        }

    }

    /**
     * With no patch, makes the dialog window fill the screen with a see-through background so the
     * inflated layout draws its own backdrop. When a patch asks for the super call, only the
     * framework onStart runs.
     */
    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "onStart", (Class[])null);
        if (patch == null) {
            super.onStart();
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                // The value -1 is MATCH_PARENT, so the window stretches over both the width and
                // the height.
                window.setLayout(-1, -1);
                window = dialog.getWindow();
                // A ColorDrawable with colour 0 is fully transparent, which removes the default
                // dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        } else if (patch.callSuper()) {
            super.onStart();
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

    }

    /**
     * Inflates the details layout unless a patch returns a view of its own; either way,
     * onViewCreated receives the result.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        View view;
        if(patch != null && !patch.callSuper()) {
            view = (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{inflater, group, bundle}).toPatchJoinPoint());
        } else {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.dialogue_upgrade_details, group, false);
        }

        return view;
    }

    /**
     * Runs after onCreateView, and it is where the first binding happens.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            super.onViewCreated(view, bundle);
            // The root has to be stored before bindViews is called, since bindViews returns at
            // once if rootView is null.
            this.rootView = view;
            this.bindViews();
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{view, bundle}).toPatchJoinPoint());
        }

    }

    /**
     * Fills every view from the shared fields and builds fresh adapters and listeners each time,
     * so calling it again after selectedPackage changes redraws the whole dialog.
     */
    private final void bindViews() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "f", (Class[])null);
        if (patch == null || patch.callSuper()) {
            View root = this.rootView;
            // Before onViewCreated, or if the view was never created, no view work takes place.
            if (root != null) {
                TextViewPlus title = (TextViewPlus) root.findViewById(R.id.title);
                Package pkg = this.selectedPackage;
                // String concatenation turns a null package title into "null", so with no package
                // selected the title reads "null Plan".
                title.setText((pkg != null ? pkg.getFirstLetterCapsTitle() : null) + " Plan");

                TextViewPlus price = (TextViewPlus) root.findViewById(R.id.price);
                // The text is built as currency, a space, then the monthly price; for example
                // "INR" and 499 give "INR 499".
                StringBuilder priceText = new StringBuilder().append(this.currency).append(" ");
                pkg = this.selectedPackage;
                price.setText(priceText.append(pkg != null ? Integer.valueOf(pkg.getMonthlyPrice()) : null).toString());

                TextViewPlus content = (TextViewPlus) root.findViewById(R.id.content);
                pkg = this.selectedPackage;
                content.setText(pkg != null ? pkg.getSubTitle() : null);

                TextViewPlus listPrice = (TextViewPlus) root.findViewById(R.id.list_price);
                StringBuilder listPriceText = new StringBuilder().append(this.currency).append(" ");
                pkg = this.selectedPackage;
                // List and sale prices use the package's own formatted strings, with the same
                // currency and space in front.
                listPrice.setText(listPriceText.append(pkg != null ? pkg.getFormattedListPrice() : null).toString());

                TextViewPlus salePrice = (TextViewPlus) root.findViewById(R.id.sale_price);
                StringBuilder salePriceText = new StringBuilder().append(this.currency).append(" ");
                pkg = this.selectedPackage;
                salePrice.setText(salePriceText.append(pkg != null ? pkg.getFormattedBaseSalePrice() : null).toString());

                TextViewPlus remainingPeriod = (TextViewPlus) root.findViewById(R.id.remaining_period);
                pkg = this.selectedPackage;
                remainingPeriod.setText(pkg != null ? pkg.describeValidity() : null);

                Context context = root.getContext();
                pkg = this.selectedPackage;
                // Falls back to R.color.my_plan_master when no package is selected; getPlanNameRes
                // must yield a colour resource id, or ContextCompat.getColor throws
                // Resources.NotFoundException.
                int color = ContextCompat.getColor(context, pkg != null ? pkg.getPlanNameRes() : R.color.my_plan_master);
                ((LinearLayout) root.findViewById(R.id.title_container)).setBackgroundColor(color);
                View topBar = root.findViewById(R.id.top_bar);
                // The top bar gets the plan colour like the title container, but at 10% opacity,
                // so it shows as a faint tint.
                topBar.setAlpha(0.1F);
                root.findViewById(R.id.top_bar).setBackgroundColor(color);

                RecyclerView modulesList = (RecyclerView) root.findViewById(R.id.modules_list);
                modulesList.setLayoutManager(new LinearLayoutManager(root.getContext()));
                modulesList = (RecyclerView) root.findViewById(R.id.modules_list);
                ArrayList<String> packageModules = null;
                pkg = this.selectedPackage;
                if (pkg != null) {
                    packageModules = pkg.getModulesEnabled();
                }
                // When no package is selected, the adapter receives null in place of the enabled
                // module list.
                modulesList.setAdapter(new ModulesAdapter(this.modules, packageModules));

                RecyclerView plansList = (RecyclerView) root.findViewById(R.id.plans_list);
                plansList.setLayoutManager(new LinearLayoutManager(root.getContext()));
                // Rebuilt on every bind so that the selected package never shows up in its own
                // alternatives list.
                this.otherPackages = this.filterOtherPackages();
                plansList = (RecyclerView) root.findViewById(R.id.plans_list);
                IntSelectionListener listener = new IntSelectionListener() {
                    @Override
                    public void onSelected(int position) {
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "h_", new Class[]{Integer.TYPE});
                        if(patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                        } else {
                            // The position is taken from PlansAdapter, which was built on the same
                            // otherPackages list, so index 0 is the first package that is not
                            // selected.
                            UpgradePlanDetailsDialogue.selectPackage(UpgradePlanDetailsDialogue.this, UpgradePlanDetailsDialogue.this.getOtherPackages().get(position));
                        }

                    }
                };
                // The listener and the adapter share one otherPackages instance, so their indexes
                // line up until the next bind replaces both.
                plansList.setAdapter(new PlansAdapter(this.otherPackages, this.currency, listener));

                ((TextViewPlus)root.findViewById(R.id.buy_now)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
                        if(patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{view}).toPatchJoinPoint());
                        } else {
                            // The web checkout opens from the hosting activity, held through a
                            // weak reference, and the dialog closes right after.
                            UpgradeWebViewActivity.launch(new WeakReference<>(UpgradePlanDetailsDialogue.this.getActivity()));
                            UpgradePlanDetailsDialogue.this.dismiss();
                        }

                    }
                });
                ((AppCompatImageView)root.findViewById(R.id.cross)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
                        if(patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{view}).toPatchJoinPoint());
                        } else {
                            // Closing does nothing more than dismiss; no selection or data is
                            // passed back.
                            UpgradePlanDetailsDialogue.this.dismiss();
                        }

                    }
                });
            }
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

    }

    /**
     * Changes the shown package: it stores the choice, schedules a jump back to the top, then
     * binds the views again. The binding runs at once, and the scroll runs after it on the view's
     * message queue.
     */
    private final void switchPackage(final Package pkg) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "b", new Class[]{Package.class});
        if (patch == null || patch.callSuper()) {
            // Set before bindViews, because bindViews and filterOtherPackages both read this field
            // to decide what to show and what to leave out.
            this.selectedPackage = pkg;
            View root = this.rootView;
            if (root != null) {
                NestedScrollView scrollView = (NestedScrollView) root.findViewById(R.id.scroll);
                if (scrollView != null) {
                    // Scroll back to the top shortly after the newly chosen package is shown.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", (Class[])null);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch())
                                        .setTarget(this)
                                        .setArguments(new Object[0]).toPatchJoinPoint());
                            } else {
                                // Reads the root through getRootView again when it runs, 100 ms
                                // later, rather than reusing the reference captured earlier.
                                View view = UpgradePlanDetailsDialogue.this.getRootView();
                                if (view != null) {
                                    NestedScrollView scroll = (NestedScrollView)view.findViewById(R.id.scroll);
                                    if(scroll != null) {
                                        scroll.scrollTo(0, 0);
                                    }
                                }
                            }
                        }
                    }, 100L);
                }
            }

            // Binding again puts in new adapters and a new listener, which replace the ones
            // attached by the previous bind.
            this.bindViews();
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{pkg}).toPatchJoinPoint());
        }

    }

    /**
     * Returns a new list of the plan's packages, leaving out each whose slug matches the selected
     * package's slug without regard to case. A missing plan or package list gives an empty list.
     * With slugs "gold", "Silver" and "GOLD" and "gold" selected, only "Silver" is returned.
     */
    public final ArrayList<Package> filterOtherPackages() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "c", (Class[])null);
        if (patch == null || patch.callSuper()) {
            ArrayList<Package> others = new ArrayList<>();
            UpgradePackage plan = this.planData;
            if(plan != null) {
                List<Package> packages = plan.getPackages();
                if(packages != null) {
                    for (Package candidate : packages) {
                        String id = candidate.getSlug();
                        Package selected = this.selectedPackage;
                        // Kotlin's ignore-case equals treats two nulls as equal, so when no
                        // package is selected, packages that have a null slug are dropped too.
                        if(!StringsKt.equals(id, selected != null ? selected.getSlug() : null, true)) {
                            others.add(candidate);
                        }
                    }
                }
            }

            // Order follows plan.getPackages(), and duplicate packages that do not match the
            // selected slug are all kept.
            return others;
        } else {
            return (ArrayList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Clears the view cache if it exists; a null cache is skipped.
     */
    public void clearFindViewByIdCache() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "e", (Class[])null);
        if (patch == null || patch.callSuper()) {
            HashMap cache = this.viewCache;
            if(cache != null) {
                cache.clear();
            }
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

    }

    /**
     * With no patch, runs the framework teardown and then empties the view cache. When a patch
     * asks for the super call, only super.onDestroyView runs.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanDetailsDialogue.class, "onDestroyView", (Class[])null);
        if (patch == null) {
            super.onDestroyView();
            this.clearFindViewByIdCache();
        } else if (patch.callSuper()) {
            super.onDestroyView();
        } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

    }

    /**
     * Static factory and name accessor, reached through the companion field rather than
     * constructed by callers.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public final String getDialogueName() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", (Class[])null);
            String name;
            if(patch != null && !patch.callSuper()) {
                name = (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                name = UpgradePlanDetailsDialogue.readDialogueName();
            }

            return name;
        }

        /**
         * Returns a new dialogue that holds no data, so the caller has to use the setters before
         * showing it.
         */
        public final UpgradePlanDetailsDialogue newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "b", (Class[])null);
            UpgradePlanDetailsDialogue dialogue;
            if(patch != null && !patch.callSuper()) {
                dialogue = (UpgradePlanDetailsDialogue)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                dialogue = new UpgradePlanDetailsDialogue();
            }

            return dialogue;
        }
    }

    static {
        // Sets the name returned by readDialogueName and creates the shared Companion when the
        // class loads.
        dialogueName = "UpgradePlanDetialsDialogue";
        companion = new Companion();
        dialogueName = "UpgradePlanDetialsDialogue";
    }
}
