/*
 * Drives a lesson map screen. The constructor hands stepProgressList to a LessonMapAdapter that
 * reports taps back through onPageChanged, and addSteps later appends to that list and reveals the
 * footer. initViews binds the list, lesson number and title to views fetched through a
 * per-fragment id cache, which onDestroyView empties. updateActionButtons, run from onResume,
 * chooses which of the resume and restart buttons to show by comparing state with three fixed
 * status strings. Step, resume and restart taps change state and the adapter's selection, then
 * call the StepNavigator host saved in onAttach and cleared in onDetach, so every call to it is
 * null-checked first.
 */
package ixvirio.togyah.app.newDesign.lessons.feedback;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.lessons.listener.StepNavigator;
import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;
import ixvirio.togyah.app.newDesign.lessons.pager.LessonMapAdapter;
import ixvirio.togyah.app.newDesign.lessons.presenter.LessonsAltPresenter;
import ixvirio.togyah.app.newDesign.lessons.view.LessonVideoView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import drarorex.library.base.BaseToolbarFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Lesson map screen: lists the lesson's steps, shows the lesson number and title, and offers
 * start, resume and restart actions that it reports to the hosting StepNavigator. Each method
 * first asks EvdezoCrashReporter for a patch registered under the method's key. When one exists
 * and callSuper() is false, the patch result replaces the body below.
 */
@EvdezoInclude
public final class LessonMapFragment extends BaseToolbarFragment implements LessonVideoView, OnPageChangedListener {
    /**
     * Fixed status values. updateActionButtons compares state against them with
     * Intrinsics.areEqual, so a state set from outside must match one of them exactly, for example
     * "lesson_completed", or no button visibility changes.
     */
    private final String statusStarted;
    private final String statusCompleted;
    private final String statusInProgress;
    /**
     * Starts at 1 from the constructor and is read only inside initViews, so a setNumber call
     * after initViews has run does not change the number view.
     */
    private int number;
    /**
     * Null until setTitle runs; initViews passes it straight to the title view without a check.
     */
    private String title;
    /**
     * Step list in display order. onPageChanged and restartLesson use adapter positions directly
     * as indexes into it, and addSteps is the only method here that changes its contents.
     */
    private final ArrayList<StepProgress> stepProgressList;
    /**
     * Holds the selected position; getCurrentPosition, selectPosition and advancePosition all read
     * or write it here rather than keeping their own copy.
     */
    private LessonMapAdapter adapter;
    /**
     * Raw map from view id to View, created on first lookup and emptied in onDestroyView so views
     * from a destroyed layout are not handed out again.
     */
    private HashMap viewCache;
    /**
     * Host set in onAttach and set back to null in onDetach; every caller in this class checks it
     * for null before use.
     */
    private StepNavigator callback;
    /**
     * Starts as the in-progress status; restartLesson and onPageChanged also set it to that value,
     * and setState can set any non-null string.
     */
    private String state;
    /**
     * Shared factory holder; the null argument selects the Companion constructor that takes a
     * DefaultConstructorMarker, which simply calls the private one.
     */
    public static final LessonMapFragment.Companion Companion = new LessonMapFragment.Companion(null);

