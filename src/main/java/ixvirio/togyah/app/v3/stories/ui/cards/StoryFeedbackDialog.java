/*
 * Companion.show stores the chosen position in the arguments and shows a new dialog. onCreateView
 * then subscribes to the view model's video rating, makes the dialog non-cancelable and inflates
 * an empty container. Each non-null rating item that is emitted becomes a StoryRatingView through
 * a(RatingResponse), with the item at position d() highlighted, and is added to that container.
 * The view model comes from h(), which needs viewModelFactory assigned by FeedbackBinder.a first.
 * The rating view's listener calls startTimer and submitRating, and child views are looked up
 * through a cache that onDestroyView empties.
 */
package ixvirio.togyah.app.v3.stories.ui.cards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.base.ViewModelFragment;
import ixvirio.togyah.app.v3.stories.di.StoryViewModel;
import ixvirio.togyah.app.v3.stories.ui.rating.StoryRatingView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.AppUtils;

/**
 * Non-cancelable dialog fragment that shows one rating view per published rating item and hands
 * the submitted rating to the activity-scoped StoryViewModel. Every method first asks
 * EvdezoCrashReporter for a patch. When one is found and callSuper() is false, patch.apply runs
 * instead of the body and its result is returned; otherwise the body below runs.
 */
@EvdezoInclude
public final class StoryFeedbackDialog extends ViewModelFragment {

    /**
     * Created once in the static initializer; callers use it to reach show().
     */
    public static final StoryFeedbackDialog.Companion Companion;

    /**
     * Assigned from outside, by FeedbackBinder.a. h() reads it and throws
     * UninitializedPropertyAccessException while it is still null, so it must be set before the
     * view model is built.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Created lazily; maps each view id to the View found for it under the root. findCachedView
     * fills it and clearViewCache empties it, so cached views don't outlive the dialog's view.
     */
    private HashMap viewCache;
    /**
     * Argument key: Companion.show writes the position under it through j(), and d() reads the
     * field directly.
     */
    private static String selectedPosKey;

    static {
        selectedPosKey = "selected_pos";
        Companion = new StoryFeedbackDialog.Companion(null);
        selectedPosKey = "selected_pos";
    }

