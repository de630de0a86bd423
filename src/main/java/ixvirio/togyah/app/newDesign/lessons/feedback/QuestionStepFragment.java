/*
 * Hosts one lesson question in a WebView that loads a bundled HTML page, with calls running both
 * ways between Java and the page. Factory.newInstance packs the question as JSON, plus the ids,
 * into the arguments bundle. onCreate turns that JSON back into questionStepItem, and onDetach2
 * loads the page and hands the question to the presenter. Page callbacks arrive on JsBridge, move
 * to the UI thread and reach the presenter. Results come back through showRatingSubmitted and
 * updateBookmarkState, which call JavaScript functions on the page. The next-button label kept in
 * buttonState also serves as the step's state: updateNextButton writes it and goToNextStep
 * branches on it.
 */
package ixvirio.togyah.app.newDesign.lessons.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.segment.analytics.Properties;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet;
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.assessment.Question;
import ixvirio.togyah.app.newDesign.concepts.ConceptDisplayImageActivity;
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog;
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel;
import ixvirio.togyah.app.newDesign.lessons.listener.StepNavigator;
import ixvirio.togyah.app.newDesign.lessons.presenter.LessonButtonLabels;
import ixvirio.togyah.app.newDesign.lessons.presenter.QuestionAnswerPresenter;
import ixvirio.togyah.app.newDesign.lessons.view.LessonBookmarkView;
import ixvirio.togyah.app.newDesign.questionSets.data.QuestionSetsApiService;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.analytics.AnalyticsTracker;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;

/**
 * Shows one question step of a lesson inside a WebView. It talks to the page through JsBridge and
 * records answers through QuestionAnswerPresenter. Every method first asks EvdezoCrashReporter for
 * a patch. When one is found and callSuper() is false, the patch's result replaces the whole
 * method body.
 */
@EvdezoInclude
public final class QuestionStepFragment extends StepFragment<QuestionAnswerPresenter> implements LessonBookmarkView {
    /**
     * Maps view ids to the views found for them. It is created on the first lookup and emptied by
     * clearViewCache when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * Question rebuilt from the "param_step" argument in onCreate. It stays null when the fragment
     * has no arguments. Every read here goes through a null check that throws an
     * uninitialized-property exception named "queTask" instead of handing back null.
     */
    private Question questionStepItem;
    /**
     * Answer recorded earlier for this question, fetched from the StepNavigator in onResume. It is
     * null when there is none or no callback is attached. When it is non-null, displayQuestion2
     * replays it as an already submitted answer.
     */
    private String selectedText;
    // Label currently shown on the next button; decides what a tap on it does.
    private String buttonState;
    /**
     * Set to true by mathjax_done through setMathJaxDone.
     */
    private boolean mathjaxDone;

    /**
     * Builds fragment instances together with their arguments bundle. Callers reach newInstance
     * through the static factory field below.
     */
    @EvdezoInclude
    public static final class Factory {
        private Factory() {
        }

