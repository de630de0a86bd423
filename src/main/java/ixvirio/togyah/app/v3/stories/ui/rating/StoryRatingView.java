/*
 * Runs a rating picker: a horizontal list of the rating options given to the constructor and, once
 * one is chosen, a title, a flow of feedback tags, a comment field and a submit button. The
 * adapter reports a choice through onRatingSelected, which rebuilds the tag views and records the
 * chosen option's value. Taps on tags and on submit both reach onClick, which either toggles a tag
 * or hands the rating, tag keys and comment to the Listener and then calls resetSelection. Tag
 * selection is kept twice, in each FeedbackTag's selected flag and in the selectedFeedback key
 * list, and the two are changed together.
 */
package ixvirio.togyah.app.v3.stories.ui.rating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse.RatingData.RatingOption2;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse.RatingData.RatingOption2.FeedbackTag;
import ixvirio.togyah.app.newDesign.videoRating.SpacingItemDecoration;
import ixvirio.togyah.app.widget.FlowLayout;
import ixvirio.togyah.app.v3.stories.ui.adapters.StoryFeedbackRatingAdapter;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.animation.ExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every method first asks EvdezoCrashReporter for a patch. When there is none, or it returns true
 * from callSuper(), the body in this class runs. Otherwise patch.apply() takes over and its result
 * is returned. Any change to a method's body only takes effect on the non-patched path.
 */
@EvdezoInclude
public final class StoryRatingView extends LinearLayout implements View.OnClickListener, StoryFeedbackRatingAdapter.OnRatingSelectedListener {
    /**
     * Created in setupRecyclerView during construction; the cross icon handler reads it through
     * getAdapter.
     */
    private StoryFeedbackRatingAdapter adapter;
    /**
     * May be null; every call site checks it before calling back.
     */
    private Listener listener;
    /**
     * Starts at -1 and is set only by onRatingSelected; resetSelection leaves it unchanged, so it
     * keeps the last position the adapter reported.
     */
    private int selectedPosition;
    /**
     * When false, dispatchTouchEvent consumes every event before any child sees it.
     */
    private boolean touchEnabled;
    /**
     * Keys of the tags currently selected for the shown rating. onRatingSelected and
     * resetSelection assign a new list rather than clearing this one, so the list already passed
     * to onSubmit is not emptied by the reset that follows.
     */
    private List<String> selectedFeedback;
    private FeedbackTag selectedOption;
    /**
     * The getValue() of the chosen option; while it is null a tap on submit does nothing.
     */
    private String selectedRatingId;
    /**
     * The constructor's list stored by reference, so the selected flags changed here are set on
     * the caller's FeedbackTag objects.
     */
    private final List<RatingOption2> items;
    /**
     * Tags of the rating currently shown; null after resetSelection. onClick needs it non-null
     * when a tag is tapped, which holds because tag views exist only between onRatingSelected and
     * the next resetSelection, which removes them and clears this field together.
     */
    private List<? extends FeedbackTag> options;
    /**
     * Created on first use by findCachedView; maps a view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * Callbacks to the host; each is invoked only when a listener has been set.
     */
    public interface Listener {
        /**
         * Called after the tag views for the chosen rating are built, and only when the adapter
         * reports true.
         */
        void onRatingSelected(Boolean bool, int i);

        /**
         * hasOtherItem is true when the chosen position is the last index of the option list.
         */
        void onSubmit(String selectedRating, List<String> selectedFeedbacks, String feedbackComment, boolean hasOtherItem);

        /**
         * Fired by the cross icon after the adapter's selection is cleared.
         */
        void onClose();
    }

    /**
     * Order matters: fields are set first, then the layout is inflated and attached with addView,
     * and only then does setupViews run, because setupViews looks views up through findViewById on
     * this view.
     */
    public StoryRatingView(Context context, List<? extends RatingOption2> list) {
        super(context);
        this.items = (List<RatingOption2>) list;
        this.selectedFeedback = new ArrayList();
        this.selectedPosition = -1;
        this.touchEnabled = true;
        // Passing this as parent with attachToRoot false gives the inflated root its layout params
        // without attaching it; addView below attaches it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_story_rating, this, false);
        ButterKnife.bind(this, inflate);
        addView(inflate);
        // Wires listeners, builds the list and clears all tag flags, so a new view starts with
        // nothing selected.
        setupViews();
    }

