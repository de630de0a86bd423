/*
 * Builds a confirmation dialog for leaving a question set. Its button, title and subtext depend on
 * an exit type passed in the fragment arguments and on the submitted and page counts of a
 * QuestionBankViewModel. Callers create it through newInstance, which stores the exit type's name
 * under exitTypeKey, and getExitType reads it back, defaulting to QUIT. The view model comes from
 * the host activity's ViewModelProvider using viewModelFactory, which FinishQuitDialogInjector
 * must set before the view model is first requested. After inflation, onViewCreated wires the
 * close and action listeners and fills the texts, using a per-view lookup cache that onDestroyView
 * empties.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.base.ViewModelFragment;
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModel;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import drarorex.library.base.BaseViewModel;

/**
 * Dialog asking the user to confirm quitting or finishing a question set. Every method first asks
 * EvdezoCrashReporter for a patch; when one is returned and its callSuper() is false, the patch's
 * result replaces the method body, otherwise the body below runs.
 */
@EvdezoInclude
public final class FinishQuitDialog extends ViewModelFragment {
    /**
     * Argument key for the exit type's enum name. newInstance writes under it through
     * getExitTypeKey, while getExitType reads this field directly, so the two agree only while the
     * getter returns this field.
     */
    private static String exitTypeKey = "exit_type";
    /**
     * Lazily created map from view id to the view found in the current layout. findCachedView
     * fills it and clearViewCache empties it when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Must be assigned, normally by FinishQuitDialogInjector, before obtainViewModel runs, or that
     * call throws an uninitialized-property exception.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Selects the wording: FINISH always gives the finish texts, and QUIT gives them too once
     * every page is submitted.
     */
    @EvdezoInclude
    public enum ExitType {
        QUIT,
        FINISH
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /** For Kotlin callers, as a companion object's member would be called. */
    public static FinishQuitDialog newInstance(ExitType exitType) {
        return Companion.newInstance(exitType);
    }

