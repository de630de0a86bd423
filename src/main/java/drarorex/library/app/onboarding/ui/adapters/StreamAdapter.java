/*
 * Keeps one selected index over a list of Stream models and draws that row with a green rounded
 * border and a visible check mark. setStreams seeds the index from the models' own selected flags.
 * Binding then writes the index back into each model through setSelected, so the flags follow the
 * adapter. A tap on a row goes through select, which redraws the old and new rows and then
 * notifies both listeners.
 */
package drarorex.library.app.onboarding.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import drarorex.library.R;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Stream;

/**
 * Single-choice list of streams on the onboarding discipline page. A tap selects the stream,
 * reports it to the page listener and hands it to the result callback.
 */
public final class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.StreamViewHolder> {

    private final PageNavigationListener selectionListener;
    private final ResultCallback<Stream> streamSelectedListener;
    /**
     * Null until setStreams runs; getItemCount reports 0 until then, so no row is bound.
     */
    private List<? extends Stream> streams;
    /**
     * -1 means no row is selected; any other value is an index into streams.
     */
    private int selectedPosition = -1;

    public StreamAdapter(PageNavigationListener selectionListener, ResultCallback<Stream> streamSelectedListener) {
        this.selectionListener = selectionListener;
        this.streamSelectedListener = streamSelectedListener;
    }

    public void setStreams(List<? extends Stream> streams) {
        this.streams = streams;
        selectedPosition = -1;
        // When several models arrive flagged, the loop keeps the last one. Flags at 1 and 3 give
        // selectedPosition 3, and binding row 1 clears its flag.
        for (int i = 0; i < streams.size(); i++) {
            if (streams.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The id of the selected stream, or -1 when none is selected.
     */
    public Integer getSelectedStreamId() {
        // The null and range checks also cover calls made before setStreams.
        return streams != null && selectedPosition >= 0 && selectedPosition < streams.size()
                ? streams.get(selectedPosition).getId() : -1;
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        Stream stream = streams.get(position);
        boolean selected = position == selectedPosition;
        // Writing the flag back keeps the models in step, so a later setStreams with the same list
        // restores this selection.
        stream.setSelected(selected);
        holder.streamTv.setText(stream.getLabel());
        holder.streamDescTv.setText(stream.getDescription());
        if (selected) {
            holder.parentView.setBackgroundResource(R.drawable.shape_rect_rounded_corners_green_border);
            holder.checkedIv.setVisibility(View.VISIBLE);
        } else {
            holder.parentView.setBackground(null);
            holder.checkedIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return streams != null ? streams.size() : 0;
    }

    private void select(int position) {
        // getAdapterPosition returns -1 (NO_POSITION) for a holder that is being removed or not
        // yet laid out; the range check drops such taps.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        // Redraws the previous row so it loses its border; this is skipped when nothing was
        // selected.
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
        Stream stream = streams.get(position);
        // The callbacks run after the redraw requests and in this order: position first, then
        // stream id, then the model to the result callback.
        selectionListener.onPageSelected(position);
        selectionListener.onPageChanged(stream.getId());
        streamSelectedListener.onResult(stream);
    }

    final class StreamViewHolder extends RecyclerView.ViewHolder {
        private final View parentView;
        private final TextView streamTv;
        private final TextView streamDescTv;
        private final ImageView checkedIv;

        StreamViewHolder(View itemView) {
            super(itemView);
            parentView = itemView.findViewById(R.id.parent);
            streamTv = itemView.findViewById(R.id.stream_nameTv);
            streamDescTv = itemView.findViewById(R.id.stream_descTv);
            checkedIv = itemView.findViewById(R.id.checked_iv);
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(getAdapterPosition());
                }
            });
        }
    }
}
