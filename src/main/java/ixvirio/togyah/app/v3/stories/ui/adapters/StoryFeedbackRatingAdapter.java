/*
 * Adapter for a row of rating options, each shown as an emoji image with a title, of which at most
 * one can be chosen. Data enters through setItems. onCreateViewHolder inflates rows through
 * createRatingViewHolder, and onBindViewHolder hands off to bindViewHolder, which picks the emoji
 * and dims unchosen rows. A tap runs ViewHolder.onClick, which updates the three shared selection
 * records (selectedStates, each option's selected flag and selectedPosition), tells the listener
 * and redraws. clearSelection resets the same three records.
 */
package ixvirio.togyah.app.v3.stories.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class StoryFeedbackRatingAdapter extends RecyclerView.Adapter {

    /**
     * Options shown, one row each. The list is replaced as a whole by setItems, and each option's
     * selected flag is kept in step with selectedPosition.
     */
    private List<RatingResponse.RatingData.RatingOption2> items = new ArrayList<>();
    /**
     * Index of the chosen row, or -1 when there is none; bindViewHolder reads it to decide
     * highlighting and dimming.
     */
    private int selectedPosition = -1;
    /**
     * Map from position to flag. It is cleared before any put, so it holds at most one true entry,
     * and onClick reads it to tell a new choice from a repeat tap.
     */
    private SparseBooleanArray selectedStates;
    private Context context;
    private OnRatingSelectedListener listener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every method starts this way: when getPatch returns a patch whose callSuper() is false,
        // patch.apply runs instead of the body and its result is used.
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast relies on the holder coming from onCreateViewHolder, which builds this
        // adapter's ViewHolder through createRatingViewHolder.
        this.bindViewHolder((StoryFeedbackRatingAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        } else {
            return createRatingViewHolder(parent, viewType);
        }
    }

    @EvdezoInclude
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.emojiIv)
        ImageView emojiIv;
        @BindView(R.id.emojiTitle)
        TextViewPlus emojiTitle;

        public ViewHolder(View view) {
            super(view);
            // The bind fills emojiIv and emojiTitle, so it must come before the next line, which
            // would otherwise call setOnClickListener on a null field.
            ButterKnife.bind(this, view);
            emojiIv.setOnClickListener(this);
        }

        /**
         * Lets code choose this row by running the same path as a tap on the emoji.
         */
        public void selectItem() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.ViewHolder.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint());
                return;
            }
            onClick(emojiIv);
        }

        @Override
        public void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.ViewHolder.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{view}).toPatchJoinPoint());
                return;
            }
            // Only a row that is not yet chosen changes state. A repeat tap skips the block and
            // makes no listener call, but the redraw below still runs.
            if (selectedStates.get(getLayoutPosition(), false) == false) {
                // Clearing the map and every option flag first is what keeps the selection single.
                selectedStates.clear();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(false);
                }
                selectedStates.put(getLayoutPosition(), true);
                items.get(getLayoutPosition()).setSelected(true);
                // Example: with three options and row 2 tapped, selectedStates ends up as {2:
                // true}, only option 2 is flagged, and selectedPosition is 2.
                selectedPosition = getLayoutPosition();
                StoryFeedbackRatingAdapter.this.listener.onRatingSelected(true, getLayoutPosition());

            }
            // A full refresh makes every visible row rebind, so the dimming is worked out again
            // from the new selectedPosition.
            notifyDataSetChanged();
        }
    }

    public StoryFeedbackRatingAdapter(Context context, OnRatingSelectedListener listener) {
        this.context = context;
        // The map is created here, so it exists before any holder can be clicked.
        this.selectedStates = new SparseBooleanArray();
        this.listener = listener;
    }

    public StoryFeedbackRatingAdapter.ViewHolder createRatingViewHolder(ViewGroup viewGroup, int n) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryFeedbackRatingAdapter.ViewHolder) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{viewGroup, new Integer(n)}).toPatchJoinPoint());
        }
        // The parent is passed for layout params but not attached to, since RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_story_rating, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the emoji and title from the option at position n, then styles the image from
     * selectedPosition alone.
     */
    public void bindViewHolder(StoryFeedbackRatingAdapter.ViewHolder viewHolder, int n) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.class, "a", StoryFeedbackRatingAdapter.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{viewHolder, new Integer(n)}).toPatchJoinPoint());
            return;
        }
        RatingResponse.RatingData.RatingOption2 ratingOption = items.get(n);
        viewHolder.emojiIv.setImageDrawable(getEmojiDrawable(ratingOption.getValue()));
        viewHolder.emojiTitle.setText(ratingOption.getTitle());
        // Example: with three rows and selectedPosition 1, row 1 is selected at alpha 200 while
        // rows 0 and 2 drop to 70. With -1, all three show at 200 and are not selected.
        if (selectedPosition == -1) {
            viewHolder.emojiIv.setEnabled(true);
            viewHolder.emojiIv.setSelected(false);
            // setImageAlpha uses a 0–255 scale, so 200 is mostly opaque and 70 is faint.
            viewHolder.emojiIv.setImageAlpha(200);
        } else {
            if (selectedPosition == n) {
                viewHolder.emojiIv.setSelected(true);
                viewHolder.emojiIv.setImageAlpha(200);
            } else {
                viewHolder.emojiIv.setImageAlpha(70);
                viewHolder.emojiIv.setSelected(false);
            }
        }
    }

    /**
     * The match ignores case: "bad" gives ic_sad, "good" gives ic_neutral, and any other value
     * falls through to ic_happy. For example, "GOOD" shows ic_neutral and "great" shows ic_happy.
     */
    private Drawable getEmojiDrawable(String from) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Drawable) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{from}).toPatchJoinPoint());
        }
        int drawable;
        if (from.equalsIgnoreCase("bad")) {
            drawable = R.drawable.ic_sad;
        } else if (from.equalsIgnoreCase("good")) {
            drawable = R.drawable.ic_neutral;
        } else {
            drawable = R.drawable.ic_happy;
        }
        return ContextCompat.getDrawable(context, drawable);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint()));
        } else {
            // A null list counts as zero rows.
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Keeps the given list itself and redraws. selectedPosition and selectedStates are left as
     * they are, so an earlier index still styles the new list until clearSelection runs.
     */
    public void setItems(List<RatingResponse.RatingData.RatingOption2> data) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{data}).toPatchJoinPoint());
            return;
        }
        items = data;
        notifyDataSetChanged();
    }

    /**
     * Resets all three selection records, reports (false, -1) when a listener is set, and redraws
     * so every row shows undimmed.
     */
    public void clearSelection() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryFeedbackRatingAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint());
            return;
        }
        selectedStates.clear();
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        if (listener != null) {
            this.listener.onRatingSelected(false, -1);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives (true, position) when an unchosen row is tapped and (false, -1) from
     * clearSelection.
     */
    public interface OnRatingSelectedListener {
        void onRatingSelected(Boolean isSelected, int position);
    }
}