    /**
     * The options come from ratingItem.getData(), which must be non-null or the null check throws.
     * An attached activity is needed for the Context. The listener set here carries every user
     * action on the view back into the view model. The view is returned to the observer in i(),
     * which adds it to the container.
     */
    private final StoryRatingView a(RatingResponse ratingItem) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "a", RatingResponse.class);
        if (patch == null || patch.callSuper()) {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                // Kotlin's not-null assertion: a detached fragment throws NullPointerException
                // here instead of passing a null Context on.
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            Context context = (Context) activity;
            RatingResponse.RatingData data = ratingItem.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "ratingItem.data");
            List<RatingResponse.RatingData.RatingOption2> options = data.getOptions();
            StoryRatingView ratingView = new StoryRatingView(context, options);
            // Each callback resolves the view model through the static accessor a(dialog) at the
            // moment it fires.
            ratingView.setListener(new StoryRatingView.Listener() {
                /**
                 * this callback is called on rating item is selected
                 */
                @Override
                public void onRatingSelected(Boolean removeRatingChild, int selectedPos) {
                    // The lookup uses getClass(), which is this anonymous listener class, so a
                    // patch found here applies to the listener rather than to the dialog.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class, int.class);
                    if (patch == null || patch.callSuper()) {
                        StoryViewModel viewModel = StoryFeedbackDialog.a(StoryFeedbackDialog.this);
                        // Selecting a rating calls startTimer(false), while submit and close below
                        // call startTimer(true); a selection alone neither submits nor dismisses.
                        viewModel.startTimer(false);
                        EditText commentText = (EditText) ratingView.findCachedView(R.id.et_story_rating_feedback_comment);
                        Intrinsics.checkExpressionValueIsNotNull(commentText, "ratingView.et_story_rating_feedback_comment");
                        // SRC_IN keeps the background drawable's alpha shape and paints it in this
                        // grey.
                        commentText.getBackground().setColorFilter(Color.parseColor("#d9d9d9"), PorterDuff.Mode.SRC_IN);
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{removeRatingChild, selectedPos}).toPatchJoinPoint());
                    }
                }

                /**
                 * submit handler.
                 * once we takes this action user can't modify his rating
                 */
                @Override
                public void onSubmit(String selectedRating, List<String> selectedFeedbacks, String feedbackComment, boolean hasOtherItem) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class, List.class, String.class, boolean.class);
                    if (patch == null || patch.callSuper()) {
                        // All three arguments must be non-null; a null one throws before anything
                        // is submitted.
                        Intrinsics.checkParameterIsNotNull(selectedRating, "selectedRatingVal");
                        Intrinsics.checkParameterIsNotNull(selectedFeedbacks, "selectedFeedbacVal");
                        Intrinsics.checkParameterIsNotNull(feedbackComment, "feedbackComment");
                        // The rating is submitted first, and only then is touch disabled, the
                        // timer call made and the dialog dismissed. As a result, no further taps
                        // reach the view while it closes.
                        StoryFeedbackDialog.a(StoryFeedbackDialog.this).submitRating(selectedRating, selectedFeedbacks, feedbackComment, hasOtherItem);
                        ratingView.setTouchEnabled(false);
                        StoryViewModel viewModel = StoryFeedbackDialog.a(StoryFeedbackDialog.this);
                        viewModel.startTimer(true);
                        FragmentActivity activity = StoryFeedbackDialog.this.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                        }

                        AppUtils.hideKeyboard((Activity) activity);
                        // dismissAllowingStateLoss lets the dismissal go through even after the
                        // activity has saved its state, where dismiss() would throw
                        // IllegalStateException.
                        StoryFeedbackDialog.this.dismissAllowingStateLoss();
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectedRating, selectedFeedbacks, feedbackComment, hasOtherItem}).toPatchJoinPoint());
                    }
                }

                /**
                 * close handler.
                 */
                @Override
                public void onClose() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch == null || patch.callSuper()) {
                        // Close takes the same exit as submit (startTimer(true), hide keyboard,
                        // dismiss), but it submits nothing and leaves touch enabled.
                        StoryViewModel viewModel = StoryFeedbackDialog.a(StoryFeedbackDialog.this);
                        viewModel.startTimer(true);
                        FragmentActivity activity = StoryFeedbackDialog.this.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                        }

                        AppUtils.hideKeyboard((Activity) activity);
                        StoryFeedbackDialog.this.dismissAllowingStateLoss();
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                }
            });
            // d() falls back to 0 when the arguments hold no Integer under the key, so the first
            // position is highlighted then.
            ratingView.highlightItem(StoryFeedbackDialog.this.d());
            return ratingView;
        } else {
            return (StoryRatingView) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ratingItem}).toPatchJoinPoint());
        }
    }

    /**
     * Returns the StoryViewModel built by h(), typed as BaseViewModel.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "b", null);
        return patch == null || patch.callSuper() ? (BaseViewModel) this.h() : (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Uses the activity's ViewModelProvider rather than the fragment's. Every fragment of that
     * activity asking for StoryViewModel therefore gets the same instance, and it outlives this
     * dialog. The factory is used only when the activity's store has no StoryViewModel yet.
     */
    public StoryViewModel h() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (StoryViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            ViewModelProvider.Factory factory = this.viewModelFactory;
            if (factory == null) {
                // Kotlin lateinit check: it throws UninitializedPropertyAccessException naming
                // viewModelFactory when FeedbackBinder.a has not run.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            }

            ViewModel viewModel = ViewModelProviders.of(activity, factory).get(StoryViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac…oryViewModel::class.java)");
            return (StoryViewModel) viewModel;
        }
    }

    // dialog width: 95% of the screen width
    @Override
    public int getDialogWidth() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            Context context = (Context) this.getActivity();
            int screenWidth = Utils.getScreenWidth(context);
            // The cast truncates toward zero. For example, a screen width of 1080 gives 0.95 ×
            // 1080 = 1026, and 1081 gives 1026.95, cut to 1026.
            return (int) (0.95F * (float) screenWidth);
        }
    }

    // adds a rating view to the container whenever the view model publishes a rating item
    public final void i() {
        // Observes with the fragment itself as lifecycle owner, so the observer is removed when
        // the fragment is destroyed. onCreateView calls this each time it builds a view.
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ((StoryViewModel) this.getViewModel()).getVideoRating().observe((LifecycleOwner) this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    // The lookup uses getClass(), which is this anonymous observer, so a patch
                    // found here applies to the observer.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        // Casts the untyped value and hands it to this observer's own
                        // a(RatingResponse), not the dialog's.
                        this.a((RatingResponse) value);
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    }
                }

                public final void a(RatingResponse ratingResponse) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", RatingResponse.class);
                    if (patch == null || patch.callSuper()) {
                        // Null values are ignored. Each non-null value adds another rating view to
                        // the container without removing earlier ones.
                        if (ratingResponse != null) {
                            // Builds the view through the static accessor, which calls the
                            // dialog's private a(RatingResponse).
                            StoryRatingView ratingView = StoryFeedbackDialog.a(StoryFeedbackDialog.this, ratingResponse);
                            ((FrameLayout) StoryFeedbackDialog.this.findCachedView(R.id.layout_story_rating_container)).addView((View) ratingView);
                        }

                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ratingResponse}).toPatchJoinPoint());
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            // The subscription is made before the layout is inflated. LiveData delivers only once
            // the fragment is started, which comes after this method returns the root, so the
            // container lookup has a view to search.
            this.i();
            // Back presses and touches outside don't dismiss the dialog, so the user leaves it
            // through the rating view's submit or close callbacks.
            this.setCancelable(false);
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            // The view is inflated against container for its layout params but not attached,
            // because the fragment system adds the returned view itself. The passed inflater is
            // only null-checked; an inflater from the activity is used instead.
            View view = LayoutInflater.from((Context) activity).inflate(R.layout.story_feedback_container, container, false);
            return view;
        }
    }

    @Override
    public int getBackgroundResource() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "g", null);
        // When unpatched, returns the id of the transparent colour resource, not a colour value.
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : R.color.transparent;
    }

    @Override
    public int getDialogHeight() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "f", null);
        // When unpatched, returns the constant -2.
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : -2;
    }

    @Override
    public void onDestroyView() {
        // Only the unpatched path clears the view cache after super.onDestroyView(). When a patch
        // exists but defers through callSuper(), only the superclass runs.
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (patch != null) {
            super.onDestroyView();
        } else {
            super.onDestroyView();
            this.clearViewCache();
        }
    }

    // clears the cached views
    @Override
    public void clearViewCache() {
        // When a patch exists but defers through callSuper(), ViewModelFactory's version runs
        // instead of clearing this map.
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (patch != null) {
            super.clearViewCache();
        } else {
            // The map is null until the first findCachedView call, in which case there is nothing
            // to clear.
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }

        }
    }

    // finds a view of the dialog by id, caching the result
    @Override
    public View findCachedView(int id) {
        // When a patch exists but defers through callSuper(), ViewModelFragment's lookup is used
        // and this cache is bypassed.
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint());
        } else if (patch != null) {
            return super.findCachedView(id);
        } else {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            // The id is boxed as the map key.
            View view = (View) this.viewCache.get(id);
            if (view == null) {
                View root = this.getView();
                if (root == null) {
                    // With no root, before onCreateView returns or after the view is destroyed,
                    // this returns null and caches nothing.
                    return null;
                }

                view = root.findViewById(id);
                // A null search result is stored too, but it reads back as null, so the next call
                // searches again.
                this.viewCache.put(id, view);
            }

            return view;
        }
    }

    // selected position passed in the arguments, 0 if absent
    public final int d() {
        // Reads through Bundle.get and an instanceof test, so missing arguments, a missing key or
        // a non-Integer value under it all give 0. For example, show(fm, tag, 3) stores 3 and this
        // returns 3.
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            String key = StoryFeedbackDialog.selectedPosKey;
            Bundle arguments = this.getArguments();
            Object value;
            if (arguments == null) {
                value = null;
            } else {
                value = arguments.get(key);
            }

            Integer position;
            if (value instanceof Integer) {
                position = (Integer) value;
            } else {
                position = 0;
            }

            return position;
        }
    }

    /**
     * Used by the listener callbacks. It casts getViewModel() to StoryViewModel, which throws
     * ClassCastException if it holds another type.
     */
    public static final StoryViewModel a(StoryFeedbackDialog dialog) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "a", StoryFeedbackDialog.class);
        return patch != null && !patch.callSuper() ? (StoryViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryFeedbackDialog.class).setArguments(new Object[]{dialog}).toPatchJoinPoint()) : (StoryViewModel) dialog.getViewModel();
    }

    /**
     * Gives the observer in i() a path to the private a(RatingResponse). A patch found here
     * replaces view building without touching the instance method.
     */
    public static final StoryRatingView a(StoryFeedbackDialog dialog, RatingResponse ratingItem) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "a", StoryFeedbackDialog.class, RatingResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryRatingView) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryFeedbackDialog.class).setArguments(new Object[]{dialog, ratingItem}).toPatchJoinPoint());
        }
        return dialog.a(ratingItem);
    }

    // key of the selected position argument
    public static final String j() {
        // Only the writing side in Companion.show goes through this method. d() reads the field
        // itself, so a patch on j() changes where the position is written but not where it is
        // read.
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryFeedbackDialog.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return selectedPosKey;
    }

    /**
     * this public api can be used to show feedback rating dialog
     */

    @EvdezoInclude
    public static final class Companion {

        /**
         * Each call creates a fresh dialog. viewModelFactory is not set here and must be assigned
         * before the view model is first built; FeedbackBinder.a does that.
         */
        public final void show(FragmentManager fm, String tag, int position) {
            Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackDialog.Companion.class, "a", FragmentManager.class, String.class, int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{fm, tag, position}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(fm, "fragmentManager");
                Intrinsics.checkParameterIsNotNull(tag, "tag");
                Bundle args = new Bundle();
                // putInt stores an Integer, which d() accepts. For example, show(fm, tag, 2) leads
                // to highlightItem(2).
                args.putInt(StoryFeedbackDialog.j(), position);
                StoryFeedbackDialog dialog = new StoryFeedbackDialog();
                dialog.setArguments(args);
                // DialogFragment.show commits the transaction asynchronously, so onCreateView runs
                // later, not within this call.
                dialog.show(fm, tag);
            }
        }

        private Companion() {
        }

        /**
         * The static initializer creates Companion through this constructor, passing null; the
         * marker argument is not used.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