    /**
     * Static accessor used by the anonymous cross handler. Several methods share the patch key
     * "a"; they differ only in the parameter types passed to getPatch, here one StoryRatingView.
     */
    public static final StoryFeedbackRatingAdapter getAdapter(StoryRatingView storyRatingView) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "a", StoryRatingView.class);
        if (patch == null || patch.callSuper()) {
            return storyRatingView.adapter;
        }
        return (StoryFeedbackRatingAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryRatingView.class)
                .setArguments(new Object[]{storyRatingView}).toPatchJoinPoint());
    }

    /**
     * Static accessor for the listener used by the cross handler; its key "b" is told apart from
     * the other "b" lookups by its StoryRatingView parameter.
     */
    public static final Listener getListener(StoryRatingView storyRatingView) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "b", StoryRatingView.class);
        if (patch == null || patch.callSuper()) {
            return storyRatingView.listener;
        }
        return (Listener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryRatingView.class)
                .setArguments(new Object[]{storyRatingView}).toPatchJoinPoint());
    }

    /**
     * Returns -1 if the adapter has not reported a choice since construction.
     */
    public final int getSelectedRatingPosition() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "getSelectedRatingPosition", null);
        if (patch == null || patch.callSuper()) {
            return this.selectedPosition;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Reflects the flag that dispatchTouchEvent checks.
     */
    public final boolean getTouchEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "getTouchEnabled", null);
        if (patch == null || patch.callSuper()) {
            return this.touchEnabled;
        }
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Takes effect on the next touch event; touches already delivered are not affected.
     */
    public final void setTouchEnabled(boolean z) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "setTouchEnabled", Boolean.TYPE);
        if (patch == null || patch.callSuper()) {
            this.touchEnabled = z;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(z)})
                .toPatchJoinPoint());
    }

    /**
     * Loads a fresh drawable on each call, so every selected tag view gets its own instance.
     */
    private final Drawable getSelectedFeedbackBack() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "getSelectedFeedbackBack", null);
        if (patch == null || patch.callSuper()) {
            return ContextCompat.getDrawable(getContext(), R.drawable.shape_selected_border_green);
        }
        return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Used only when onClick deselects a tag; tag views built unselected in onRatingSelected keep
     * the background from the item_feedback_story layout.
     */
    private final Drawable getUnSelectedFeedbackBackground() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "getUnSelectedFeedbackBackground", null);
        if (patch == null || patch.callSuper()) {
            return ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_rounded_corner_grey_fill_grey_border);
        }
        return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Sets up in a fixed order: submit click listener, the rating list, a clear of every tag flag,
     * then the cross icon handler.
     */
    private final void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "c", null);
        if (patch == null || patch.callSuper()) {
            TextViewPlus submitView = (TextViewPlus) findCachedView(R.id.tv_story_rating_submit);
            if (submitView == null) {
                // Throws a NullPointerException if the layout has no submit view.
                Intrinsics.throwNpe();
            }
            submitView.setOnClickListener(this);
            setupRecyclerView();
            // Runs after the adapter has been given items, and since it clears flags on the same
            // objects, the adapter sees them cleared too.
            clearSelections();
            ((AppCompatImageView) findCachedView(R.id.iv_story_feedback_cross)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The lookup uses getClass(), so it targets the anonymous handler's own class,
                    // not StoryRatingView.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        // Clears the adapter first, then tells the host; either step is skipped
                        // when its object is null.
                        StoryFeedbackRatingAdapter ratingAdapter = StoryRatingView.getAdapter(StoryRatingView.this);
                        if (ratingAdapter != null) {
                            ratingAdapter.clearSelection();
                        }
                        Listener ratingListener = StoryRatingView.getListener(StoryRatingView.this);
                        if (ratingListener != null) {
                            ratingListener.onClose();
                        }
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                                .toPatchJoinPoint());
                    }
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Builds a horizontal, non-reversed LinearLayoutManager (orientation 0), creates the adapter
     * with this view as its OnRatingSelectedListener, attaches it, gives it the option list and
     * adds spacing between items.
     */
    private final void setupRecyclerView() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "d", null);
        if (patch == null || patch.callSuper()) {
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_story_feedback);
            if (recyclerView == null) {
                Intrinsics.throwNpe();
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            this.adapter = new StoryFeedbackRatingAdapter(getContext(), this);
            // Repeated lookups come from viewCache and return the same RecyclerView.
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_story_feedback);
            if (recyclerView2 == null) {
                Intrinsics.throwNpe();
            }
            recyclerView2.setAdapter(this.adapter);
            StoryFeedbackRatingAdapter storyFeedbackRatingAdapter = this.adapter;
            if (storyFeedbackRatingAdapter == null) {
                Intrinsics.throwNpe();
            }
            storyFeedbackRatingAdapter.setItems(this.items);
            RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rv_story_feedback);
            if (recyclerView3 == null) {
                Intrinsics.throwNpe();
            }
            // The value 20 is passed straight to SpacingItemDecoration.
            recyclerView3.addItemDecoration(new SpacingItemDecoration(20));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Sets selected to false on every tag of every option; a null option list is skipped. A null
     * tag inside a list makes checkExpressionValueIsNotNull throw.
     */
    private final void clearSelections() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "e", null);
        if (patch == null || patch.callSuper()) {
            List<RatingOption2> ratingOptions = this.items;
            if (ratingOptions != null) {
                for (RatingOption2 ratingOption : ratingOptions) {
                    for (FeedbackTag feedbackTag : ratingOption.getFeedbackTags()) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) feedbackTag, "feedback");
                        feedbackTag.setSelected(false);
                    }
                }
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Returning true without calling super marks the event consumed, so the list, tags, submit and
     * cross icon all stop reacting while touchEnabled is false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "dispatchTouchEvent", MotionEvent.class);
        if (patch == null || patch.callSuper()) {
            if (!this.touchEnabled) {
                return true;
            }
            return super.dispatchTouchEvent(motionEvent);
        }
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[]{motionEvent}).toPatchJoinPoint()));
    }

    /**
     * Replaces any earlier listener; null turns all callbacks off.
     */
    public final void setListener(Listener listener) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "setListener", Listener.class);
        if (patch == null || patch.callSuper()) {
            this.listener = listener;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{listener})
                .toPatchJoinPoint());
    }

    /**
     * Unlike resetSelection alone, this also clears every tag's selected flag, so the next
     * onRatingSelected draws no tag as selected.
     */
    public final void reset() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "a", null);
        if (patch == null || patch.callSuper()) {
            clearSelections();
            resetSelection();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Asks the list's view holder at adapter position i to select itself. If no holder is bound
     * there yet, it retries after 100 ms, and each retry that still finds none schedules another.
     * A holder of a different type is ignored with no retry.
     */
    public final void highlightItem(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "a", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // The RecyclerView returned here is used without a null check.
            RecyclerView.ViewHolder viewHolder = ((RecyclerView) findCachedView(R.id.rv_story_feedback)).findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                if (viewHolder instanceof StoryFeedbackRatingAdapter.ViewHolder) {
                    ((StoryFeedbackRatingAdapter.ViewHolder) viewHolder).selectItem();
                }
            } else {
                // The item is not laid out yet; try again shortly.
                postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                        if (patch == null || patch.callSuper()) {
                            // Re-enters highlightItem on the outer view, so the retry goes through
                            // its patch lookup again.
                            StoryRatingView.this.highlightItem(i);
                        } else {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        }
                    }
                }, 100);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        }
    }

    /**
     * Example: with three options and a report of (true, 1), selectedPosition becomes 1,
     * selectedRatingId takes items.get(1).getValue(), the title, selected section and submit show,
     * and the tags of option 1 are built. For (false, 1), only resetSelection runs and the
     * listener is not called.
     */
    @Override
    public void onRatingSelected(Boolean bool, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "a", Boolean.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Stored before any check, so it changes even when the list is null or empty or the
            // flag is false.
            this.selectedPosition = i;
            List<RatingOption2> ratingOptions = this.items;
            if (ratingOptions != null) {
                if (ratingOptions.size() > 0) {
                    // A null flag throws a NullPointerException, but only when the option list is
                    // non-empty.
                    if (bool == null) {
                        Intrinsics.throwNpe();
                    }
                    if (bool.booleanValue()) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.iv_story_feedback_cross);
                        Intrinsics.checkExpressionValueIsNotNull((Object) appCompatImageView, "iv_story_feedback_cross");
                        ExtensionsKt.show2((View) appCompatImageView);
                        FlowLayout flowLayout = (FlowLayout) findCachedView(R.id.layout_flow_story_rating);
                        if (flowLayout == null) {
                            Intrinsics.throwNpe();
                        }
                        // Old tag views are removed before rebuilding, so switching ratings does
                        // not stack tags from both.
                        flowLayout.removeAllViews();
                        // selectedFeedback is rebuilt for each rating from the tags that report
                        // isSelected, which are also drawn selected below.
                        this.selectedFeedback = new ArrayList();
                        // Throws IndexOutOfBoundsException if i is outside the option list.
                        RatingOption2 ratingOption2 = this.items.get(i);
                        this.selectedRatingId = ratingOption2.getValue();
                        TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_story_rating_selected_title);
                        if (textViewPlus == null) {
                            Intrinsics.throwNpe();
                        }
                        textViewPlus.setText((CharSequence) ratingOption2.getTitle());
                        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.layout_story_rating_selected);
                        if (linearLayout == null) {
                            Intrinsics.throwNpe();
                        }
                        linearLayout.setVisibility(View.VISIBLE);
                        TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.tv_story_rating_submit);
                        if (textViewPlus2 == null) {
                            Intrinsics.throwNpe();
                        }
                        textViewPlus2.setVisibility(View.VISIBLE);
                        this.options = ratingOption2.getFeedbackTags();
                        List<? extends FeedbackTag> list = this.options;
                        if (list == null) {
                            Intrinsics.throwNpe();
                        }
                        for (FeedbackTag feedbackTag : (Iterable<? extends FeedbackTag>) list) {
                            // Inflated with the flow layout as parent only for its layout params;
                            // addView below attaches it.
                            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_feedback_story, (ViewGroup) findCachedView(R.id.layout_flow_story_rating), false);
                            TextViewPlus textViewPlus3 = (TextViewPlus) inflate.findViewById(R.id.feedback_tv);
                            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus3, "feedbackTv");
                            textViewPlus3.setText((CharSequence) feedbackTag.getLabel());
                            // Every tag view shares this listener with submit; onClick tells them
                            // apart by comparing the view with the submit view.
                            textViewPlus3.setOnClickListener(this);
                            // Tags already flagged, for example from an earlier visit to this
                            // rating without reset(), are drawn selected and their keys added.
                            if (feedbackTag.isSelected()) {
                                textViewPlus3.setBackground(getSelectedFeedbackBack());
                                this.selectedFeedback.add(feedbackTag.getKey());
                            }
                            // onClick reads this key back from the view to find the matching tag.
                            textViewPlus3.setTag(feedbackTag.getKey());
                            FlowLayout flowLayout2 = (FlowLayout) findCachedView(R.id.layout_flow_story_rating);
                            if (flowLayout2 == null) {
                                Intrinsics.throwNpe();
                            }
                            flowLayout2.addView(inflate);
                            FlowLayout flowLayout3 = (FlowLayout) findCachedView(R.id.layout_flow_story_rating);
                            if (flowLayout3 == null) {
                                Intrinsics.throwNpe();
                            }
                            // Layout is requested after each tag is added, not once after the
                            // loop.
                            flowLayout3.requestLayout();
                        }
                        Listener ratingListener = this.listener;
                        if (ratingListener != null) {
                            ratingListener.onRatingSelected(bool, i);
                        }
                        return;
                    }
                    // Reached when the flag is false; the tag flags are left as they are.
                    resetSelection();
                }
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{bool, new Integer(i)}).toPatchJoinPoint());
        }
    }

    /**
     * Hides the selected section and submit, drops the tag views and clears the chosen rating, the
     * shown tags and the key list. It leaves each tag's selected flag, selectedPosition and the
     * comment text unchanged; reset() also clears the flags.
     */
    public final void resetSelection() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "b", null);
        if (patch == null || patch.callSuper()) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.layout_story_rating_selected);
            if (linearLayout == null) {
                Intrinsics.throwNpe();
            }
            linearLayout.setVisibility(View.GONE);
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_story_rating_submit);
            if (textViewPlus == null) {
                Intrinsics.throwNpe();
            }
            textViewPlus.setVisibility(View.GONE);
            FlowLayout flowLayout = (FlowLayout) findCachedView(R.id.layout_flow_story_rating);
            if (flowLayout == null) {
                Intrinsics.throwNpe();
            }
            flowLayout.removeAllViews();
            this.options = null;
            this.selectedOption = null;
            this.selectedRatingId = null;
            this.selectedFeedback = new ArrayList();
            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.iv_story_feedback_cross);
            Intrinsics.checkExpressionValueIsNotNull((Object) appCompatImageView, "iv_story_feedback_cross");
            // The cross icon is shown again only by the next onRatingSelected with true.
            ExtensionsKt.remove((View) appCompatImageView);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Handles three cases: submit, an unselected tag and a selected tag. For a tag, the view's key
     * decides the branch by an exact-match check against selectedFeedback, while the tag search
     * ignores case. Example: tapping a tag keyed k1 selects the first option whose key equals k1
     * ignoring case, adds its key and turns the view green; tapping again removes the key and
     * turns it grey.
     */
    @Override
    public void onClick(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "onClick", View.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Casts the view tag to String; tag views always carry their key here.
            String tag = (String) view.getTag();
            // Any view other than the submit view is handled as a feedback tag.
            if (!Intrinsics.areEqual(view, (TextViewPlus) findCachedView(R.id.tv_story_rating_submit))) {
                if (!CollectionsKt.contains((Iterable<? extends String>) this.selectedFeedback, tag)) {
                    List<? extends FeedbackTag> list = this.options;
                    if (list == null) {
                        Intrinsics.throwNpe();
                    }
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            FeedbackTag feedbackTag = (FeedbackTag) it.next();
                            // Case-insensitive match; the loop stops at the first tag that
                            // matches.
                            if (StringsKt.equals(tag, feedbackTag.getKey(), true)) {
                                feedbackTag.setSelected(true);
                                List<String> feedback = this.selectedFeedback;
                                String value = feedbackTag.getKey();
                                Intrinsics.checkExpressionValueIsNotNull((Object) value, "feedbackTypeBean.value");
                                feedback.add(value);
                                view.setBackground(getSelectedFeedbackBack());
                                return;
                            }
                        } else {
                            // A key with no matching tag changes nothing.
                            return;
                        }
                    }
                } else {
                    List<? extends FeedbackTag> selectedList = this.options;
                    if (selectedList == null) {
                        Intrinsics.throwNpe();
                    }
                    Iterator selectedIterator = selectedList.iterator();
                    while (true) {
                        if (selectedIterator.hasNext()) {
                            FeedbackTag selectedTag = (FeedbackTag) selectedIterator.next();
                            if (StringsKt.equals(tag, selectedTag.getKey(), true)) {
                                selectedTag.setSelected(false);
                                List<String> feedback = this.selectedFeedback;
                                if (feedback == null) {
                                    Intrinsics.throwNpe();
                                }
                                // Removes only the first occurrence of the key.
                                feedback.remove(selectedTag.getKey());
                                view.setBackground(getUnSelectedFeedbackBackground());
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            } else if (this.listener != null && this.selectedRatingId != null) {
                Listener ratingListener = this.listener;
                if (ratingListener == null) {
                    Intrinsics.throwNpe();
                }
                String ratingId = this.selectedRatingId;
                if (ratingId == null) {
                    Intrinsics.throwNpe();
                }
                EditText commentText = (EditText) findCachedView(R.id.et_story_rating_feedback_comment);
                if (commentText == null) {
                    Intrinsics.throwNpe();
                }
                // The comment is sent as typed, possibly empty, and is not cleared after submit.
                String comment = commentText.getText().toString();
                List<RatingOption2> ratingOptions = this.items;
                if (ratingOptions == null) {
                    Intrinsics.throwNpe();
                }
                // Example: with five options and selectedPosition 4, hasOtherItem is true because
                // 4 equals 5 - 1.
                ratingListener.onSubmit(ratingId, this.selectedFeedback, comment, this.selectedPosition == ratingOptions.size() - 1);
                // Runs after the listener returns, so the host sees the selected section still
                // visible during onSubmit.
                resetSelection();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }

    /**
     * Looks an id up in viewCache and falls back to findViewById, storing the result. A null
     * result is stored too, but since get then returns null, the next call searches again. Entries
     * are never removed, so a found view is returned even after it leaves the hierarchy.
     */
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingView.class, "b", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            if (view == null) {
                view = findViewById(i);
                this.viewCache.put(Integer.valueOf(i), view);
            }
            return view;
        }
        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)})
                .toPatchJoinPoint());
    }
}