        /**
         * Packs every argument into a Bundle under fixed keys. The question travels as a Gson JSON
         * string under "param_step", so it must survive a Gson round trip; onCreate reads that key
         * back with fromJson. The other keys are not read in this class, so renaming one means
         * updating whatever reads it.
         */
        @NotNull
        public final QuestionStepFragment newInstance(int subject_id,
                                                      int syllabus_id,
                                                      int lesson_id_,
                                                      int step_id,
                                                      @NotNull Question stepItem,
                                                      boolean isFirst,
                                                      boolean isLast,
                                                      int chapter_id,
                                                      @NotNull String stepTitle) {
            // The lookup key is "a" plus the nine parameter types. Many methods in this class
            // share the key "a" and differ only by parameter types, so changing a signature also
            // changes which patch matches it.
            Patch patch = EvdezoCrashReporter.getPatch(Factory.class, "a", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Question.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, String.class);
            if (patch != null && !patch.callSuper()) {
                // Primitive arguments are boxed into the Object array in declaration order, so a
                // patch reads them by position: subject_id first, then syllabus_id, lesson_id_,
                // step_id and so on.
                return (QuestionStepFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(subject_id), new Integer(syllabus_id), new Integer(lesson_id_), new Integer(step_id), stepItem, new Boolean(isFirst), new Boolean(isLast), new Integer(chapter_id), stepTitle}).toPatchJoinPoint());
            }
            // A null stepItem or stepTitle throws here, before any fragment or bundle is built,
            // and the exception names the parameter.
            Intrinsics.checkParameterIsNotNull(stepItem, "stepItem");
            Intrinsics.checkParameterIsNotNull(stepTitle, "stepTitle");
            // The bundle is attached before the fragment is returned, so onCreate can find
            // "param_step" when the fragment is added.
            QuestionStepFragment questionStepFragment = new QuestionStepFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param_step", (new Gson()).toJson(stepItem));
            bundle.putBoolean("param_is_first", isFirst);
            bundle.putBoolean("param_is_last", isLast);
            bundle.putInt("lesson_id", lesson_id_);
            bundle.putInt("chapter_id", chapter_id);
            bundle.putInt("subject_id", subject_id);
            bundle.putInt("syllabus_id", syllabus_id);
            bundle.putInt("step_id", step_id);
            bundle.putString("step_title", stepTitle);
            questionStepFragment.setArguments(bundle);
            return questionStepFragment;
        }

        /**
         * Lets the outer class create the single static factory instance despite the private
         * no-argument constructor. The marker argument is ignored and is passed as null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Registered as "jsObject" on the question web view; called from the page's JavaScript.
    @EvdezoInclude
    private final class JsBridge {
        /**
         * Opens the tapped image in ConceptDisplayImageActivity, with the activity wrapped in a
         * WeakReference. The reference holds null when the fragment currently has no activity.
         */
        @JavascriptInterface
        public final void displayImage(@NotNull String
                                               url) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "displayImage", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{url}).toPatchJoinPoint());
            } else {
                // A null url throws here. An empty url passes this check and is dropped by the
                // isEmpty test below.
                Intrinsics.checkParameterIsNotNull(url, "url");
                if (!TextUtils.isEmpty((CharSequence) url)) {
                    ConceptDisplayImageActivity.start(new WeakReference<>(QuestionStepFragment.this.getActivity()), url);
                }
            }
        }

        @JavascriptInterface
        public final void askDoubt(long questionId) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "askDoubt", Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(questionId)}).toPatchJoinPoint());
            }
        }

        /**
         * Opens the add-to-notebook flow for the question id. JavascriptInterface calls arrive on
         * a WebView background thread, so the work is posted with runOnUiThread. If the fragment
         * has no activity at that moment, the call is dropped silently. The expanded flag is
         * passed on as the isFDS argument of showNotebooks2.
         */
        @JavascriptInterface
        public final void showNotebooks(@NotNull String id, boolean expanded) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "showNotebooks", String.class, Boolean.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id, new Boolean(expanded)}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(id, "id");
            FragmentActivity activity = QuestionStepFragment.this.getActivity();

            if (activity != null) {
                // Each posted Runnable does its own patch lookup, keyed by its anonymous class and
                // "run". It can therefore be replaced separately from the bridge method that
                // posted it.
                activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", null);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            } else {
                                // id and expanded are captured from the bridge call.
                                // showNotebooks2 parses id as a long when expanded is false.
                                QuestionStepFragment.this.showNotebooks2(id, expanded);
                            }
                        }
                    });
            }
        }

        @JavascriptInterface
        public final void showLectures(long questionId) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "showLectures", Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(questionId)}).toPatchJoinPoint());
            }
        }

        @JavascriptInterface
        public final void showConcepts(long questionId) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "showConcepts", Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(questionId)}).toPatchJoinPoint());
            }
        }

        /**
         * Receives typed input for the given answer field id and forwards the raw string to the
         * presenter on the UI thread. A null value throws before anything is posted, and the call
         * is dropped when no activity is attached.
         */
        @JavascriptInterface
        public final void onInputValueChange(long id, @NotNull String value) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "onInputValueChange", Long.TYPE, String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(id), value}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(value, "value");
                FragmentActivity activity = QuestionStepFragment.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public final void run() {
                            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", null);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            }
                            else {
                                // This uses getPresenter3, not getPresenter. getPresenter builds a
                                // new presenter on every call, so answer values sent here go to
                                // whatever instance getPresenter3 returns.
                                QuestionStepFragment.this.getPresenter3().setAnswerValue(id, value);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Single- and multi-choice toggles: index is the choice position and included says whether
         * that choice is now chosen. Both this and onMatrixChoiceChange go through
         * forwardChoiceChange to notifyChoiceChanged, which posts updateChoice to the presenter.
         */
        @JavascriptInterface
        public final void onChoiceChange(long question_id, int index, boolean included) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "onChoiceChange", Long.TYPE, Integer.TYPE, Boolean.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(question_id), new Integer(index), new Boolean(included)}).toPatchJoinPoint());
            } else {
                QuestionStepFragment.forwardChoiceChange(QuestionStepFragment.this, question_id, index, included);
            }
        }

        /**
         * Handles matrix toggles exactly like onChoiceChange. The presenter receives the same
         * updateChoice call and cannot tell the two sources apart.
         */
        @JavascriptInterface
        public final void onMatrixChoiceChange(long question_id, int index, boolean included) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "onMatrixChoiceChange", Long.TYPE, Integer.TYPE, Boolean.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(question_id), new Integer(index), new Boolean(included)}).toPatchJoinPoint());
            } else {
                QuestionStepFragment.forwardChoiceChange(QuestionStepFragment.this, question_id, index, included);
            }
        }

        /**
         * The page calls this when its math rendering is done. In this class displayQuestion2 is
         * triggered only from here, so the question is pushed into the page only after this signal
         * arrives.
         */
        @JavascriptInterface
        public final void mathjax_done() {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "mathjax_done", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                QuestionStepFragment.setMathJaxDone(QuestionStepFragment.this, true);
                // displayQuestion2 posts its own work to the UI thread, so calling it from the
                // bridge thread needs no extra hop here.
                QuestionStepFragment.this.displayQuestion2();
            }
        }

        /**
         * Opens ErrorReportDialog as a child dialog on the UI thread. It is tagged with the
         * lessons source, the question feature and the question id, so the report is tied to this
         * question.
         */
        @JavascriptInterface
        public final void addFeedback(long question_id) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "addFeedback", Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(question_id)}).toPatchJoinPoint());
                return;
            }
            if (QuestionStepFragment.this.getActivity() != null) {
                FragmentActivity activity = QuestionStepFragment.this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        } else {
                            FragmentTransaction fragmentTransaction = QuestionStepFragment.this.getChildFragmentManager().beginTransaction();
                            Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "childFragmentManager.beginTransaction()");
                            Bundle bundle = new Bundle();
                            bundle.putString("feedback_source", FeedbackViewModel.ContentType.LESSONS.getValue());
                            bundle.putString("feedback_feature", FeedbackViewModel.FeatureType.QUESTION.getValue());
                            // The id travels as its decimal string; for example 4521 becomes
                            // "4521".
                            bundle.putString("object_id", String.valueOf(question_id));
                            ErrorReportDialog errorReportDialog = ErrorReportDialog.Companion.newInstance(bundle);
                            // Cancelable lets the user close the report dialog with back without
                            // sending anything.
                            errorReportDialog.setCancelable(true);
                            errorReportDialog.show(fragmentTransaction, ErrorReportDialog.class.getSimpleName());
                        }

                    }
                });
            }
        }

        /**
         * The page's remove request does not delete the bookmark directly. It opens
         * RemoveBookmarkSlider through showBookmarkDialog on the UI thread.
         */
        @JavascriptInterface
        public final void removeBookmark(long question_id) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "removeBookmark", Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(question_id)}).toPatchJoinPoint());
            } else {
                FragmentActivity activity = QuestionStepFragment.this.getActivity();

                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", null);
                                if (patch != null && !patch.callSuper()) {
                                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                } else {
                                    // The long id becomes its decimal string, e.g. 9001 gives
                                    // "9001", which is the form RemoveBookmarkSlider receives.
                                    QuestionStepFragment.this.showBookmarkDialog(String.valueOf(question_id));
                                }
                            }
                        });
                }
            }
        }

        /**
         * Bookmarks from the page: on the UI thread it logs a "bookmark" tap under
         * "chapter.practice" and then asks the presenter to bookmark the question.
         */
        @JavascriptInterface
        public final void addBookmark(long question_id) {
            Patch patch = EvdezoCrashReporter.getPatch(JsBridge.class, "addBookmark", Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(question_id)}).toPatchJoinPoint());
            } else {
                FragmentActivity activity = QuestionStepFragment.this.getActivity();

                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", null);
                                if (patch != null && !patch.callSuper()) {
                                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                } else {
                                    AnalyticsHelper.trackTap("chapter.practice", "bookmark", new String[]{""});
                                    // This is the same presenter call that showNotebooks2 makes
                                    // when its flag is false.
                                    QuestionStepFragment.this.getPresenter3().bookmarkQuestion(question_id, false);
                                }
                            }
                        });
                }
            }
        }

        public JsBridge() {
        }
    }
    
    /**
     * Single shared Factory; callers use factory.newInstance(...).
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker)null);
    
    /**
     * Unless a patch replaces it, this returns a brand-new presenter from createPresenter on every
     * call rather than a stored instance.
     */
    @Override
    public QuestionAnswerPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "b", null);

        return patch != null && !patch.callSuper() ? (QuestionAnswerPresenter) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.createPresenter();
    }

    /**
     * Creates an AssessmentApiService and a QuestionSetsApiService, each from its own
     * ApiClient.getClient call with this context and PreferenceDataHelper.getInstance. It hands
     * both to a new QuestionAnswerPresenter.
     */
    @NotNull
    public QuestionAnswerPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", null);

        if (patch != null && !patch.callSuper()) {
            return (QuestionAnswerPresenter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        AssessmentApiService assessmentApiService = ApiClient.createService(AssessmentApiService.class, ApiClient.getClient(this.getContext(), PreferenceDataHelper.getInstance(this.getContext())));
        QuestionSetsApiService questionSetsApiService = ApiClient.createService(QuestionSetsApiService.class, ApiClient.getClient(this.getContext(), PreferenceDataHelper.getInstance(this.getContext())));
        // A null service throws here, with the service name in the message, before the presenter
        // is built.
        Intrinsics.checkExpressionValueIsNotNull(assessmentApiService, "assessmentApiService");
        Intrinsics.checkExpressionValueIsNotNull(questionSetsApiService, "questionSetsApiService");
        return new QuestionAnswerPresenter(assessmentApiService, questionSetsApiService);
    }

    /**
     * Static accessor used from the inner Runnables. When onCreate found no arguments, it throws
     * the uninitialized-property exception rather than returning null.
     */
    @NotNull
    public static final Question getQuestionStepItem(QuestionStepFragment fragmentQuestion){
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", QuestionStepFragment.class);

        if (patch != null && !patch.callSuper()) {
            return (Question)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionStepFragment.class).setArguments(new Object[]{fragmentQuestion}).toPatchJoinPoint());
        }
        Question questionStepItem = fragmentQuestion.questionStepItem;
        if (questionStepItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queTask");
        }
        return questionStepItem;
    }

    /**
     * Static hop from JsBridge into the private notifyChoiceChanged. taskId, index and selected
     * pass through unchanged.
     */
    public static final void forwardChoiceChange(QuestionStepFragment fragmentQuestion, long taskId, int index, boolean selected) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", QuestionStepFragment.class, Long.TYPE, Integer.TYPE, Boolean.TYPE);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionStepFragment.class).setArguments(new Object[]{fragmentQuestion, new Long(taskId), new Integer(index), new Boolean(selected)}).toPatchJoinPoint());
            return;
        }
        fragmentQuestion.notifyChoiceChanged(taskId, index, selected);
    }

    /**
     * Static setter used by JsBridge.mathjax_done to write the private mathjaxDone field.
     */
    public static final void setMathJaxDone(QuestionStepFragment fragmentQuestion, boolean mathjaxDone) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", QuestionStepFragment.class, Boolean.TYPE);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionStepFragment.class).setArguments(new Object[]{fragmentQuestion, new Boolean(mathjaxDone)}).toPatchJoinPoint());
            return;
        }
        fragmentQuestion.mathjaxDone = mathjaxDone;
    }

    /**
     * Static reader for selectedText, used by the displayQuestion2 Runnable. It may return null.
     */
    public static final String getSelectedText(QuestionStepFragment fragmentQuestion) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "b", QuestionStepFragment.class);

        return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionStepFragment.class).setArguments(new Object[]{fragmentQuestion}).toPatchJoinPoint()) : fragmentQuestion.selectedText;
    }

    /**
     * Restores the question from the "param_step" JSON stored by Factory.newInstance. Without
     * arguments the field stays null and later reads throw.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "onCreate", Bundle.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
        } else {
            super.onCreate(savedInstanceState);
            // getArguments is null when the fragment was built without arguments, and then nothing
            // is parsed.
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                // A missing "param_step" key gives null JSON, which Gson turns into null. The
                // check on the next line then throws instead of storing null.
                Object question = (new Gson()).fromJson(arguments.getString("param_step"), Question.class);
                Intrinsics.checkExpressionValueIsNotNull(question, "Gson().fromJson(it.getSt…P), Question::class.java)");
                questionStepItem = (Question)question;
            }
        }
    }

    /**
     * Inflates fragment_question_step without attaching it to container; the caller attaches the
     * returned view. Views inside it are reached later through _$_findCachedViewById.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);

        if (patch != null && !patch.callSuper()) {
            return (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            View view = inflater.inflate(R.layout.fragment_question_step, container, false);
            return view;
        }
    }

    /**
     * Prepares the step after the base onDetach2 has run: it loads the page, shows the skip label
     * and gives the presenter the question. When a patch exists and callSuper is true, only the
     * base onDetach2 runs and this setup is skipped. Most other methods here instead fall through
     * to their normal body in that case.
     */
    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "ax_", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onDetach2();
        } else {
            super.onDetach2();
            // The page is loaded before the presenter gets the question. The question itself
            // reaches the page later, once the page calls mathjax_done.
            this.setupWebView();
            // Every new page load starts in the skip state, so a first tap on next records a skip.
            this.updateNextButton(LessonButtonLabels.getSkipLabel());
            QuestionAnswerPresenter presenter = this.getPresenter3();
            Question question = this.questionStepItem;
            if (question == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queTask");
            }

            // When onCreate left questionStepItem null, this throws before setQuestion is reached.
            presenter.setQuestion(question);
        }
    }

    /**
     * On every resume, re-reads the recorded answer from the navigator and logs a "practice" view.
     */
    @Override
    public void onResume() {
        // Stays null when no callback is attached, so selectedText is cleared rather than keeping
        // an older value.
        String recordedAnswer = null;
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "onResume", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onResume();

            StepNavigator callback = this.getCallback();
            if (callback != null) {
                Question question = this.questionStepItem;
                if (question == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queTask");
                }
                recordedAnswer = callback.getAnswer(question.getQuestionId());
            }
            this.selectedText = recordedAnswer;

            Question question = this.questionStepItem;
            if (question == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queTask");
            }

            // The strings after the event name are read as key, value pairs: "ui_context" with
            // "step", then "lesson_id" with the lesson id, and so on.
            AnalyticsHelper.trackView("practice", new String[]{"ui_context", "step", "lesson_id", String.valueOf(this.getLessonId()), "step_id", String.valueOf(this.getStepId()), "question_id", String.valueOf(question.getQuestionId()), "syllabus_id", String.valueOf(this.getStepIndex()), "subject_id", String.valueOf(this.getStepCount())});
        }
    }

    /**
     * Starts the presenter's timer each time the step becomes visible; becoming hidden does
     * nothing here. boolean.class in the lookup is the same Class object as Boolean.TYPE.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "setUserVisibleHint", boolean.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isVisibleToUser)}).toPatchJoinPoint());
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                this.getPresenter3().startTimer();
            }

        }
    }

    /**
     * Enables JavaScript, registers a new JsBridge as the page object "jsObject" and loads
     * continuous_assessment.html from the app assets. It must run after onCreateView, because
     * _$_findCachedViewById returns null without a root view and the setter calls below would then
     * throw.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private final void setupWebView() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            DrarorexWebView webView = (DrarorexWebView)this._$_findCachedViewById(R.id.questionWebView);
            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            // A null context throws above this line. The bridge is added before loadUrl because a
            // WebView exposes an added interface only to pages loaded after the call.
            webView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            ((DrarorexWebView) this._$_findCachedViewById(R.id.questionWebView)).getSettings().setJavaScriptEnabled(true);
            ((DrarorexWebView) this._$_findCachedViewById(R.id.questionWebView)).addJavascriptInterface(new QuestionStepFragment.JsBridge(), "jsObject");
            ((DrarorexWebView) this._$_findCachedViewById(R.id.questionWebView)).loadUrl("file:///android_asset/continuous_assessment.html");
        }
    }

    /**
     * Switches the button to the submit label with the green styling. No progress view is touched
     * here.
     */
    @Override
    public void showLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "d", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // After this label is set, a tap on next submits the current answer through
            // trackAndSubmit(false).
            this.updateNextButton(LessonButtonLabels.getSubmitLabel());
        }
    }

    /**
     * Switches the button to the error-skip label. A tap then moves on through setStepState
     * without submitting anything.
     */
    @Override
    public void hideLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "h", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            this.updateNextButton(LessonButtonLabels.getErrorSkipLabel());
        }
    }

    /**
     * Stores the label as the new step state, shows it, and restyles the button for two groups of
     * labels. Skip and error-skip get black text on the grey-border background with no elevation.
     * Submit, submitting and next get white text on lesson_green with 4dp elevation. Both groups
     * use a 20dp corner radius; any other label changes only the text.
     */
    private final void updateNextButton(String buttonState) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "b", String.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{buttonState}).toPatchJoinPoint());
        } else {
            // buttonState is written before any view work, so goToNextStep sees the new state even
            // if a view lookup below throws.
            this.buttonState = buttonState;
            TextViewPlus next_btn_txt = (TextViewPlus)this._$_findCachedViewById(R.id.next_btn);
            Intrinsics.checkExpressionValueIsNotNull(next_btn_txt, "next_btn");
            next_btn_txt.setText((CharSequence) buttonState);

            String currentState = this.buttonState;
            // areEqual treats null safely, so a null state matches neither group and only the text
            // is set.
            boolean isSkipState = Intrinsics.areEqual((Object) currentState, (Object) LessonButtonLabels.getSkipLabel());

            if (isSkipState || Intrinsics.areEqual((Object) currentState, (Object) LessonButtonLabels.getErrorSkipLabel())) {
                next_btn_txt = (TextViewPlus) this._$_findCachedViewById(R.id.next_btn);
                int textColor;

                // Resources.getColor(int, Theme) exists only from API 23 (M). Older devices use
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Resources resources = this.getResources();
                    Context themeContext = this.getContext();
                    textColor = resources.getColor(R.color.black, themeContext != null ? themeContext.getTheme() : null);
                } else {
                    textColor = this.getResources().getColor(R.color.black);
                }
                next_btn_txt.setTextColor(textColor);

                CardView nextLayout = (CardView)this._$_findCachedViewById(R.id.next_layout);
                Intrinsics.checkExpressionValueIsNotNull(nextLayout, "next_layout");
                // dpToPx converts for the screen density. 0dp elevation removes the card's shadow,
                // and the 20dp radius below matches the other branch.
                nextLayout.setCardElevation(AppUtils.dpToPx(this.getContext(), 0));
                nextLayout = (CardView)this._$_findCachedViewById(R.id.next_layout);
                Intrinsics.checkExpressionValueIsNotNull(nextLayout, "next_layout");
                nextLayout.setRadius(AppUtils.dpToPx(this.getContext(), 20));

                TextViewPlus nextButton = (TextViewPlus)this._$_findCachedViewById(R.id.next_btn);
                Intrinsics.checkExpressionValueIsNotNull(nextButton, "next_btn");

                Context context = this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                nextButton.setBackground(ContextCompat.getDrawable(context, R.drawable.grey_border_transparent_back));
            } else if (Intrinsics.areEqual((Object) currentState, (Object) LessonButtonLabels.getSubmitLabel())
                    || Intrinsics.areEqual((Object) currentState, (Object) LessonButtonLabels.getSubmittingLabel())
                    || Intrinsics.areEqual((Object) currentState, (Object) LessonButtonLabels.getNextLabel())) {
                next_btn_txt = (TextViewPlus) this._$_findCachedViewById(R.id.next_btn);
                int textColor;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    Resources resources = this.getResources();
                    Context themeContext = this.getContext();
                    textColor = resources.getColor(R.color.white, themeContext != null ? themeContext.getTheme() : null);
                } else {
                    textColor = this.getResources().getColor(R.color.white);
                }
                next_btn_txt.setTextColor(textColor);

                TextViewPlus nextButton = (TextViewPlus)this._$_findCachedViewById(R.id.next_btn);
                Intrinsics.checkExpressionValueIsNotNull(nextButton, "next_btn");

                Context context = this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                // ContextCompat.getDrawable given a color resource returns a ColorDrawable, so the
                // button fills with lesson_green.
                nextButton.setBackground(ContextCompat.getDrawable(context, R.color.lesson_green));
                CardView nextLayout = (CardView)this._$_findCachedViewById(R.id.next_layout);
                Intrinsics.checkExpressionValueIsNotNull(nextLayout, "next_layout");

                nextLayout.setCardElevation(AppUtils.dpToPx(this.getContext(), 4));
                nextLayout = (CardView)this._$_findCachedViewById(R.id.next_layout);
                Intrinsics.checkExpressionValueIsNotNull(nextLayout, "next_layout");

                nextLayout.setRadius(AppUtils.dpToPx(this.getContext(), 20));
            }

        }
    }

    /**
     * Handles a tap on next by reading buttonState. Skip submits as a skip and submit submits an
     * answer. Next and error-skip move on through setStepState. Submitting is ignored, so a second
     * tap while an answer is being recorded does nothing. The checks run in that order and the
     * first match wins.
     */
    @Override
    public void goToNextStep() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "e", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Any label outside these five, including null, also does nothing.
        String state = this.buttonState;

        if (Intrinsics.areEqual((Object) state, (Object) LessonButtonLabels.getSkipLabel())) {
            this.trackAndSubmit(true);
        } else if (Intrinsics.areEqual((Object) state, (Object) LessonButtonLabels.getSubmitLabel())) {
            this.trackAndSubmit(false);
        } else if (!Intrinsics.areEqual((Object) state, (Object) LessonButtonLabels.getSubmittingLabel())
                && (Intrinsics.areEqual((Object) state, (Object) LessonButtonLabels.getNextLabel())
                || Intrinsics.areEqual((Object) state, (Object) LessonButtonLabels.getErrorSkipLabel()))) {
            StepNavigator callback = this.getCallback();
            if (callback != null) {
                Question question = this.questionStepItem;
                if (question == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queTask");
                }

                // Passes false, the question's sequence number and isLast to the navigator.
                // Nothing happens when no callback is attached.
                callback.setStepState(false, question.getSequenceNo(), this.isLast());
            }
        }

    }

    /**
     * Logs "question.practiced" with the step ids and an action of "skip" or "answer". It then
     * switches the button to submitting and asks the presenter to record the answer with the
     * lesson id, chapter id, step title and skip flag.
     */
    private final void trackAndSubmit(boolean isSkip) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "b", Boolean.TYPE);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isSkip)}).toPatchJoinPoint());
        } else {
            Properties params = new Properties();
            params.put("step_id", this.getStepId());
            params.put("lesson_id", this.getLessonId());
            params.put("syllabus_id", this.getStepIndex());
            params.put("subject_id", this.getStepCount());
            params.put("chapter_id", this.getChapterId());
            Question question = this.questionStepItem;
            if (question == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queTask");
            }
            // A null questionStepItem throws above, before the event is logged or anything is
            // recorded.
            params.put("question_id", question.getQuestionId());
            params.put("action", isSkip ? "skip" : "answer");
            AnalyticsTracker.trackEvent(this.getContext(), "question.practiced", params);
            // The submitting label is set before recordAnswer, so goToNextStep ignores taps until
            // a later label replaces it.
            this.updateNextButton(LessonButtonLabels.getSubmittingLabel());

            this.getPresenter3().recordAnswer(this.getLessonId(), this.getChapterId(), this.getStepTitle(), isSkip);
        }
    }

    /**
     * Sends a local broadcast with action "bookmark-event-receiver", "bookmarked" set to isVisible
     * and "bookmark-type" set to QUESTIONS. Only receivers registered with LocalBroadcastManager
     * in this app process see it. A null context throws before anything is sent.
     */
    @Override
    public void notifyVisibility(boolean isVisible) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", boolean.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isVisible)}).toPatchJoinPoint());
        } else {
            Intent intent = new Intent("bookmark-event-receiver");
            intent.putExtra("bookmarked", isVisible);
            intent.putExtra("bookmark-type", "QUESTIONS");
            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Mirrors a bookmark result in the page by calling displayBookmarked or displayNonBookmarked
     * with the id. The id is concatenated as is: 77 gives displayBookmarked('77'), and a null
     * bookmarkId reaches the page as the text null.
     */
    @Override
    public void updateBookmarkState(boolean isBookmark, @Nullable Long bookmarkId) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", Boolean.TYPE, Long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isBookmark), bookmarkId}).toPatchJoinPoint());
        } else {
            if (isBookmark) {
                PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this.getContext());
                Intrinsics.checkExpressionValueIsNotNull(preferenceDataHelper, "preferenceDataHelper");
                // The long-press hint toast is shown at most once. The preference is cleared
                // before the toast shows.
                if (preferenceDataHelper.isBookmarkLongPressHint()) {
                    preferenceDataHelper.setBookmarkLongPressHint(false);
                    Toast.makeText(this.getContext(), R.string.bookmark_longpress_toast, Toast.LENGTH_SHORT).show();
                }

                ((DrarorexWebView)this._$_findCachedViewById(R.id.questionWebView)).loadUrl("javascript:displayBookmarked('" + bookmarkId + "');");
            } else {
                ((DrarorexWebView)this._$_findCachedViewById(R.id.questionWebView)).loadUrl("javascript:displayNonBookmarked('" + bookmarkId + "');");
            }

        }
    }

    /**
     * Shows a recorded result. The navigator gets the step text, the page's onQuestionAttempted
     * receives the response and the selected text, both escaped for single-quoted JavaScript
     * literals, and the button becomes next. A null recordAnswerResponse throws first. A null
     * selectedText is sent as the four letters null, because String.valueOf turns null into
     * "null".
     */
    @Override
    public void showRatingSubmitted(int question_id, String recordAnswerResponse, String selectedText) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", Integer.TYPE, String.class, String.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(question_id), recordAnswerResponse, selectedText}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(recordAnswerResponse, "recordAnswerResponse");
            StepNavigator callback = this.getCallback();
            if (callback != null) {
                callback.showStepText(question_id, recordAnswerResponse);
            }

            ((DrarorexWebView) this._$_findCachedViewById(R.id.questionWebView)).loadUrl("javascript:onQuestionAttempted('" + escapeJsString(recordAnswerResponse) + "','" + escapeJsString(String.valueOf(selectedText)) + "');");
            // The next label is set last, so a tap moves on through setStepState only after the
            // page has been told about the attempt.
            this.updateNextButton(LessonButtonLabels.getNextLabel());
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 128 && (Character.isLetterOrDigit(c) || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',')) {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

    /**
     * Opens RemoveBookmarkSlider for the question id as a child sheet, labelled "question" and
     * carrying the Assessment bookmark type value.
     */
    public final void showBookmarkDialog(@NotNull String id) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", String.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(id, "id");
            RemoveBookmarkSlider removeBookmarkSlider = new RemoveBookmarkSlider();
            removeBookmarkSlider.setBookmarkData("question", id, BookmarkTypes.BookmarkType.Assessment.getValue());
            removeBookmarkSlider.show(this.getChildFragmentManager(), removeBookmarkSlider.getTag());
        }
    }

    /**
     * Posts the presenter's updateChoice to the UI thread with the three values unchanged. The
     * update is dropped when the fragment has no activity.
     */
    private final void notifyChoiceChanged(long task_id, int choice_number, boolean is_selected) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", Long.TYPE, Integer.TYPE, Boolean.TYPE);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(task_id), new Integer(choice_number), new Boolean(is_selected)}).toPatchJoinPoint());
        } else {
            FragmentActivity activity = this.getActivity();

            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", null);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            } else {
                                QuestionStepFragment.this.getPresenter3().updateChoice(task_id, choice_number, is_selected);
                            }

                        }
                    });
            }
        }

    }

    /**
     * When isFDS is false, first bookmarks the question, then always opens AddToNotebookSheet for
     * it with an empty tag. For a non-numeric id such as "q12", Long.parseLong throws
     * NumberFormatException before the sheet opens.
     */
    public final void showNotebooks2(@NotNull String id, boolean isFDS) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", String.class, Boolean.TYPE);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id, new Boolean(isFDS)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(id, "id");
            if (!isFDS) {
                this.getPresenter3().bookmarkQuestion(Long.parseLong(id), false);
            }

            AddToNotebookSheet addToNotebookSheet = new AddToNotebookSheet();
            addToNotebookSheet.setNoteType("question", id);
            addToNotebookSheet.show(this.getChildFragmentManager(), "");
        }
    }

    /**
     * Pushes the question into the page on the UI thread. It hides the loading wheel and sends the
     * Gson JSON of the question, passed through Utils.encodeBase64, to displayQuestion. If an
     * earlier answer was recorded, it then replays that answer through showRatingSubmitted.
     * Nothing happens when the fragment has no activity.
     */
    public final void displayQuestion2() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "i", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            FragmentActivity activity = this.getActivity();

            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", null);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            } else {
                                ProgressWheel pr_bar = (ProgressWheel)QuestionStepFragment.this._$_findCachedViewById(R.id.loading_view);
                                Intrinsics.checkExpressionValueIsNotNull(pr_bar, "loading_view");
                                pr_bar.setVisibility(View.GONE);
                                // The question JSON goes through Utils.encodeBase64 before
                                // entering the single-quoted call, unlike the values in
                                // showRatingSubmitted, which use escapeJsString.
                                String questionBase64 = Utils.encodeBase64((new Gson()).toJson(QuestionStepFragment.getQuestionStepItem(QuestionStepFragment.this)));
                                ((DrarorexWebView)QuestionStepFragment.this._$_findCachedViewById(R.id.questionWebView)).loadUrl("javascript:displayQuestion('" + questionBase64 + "');");
                                // The question is sent before the recorded answer is replayed, so
                                // onQuestionAttempted reaches a page that already holds the
                                // question.
                                if (QuestionStepFragment.getSelectedText(QuestionStepFragment.this) != null) {
                                    QuestionStepFragment fragment = QuestionStepFragment.this;
                                    int questionId = QuestionStepFragment.getQuestionStepItem(fragment).getQuestionId();
                                    String recordedAnswer = QuestionStepFragment.getSelectedText(QuestionStepFragment.this);
                                    if (recordedAnswer == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    // The replay passes null as selectedText, so the page receives
                                    // "null" for it. This also sets the next label, so a resumed
                                    // step that was already answered moves on with one tap.
                                    fragment.showRatingSubmitted(questionId, recordedAnswer, null);
                                }
                            }
                        }
                    });
            }
        }
    }

    // Looks a view up by id once and caches it for later calls.
    @Override
    public View _$_findCachedViewById(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "a", Integer.TYPE);

        // With a patch whose callSuper is true, the base class lookup is used and this cache is
        // bypassed.
        if (patch != null) {
            return (View) (!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(viewId)}).toPatchJoinPoint()) : super._$_findCachedViewById(viewId));
        }
        // The map is created lazily, so a fragment whose views are never looked up never allocates
        // it.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        // Without a root view the method returns null and caches nothing. A findViewById miss
        // stores null, which the next call treats as a miss and looks up again.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Empties the map but keeps it for reuse. A patch with callSuper true runs only the base
     * version.
     */
    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "f", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
        } else {
            HashMap viewCache = this._$_findViewCache;
            if (viewCache != null) {
                viewCache.clear();
            }

        }
    }

    /**
     * Empties the view cache after the base teardown, so a later view hierarchy is never served
     * views from the destroyed one. A patch with callSuper true runs only the base version.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionStepFragment.class, "onDestroyView", null);

        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
        } else {
            super.onDestroyView();
            this.clearViewCache();
        }
    }

    /**
     * Starts in the skip state before onDetach2 sets it again, so goToNextStep has a known label
     * from construction on.
     */
    public QuestionStepFragment() {
        this.buttonState = LessonButtonLabels.getSkipLabel();
    }
}
