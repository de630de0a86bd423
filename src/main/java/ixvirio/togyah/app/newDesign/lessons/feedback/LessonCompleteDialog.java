/*
 * Shows a full-screen, non-cancelable screen after a lesson, sends its three buttons to a
 * StepCompletedCallback, and hosts a feedback bottom sheet. Companion.newInstance puts the lesson
 * name and id into the arguments. onViewCreated reads them back, builds the
 * LessonFeedbackViewModel, attaches a FeedbackBottomSheet with this dialog as its callback,
 * observes the error, rating-option and loading LiveData, and then requests suggestions. The sheet
 * calls back into getSuggestions, getSuggestionTitle, onSheetSlide and onFeedbackSubmitted, which
 * read the view model's current rating options; the loading observer then sets feedbackSent and
 * swaps the sheet title. Views come from getCachedView, whose map onDestroyView clears.
 */
package ixvirio.togyah.app.newDesign.lessons.feedback;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Emoji;
import ixvirio.togyah.app.newDesign.lessons.listener.StepCompletedCallback;
import ixvirio.togyah.app.newDesign.lessons.model.RatingItemSuggestion;
import ixvirio.togyah.app.newDesign.lessons.model.RatingOption;
import ixvirio.togyah.app.newDesign.lessons.viewmodel.LessonFeedbackViewModel;
import ixvirio.togyah.app.newDesign.lessons.viewmodel.LessonViewModelFactory;
import ixvirio.togyah.app.widget.customedittext.RobotoRegularEditText;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Full-screen dialog shown when a lesson is completed. It offers start-next, restart and close
 * buttons, plus a feedback bottom sheet. Each method first asks EvdezoCrashReporter for a patch.
 * When one exists and callSuper() is false, the patch's result replaces the whole body; otherwise
 * the body below runs.
 */
@EvdezoInclude
public final class LessonCompleteDialog extends DialogFragment implements View.OnClickListener, FeedbackBottomSheet.FeedbackSheetCallback {
    /**
     * Single Companion instance created in the static initializer; callers build dialogs through
     * it rather than the constructor.
     */
    public static final Companion companion;
    private final static String TAG = "LessonCompletedDialogue";
    /**
     * Argument key for the lesson name, "title" from the static initializer; newInstance writes
     * under it and onViewCreated reads under it, so both sides must resolve the same key.
     */
    private static String TITLE_KEY;
    /**
     * Read from the "lesson_id" argument in onViewCreated; 0 when there are no arguments, and
     * passed to submitFeedback as the feature id.
     */
    private int lessonId;
    /**
     * Null means no next lesson, which switches the screen to the all-lessons-completed texts.
     */
    private String lessonName;
    /**
     * Receives onStartNow or onRestart from onClick; while null, those buttons only dismiss.
     */
    private StepCompletedCallback callback;
    /**
     * Created in onViewCreated before any observer is registered, because the rating-option and
     * loading observers dereference it through getFeedbackView.
     */
    private FeedbackBottomSheet feedbackView;
    /**
     * Stays null when the fragment is not added or has no activity at onViewCreated; every reader
     * checks for null.
     */
    private LessonFeedbackViewModel viewModel;

    /**
     * Set to true by the loading observer; once true, onSheetSlide stops changing the background
     * dimming.
     */
    private boolean feedbackSent;
    /**
     * Lazily created map from a boxed view id to the View found for it; see getCachedView.
     */
    private HashMap viewCache;

    /**
     * Builds the emoji choices for the sheet from the lesson_feedback_emoji_text string array.
     * Indices 0, 1 and 2 pair with the sad, neutral and happy drawables in that order. Each entry
     * gets false as its third argument.
     */
    private final List<Emoji> createEmojiOptions() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List<Emoji>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            List emojiOptions = (List)(new ArrayList());
            // Without a context (fragment detached), no drawables can be loaded, so an empty list
            // is returned and the sheet gets no emojis.
            Context it = this.getContext();
            if (it != null) {
                String[] ratingLabels = this.getResources().getStringArray(R.array.lesson_feedback_emoji_text);
                emojiOptions.add(new Emoji(ratingLabels[0], ContextCompat.getDrawable(it, R.drawable.ic_sad), false));
                emojiOptions.add(new Emoji(ratingLabels[1], ContextCompat.getDrawable(it, R.drawable.ic_neutral), false));
                emojiOptions.add(new Emoji(ratingLabels[2], ContextCompat.getDrawable(it, R.drawable.ic_happy), false));
            }