    /**
     * Static access to the dialog's view model, used by CtaClickListener to reach it from the
     * inner listener class.
     */
    public static final QuestionBankViewModel getViewModel(FinishQuitDialog dialog) {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "a", FinishQuitDialog.class);
        return (patch == null || patch.callSuper()) ? (QuestionBankViewModel) dialog.getViewModel() : (QuestionBankViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FinishQuitDialog.class).setArguments(new Object[]{dialog}).toPatchJoinPoint());
    }

    /**
     * Holds newInstance. The public constructor taking DefaultConstructorMarker only calls the
     * private one.
     */
    @EvdezoInclude
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FinishQuitDialog newInstance(ExitType exitType) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", ExitType.class);
            if (patch != null && !patch.callSuper()) {
                return (FinishQuitDialog) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{exitType}).toPatchJoinPoint());
            }
            // A null exitType throws here, before any Bundle or dialog is built.
            Intrinsics.checkParameterIsNotNull(exitType, "exitType");
            Bundle bundle = new Bundle();
            // The enum's name is stored rather than the enum itself, so getExitType can rebuild it
            // with ExitType.valueOf whenever the fragment is recreated from its arguments.
            bundle.putString(FinishQuitDialog.getExitTypeKey(), exitType.name());
            FinishQuitDialog dialog = new FinishQuitDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    /**
     * Public accessor used by newInstance. It returns the static key unless a patch replaces the
     * result.
     */
    public static final String getExitTypeKey() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FinishQuitDialog.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return exitTypeKey;
    }

    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "b", null);
        // Hands the base class the view model built by obtainViewModel.
        return (patch == null || patch.callSuper()) ? (BaseViewModel) obtainViewModel() : (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns the activity-scoped view model or throws. Any throwable, including the checked
     * Exception below, leaves through sneakyThrow without a throws clause.
     */
    public QuestionBankViewModel obtainViewModel() {
        try {
            Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "d", null);
            if (patch == null || patch.callSuper()) {
                // Scoping to the activity rather than the fragment means the dialog gets the
                // instance held by the host activity's ViewModelStore, shared with other users of
                // that activity.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ViewModelProvider.Factory factory = this.viewModelFactory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    }
                    QuestionBankViewModel viewModel = ViewModelProviders.of(activity, factory).get(QuestionBankViewModel.class);
                    if (viewModel != null) {
                        return viewModel;
                    }
                }
                // Reached when the fragment has no activity, for example before attach or after
                // detach.
                throw new Exception("Invalid Activity");
            }
            return (QuestionBankViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getDialogWidth() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "e", null);
        if (patch == null || patch.callSuper()) {
            // Takes 85% of the screen width, truncated toward zero. For example, a width of 1081
            // gives 918.85, which becomes 918.
            return (int) (((double) Utils.getScreenWidth((Context) getActivity())) * 0.85d);
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        return (patch == null || patch.callSuper()) ? (View) inflater.inflate(R.layout.question_tool_finish_quit_dialog, container, false) : (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, savedInstanceState);
            // Tapping outside the dialog or pressing back also dismisses it.
            setCancelable(true);
            // Must follow super.onViewCreated and run only once the view exists, because
            // findCachedView returns null while getView() is null.
            setupClickListeners();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
    }

    /**
     * Both ids must exist in the inflated layout. A missing one makes findCachedView return null,
     * and setting its listener then throws NullPointerException.
     */
    private final void setupClickListeners() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "i", null);
        if (patch == null || patch.callSuper()) {
            ((AppCompatImageView) findCachedView(R.id.iv_question_set_finish_close_dialog_cancel)).setOnClickListener(new CloseClickListener());
            ((TextViewPlus) findCachedView(R.id.tv_question_set_finish_quit_cta)).setOnClickListener(new CtaClickListener());
            // Runs after the listeners are set. Like them, it needs the inflated views.
            updateContent();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    private final void updateContent() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "j", null);
        if (patch == null || patch.callSuper()) {
            // Both counts are read once. remaining can be negative only if submitted exceeds
            // total, and that case takes the finish branch anyway.
            int submitted = ((QuestionBankViewModel) getViewModel()).getSubmittedCount();
            int total = ((QuestionBankViewModel) getViewModel()).getPageCount();
            int remaining = total - submitted;
            // The finish texts appear for FINISH, and for QUIT once every page is submitted. For
            // example, QUIT with 10 of 10 submitted shows FINISH. A total of 0 with 0 submitted
            // also lands here.
            if (!ExitType.QUIT.equals(getExitType()) || submitted >= total) {
                TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_question_set_finish_quit_cta);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "tv_question_set_finish_quit_cta");
                textViewPlus.setText("FINISH");
                TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.tv_question_set_finish_quit_title);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "tv_question_set_finish_quit_title");
                textViewPlus2.setText("Are you sure you want to Finish?");
                TextViewPlus textViewPlus3 = (TextViewPlus) findCachedView(R.id.tv_question_set_finish_quit_text);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus3, "tv_question_set_finish_quit_text");
                // The hidden text also takes no space in the layout.
                textViewPlus3.setVisibility(View.GONE);
                return;
            }
            TextViewPlus textViewPlus4 = (TextViewPlus) findCachedView(R.id.tv_question_set_finish_quit_cta);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus4, "tv_question_set_finish_quit_cta");
            textViewPlus4.setText("QUIT");
            TextViewPlus textViewPlus5 = (TextViewPlus) findCachedView(R.id.tv_question_set_finish_quit_title);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus5, "tv_question_set_finish_quit_title");
            textViewPlus5.setText("Are you sure you want to Quit?");
            // total / 2 is integer division. With 10 pages, 6 submitted gives 6 >= 5 and the text
            // "Only 4 more questions to go". 3 submitted leaves 7 remaining, under 50, so the
            // attempted text below is shown instead. With 120 pages and 10 submitted, 110
            // remaining reaches 50 and "Only 110 more" is shown.
            if (submitted >= total / 2 || remaining >= 50) {
                TextViewPlus textViewPlus6 = (TextViewPlus) findCachedView(R.id.tv_question_set_finish_quit_text);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus6, "tv_question_set_finish_quit_text");
                textViewPlus6.setText("Only " + remaining + " more questions to go");
                return;
            }
            TextViewPlus textViewPlus7 = (TextViewPlus) findCachedView(R.id.tv_question_set_finish_quit_text);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus7, "tv_question_set_finish_quit_text");
            // For example, 3 of 10 submitted gives "You have only attempted 3/10 questions". The
            // '/' is appended as a char.
            textViewPlus7.setText("You have only attempted " + submitted + '/' + total + " questions");
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    private final ExitType getExitType() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (ExitType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Missing arguments or a missing key fall back to QUIT. A stored string that is not an
        // ExitType name makes valueOf throw IllegalArgumentException.
        Bundle args = getArguments();
        if (args != null) {
            String it = args.getString(exitTypeKey);
            if (it != null) {
                return ExitType.valueOf(it);
            }
        }
        return ExitType.QUIT;
    }

    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "a", int.class);
        // Without a patch, this local cache is used. With a patch whose callSuper is true, the
        // base class lookup runs instead.
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap<>();
            }
            // A miss, including a stored null, falls through to a fresh findViewById on the
            // current root view.
            View findViewById = (View) this.viewCache.get(i);
            if (findViewById == null) {
                View view = getView();
                if (view == null) {
                    // Before onCreateView or after the view is destroyed there is no root, so null
                    // is returned and nothing is cached.
                    return null;
                }
                findViewById = view.findViewById(i);
                // The result is stored even when null, and a null entry is looked up again on the
                // next call.
                this.viewCache.put(i, findViewById);
            }
            return findViewById;
        }
        if (patch.callSuper()) {
            return super.findCachedView(i);
        }
        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "c", null);
        if (patch == null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        } else if (patch.callSuper()) {
            super.clearViewCache();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public int getDialogHeight() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "f", null);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the
        // content.
        return (patch == null || patch.callSuper()) ? -2 : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public int getBackgroundResource() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "g", null);
        return (patch == null || patch.callSuper()) ? R.color.white : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialog.class, "onDestroyView", null);
        if (patch == null) {
            // The cache is emptied after super, so views from the destroyed layout are not
            // returned once a new view is created. With a callSuper patch, only super runs.
            super.onDestroyView();
            clearViewCache();
        } else if (patch.callSuper()) {
            super.onDestroyView();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only dismisses the dialog. The host activity and the view model are left untouched.
     */
    private final class CloseClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(CloseClickListener.class, "onClick", View.class);
            if (patch == null || patch.callSuper()) {
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // throws after the activity has saved its state.
                FinishQuitDialog.this.dismissAllowingStateLoss();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }

    /**
     * Leaves the question set: it dismisses the dialog, reports the exit and closes the host
     * activity.
     */
    private final class CtaClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(CtaClickListener.class, "onClick", View.class);
            if (patch == null || patch.callSuper()) {
                FinishQuitDialog.this.dismissAllowingStateLoss();
                // The same "quit" event is sent whether the dialog shows the QUIT or the FINISH
                // wording.
                QuestionBankViewModel.sendEvent$default(FinishQuitDialog.getViewModel(FinishQuitDialog.this), "quit", null, 2, null);
                // getActivity() is checked because the fragment may no longer have an activity at
                // this point.
                FragmentActivity activity = FinishQuitDialog.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }
}
