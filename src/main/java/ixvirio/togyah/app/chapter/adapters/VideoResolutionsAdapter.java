/*
 * Lists video resolutions in a RecyclerView, marks the selected one and reports taps by position.
 * resolutions and listener are package-visible fields with no constructor, so the owner sets both
 * before the list is laid out. getItemCount and binding read resolutions, and each new holder
 * captures whatever listener is set when it is inflated.
 */
package ixvirio.togyah.app.chapter.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.model.VideoResolution;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

/**
 * Adapter for Video Resolution selection
 */
@EvdezoInclude
public class VideoResolutionsAdapter extends RecyclerView.Adapter {
    List<VideoResolution> resolutions;
    ResolutionSelectListener listener;

    /**
     * Listener notified with the position of the tapped resolution.
     */
    public interface ResolutionSelectListener {
        void onResolutionSelected(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindResolution((ViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_video_resolution, parent, false);
        // The listener is handed over here, so replacing the field later does not reach holders
        // that already exist.
        return new ViewHolder(view, listener);
    }

    public void bindResolution(ViewHolder holder, int position) {
        holder.resolution.setText(resolutions.get(position).getResolution());
        // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected rows
        // keep the same layout.
        if(resolutions.get(position).isSelected()) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return resolutions.size();
    }

    @EvdezoInclude
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selected_indicator)
        AppCompatImageView selectedIndicator;

        @BindView(R.id.resolution)
        TextViewPlus resolution;

        public ViewHolder(View view, final ResolutionSelectListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) while the holder is being removed
                    // or before layout catches up, and the listener receives that value unchanged.
                    listener.onResolutionSelected(getAdapterPosition());
                }
            });
        }
    }
}
