/*
 * Shows an upgrade prompt as a dialog fragment that is 90% of the screen width, wraps its content
 * in height and sits on a transparent window background. Callers build it through newInstance,
 * which passes the bundle to Companion.a to be set as the fragment's arguments. After the layout
 * is inflated, onViewCreated calls b(), which looks up the dismiss image and the call-to-action
 * text through the cached lookup a(int) and attaches the two listener classes. Dismiss closes the
 * dialog; the call-to-action closes it and starts SubscriptionActivity when an activity is still
 * attached. The view cache is shared by a(int) and a(), and onDestroyView empties it.
 */
package ixvirio.togyah.app.common.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;

/**
 * Every method first asks for a Evdezo patch, which replaces the body unless it requests the
 * original.
 */
@EvdezoInclude
public final class UpgradeDialogFragment extends SizedDialogFragment {

    /**
     * The single shared Companion, built through the marker constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static entry that hands off to Companion.a.
     */
    public static UpgradeDialogFragment newInstance(Bundle bundle) {
        return Companion.a(bundle);
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is never read; this constructor only delegates to the private one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Creates the dialog with the given arguments.
        public final UpgradeDialogFragment a(Bundle bundle) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", Bundle.class);
            if (patch != null && !patch.callSuper()) {
                return (UpgradeDialogFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
            }
            // A null bundle fails here with an exception naming "bundle", before any fragment is
            // created.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            UpgradeDialogFragment upgradeDialogFragment = new UpgradeDialogFragment();
            // Arguments set on the fragment are kept by the framework when it recreates the
            // fragment, so the bundle outlives a configuration change.
            upgradeDialogFragment.setArguments(bundle);
            return upgradeDialogFragment;
        }
    }


    // Dialog width: 90% of the screen width.
    @Override
    protected int getDialogWidth() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // This runs only while the fragment is attached; a null activity reaches throwNpe and
        // throws a NullPointerException.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        double screenWidth = AppUtils.getScreenWidth(activity.getApplicationContext());
        Double.isNaN(screenWidth);
        // The cast truncates: a 1080-pixel screen gives 972.0 and so 972, and a 1081-pixel screen
        // gives 972.9, which also becomes 972.
        return (int) (screenWidth * 0.9d);
    }

    // Dialog height: -2 is WRAP_CONTENT.
    @Override
    protected int getDialogHeight() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return -2;
    }

    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "onStart", null);
        // Unlike the other methods, a patch that asks for the original runs only super.onStart()
        // and returns, so in that case the transparent background below is never applied.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            } else {
                super.onStart();
                return;
            }
        }
        // The base start runs first, and only then is the dialog's window background replaced with
        // the transparent colour resource.
        super.onStart();
        // getDialog() can be null, for example when the fragment is not shown as a dialog; in that
        // case only the base start runs.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{layoutInflater, viewGroup, bundle}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view itself;
        // viewGroup only supplies layout parameters.
        return layoutInflater.inflate(R.layout.dialog_upgrade_v3, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, bundle}).toPatchJoinPoint());
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // b() must run after onCreateView has returned, because a(int) finds views through
        // getView(), which is null before then.
        b();
    }

    // Wires the dismiss and call-to-action buttons.
    private final void b() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((AppCompatImageView) a(R.id.img_dismiss)).setOnClickListener(new DismissClickListener(this));
        ((TextViewPlus) a(R.id.btn_cta_dialog)).setOnClickListener(new SubscribeClickListener(this));
    }


    @EvdezoInclude
    public static final class DismissClickListener implements View.OnClickListener {

        /**
         * Holds the fragment so that the click can dismiss it.
         */
        private final UpgradeDialogFragment fragment;

        DismissClickListener(UpgradeDialogFragment upgradeDialogFragment) {
            this.fragment = upgradeDialogFragment;
        }

        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(DismissClickListener.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                return;
            }
            // Dismissal is allowed even after the host has saved its state, so a late tap does not
            // throw.
            this.fragment.dismissAllowingStateLoss();
        }
    }

    @EvdezoInclude
    public static final class SubscribeClickListener implements View.OnClickListener {

        /**
         * Holds the fragment so that the click can dismiss it and reach its activity.
         */
        private final UpgradeDialogFragment fragment;

        SubscribeClickListener(UpgradeDialogFragment upgradeDialogFragment) {
            this.fragment = upgradeDialogFragment;
        }

        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(SubscribeClickListener.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                return;
            }
            this.fragment.dismissAllowingStateLoss();
            // The activity is read after dismissal is requested; if the fragment is no longer
            // attached it is null and no subscription screen starts.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                SubscriptionActivity.Companion.start(new WeakReference<>(activity));
            }
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDestroyView();
        // The cache is cleared once the view hierarchy is gone; without this, a(int) would return
        // views from the destroyed layout after the view is recreated.
        a();
    }


    /**
     * Maps Integer view ids to Views. a(int) creates it on first use and fills it, and a() empties
     * it.
     */
    private HashMap viewCache;

    // Clears the cached views.
    public void a() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "a", null);
        // The condition is inverted compared with the other methods: the original body runs when
        // there is no patch or the patch asks for it.
        if (patch == null || patch.callSuper()) {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Finds a view by id, caching the result.
    public View a(int i) {
        // Keyed "a" like the clearing method, but the int parameter type keeps the two lookups
        // apart.
        Patch patch = EvdezoCrashReporter.getPatch(UpgradeDialogFragment.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null cannot be told apart from a missing entry, so an id that findViewById did
        // not find is searched again on every call.
        View cachedView = (View) this.viewCache.get(Integer.valueOf(i));
        if (cachedView != null) {
            return cachedView;
        }
        View view = getView();
        // Before onCreateView or after the view is destroyed, this returns null and caches
        // nothing.
        if (view == null) {
            return null;
        }
        View foundView = view.findViewById(i);
        // On the first a(R.id.img_dismiss) call, the view found is stored here; later calls return
        // that same instance without calling findViewById again.
        this.viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }
}
