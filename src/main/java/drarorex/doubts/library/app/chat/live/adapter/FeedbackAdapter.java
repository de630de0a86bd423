/*
 * Shows a list of Reason items in a RecyclerView, one row per reason displaying its description,
 * and reports row taps to a listener. setReasons replaces the adapter's own list and redraws every
 * row. setItemClickListener stores the listener that each view holder receives when it is created.
 * The RecyclerView callbacks delegate to createFeedbackViewHolder and bindViewHolder, which
 * inflate the row and hand the reason to the holder. Each holder keeps the reason it last bound,
 * so a tap passes that reason and the current adapter position to the listener.
 */
package drarorex.doubts.library.app.chat.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.domain.socket.models.Reason;
import drarorex.library.TextView.TextViewPlus;

public final class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setReasons copies elements into it, so later changes to the caller's
     * list do not show until setReasons is called again.
     */
    private List<Reason> reasons = new ArrayList<>();
    private OnFeedbackItemClickListener itemClickListener;

    public interface OnFeedbackItemClickListener {
        void onItemClick(int pos, Reason reason);
    }

    public final void setReasons(List<Reason> value) {
        this.reasons.clear();
        this.reasons.addAll(value);
        // No per-item diff is computed, so the whole list is redrawn; an empty input leaves zero
        // rows.
        notifyDataSetChanged();
    }

    public FeedbackViewHolder createFeedbackViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion_feedback, parent, false);
        // The listener is captured here, so holders created before a later setItemClickListener
        // call keep the old listener, or null.
        return new FeedbackViewHolder(view, this.itemClickListener);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public void bindViewHolder(FeedbackViewHolder feedbackViewHolder, int position) {
        // Position indexes the list directly; it stays in range because getItemCount reports the
        // same list's size.
        feedbackViewHolder.bindReason(this.reasons.get(position));
    }

    public final void setItemClickListener(OnFeedbackItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public static final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        private final OnFeedbackItemClickListener clickListener;
        private Reason reason;

        static final class ItemClickHandler implements View.OnClickListener {
            final FeedbackViewHolder holder;

            ItemClickHandler(FeedbackViewHolder feedbackViewHolder) {
                this.holder = feedbackViewHolder;
            }

            @Override
            public final void onClick(View view) {
                OnFeedbackItemClickListener clickListener = this.holder.getClickListener();
                if (clickListener != null) {
                    // The position is read at click time and can differ from the one used at bind;
                    // RecyclerView reports NO_POSITION (-1) for a holder that is being removed.
                    clickListener.onItemClick(this.holder.getAdapterPosition(), this.holder.reason);
                }
            }
        }

        public FeedbackViewHolder(View itemView, OnFeedbackItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            // Set once per holder and kept across rebinds; the handler reads holder.reason on each
            // click, so it always sees the most recent bind.
            itemView.setOnClickListener(new ItemClickHandler(this));
        }

        public final void bindReason(Reason feedback) {
            this.reason = feedback;
            View view = this.itemView;
            TextViewPlus textViewPlus = (TextViewPlus) view.findViewById(R.id.tv_suggestion_feedback_text);
            textViewPlus.setText(feedback.getDescription());
        }

        public final OnFeedbackItemClickListener getClickListener() {
            return this.clickListener;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns FeedbackViewHolder instances.
        bindViewHolder((FeedbackViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createFeedbackViewHolder(viewGroup, viewType);
    }
}
