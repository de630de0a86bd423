/*
 * Shows a dialog from which the user opens part 1 or part 2 of a detailed test report. onCreate
 * copies the test id, course slug and test name from the fragment arguments, onCreateView inflates
 * the layout and lets ButterKnife attach the click handlers, and each part handler starts
 * DetailedReportActivity with those values and the chosen part number. Every method first asks the
 * crash reporter for a patch and runs its own body only when there is none or the patch asks to
 * call the original; otherwise the patch runs in its place.
 */
package ixvirio.togyah.app.testSeries.report.detailed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class DetailedReportPartChooser extends DialogFragment {

    /**
     * Set in onCreate from the arguments; stays 0 when the "test_id" key is absent, because
     * Bundle.getInt defaults to 0.
     */
    private int testId;
    private String courseSlug;
    private String testName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPartChooser.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // Bundle; a missing string key leaves courseSlug or testName null, and that null is then
        // passed on into the report intent.
        this.testId = getArguments().getInt("test_id");
        this.courseSlug = getArguments().getString("course_slug");
        this.testName = getArguments().getString("test_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPartChooser.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            View view = inflater.inflate(R.layout.fragment_detailed_report_part_chooser, container);
            // Binding creates the view binding class, which looks up the close and part buttons
            // and routes their clicks to the @OnClick methods below.
            ButterKnife.bind(this, view);
            return view;
        }
        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPartChooser.class, "onCreateDialog", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (Dialog) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
            }
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE
        dialog.getWindow().requestFeature(1);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Adds nothing of its own beyond the patch check; every path that does not delegate to a
        // patch just calls super.
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPartChooser.class, "onActivityCreated", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onActivityCreated(savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The binding class attaches this handler to R.id.close, the id the annotation names.
     */
    @OnClick(R.id.close)
    public void closeDialog() {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPartChooser.class, "closeDialog", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            dismiss();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Opens the report at part 1 from the host activity; this handler does not dismiss the dialog.
     */
    @OnClick(R.id.part_one)
    public void onClickPartOne() {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPartChooser.class, "onClickPartOne", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            // getActivity returns null once the fragment is detached, so this may only run while
            // the fragment is attached.
            getActivity().startActivity(createReportIntent(this.testId, this.courseSlug, 1));
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @OnClick(R.id.part_two)
    public void onClickPartTwo() {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPartChooser.class, "onClickPartTwo", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            getActivity().startActivity(createReportIntent(this.testId, this.courseSlug, 2));
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * The testId and courseSlug parameters shadow the fields, but testName comes from the field.
     * The extra keys match the ones onCreate reads, and "test_report_part_number" carries the 1 or
     * 2 passed by the click handlers.
     */
    private Intent createReportIntent(int testId, String courseSlug, int reportPartNumber) {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPartChooser.class, "a", Integer.TYPE, String.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            Intent intent = new Intent(getActivity(), DetailedReportActivity.class);
            intent.putExtra("test_id", testId);
            intent.putExtra("course_slug", courseSlug);
            intent.putExtra("test_report_part_number", reportPartNumber);
            intent.putExtra("test_name", testName);
            return intent;
        }
        // The primitive arguments are boxed in declaration order to match the int, String, int
        // signature used in the patch lookup.
        return (Intent) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(testId), courseSlug, new Integer(reportPartNumber)}).toPatchJoinPoint());
    }
}
