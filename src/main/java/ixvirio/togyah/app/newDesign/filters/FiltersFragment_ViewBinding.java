/*
 * Connects a FiltersFragment to its inflated layout. It looks up the toolbar, list, title, apply
 * and reset views into the fragment's fields and puts click listeners on apply, reset and close.
 * Each listener first looks for a patch keyed on its own anonymous class. If one is found with
 * callSuper false, the listener runs the patch; otherwise it calls the matching fragment method.
 * The apply, reset and close views are also kept in fields of this binding.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class FiltersFragment_ViewBinding implements Unbinder {

    private FiltersFragment target;

    private View applyView;
    private View resetView;
    private View closeView;

    public FiltersFragment_ViewBinding(final FiltersFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, and the typed variants
        // also throw on a wrong view type. The layout must therefore hold every id used here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_parent, "field 'toolbar'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.fragmentTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'fragmentTitle'", TextView.class);
        // The description names both the field and the click method, so a failure message points
        // to either one.
        view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onClickApplyFilters'");
        target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextViewPlus.class);
        applyView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a double tap does not apply twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                // getClass() here is the anonymous listener class. Each of the three listeners
                // therefore has its own patch slot, even though all share the key "a" and a View
                // parameter.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{view})
                            .toPatchJoinPoint());
                } else {
                    target.onClickApplyFilters();
                }
            }
        });
        // Reset is bound the same way as apply: the field receives the cast view, and clicks go to
        // resetFilters.
        view = Utils.findRequiredView(source, R.id.reset, "field 'resetTv' and method 'resetFilters'");
        target.resetTv = Utils.castView(view, R.id.reset, "field 'resetTv'", TextViewPlus.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{view})
                            .toPatchJoinPoint());
                } else {
                    target.resetFilters();
                }
            }
        });
        // Close has no field in the fragment, only a click handler, so only a listener is set.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{clickedView})
                            .toPatchJoinPoint());
                } else {
                    // Ends in onClickClose, which runs the activity's back handling.
                    target.onClickClose();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
