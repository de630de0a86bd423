/*
 * Connects a DetailedReportPartChooser to its inflated layout. The constructor finds the close,
 * part one and part two views and gives each a debouncing click listener that calls the matching
 * handler on the chooser. unbind removes those listeners and references and may run only once.
 * Each listener forwards its click unless the crash reporter supplies a patch that does not call
 * the original.
 */
package ixvirio.togyah.app.testSeries.report.detailed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class DetailedReportPartChooser_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind treats null as a sign that the bindings are already cleared.
     */
    private DetailedReportPartChooser target;
    private View closeView;
    private View partOneView;
    private View partTwoView;

    public DetailedReportPartChooser_ViewBinding(final DetailedReportPartChooser target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and its error message
        // names the method the view was needed for.
        View view = Utils.findRequiredView(source, R.id.close, "method 'closeDialog'");
        this.closeView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so a
        // double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Inside the anonymous listener, getClass is the listener's own class, so each
                // listener has its own patch key, and the patch targets the listener rather than
                // the chooser.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch == null || patch.callSuper()) {
                    target.closeDialog();
                } else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.part_one, "method 'onClickPartOne'");
        this.partOneView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch == null || patch.callSuper()) {
                    target.onClickPartOne();
                } else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                }
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.part_two, "method 'onClickPartTwo'");
        this.partTwoView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch == null || patch.callSuper()) {
                    target.onClickPartTwo();
                } else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                }
            }
        });
    }

    @Override
    public void unbind() {
        // Each listener captured the chooser, so removing the listeners stops the views from
        // holding a reference to it.
        if (this.target != null) {
            this.target = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.partOneView.setOnClickListener(null);
            this.partOneView = null;
            this.partTwoView.setOnClickListener(null);
            this.partTwoView = null;
            return;
        }
        // Reached on a second call to unbind, or on any call made after target was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