            return emojiOptions;
        }
    }

    /**
     * Inflates fragment_lesson_complete without attaching it to the container; the fragment
     * attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            return inflater.inflate(R.layout.fragment_lesson_complete, container, false);
        }
    }

    /**
     * Enlarges the dialog window to fill the screen with an opaque background.
     */
    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "onStart", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }

            super.onStart();
        } else {
            super.onStart();
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the
                // window covers the whole screen instead of wrapping its content.
                window.setLayout(-1, -1);
                window = dialog.getWindow();
                // A ColorDrawable of -1 is opaque white (all ARGB bits set), replacing the default
                // dialog frame background.
                window.setBackgroundDrawable((Drawable)(new ColorDrawable(-1)));
            }
        }
    }

    /**
     * Dispatches on the clicked view id. Cancel only dismisses. Restart calls onRestart and then
     * dismisses. Start-now calls onStartNow and then dismisses. A null view or any other id does
     * nothing, and the callback always runs before dismiss.
     */
    @Override
    public void onClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
        } else {
            // Boxed so a null view can be told apart from a real id without a sentinel value.
            Integer viewId;
            if (v != null) {
                viewId = v.getId();
            } else {
                viewId = null;
            }

            if (viewId == null || viewId != R.id.biv_cancel) {
                if (viewId == null || viewId != R.id.btv_restart_lesson) {
                    if (viewId != null && viewId == R.id.bcv_start_now) {
                        StepCompletedCallback stepCallback = this.callback;
                        if (stepCallback != null) {
                            stepCallback.onStartNow();
                        }

                        this.dismiss();
                    }
                } else {
                    StepCompletedCallback stepCallback = this.callback;
                    if (stepCallback != null) {
                        stepCallback.onRestart();
                    }

                    this.dismiss();
                }
            } else {
                this.dismiss();
            }
        }

    }

    /**
     * Stores the receiver for the restart and start-now buttons; a later call replaces an earlier
     * one.
     */
    public final void setCallback(StepCompletedCallback callback) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "a", StepCompletedCallback.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
        } else {
            this.callback = callback;
        }
    }

    /**
     * Adds no behavior of its own and forwards to the interface's default implementation.
     */
    @Override
    public void onSheetStateChanged(View bottomSheet, int newState) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "a", View.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bottomSheet, new Integer(newState)}).toPatchJoinPoint());
        } else {
            FeedbackBottomSheet.FeedbackSheetCallback.DefaultImpls.onSheetStateChanged(this, bottomSheet, newState);
        }
    }

    /**
     * Ties the dimming layer behind the sheet to how far the sheet is opened. Alpha equals
     * slideOffset, and the layer only becomes clickable and focusable above 0.9. For example, 0.95
     * makes it clickable, while 0.9 itself does not, because the comparison is strict.
     */
    @Override
    public void onSheetSlide(View bottomSheet, float slideOffset) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "a", View.class, float.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bottomSheet, new Float(slideOffset)}).toPatchJoinPoint());
        } else {
            // After feedback is sent, the loading observer has already hidden this layer, and
            // returning here keeps sheet movement from showing it again.
            if (this.feedbackSent) {
                return;
            }

            View backgroundView = this.getCachedView(R.id.layout_bottom_sheet_bg);
            backgroundView.setAlpha(slideOffset);
            backgroundView = this.getCachedView(R.id.layout_bottom_sheet_bg);
            if (slideOffset > 0.9F) {
                backgroundView.setClickable(true);
                backgroundView.setFocusable(true);
            } else {
                backgroundView.setClickable(false);
                backgroundView.setFocusable(false);
            }
        }

    }

    /**
     * Maps the sheet's rating position to the server rating and submits it. With three options and
     * rating 1, options.get(1).getRating() is used, for example 4, giving submitFeedback(4,
     * comment, LESSON, lessonId, suggestions). With rating 3 and three options, 3 > 3 fails and
     * the missing-options toast shows. A null option or null getRating() yields -1 and the
     * wrong-rating toast, with nothing submitted.
     */
    @Override
    public void onFeedbackSubmitted(int rating, String comment, SparseArray<RatingItemSuggestion> suggestions) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "a", Integer.TYPE, String.class, SparseArray.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(rating), comment, suggestions}).toPatchJoinPoint());
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // Closes the keyboard opened by the comment field before the submission starts.
                AppUtils.hideKeyboard((Activity)activity, (RobotoRegularEditText)this.getCachedView(R.id.et_comment));
            }

            LessonFeedbackViewModel viewModel = this.viewModel;
            LiveData<List<RatingOption>> ratingOptions;
            List<RatingOption> options;
            int optionCount;
            // Any missing link in the chain counts as zero options, so the else branch toasts
            // instead of indexing.
            if (viewModel != null && (ratingOptions = viewModel.getRatingOptions()) != null && (options = ratingOptions.getValue()) != null) {
                optionCount = options.size();
            } else {
                optionCount = 0;
            }

            if (optionCount > rating) {
                LessonFeedbackViewModel currentViewModel = this.viewModel;
                LiveData<List<RatingOption>> currentRatingOptions;
                List<RatingOption> currentOptions;
                RatingOption option;
                Integer ratingId;
                int ratingValue;
                if (currentViewModel != null && (currentRatingOptions = currentViewModel.getRatingOptions()) != null
                        && (currentOptions = currentRatingOptions.getValue()) != null
                        && (option = currentOptions.get(rating)) != null && (ratingId = option.getRating()) != null) {
                    ratingValue = ratingId;
                } else {
                    ratingValue = -1;
                }

                // -1 doubles as the marker for an unusable option, so an option whose own rating
                // is -1 is rejected the same way.
                if (ratingValue == -1) {
                    Context context = this.getContext();
                    if (context != null) {
                        // mask 2 makes the toast use its default duration
                        ExtensionsKt.showToast$default(context, "wrong rating submitted", 0, 2, null);
                    }
                    return;
                }

                LessonFeedbackViewModel submitViewModel = this.viewModel;
                if (submitViewModel != null) {
                    // Errors and progress of the submission come back through the errorMessage and
                    // loading LiveData observed in onViewCreated.
                    submitViewModel.submitFeedback(ratingValue, comment, LessonFeedbackViewModel.FeatureType.LESSON, this.lessonId, suggestions);
                }
            } else {
                Context context = this.getContext();
                if (context != null) {
                    ExtensionsKt.showToast$default(context, "rating options missing", 0, 2, null);
                }
            }

        }
    }

    /**
     * Gives the heading for the suggestion list. Positions 0 and 1 get the improvement prompt, 2
     * gets the liked prompt, and every other position returns null.
     */
    @Override
    public String getSuggestionTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "b", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        } else {
            switch(position) {
                case 0:
                case 1:
                    return "Where can we improve?";
                case 2:
                    return "What did you like?";
                default:
                    return null;
            }
        }
    }

    /**
     * Returns the suggestions of the rating option at the given index. An empty new list comes
     * back when there is no view model, no loaded options, a rating of -1, or an index at or past
     * the list size. For example, index 2 with three loaded options gives
     * options.get(2).getSuggestions(), while index 5 gives an empty list.
     */
    @Override
    public List<RatingItemSuggestion> getSuggestions(int rating) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "c", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (List)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(rating)}).toPatchJoinPoint());
        } else {
            LessonFeedbackViewModel viewModel = this.viewModel;
            LiveData<List<RatingOption>> ratingOptions;
            if (viewModel != null) {
                ratingOptions = viewModel.getRatingOptions();
            } else {
                ratingOptions = null;
            }

            List<RatingOption> it = ratingOptions != null ? ratingOptions.getValue() : null;
            return it != null ? (rating != -1 ? (it.size() > rating ? it.get(rating).getSuggestions() : (List)(new ArrayList())) : (List)(new ArrayList())) : (List)(new ArrayList());
        }
    }

    /**
     * Builds the platform dialog and configures it before it is shown.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "onCreateDialog", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (Dialog)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
            }

            return (Dialog)super.onCreateDialog(savedInstanceState);
        } else {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // 1 is Window.FEATURE_NO_TITLE; it is requested here because requestFeature only works
            // before the window's content is set.
            dialog.getWindow().requestFeature(1);
            // Back presses and outside touches no longer dismiss the dialog, so it only closes
            // through the three buttons in onClick.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    /**
     * Runs after onCreateView, so getView() is set and getCachedView can resolve ids. Steps run in
     * this order: view model, button listeners, arguments, sheet, observers and fetch, and then
     * the header texts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The view model provider needs the activity's Application for the factory; without an
            // activity the view model stays null and the feedback observers below are skipped.
            if (this.isAdded() && this.getActivity() != null) {
                Fragment fragment = (Fragment)this;
                FragmentActivity activity = this.getActivity();
                Application application = activity.getApplication();
                SchedulerProvider schedulerProvider = new SchedulerProvider();
                ViewModelProvider.Factory factory = (ViewModelProvider.Factory)(new LessonViewModelFactory(application, schedulerProvider));
                // Scoped to this fragment, so the same LessonFeedbackViewModel instance is
                // returned while the fragment lives.
                this.viewModel = ViewModelProviders.of(fragment, factory).get(LessonFeedbackViewModel.class);
            }

            AppCompatImageView cancelButton = (AppCompatImageView)this.getCachedView(R.id.biv_cancel);
            View.OnClickListener clickListener = (View.OnClickListener)this;
            // The same listener instance serves all three buttons; onClick separates them by id.
            cancelButton.setOnClickListener(clickListener);
            ((CardView)this.getCachedView(R.id.bcv_start_now)).setOnClickListener(clickListener);
            ((TextViewPlus)this.getCachedView(R.id.btv_restart_lesson)).setOnClickListener(clickListener);
            // The lesson name comes from the arguments under TITLE_KEY; a missing bundle or key
            // leaves lessonName null, which selects the completed-all-lessons texts at the end.
            Bundle arguments = this.getArguments();
            String title;
            if (arguments != null) {
                title = arguments.getString(TITLE_KEY);
            } else {
                title = null;
            }

            this.lessonName = title;
            arguments = this.getArguments();
            int id;
            if (arguments != null) {
                // Bundle.getInt returns 0 for a missing key, so an absent id and an empty bundle
                // both give 0.
                id = arguments.getInt("lesson_id");
            } else {
                id = 0;
            }

            this.lessonId = id;
            FrameLayout feedbackBottomSheet = (FrameLayout)this.getCachedView(R.id.feedback_bottom_sheet);
            View sheetContainer = (View)feedbackBottomSheet;
            FeedbackBottomSheet.FeedbackSheetCallback sheetCallback = (FeedbackBottomSheet.FeedbackSheetCallback)this;
            // The sheet calls this dialog back through FeedbackSheetCallback, so it must exist
            // before any observer that refreshes or retitles it fires.
            this.feedbackView = new FeedbackBottomSheet(sheetContainer, sheetCallback);
            FeedbackBottomSheet sheet = this.feedbackView;
            sheet.setFeedbackTitle(this.getString(R.string.how_was_your_experience));
            sheet = this.feedbackView;
            sheet.setEmojisEnabled(true);
            sheet = this.feedbackView;
            sheet.setEmojis(this.createEmojiOptions());
            LessonFeedbackViewModel feedbackViewModel = this.viewModel;
            if (feedbackViewModel != null) {
                LiveData<String> errorMessage = feedbackViewModel.getErrorMessage();
                LifecycleOwner owner = (LifecycleOwner)this;
                // LiveData observers are bound to this fragment as lifecycle owner, so they stop
                // receiving values once it is destroyed.
                errorMessage.observe(owner, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        // Patches for observer methods are looked up on the anonymous class and
                        // target the observer, not the dialog.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        } else {
                            this.onErrorMessage((String)value);
                        }
                    }

                    public final void onErrorMessage(String it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        } else {
                            Toast.makeText(LessonCompleteDialog.this.getContext(), (CharSequence)it, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // When rating options arrive, the sheet rereads them through getSuggestions; a
                // null list is ignored.
                feedbackViewModel.getRatingOptions().observe(owner, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        } else {
                            this.onRatingOptions((List)value);
                        }
                    }

                    public final void onRatingOptions(List<RatingOption> it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        } else if (it != null) {
                            FeedbackBottomSheet feedbackSheet = LessonCompleteDialog.getFeedbackView(LessonCompleteDialog.this);
                            feedbackSheet.refreshSuggestions();
                        }

                    }
                });
                // Loading true means a submission is in progress. The observer hides the dimming
                // layer, marks feedback as sent and switches the title to the thank-you text. For
                // both true and false it passes the flag to hideFeedbackViews, so the views come
                // back when loading ends. A null value is ignored.
                feedbackViewModel.getLoading().observe(owner, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        } else {
                            this.onLoading((Boolean)value);
                        }
                    }

                    public final void onLoading(Boolean loading) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loading}).toPatchJoinPoint());
                        } else if (loading != null) {
                            boolean isLoading = loading;
                            if (isLoading) {
                                View background = LessonCompleteDialog.this.getCachedView(R.id.layout_bottom_sheet_bg);
                                background.setAlpha(0.0F);
                                background.setClickable(false);
                                background.setFocusable(false);
                                // Goes through the static setter because the observer cannot reach
                                // the private field through this; it also freezes onSheetSlide.
                                LessonCompleteDialog.setFeedbackSent(LessonCompleteDialog.this, true);
                                FeedbackBottomSheet titleSheet = LessonCompleteDialog.getFeedbackView(LessonCompleteDialog.this);
                                titleSheet.setFeedbackTitle(LessonCompleteDialog.this.getString(R.string.thank_you_for_feedback));
                            }

                            FeedbackBottomSheet feedbackSheet = LessonCompleteDialog.getFeedbackView(LessonCompleteDialog.this);
                            feedbackSheet.hideFeedbackViews(isLoading);
                        }

                    }
                });
                // All three observers are registered before this fetch is requested.
                feedbackViewModel.fetchFeedbackSuggestions(LessonFeedbackViewModel.FeatureType.LESSON);
            }

            // Without a next lesson the header reads as a completion message, and the start button
            // is labelled Finish. Tapping it still calls onStartNow.
            if (this.lessonName == null) {
                TextViewPlus textView = (TextViewPlus)this.getCachedView(R.id.tv_up_next);
                textView.setText((CharSequence)"CONGRATULATIONS");
                textView = (TextViewPlus)this.getCachedView(R.id.tv_lesson_name);
                textView.setText((CharSequence)"You've completed all the lessons!");
                textView = (TextViewPlus)this.getCachedView(R.id.tv_start);
                textView.setText((CharSequence)"Finish");
            } else {
                TextViewPlus lessonNameView = (TextViewPlus)this.getCachedView(R.id.tv_lesson_name);
                lessonNameView.setText((CharSequence)this.lessonName);
            }

        }
    }

    /**
     * Returns the view with this id from the fragment's current view, caching each lookup. It
     * returns null without caching while getView() is null, before onCreateView or after the view
     * is destroyed. The first call for an id runs findViewById and stores the result, so later
     * calls skip the search.
     */
    public View getCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (View)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(viewId)}).toPatchJoinPoint());
        } else {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View)this.viewCache.get(viewId);
            if (view == null) {
                View root = this.getView();
                if (root == null) {
                    return null;
                }

                view = root.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }

            return view;
        }
    }

    /**
     * Empties the cache while keeping the map itself; a null map, meaning no lookup happened yet,
     * is left as is.
     */
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }

        }
    }

    /**
     * Clears the cached views after the view hierarchy is torn down, so a recreated view does not
     * receive views from the old one.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }

            super.onDestroyView();
        } else {
            super.onDestroyView();
            this.clearViewCache();
        }
    }

    static {
        companion = new Companion();
        TITLE_KEY = "title";
    }

    /**
     * Static accessor that lets the anonymous observers read the private feedbackView; it returns
     * the field as is, which is null before onViewCreated builds the sheet.
     */
    public static final FeedbackBottomSheet getFeedbackView(LessonCompleteDialog dialog) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "a", LessonCompleteDialog.class);
        if (patch != null && !patch.callSuper()) {
            return (FeedbackBottomSheet)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LessonCompleteDialog.class).setArguments(new Object[]{dialog}).toPatchJoinPoint());
        } else {
            return dialog.feedbackView;
        }
    }

    /**
     * Static setter that the loading observer uses to set the private feedbackSent flag.
     */
    public static final void setFeedbackSent(LessonCompleteDialog dialog, boolean sent) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "a", LessonCompleteDialog.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LessonCompleteDialog.class).setArguments(new Object[]{dialog, new Boolean(sent)}).toPatchJoinPoint());
        } else {
            dialog.feedbackSent = sent;
        }
    }

    /**
     * Static access to TITLE_KEY, used by Companion.getTitleKey so newInstance and onViewCreated
     * agree on the argument key.
     */
    public static final String getTitleKey() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonCompleteDialog.class, "a", null);
        return patch != null && !patch.callSuper() ? (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LessonCompleteDialog.class).setArguments(new Object[0]).toPatchJoinPoint()) : TITLE_KEY;
    }

    /**
     * Factory holder reached through the static companion field; its private constructor limits it
     * to the one instance created there.
     */
    @EvdezoInclude
    public static final class Companion {
        /**
         * Creates a dialog whose arguments carry the lesson name under the title key and the id
         * under "lesson_id". A null lessonName is stored as is and later shows the
         * completed-all-lessons texts. setCallback still has to be called on the result.
         */
        public final LessonCompleteDialog newInstance(String lessonName, int lessonId) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", String.class, Integer.TYPE);

            if (patch != null && !patch.callSuper()) {
                Object jp = new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{lessonName, new Integer(lessonId)})
                        .toPatchJoinPoint();

                return (LessonCompleteDialog) patch.apply((PatchJoinPoint) jp);
            } else {
                LessonCompleteDialog fragment = new LessonCompleteDialog();
                Bundle bundle = new Bundle();
                bundle.putString(getTitleKey(), lessonName);
                bundle.putInt("lesson_id", lessonId);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        private Companion() {
        }

        /**
         * Forwards to the static getTitleKey, so the key comes from one place.
         */
        public final String getTitleKey() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            return patch != null && !patch.callSuper() ? (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : LessonCompleteDialog.getTitleKey();
        }
    }
}
