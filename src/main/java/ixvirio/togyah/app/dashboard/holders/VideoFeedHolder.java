/*
 * Holds the views of one video feed card for a RecyclerView, resolved once in the constructor for
 * binding code to fill. It carries the same header, like, comment and share views as the
 * achievement and test-stats holders, plus a video title, a thumbnail image and a play icon. It
 * has no methods beyond the constructor.
 */
package ixvirio.togyah.app.dashboard.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class VideoFeedHolder extends RecyclerView.ViewHolder {

    public RelativeLayout rootView;
    public ImageView iconView;
    public TextView titleView;
    public TextView timeView;
    public TextView categoryView;
    public View likeCommentLayout;
    public TextView likesView;
    public TextView commentsView;
    public TextView shareView;
    public LinearLayout likeCommentDetails;
    public LinearLayout likesInfoLayout;
    public AppCompatImageView liker1View;
    public AppCompatImageView liker2View;
    public AppCompatImageView liker3View;
    public TextView likeStatementView;
    public TextView commentsNumberView;
    public TextView videoTitleView;
    public ImageView thumbnailView;
    public ImageView playIconView;

    public VideoFeedHolder(View v) {
        super(v);

        // Header and like/comment views are searched under rootView, so root_view must exist and
        // contain each of those ids, or a lookup throws or returns null.
        rootView = (RelativeLayout) v.findViewById(R.id.root_view);
        iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        timeView = (TextView) rootView.findViewById(R.id.tv_time);
        categoryView = (TextView) rootView.findViewById(R.id.tv_category_name);
        likeCommentLayout = rootView.findViewById(R.id.like_comment_layout);
        likesView = (TextView) rootView.findViewById(R.id.tv_likes);
        commentsView = (TextView) rootView.findViewById(R.id.tv_comments);
        shareView = (TextView) rootView.findViewById(R.id.tv_share);
        likeCommentDetails = (LinearLayout) rootView.findViewById(R.id.like_comment_details_ll);
        likesInfoLayout = (LinearLayout) rootView.findViewById(R.id.likes_info_layout);
        liker1View = (AppCompatImageView) rootView.findViewById(R.id.liker1_iv);
        liker2View = (AppCompatImageView) rootView.findViewById(R.id.liker2_iv);
        liker3View = (AppCompatImageView) rootView.findViewById(R.id.liker3_iv);
        likeStatementView = (TextView) rootView.findViewById(R.id.like_statement_tv);
        commentsNumberView = (TextView) rootView.findViewById(R.id.comments_number_tv);
        // The video title, thumbnail and play icon are found on the whole item view, so they need
        // not lie inside root_view.
        videoTitleView = (TextView) v.findViewById(R.id.tv_video_title);
        thumbnailView = (ImageView) v.findViewById(R.id.youtube_thumbnail_view);
        playIconView = (ImageView) v.findViewById(R.id.playIcon);
    }
}
