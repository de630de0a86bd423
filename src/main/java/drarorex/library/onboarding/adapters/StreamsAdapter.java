/*
 * Shows Stream items as selectable cards and lets the user pick one at a time. A row tap goes
 * through ViewHolder to onSelected, which moves the selected flag and selectedPosition, redraws
 * the changed rows and reports to the PageNavigationListener. setStreams replays flags already set
 * on the incoming streams through that same path. confirmSelection hands the current pick to the
 * ResultCallback, and clearSelection drops it without telling any listener. Each card's tint is
 * chosen from its label by colorForStream.
 */
package drarorex.library.onboarding.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Stream;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

public class StreamsAdapter extends RecyclerView.Adapter implements IntSelectionListener {

    private int selectedPosition = -1;
    /**
     * Starts empty so getItemCount and binding work before setStreams; setStreams stores the
     * caller's list by reference.
     */
    private List<Stream> streams = new ArrayList<>();
    private PageNavigationListener selectionListener;
    private ResultCallback<Stream> streamSelectedListener;
    private ResourcesProvider resourcesProvider;
    private ImageLoader imageLoader;
    private IconUrls iconResolver;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStreamViewHolder(parent, viewType);
    }

    public StreamsAdapter(PageNavigationListener selectionListener,
                          ResultCallback<Stream> streamSelectedListener,
                          ResourcesProvider resourcesProvider,
                          ImageLoader imageLoader,
                          IconUrls iconResolver) {

        this.selectionListener = selectionListener;
        this.streamSelectedListener = streamSelectedListener;
        this.resourcesProvider = resourcesProvider;
        this.imageLoader = imageLoader;
        this.iconResolver = iconResolver;
    }

    public ViewHolder createStreamViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
        return new ViewHolder(view, this);
    }

    /**
     * Chooses the border and check mark from the stream's selected flag, not from
     * selectedPosition.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.streamTv.setText(streams.get(position).getLabel());

        Drawable drawable = resourcesProvider.getDrawable(R.drawable.shape_rounded_rect_white_bg_stroke);
        // MULTIPLY tints the white backdrop shape with the stream's color.
        drawable.setColorFilter(colorForStream(streams.get(position).getLabel()), PorterDuff.Mode.MULTIPLY);

        holder.streamDescTv.setText(streams.get(position).getDescription());
        holder.streamBack.setBackground(drawable);
        holder.iconIv.setImageDrawable(resourcesProvider.getSubjectIcon(holder.iconIv.getContext(), streams.get(position).getLabel()));
        if (streams.get(position).isSelected()) {
            holder.parent.setBackgroundResource(R.drawable.shape_rect_rounded_corners_green_border);
            holder.checkedIv.setVisibility(View.VISIBLE);
        }else{
            holder.parent.setBackground(null);
            holder.checkedIv.setVisibility(View.GONE);
        }
    }

    /**
     * The match ignores case, so "science" gives science_color and "ARTS" gives arts_color, while
     * any other label falls through to commerce_color.
     */
    private int colorForStream(String streamName) {
        if (streamName.equalsIgnoreCase("Science")) {
            return resourcesProvider.getColor(R.color.science_color);
        } else if (streamName.equalsIgnoreCase("Arts")) {
            return resourcesProvider.getColor(R.color.arts_color);
        } else {
            return resourcesProvider.getColor(R.color.commerce_color);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields, so the click listener can only be attached
     * after that call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.streamIv)
        ImageView iconIv;

        @BindView(R.id.icon_constrain)
        ConstraintLayout streamBack;

        @BindView(R.id.stream_nameTv)
        TextViewPlus streamTv;

        @BindView(R.id.stream_descTv)
        TextViewPlus streamDescTv;

        @BindView(R.id.parent)
        ConstraintLayout parent;

        @BindView(R.id.checked_iv)
        ImageView checkedIv;

        private IntSelectionListener listener;

        public ViewHolder(final View itemView, final IntSelectionListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so moved rows report their current index; NO_POSITION
                    // during a pending layout update is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onSelected(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    /**
     * Example: with stream 0 picked, tapping stream 2 unflags 0, flags 2, and calls
     * onPageSelected(2) followed by onPageChanged with stream 2's id. Tapping stream 2 again
     * leaves nothing picked and calls onPageStarted.
     */
    @Override
    public void onSelected(int index) {
        if (selectedPosition != -1) {
            streams.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        if (selectedPosition != index) {
            selectedPosition = index;
            streams.get(selectedPosition).setSelected(true);
            notifyItemChanged(selectedPosition);

            selectionListener.onPageSelected(selectedPosition);
            selectionListener.onPageChanged(streams.get(selectedPosition).getId());
        } else {
            // Tapping the selected stream again deselects it
            selectedPosition = -1;
            selectionListener.onPageStarted();
        }
    }

    /**
     * The reset comes before the replay so onSelected does not unflag an index from the old list;
     * with several flagged streams, only the last one is still flagged at the end.
     */
    public void setStreams(List<Stream> streams) {
        this.streams = streams;
        selectedPosition = -1;
        for (int i = 0; i < streams.size(); i++) {
            if (streams.get(i).isSelected()) {
                onSelected(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the tracked stream is unflagged and redrawn.
     */
    public void clearSelection() {
        if (selectedPosition != -1) {
            streams.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }
    }

    public void confirmSelection() {
        // Skips the callback when nothing is picked or the list is now shorter than the stored
        // index.
        if (selectedPosition > -1 && selectedPosition < streams.size()) {
            streamSelectedListener.onResult(streams.get(selectedPosition));
        }
    }
}
