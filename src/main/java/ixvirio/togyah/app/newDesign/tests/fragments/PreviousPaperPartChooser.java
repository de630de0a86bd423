/*
 * Shows a small dialog that offers two paper choices for a previous-year paper group and passes
 * the pick back to the fragment that opened it. onCreate reads the group and the test from the
 * arguments, onCreateView inflates the layout and binds the views through the generated binding,
 * and onViewCreated fills in the labels. Each choice handler dismisses the dialog and then calls a
 * TestItemListener on the target fragment with the stored group and test. Every method first asks
 * EvdezoCrashReporter for a patch, and hands control to it when one exists and does not ask for
 * the normal path.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.TestItemListener;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.testSeries.test.Test;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class PreviousPaperPartChooser extends DialogFragment {

  public static final String TAG = "ixvirio.togyah.app.newDesign.tests.fragments.PreviousPaperPartChooser";

  /**
   * Set only in onCreate and read only by the two choice handlers, which pass them unchanged to
   * the listener.
   */
  private Test test;
  private TestItem paperGroup;

  /**
   * Filled by PreviousPaperPartChooser_ViewBinding when ButterKnife.bind runs in onCreateView;
   * they are null before that and after unbind.
   */
  @BindView(R.id.part_two) TextView chocieTwoTv;
  @BindView(R.id.part_one) TextView choiceOneTv;
  @BindView(R.id.header_message) TextView titleTv;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // A Evdezo hot patch, when present, replaces or wraps the method body
    Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperPartChooser.class, "onCreate", Bundle.class);
    // When a patch asks for the super call, only super.onCreate runs here and the argument reads
    // below are skipped.
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
            .toPatchJoinPoint());
        return;
      }
      super.onCreate(savedInstanceState);
      return;
    }
    super.onCreate(savedInstanceState);
    // Requires the arguments to be set before creation, with a Serializable TestItem under
    // "previous_year_paper_group" and a Parcelable Test under "test". A null getArguments() throws
    // here, and a value of another type fails the cast.
    paperGroup = (TestItem) getArguments().getSerializable("previous_year_paper_group");
    test = getArguments().getParcelable("test");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperPartChooser.class, "onCreateView", LayoutInflater.class,
        ViewGroup.class, Bundle.class);
    // Unlike onCreate, a patch that asks for the super call falls through to the normal body, so
    // the layout is still inflated and bound.
    if (patch != null && !patch.callSuper()) {
      return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
    }
    View view = inflater.inflate(R.layout.fragment_detailed_report_part_chooser, container);
    // Binding must follow inflation because the binding looks up header_message, part_one,
    // part_two and close in this view and throws if any of them is missing.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperPartChooser.class, "onViewCreated", View.class,
        Bundle.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState})
          .toPatchJoinPoint());
      return;
    }
    super.onViewCreated(view, savedInstanceState);

    // The bound TextViews are non-null here only because onCreateView has already run the binding.
    // The title is built from two string resources joined by a single space.
    titleTv.setText(getString(R.string.select) + " " + getString(R.string.paper));
    choiceOneTv.setText(getString(R.string.paper_1));
    chocieTwoTv.setText(getString(R.string.paper_2));
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperPartChooser.class, "onCreateDialog", Bundle.class);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (Dialog) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
      }
      return super.onCreateDialog(savedInstanceState);
    }
    // Hide the title bar of the dialog that is shown
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // requestFeature has to run before the window's content is set, so it is called as soon as the
    // dialog exists.
    dialog.getWindow().requestFeature(STYLE_NO_TITLE);
    return dialog;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperPartChooser.class, "onActivityCreated", Bundle.class);
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
            .toPatchJoinPoint());
        return;
      }
      super.onActivityCreated(savedInstanceState);
      return;
    }
    // Without a patch this method only forwards to the superclass.
    super.onActivityCreated(savedInstanceState);
  }

  @OnClick public void closeDialog() {
    Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperPartChooser.class, "closeDialog", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    dismiss();
  }

  @OnClick public void onSelectChoiceOne() {
    Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperPartChooser.class, "onSelectChoiceOne", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // The dialog is dismissed before the listener is notified. getTargetFragment() must be set and
    // must implement TestItemListener, or the cast or the call throws.
    dismiss();
    ((TestItemListener) getTargetFragment()).onTestClicked(paperGroup, test);
  }

  @OnClick public void onSelectChoiceTwo() {
    Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperPartChooser.class, "onSelectChoiceTwo", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // Same path as choice one, except the listener gets onTestDetailsClicked instead of
    // onTestClicked.
    dismiss();
    ((TestItemListener) getTargetFragment()).onTestDetailsClicked(paperGroup, test);
  }
}
