/*
 * Holds a smaller set of views for a video item, with no like or comment section. The icon and
 * title are found under root_view, and the video title and thumbnail on the whole item view, each
 * looked up once at construction.
 */
package ixvirio.togyah.app.dashboard.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class VideoHolder extends RecyclerView.ViewHolder {

    public RelativeLayout rootView;
    public ImageView iconView;
    public TextView titleView;
    public TextView videoTitleView;
    public ImageView thumbnailView;

    public VideoHolder(View v) {
        super(v);

        rootView = (RelativeLayout) v.findViewById(R.id.root_view);
        iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        videoTitleView = (TextView) v.findViewById(R.id.tv_video_title);
        thumbnailView = (ImageView) v.findViewById(R.id.youtube_thumbnail_view);
    }
}
