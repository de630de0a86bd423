/*
 * Turns a list of rating suggestions into tappable chips inside a FlowLayout and tracks which of
 * them the user has picked. Callers set the rating type, then hand over suggestions through
 * setRatings, which rebuilds the chips only when a rating of BAD, OK or GOOD is set. Each tap
 * toggles a chip's background and its entry in selectedChips, then passes the whole selection to
 * the registered listener. Every method first checks the crash reporter for a registered patch
 * that may replace its body.
 */
package ixvirio.togyah.app.newDesign.lessons.pager;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.lessons.model.RatingItemSuggestion;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import drarorex.library.utils.StringUtils;

@EvdezoInclude
public final class RatingFeedbackView {

    /**
     * Chips are added to and removed from this layout; anything else placed in it is also cleared
     * on each render.
     */
    private final FlowLayout flowLayout;
    private final Context context;
    /**
     * The view's own list of suggestions; setRatings replaces its contents rather than keeping the
     * caller's list.
     */
    private final List<RatingItemSuggestion> ratings;
    private OnChipClickListener clickListener;
    /**
     * Starts as NO_SELECTED, in which case updateChips draws nothing.
     */
    private RatingType selectedRating;
    /**
     * Selected suggestions keyed by their id, so two suggestions sharing an id share one entry and
     * tapping either one flips that same entry.
     */
    private final SparseArray<RatingItemSuggestion> selectedChips;

    public RatingFeedbackView(Context context, FlowLayout flowLayout) {
        this.context = context;
        this.flowLayout = flowLayout;
        this.ratings = new ArrayList<>();

        selectedRating = RatingType.NO_SELECTED;
        this.selectedChips = new SparseArray<>();
    }

    // Accessor used by the chip click listener.
    public static final SparseArray getSelectedChips(RatingFeedbackView view) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "a", RatingFeedbackView.class);
        if (patch != null && !patch.callSuper()) {
            return (SparseArray) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(RatingFeedbackView.class).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
        // Returns the live array, not a copy, so callers and the click handler see and change the
        // same selection.
        return view.selectedChips;
    }

    // Accessor used by the chip click listener.
    public static final OnChipClickListener getClickListener(RatingFeedbackView view) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "b", RatingFeedbackView.class);
        if (patch != null && !patch.callSuper()) {
            return (OnChipClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(RatingFeedbackView.class).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
        return view.clickListener;
    }

    /**
     * Supplies the context the click handler uses to load chip backgrounds.
     */
    public final Context getContext() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Context) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return context;
    }

    public void setSelectedRating(RatingType ratingType) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "a", RatingType.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ratingType}).toPatchJoinPoint());
            return;
        }
        // Only stores the type; chips are redrawn for it on the next setRatings call, not here.
        this.selectedRating = ratingType;
    }

    public RatingType getSelectedRating() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (RatingType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return selectedRating;
    }

    public void setRatings(List<RatingItemSuggestion> ratingItems) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ratingItems}).toPatchJoinPoint());
            return;
        }
        // A null list is treated as empty, which still triggers a redraw that removes existing
        // chips when a rating is set.
        ratings.clear();
        if (ratingItems != null) {
         ratings.addAll(ratingItems);
        }

        updateChips();
    }

    public void setItemClickListener(OnChipClickListener itemClickListener) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "a", OnChipClickListener.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{itemClickListener}).toPatchJoinPoint());
            return;
        }
        // May be null; the click handler checks before calling it.
        this.clickListener = itemClickListener;
    }

    private void updateChips() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // All three ratings draw the same chips; NO_SELECTED matches no case, so the layout and
        // the selection are left as they were.
        switch (selectedRating) {
            case BAD:
                renderChips();
                break;
            case OK:
                renderChips();
                break;
            case GOOD:
                renderChips();
                break;
        }
    }

    private void renderChips() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingFeedbackView.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Clearing both first keeps the view and selectedChips in step: no chip stays selected
        // that is no longer shown.
        flowLayout.removeAllViews();
        selectedChips.clear();
        for (RatingItemSuggestion suggestion : ratings) {
            // Inflated against flowLayout so its layout params apply, but not attached, since
            // addView below does that once the listener is set.
            View ratingItemView = LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.item_lesson_feedback_text, flowLayout, false);
            TextView ratingItemText = ratingItemView.findViewById(R.id.tv_feedback_rating_text);
            ratingItemText.setText((CharSequence) StringUtils.toDisplayText(suggestion.getText()));
            ratingItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // getClass() is the anonymous listener class, so click patches are looked up
                    // on that class.
                    Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (clickPatch != null && !clickPatch.callSuper()) {
                        clickPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                    // Toggle the chip between selected and unselected.
                    if (RatingFeedbackView.getSelectedChips(RatingFeedbackView.this).get(suggestion.getId()) != null) {
                        // Already selected: restore the plain background and drop the entry.
                        it.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.lesson_feedback_unselected_text_bg));
                        RatingFeedbackView.getSelectedChips(RatingFeedbackView.this).delete(suggestion.getId());
                    } else {
                        it.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.lesson_feedback_selected_text_bg));
                        RatingFeedbackView.getSelectedChips(RatingFeedbackView.this).put(suggestion.getId(), suggestion);
                    }
                    // The listener is called after every tap, with the same live array that now
                    // reflects the change.
                    OnChipClickListener listener = RatingFeedbackView.getClickListener(RatingFeedbackView.this);
                    if (listener != null) {
                        listener.onChipClick(it, RatingFeedbackView.getSelectedChips(RatingFeedbackView.this));
                    }
                }
            });
            flowLayout.addView(ratingItemView);
        }
    }


    /**
     * Receives the tapped chip and the full current selection, which is empty after the last chip
     * is deselected.
     */
    public interface OnChipClickListener{
        void onChipClick(View view, SparseArray<RatingItemSuggestion> itemSuggestionSparseArray);
    }

    @EvdezoInclude
    public enum RatingType {
        BAD, OK, GOOD, NO_SELECTED
    }

}
