/*
 * Holds the views of one test-stats feed card for a RecyclerView, looked up once in the
 * constructor so binding code can fill the public fields directly. It shares the header, like,
 * comment and share views used by the achievement and video feed holders. To these it adds a card
 * container, a month and day block, the test name, totals and a take-test button. It has no
 * behaviour beyond these lookups.
 */
package ixvirio.togyah.app.dashboard.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TestStatsHolder extends RecyclerView.ViewHolder {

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
    public CardView cardView;
    public RelativeLayout statsLayout;
    public TextView monthView;
    public TextView dayView;
    public TextView testNameView;
    public TextView totalTimeView;
    public TextView totalQuestionsView;
    public TextView totalMarksView;
    public TextView takeTestButton;

    public TestStatsHolder(View v) {
        super(v);

        // root_view must exist in the item layout, because every header lookup below goes through
        // rootView and would throw if it were null.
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
        // From here the card and stats views are searched from the whole item view rather than
        // from rootView.
        cardView = (CardView) v.findViewById(R.id.card_view);
        statsLayout = (RelativeLayout) v.findViewById(R.id.ll_stats_layout);
        // Month and day are looked up inside statsLayout, so those ids must sit under
        // ll_stats_layout; a missing ll_stats_layout makes this call throw.
        monthView = (TextView) statsLayout.findViewById(R.id.tv_month);
        dayView = (TextView) statsLayout.findViewById(R.id.tv_day);
        testNameView = (TextView) v.findViewById(R.id.tv_test_name);
        totalTimeView = (TextView) v.findViewById(R.id.tv_total_time);
        totalQuestionsView = (TextView) v.findViewById(R.id.tv_total_questions);
        totalMarksView = (TextView) v.findViewById(R.id.tv_total_marks);
        // takeTestButton is typed as a TextView, so the layout element must be a TextView or a
        // subclass of it, such as Button.
        takeTestButton = (TextView) v.findViewById(R.id.btn_take_test);
    }
}