    /**
     * Gives callers the exact completed string, so a value passed back through setState matches
     * the completed branch of updateActionButtons.
     */
    public final String getCompletedStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.statusCompleted;
        }
    }

    /**
     * Same role for the in-progress string, which selects the branch that shows both buttons and
     * the spacer.
     */
    public final String getInProgressStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.statusInProgress;
        }
    }

    /**
     * Only stores the value; the title view picks it up the next time initViews runs.
     */
    public final void setTitle(String title) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{title}).toPatchJoinPoint());
        } else {
            this.title = title;
        }
    }

    /**
     * Only stores the value; initViews formats it into two digits when it runs.
     */
    public final void setNumber(int number) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{number}).toPatchJoinPoint());
        } else {
            this.number = number;
        }
    }

    public final void setState(String state) {
        // The lookup is passed the key together with the parameter types, so this call (String)
        // and the one in setNumber (int) use the same key but different type lists.
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
        } else {
            // Throws when state is null, so state never becomes null through this setter. The
            // buttons are not redrawn here; the new value takes effect at the next
            // updateActionButtons call, such as from onResume.
            Intrinsics.checkParameterIsNotNull(state, "<set-?>");
            this.state = state;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            // Inflated with attachToRoot false because the fragment framework adds the returned
            // view to the container itself; attaching here as well would add it twice.
            return inflater.inflate(R.layout.fragment_lesson_map, container, false);
        }
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Returns null when getView() is null, and the check on the next line then throws, so
            // initViews only works once onCreateView has returned the layout.
            RecyclerView mapList = (RecyclerView)this.findCachedViewById(R.id.map_list);
            Intrinsics.checkExpressionValueIsNotNull(mapList, "map_list");
            // A LinearLayoutManager built with only a context lays items out vertically.
            mapList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));
            // The adapter gets its context before it is attached to the list, so the rows it binds
            // already have one.
            this.adapter.setContext(this.getContext());
            RecyclerView mapListView = (RecyclerView)this.findCachedViewById(R.id.map_list);
            Intrinsics.checkExpressionValueIsNotNull(mapListView, "map_list");
            mapListView.setAdapter((RecyclerView.Adapter)this.adapter);

            // If formatting the number throws NumberFormatException the view shows "01" instead;
            // any other exception is not caught here.
            try {
                TextViewPlus numberView = (TextViewPlus)this.findCachedViewById(R.id.number);
                Intrinsics.checkExpressionValueIsNotNull(numberView, "number");
                numberView.setText((CharSequence)Utils.formatTwoDigits(this.number));
            } catch (NumberFormatException e) {
                TextViewPlus numberView = (TextViewPlus)this.findCachedViewById(R.id.number);
                Intrinsics.checkExpressionValueIsNotNull(numberView, "number");
                numberView.setText((CharSequence)"01");
            }

            TextViewPlus titleView = (TextViewPlus)this.findCachedViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "title");
            titleView.setText((CharSequence)this.title);
            // With no steps loaded yet the footer is GONE. addSteps() shows it later once
            // items arrive.
            if (this.stepProgressList.size() <= 0) {
                LinearLayout footer = (LinearLayout)this.findCachedViewById(R.id.footer);
                Intrinsics.checkExpressionValueIsNotNull(footer, "footer");
                footer.setVisibility(View.GONE);
            } else {
                LinearLayout footer = (LinearLayout)this.findCachedViewById(R.id.footer);
                Intrinsics.checkExpressionValueIsNotNull(footer, "footer");
                footer.setVisibility(View.VISIBLE);
            }

            // Listeners are attached last, after the same cached resume and restart views have
            // been looked up above.
            this.setupClickListeners();
        }
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onResume();
            // restartLesson and onPageChanged change state without redrawing the buttons, so this
            // call is where those changes become visible.
            this.updateActionButtons();
        }
    }

    // Shows the resume/restart buttons that fit the current lesson state.
    public final void updateActionButtons() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // isViewActive comes from the base class; when it is false nothing is touched and the
            // buttons keep their last visibility.
            if (!this.isViewActive()) {
                return;
            }

            // Read once and compared three ways; a string matching none of the three status fields
            // falls through every branch and leaves all button views as they were.
            String currentState = this.state;
            // Started: only resume is VISIBLE, labelled "Start". Restart and the spacer are GONE.
            if (Intrinsics.areEqual(currentState, this.statusStarted)) {
                LinearLayout layout = (LinearLayout)this.findCachedViewById(R.id.resume);
                Intrinsics.checkExpressionValueIsNotNull(layout, "resume");
                layout.setVisibility(View.VISIBLE);
                layout = (LinearLayout)this.findCachedViewById(R.id.restart);
                Intrinsics.checkExpressionValueIsNotNull(layout, "restart");
                layout.setVisibility(View.GONE);
                TextViewPlus resumeText = (TextViewPlus)this.findCachedViewById(R.id.resume_tv);
                Intrinsics.checkExpressionValueIsNotNull(resumeText, "resume_tv");
                resumeText.setText((CharSequence)"Start");
                View spacing = this.findCachedViewById(R.id.spacing);
                Intrinsics.checkExpressionValueIsNotNull(spacing, "spacing");
                spacing.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(currentState, this.statusInProgress)) {
                LinearLayout layout = (LinearLayout)this.findCachedViewById(R.id.resume);
                Intrinsics.checkExpressionValueIsNotNull(layout, "resume");
                layout.setVisibility(View.VISIBLE);
                layout = (LinearLayout)this.findCachedViewById(R.id.restart);
                Intrinsics.checkExpressionValueIsNotNull(layout, "restart");
                layout.setVisibility(View.VISIBLE);
                View spacing = this.findCachedViewById(R.id.spacing);
                Intrinsics.checkExpressionValueIsNotNull(spacing, "spacing");
                spacing.setVisibility(View.VISIBLE);
            } else if (Intrinsics.areEqual(currentState, this.statusCompleted)) {
                LinearLayout layout = (LinearLayout)this.findCachedViewById(R.id.resume);
                Intrinsics.checkExpressionValueIsNotNull(layout, "resume");
                layout.setVisibility(View.GONE);
                layout = (LinearLayout)this.findCachedViewById(R.id.restart);
                Intrinsics.checkExpressionValueIsNotNull(layout, "restart");
                layout.setVisibility(View.VISIBLE);
                View spacing = this.findCachedViewById(R.id.spacing);
                Intrinsics.checkExpressionValueIsNotNull(spacing, "spacing");
                spacing.setVisibility(View.GONE);
            }

        }
    }

    private final void setupClickListeners() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ((LinearLayout)this.findCachedViewById(R.id.resume)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The key is looked up against the anonymous listener's own class, not
                    // LessonMapFragment, and the listener is the patch target.
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    } else {
                        // Resume only notifies the host through the static accessor; unlike
                        // restart it leaves selection and state as they are. After onDetach the
                        // accessor returns null and the click does nothing.
                        StepNavigator navigator = LessonMapFragment.getCallback(LessonMapFragment.this);
                        if (navigator != null) {
                            navigator.onStepRestarted();
                        }
                    }
                }
            });
            ((LinearLayout)this.findCachedViewById(R.id.restart)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    } else {
                        // Restart goes through the static onRestartClicked accessor, which calls
                        // restartLesson on this fragment.
                        LessonMapFragment.onRestartClicked(LessonMapFragment.this);
                    }
                }
            });
        }
    }

    private final void restartLesson() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // State is set before the host check, so it changes even with no host attached;
            // selection and host calls happen only when a host is present.
            this.state = this.statusInProgress;
            StepNavigator navigator = this.callback;
            if (navigator != null) {
                // Selection moves back to 0 before the host hears of the restart, so a host that
                // reads getCurrentPosition during either callback sees 0.
                this.adapter.setSelectedPosition(0);
                navigator.onStepRestarted();
                // Requires at least one loaded step: get(0) on an empty stepProgressList throws
                // IndexOutOfBoundsException.
                Object firstStep = this.stepProgressList.get(0);
                Intrinsics.checkExpressionValueIsNotNull(firstStep, "stepProgressList[0]");
                navigator.setStep((StepProgress)firstStep, true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(context, "context");
            super.onAttach(context);
            // The host activity must implement StepNavigator; any other context fails at attach
            // time with a RuntimeException that names the context.
            if (context instanceof StepNavigator) {
                this.callback = (StepNavigator)context;
            } else {
                throw (new RuntimeException(context.toString() + " must implement StepFragmentCallback"));
            }
        }
    }

    @Override
    public void onDetach() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "onDetach", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onDetach();
            // Cleared so the click listeners and the animation-end callback, which read the field
            // through getCallback, find no host after detach.
            this.callback = (StepNavigator)null;
        }
    }

    @Override
    public void onPageChanged(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "d_", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
        } else {
            // A tap on the row that is already selected only tells the host the step restarted;
            // state and selection stay as they are.
            if (position == this.adapter.getSelectedPosition()) {
                StepNavigator navigator = this.callback;
                if (navigator != null) {
                    navigator.onStepRestarted();
                }
            } else {
                // Example: selected 0, tap 3. State becomes in progress, the adapter selects 3,
                // the host gets setStep(stepProgressList[3], true) and then onStepRestarted, in
                // that order.
                this.state = this.statusInProgress;
                this.adapter.setSelectedPosition(position);
                StepNavigator navigator = this.callback;
                if (navigator != null) {
                    // The position must be a valid index into stepProgressList, or get throws
                    // IndexOutOfBoundsException.
                    Object step = this.stepProgressList.get(position);
                    Intrinsics.checkExpressionValueIsNotNull(step, "stepProgressList[position]");
                    navigator.setStep((StepProgress)step, true);
                    navigator.onStepRestarted();
                }
            }

        }
    }

    public final void addSteps(ArrayList<StepProgress> stepsProgressList) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stepsProgressList}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(stepsProgressList, "stepsProgressList");
            // Appends rather than replaces: a batch of 3 followed by a batch of 2 gives 5 rows,
            // and the same batch passed twice shows every step twice.
            this.stepProgressList.addAll((Collection)stepsProgressList);
            this.adapter.notifyDataSetChanged();
            // Loading is turned off after the data-change notification, so the adapter's loading
            // flag clears only once the new rows are in the list.
            this.adapter.setLoading(false);
            // Before the fragment is added the footer is left alone; initViews later shows or
            // hides it from the list size.
            if (this.isAdded()) {
                LinearLayout footer = (LinearLayout)this.findCachedViewById(R.id.footer);
                Intrinsics.checkExpressionValueIsNotNull(footer, "footer");
                footer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Object getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "b", null);
        // Without a patch every call builds a fresh LessonsAltPresenter through createRepository;
        // nothing is cached between calls.
        return patch != null && !patch.callSuper() ? patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.createRepository();
    }

    public LessonsAltPresenter createRepository() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (LessonsAltPresenter)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            Context context = this.getContext();
            // The service is built from an ApiClient client configured with the shared
            // PreferenceDataHelper instance for this fragment's context.
            LessonsApiService service = ApiClient.createService(LessonsApiService.class, ApiClient.getClient(context, PreferenceDataHelper.getInstance(this.getContext())));
            Intrinsics.checkExpressionValueIsNotNull(service, "lessonServiceApi");
            return new LessonsAltPresenter(service);
        }
    }

    public final int getCurrentPosition() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "i", null);
        // Conversions.intValue turns the patch's Object result into the int this method returns.
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.adapter.getSelectedPosition();
    }

    public final void selectPosition(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
        } else {
            // Only moves the adapter's selection: state is unchanged and the host is not told,
            // unlike in onPageChanged.
            this.adapter.setSelectedPosition(position);
        }
    }

    public final void advancePosition() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Example: selected 2 becomes 3. Nothing here checks the new value against the number
            // of steps, and the host is not notified.
            this.adapter.setSelectedPosition(this.adapter.getSelectedPosition() + 1);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "onCreateAnimation", Integer.TYPE, Boolean.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Animation)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{transit, enter, nextAnim}).toPatchJoinPoint());
        } else {
            Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
            // On API levels below HONEYCOMB the result of super.onCreateAnimation is returned as
            // it is, with no layer change and no listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // When super gives no animation but a resource id was requested, the animation is
                // loaded here so the listener below can still be attached; nextAnim 0 means no
                // animation, and null is returned.
                if (animation == null && nextAnim != 0) {
                    Context activity = (Context)this.getActivity();
                    animation = AnimationUtils.loadAnimation(activity, nextAnim);
                }

                if (animation != null) {
                    View view = this.getView();
                    if (view != null) {
                        // The hardware layer keeps the view rendered in one layer while the
                        // transition animation runs.
                        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }

                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onAnimationStart", Animation.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                            } else {
                                Intrinsics.checkParameterIsNotNull(animation, "animation");
                                Log.d("frag-anim", "Animation started.");
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onAnimationRepeat", Animation.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                            } else {
                                Intrinsics.checkParameterIsNotNull(animation, "animation");
                                Log.d("frag-anim", "Animation repeating.");
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onAnimationEnd", Animation.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                            } else {
                                Intrinsics.checkParameterIsNotNull(animation, "animation");
                                Log.d("frag-anim", "Animation ended.");
                                // Only an animation that ends after the fragment is no longer
                                // added, such as a removal transition, tells the host the step
                                // finished; animations that end while it is still added only log.
                                if (!LessonMapFragment.this.isAdded()) {
                                    StepNavigator navigator = LessonMapFragment.getCallback(LessonMapFragment.this);
                                    if (navigator != null) {
                                        navigator.onStepFinished();
                                    }
                                }

                            }
                        }
                    });
                }
            }

            return animation;
        }
    }

    // Looks up a view by id, caching the result until clearViewCache() runs.
    public View findCachedViewById(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (View)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint());
        } else {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            // A null from findViewById is stored, but get then returns null again, so a missing id
            // is looked up afresh on every call rather than being remembered.
            View cached = (View)this.viewCache.get(id);
            if (cached == null) {
                View root = this.getView();
                // With no root view this returns null and stores nothing, so a later call made
                // after the view exists finds the real view.
                if (root == null) {
                    return null;
                }

                cached = root.findViewById(id);
                this.viewCache.put(id, cached);
            }

            return cached;
        }
    }

    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Empties the map but keeps it, so the next lookup reuses the same HashMap instead of
            // creating one.
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }

        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                super.onDestroyView();
            }
        } else {
            // The cache is emptied after super.onDestroyView, so the next onCreateView's views are
            // fetched fresh instead of the destroyed ones being returned.
            super.onDestroyView();
            this.clearViewCache();
        }
    }

    public LessonMapFragment() {
        this.statusStarted = "lesson_started";
        this.statusCompleted = "lesson_completed";
        this.statusInProgress = "lesson_in_progress";
        // Default lesson number when setNumber is never called, shown by initViews through the
        // same two-digit formatting as any other number.
        this.number = 1;
        this.stepProgressList = new ArrayList();
        // The adapter is built with this same list object and with this fragment as its
        // OnPageChangedListener, which is how row taps reach onPageChanged.
        this.adapter = new LessonMapAdapter(this.stepProgressList, (OnPageChangedListener)this);
        this.state = this.statusInProgress;
    }

    // Static accessors used by the anonymous listeners.
    public static final StepNavigator getCallback(LessonMapFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "a", LessonMapFragment.class);
        // Static, so the patch target is the class object rather than an instance, and the
        // fragment arrives as the only argument.
        return patch != null && !patch.callSuper() ? (StepNavigator)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LessonMapFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint()) : fragment.callback;
    }

    public static final void onRestartClicked(LessonMapFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.class, "b", LessonMapFragment.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LessonMapFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            // Calls the private restartLesson for the anonymous restart listener, which reaches it
            // through this static method.
            fragment.restartLesson();
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LessonMapFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(LessonMapFragment.Companion.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (LessonMapFragment)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                LessonMapFragment fragment = new LessonMapFragment();
                // The Bundle is empty: title and number are not passed through arguments, so they
                // keep their defaults (title null, number 1) until setTitle and setNumber are
                // called.
                fragment.setArguments(new Bundle());
                return fragment;
            }
        }

    }
}
