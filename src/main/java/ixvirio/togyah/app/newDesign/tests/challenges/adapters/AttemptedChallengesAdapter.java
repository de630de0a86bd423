/*
 * Feeds a RecyclerView with a user's attempted challenges, in modes chosen by two flags. While
 * loading is set, every row is a data row showing a shimmer placeholder. Otherwise each challenge
 * gets a data row with subject, status, rank, chapters and score, and an optional loading footer
 * row can follow them. setLoading and setShowLoadingFooter only store their flags, so their effect
 * appears at the next notify, such as the one setChallenges sends. Taps travel from
 * ViewHolder.itemClicked to the ChallengeClickListener given to the constructor, carrying the
 * adapter position.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.config.ChallengeLimits;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Marks;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class AttemptedChallengesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type ids are returned by getItemViewType and checked in onCreateViewHolder.
     * LOADING_VIEW is used only for the footer row.
     */
    private static final int LOADING_VIEW = 0;
    private static final int DATA_VIEW = 1;
    private boolean loading;
    private List<OpenChallenges> challenges;
    private Context context;
    private ChallengeClickListener listener;
    private boolean showLoadingFooter;

    CircleTransform utils;

    public AttemptedChallengesAdapter(Context context, ChallengeClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.challenges = new ArrayList<>();
        utils=new CircleTransform(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == LOADING_VIEW) {

            View view = layoutInflater.inflate(R.layout.p_list_loading_view, parent, false);

            return new LoadingViewHolder(view);
        }
        View view = layoutInflater.inflate(R.layout.item_attempted_challenge, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // Visibility is set in both branches because holders are recycled, so a row shown as a
            // placeholder may later be reused for real data, and the reverse. The shimmer is
            // stopped only if it is running.
            if (loading) {
                viewHolder.shimmerFrameLayout.setVisibility(View.VISIBLE);
                viewHolder.dataViewLayout.setVisibility(View.GONE);
                viewHolder.shimmerFrameLayout.startShimmer();
            } else {
                viewHolder.shimmerFrameLayout.setVisibility(View.GONE);
                viewHolder.dataViewLayout.setVisibility(View.VISIBLE);
                if (viewHolder.shimmerFrameLayout.isShimmerStarted())
                    viewHolder.shimmerFrameLayout.stopShimmer();
            }

            if (!loading) {
                // This is reached only when not loading. In that mode getItemViewType maps only
                // positions below challenges.size() to data rows, so the index lies within the
                // list.
                OpenChallenges challenge = challenges.get(position);

                Subject2 subject = challenge.getSubject();
                viewHolder.subjectNameTv.setText(subject.getName());
                // Color.parseColor throws IllegalArgumentException if the normalized slug is not a
                // colour string it accepts.
                viewHolder.subjectNameTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getSlug())));
                int rank = challenge.getRank();

                // The background must be a LayerDrawable holding a GradientDrawable layer with id
                // tile. mutate gives this row its own drawable state, so recolouring one row's
                // tile leaves other rows that share the resource unchanged.
                GradientDrawable shape = (GradientDrawable) ((LayerDrawable)
                        viewHolder.challengeStatusBack.getBackground().mutate()).findDrawableByLayerId(R.id.tile);

                // When isExpiryActive is true, rank 1 shows Won and any other rank shows Lost.
                // When it is false, rank 1 shows Leading and any other rank shows Lost. For
                // example, rank 3 with isExpiryActive false shows Lost with a grey #3.
                if (challenge.isExpiryActive()) {
                    if (rank == 1) {
                        shape.setColor(Color.parseColor(context.getResources().
                                getString(R.string.challenge_win_color)));
                        viewHolder.challengeStatusIv.setImageResource(R.drawable.ic_trophy_20);
                        viewHolder.statusTv.setText("Won!");
                        viewHolder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.challenge_win));
                        // Rank 1 is drawn in blue after a grey label, while other ranks are drawn
                        // in grey.
                        viewHolder.rankTv.setText(Html.fromHtml("<font color='#B8BCC1'>My Rank: </font>" +
                                "<font color='#55BBEA'>#" + rank + "<font>"));
                    } else {
                        shape.setColor(Color.parseColor(context.getResources().
                                getString(R.string.challenge_lost_color)));
                        viewHolder.challengeStatusIv.setImageResource(R.drawable.ic_thumbs_down_20);
                        viewHolder.statusTv.setText("Lost");
                        viewHolder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.challenge_lost));
                        viewHolder.rankTv.setText(Html.fromHtml("<font color='#B8BCC1'>My Rank: </font>" +
                                "<font color='#B8BCC1'>#" + rank + "<font>"));
                    }

                } else {
                    if (rank == 1) {

                        shape.setColor(Color.parseColor(context.getResources().
                                getString(R.string.challenge_leading_color)));
                        viewHolder.challengeStatusIv.setImageResource(R.drawable.ic_thumbs_up_20);
                        viewHolder.statusTv.setText("Leading");
                        viewHolder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.challenge_leading));
                        viewHolder.rankTv.setText(Html.fromHtml("<font color='#B8BCC1'>My Rank: </font>" +
                                "<font color='#55BBEA'>#" + rank + "<font>"));
                    } else {
                        shape.setColor(Color.parseColor(context.getResources().
                                getString(R.string.challenge_lost_color)));
                        viewHolder.challengeStatusIv.setImageResource(R.drawable.ic_thumbs_down_20);
                        viewHolder.statusTv.setText("Lost");
                        viewHolder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.challenge_lost));
                        viewHolder.rankTv.setText(Html.fromHtml("<font color='#B8BCC1'>My Rank: </font>" +
                                "<font color='#B8BCC1'>#" + rank + "<font>"));
                    }
                }

                // A single chapter shows its name, and any other count shows a number: an empty
                // list reads 0 chapters and three chapters read 3 chapters. A null list leaves the
                // recycled row's previous text in place.
                List<String> chapters = challenge.getChapters();
                if (chapters != null) {

                    if (chapters.size() == 1)
                        viewHolder.chapterNameTv.setText(chapters.get(0));
                    else
                        viewHolder.chapterNameTv.setText(chapters.size() + " chapters");
                }

                Marks marks = challenge.getMarks();
                // The score reads scored over total; for example, 7 and 10 give a black 7 followed
                // by a grey /10. With null marks the previous text stays.
                if (marks != null) {
                    viewHolder.socreTv.setText(Html.fromHtml("<font color='#000000'>" + marks.getScored() + "</font>" +
                            "<font color='#B6B6B6'>/" + marks.getTotal() + "</font>"));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // While loading, a fixed number of shimmer placeholder rows is shown
        return (loading) ? ChallengeLimits.maxCount : challenges.size() + (showLoadingFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {

        // While loading, every placeholder row is a data row. Otherwise, with 5 challenges and the
        // footer on, getItemCount is 6 and position 5 becomes the loading footer.
        if (loading) {
            return DATA_VIEW;
        }
        if (position >= challenges.size() && showLoadingFooter) {
            return LOADING_VIEW;
        } else {
            return DATA_VIEW;
        }
    }

    /**
     * Stores the given list reference without copying it and refreshes every row. This is also
     * where flag changes made through setLoading and setShowLoadingFooter become visible.
     */
    public void setChallenges(List<OpenChallenges> challenges) {
        this.challenges = challenges;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the new row count applies only after the next refresh.
     */
    public void setShowLoadingFooter(boolean isVisible) {
        this.showLoadingFooter = isVisible;
    }


    /**
     * Like setShowLoadingFooter, this only stores the flag. Rows switch between placeholders and
     * data at a later refresh, such as setChallenges.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Receives the adapter position of a tapped data row.
     */
    public interface ChallengeClickListener {
        void onItemClick(int position);
    }

    @EvdezoInclude
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.challenge_status_back)
        RelativeLayout challengeStatusBack;
        @BindView(R.id.shimmer_view_container)
        ShimmerFrameLayout shimmerFrameLayout;
        @BindView(R.id.challenge_status_icon)
        AppCompatImageView challengeStatusIv;
        @BindView(R.id.status_text)
        TextViewPlus statusTv;
        @BindView(R.id.subject)
        TextViewPlus subjectNameTv;
        @BindView(R.id.score_val)
        TextViewPlus socreTv;
        @BindView(R.id.chapter_name)
        TextViewPlus chapterNameTv;
        @BindView(R.id.my_rank)
        TextViewPlus rankTv;
        @BindView(R.id.data_view)
        RelativeLayout dataViewLayout;

        private ChallengeClickListener clickListener;

        public ViewHolder(View itemView, ChallengeClickListener listener) {
            super(itemView);
            // Fills the annotated fields from itemView and hooks data_view clicks to itemClicked.
            // A missing id fails here.
            ButterKnife.bind(this, itemView);
            this.clickListener = listener;

        }

        @OnClick(R.id.data_view)
        void itemClicked() {
            // getAdapterPosition returns -1 (NO_POSITION) when the row has been removed or the
            // adapter is awaiting a layout, so such taps are dropped.
            if (getAdapterPosition() != -1)
                clickListener.onItemClick(getAdapterPosition());
        }
    }

    @EvdezoInclude
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);

        }

    }
}
