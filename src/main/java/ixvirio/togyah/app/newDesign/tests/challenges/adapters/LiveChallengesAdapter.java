/*
 * Fills a RecyclerView with challenge cards, loading rows and a trailing "more" card. The row kind
 * for each position comes from the loading flag, the inviteMode and compact flags, hasMore and the
 * mode number. While loading, every row is bound as a data row showing a shimmer frame. After
 * setChallenges supplies the list and refreshes, rows show challenge details, subject icon and
 * colour, top scorer marks and up to three participant avatars. The loading, hasMore and compact
 * setters only store flags, so a later setChallenges or notify call is needed before they show.
 * removeChallenge edits the same list and tells the listener when it is empty.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.crashlytics.android.Crashlytics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.challenges.config.ChallengeLimits;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.SubjectColors;

@EvdezoInclude
public class LiveChallengesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three helpers are set by initHelpers, which runs in onCreateViewHolder. Invite rows
     * use them while binding, so they exist before any bind.
     */
    ImageLoader imageLoader;

    ResourcesProvider resourceHelper;

    IconUrls urlHelper;

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_MORE = 2;

    private Context context;
    private ChallengeListener listener;
    private List<OpenChallenges> challenges;
    private boolean isLoading;
    /**
     * Selects the layout (5 uses the chapter layout), the "more" text (0, 1, 2) and the subject
     * visibility (1 shows it, 4 hides it). It is also passed to view holders.
     */
    private int mode;
    private boolean compact;
    private boolean hasMore;
    private boolean inviteMode;
    /**
     * Total count from the last setChallenges call; it is only used in the mode 1 "more" text.
     */
    private int totalCount;


    /**
     * A single circle transform shared by every loadImage call. bindTopPerformers builds its own
     * transforms instead.
     */
    CircleTransform transform;

    public LiveChallengesAdapter(Context context, ChallengeListener listener, int mode, boolean inviteMode, boolean compact) {
        this.context = context;
        this.listener = listener;
        // Starts with an empty list, so getItemCount is 0 when not loading, or 1 if hasMore is
        // set, until setChallenges is called.
        challenges = new ArrayList<>();
        transform = new CircleTransform(this.context);
        this.mode = mode;
        this.inviteMode = inviteMode;
        this.compact = compact;
    }
    
    @Override
    public int getItemViewType(int position) {
        // While loading, every position is a data row. The binders then show the shimmer frame
        // instead of reading from the list.
        if (isLoading) {
            return VIEW_TYPE_DATA;
        }
        else {
            // A position past the list is a loading row only outside invite mode with hasMore set.
            // For example, 10 challenges with hasMore give 11 rows, and position 10 is a loading
            // row.
            if (position >= challenges.size() && hasMore && !inviteMode) {
                return VIEW_TYPE_LOADING;
            }
            else if (position >= challenges.size() && inviteMode) {
                return VIEW_TYPE_MORE;
            }
            else {
                return VIEW_TYPE_DATA;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recreates the helpers for each new holder, using the adapter's context.
        initHelpers();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            View view = inflater.inflate(R.layout.p_list_loading_view, parent, false);
            return new LoadingViewHolder(view);
        }
        else if(viewType == VIEW_TYPE_MORE) {
            View view = inflater.inflate(R.layout.item_more_items, parent, false);
            MoreItemsViewHolder holder = new MoreItemsViewHolder(view, listener, mode);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.parentLayout.getLayoutParams();
            // The card width is set to 90% of the screen width; on a 1080 px wide screen that is
            // 972 px. The cast assumes the card is the holder's root view inside the RecyclerView.
            params.width = (int)((Utils.getScreenWidth(context.getApplicationContext()) * 0.9));
            holder.parentLayout.setLayoutParams(params);
            return holder;
        }
        else {
            if (inviteMode) {
                View view = inflater.inflate(R.layout.item_invite_live_challenges_horizontal_layout, parent, false);
                InviteLiveViewHolder holder = new InviteLiveViewHolder(view, listener, mode);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.parentLayout.getLayoutParams();
                params.width = (int)((Utils.getScreenWidth(context.getApplicationContext()) * 0.9));
                holder.parentLayout.setLayoutParams(params);
                return holder;
            }
            else {
                // Outside invite mode, data rows use the chapter layout in mode 5 and the include
                // layout otherwise. Only the invite layout gets the 90% width.
                if (mode == 5) {
                    View view = inflater.inflate(R.layout.item_chapter_challenges, parent, false);
                    return new ChapterChallengesViewHolder(view, listener, mode);
                } else {
                    View view = inflater.inflate(R.layout.item_invite_live_challenges_include_layout, parent, false);
                    return new InviteLiveViewHolder(view, listener, mode);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Loading holders need no binding. A "more" card in any mode other than 0, 1 or 2 gets
        // empty text.
        if (viewHolder instanceof InviteLiveViewHolder) {
            bindInviteViewHolder(viewHolder, position);
        }
        else if(viewHolder instanceof MoreItemsViewHolder) {
            String moreText = "";
            if(mode == 0) {
                moreText = context.getString(R.string.invite_more);
            }
            else if(mode == 1) {
                // Up to 100 challenges, the text is built from the count; for example, 42 gives
                // "42 challenges are trending now.". Above 100, the challenges_trending_txt string
                // is used.
                if(totalCount <= 100) {
                    String leaderBoardCount = totalCount + " challenges are trending now.";
                    moreText = leaderBoardCount;
                }
                else {
                    moreText = context.getString(R.string.challenges_trending_txt);
                }
            }
            else if(mode == 2) {
                moreText = context.getString(R.string.attempted_more);

            }
            ((MoreItemsViewHolder)viewHolder).moreTv.setText(moreText);
        }
        else if(viewHolder instanceof ChapterChallengesViewHolder) {
            bindChapterViewHolder(viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, the row count is a fixed number of shimmer placeholders: 2 in invite
        // mode, ChallengeLimits.maxCount otherwise.
        if (isLoading) {
            if (inviteMode) {
                return 2;
            }
            return ChallengeLimits.maxCount;
        }
        else {
            if (!inviteMode) {
                // hasMore adds one trailing row, which getItemViewType turns into a loading row.
                return hasMore ? challenges.size() + 1 : challenges.size();
            }
            else {
                // Compact invite mode always shows exactly 4 rows, whatever the list size. Rows
                // past the list become "more" cards.
                return this.compact ? 4 : challenges.size();
            }
        }
    }

    private void bindChapterViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ChapterChallengesViewHolder holder = (ChapterChallengesViewHolder) viewHolder;
        // Shimmer and data layouts swap visibility. The shimmer is started when loading and
        // stopped otherwise, so a recycled holder stops animating once data arrives.
        if (isLoading) {
            holder.dataViewlayout.setVisibility(View.INVISIBLE);
            holder.frameLayout.setVisibility(View.VISIBLE);
            holder.frameLayout.startShimmer();
        } else {
            holder.frameLayout.setVisibility(View.GONE);

            holder.dataViewlayout.setVisibility(View.VISIBLE);
            holder.frameLayout.stopShimmer();
        }
        if (!isLoading) {
            // Reads the challenge at the adapter position, so position must be below the list
            // size.
            OpenChallenges challenge = challenges.get(position);


                if (challenge.getFriends() != null) {
                    bindTopPerformers(challenge.getRecordId(), challenge.getFriends(), challenge.getAttemptCount(), holder.challengeTakersLayout);
                } else {
                    holder.challengeTakersLayout.setVisibility(View.INVISIBLE);
                }

                // Any difficulty other than "Easy", compared ignoring case, including null, is
                // shown as "#Hard".
                if ("Easy".equalsIgnoreCase(challenge.getDifficulty())) {
                    holder.difficultyLevel.setText("#Easy");
                } else {
                    holder.difficultyLevel.setText("#Hard");
                }

                Creator topScorer = challenge.getTopScorer();
                // With no top scorer, the method returns here, so the profile picture, marks and
                // scorer name are not updated for this row.
                if (topScorer == null) {
                    return;
                }
                String thumbnailUrl = null;
                if (null != topScorer.getProfile()) {
                    thumbnailUrl = topScorer.getProfile().getThumbnailUrl();
                }

                // A null thumbnailUrl is passed on to Glide. The placeholder and error drawables
                // are both the user thumbnail.
                loadImage(thumbnailUrl, R.drawable.ic_user_thumbnail, R.drawable.ic_user_thumbnail, ((ChapterChallengesViewHolder) (viewHolder)).profilePic);

                String htmlString;
                if (topScorer.getMarks() != null) {
                    // Marks show the score in black and "/total" in grey; for example, 7 of 10
                    // renders as "7/10". Html.fromHtml parses the font tags.
                    htmlString = "<font color='#000000'>" + topScorer.getMarks().getScored() + "</font><font color='#B8BCC1'>/" + topScorer.getMarks().getTotal() + "</font>";
                    holder.marksTv.setText(Html.fromHtml(htmlString));
                } else {
                    holder.marksTv.setText(context.getString(R.string.not_available));
                    // Missing marks show the not_available text and are reported with the
                    // challenge id.
                    Crashlytics.logException(new Throwable("Marks null for challenge id = " + challenge.getChallengeId()));
                }
                holder.topScorerTv.setText(topScorer.getName());

        }
    }

    public static String getSubjectColor(String subjectName) {
        // Lowercases the name and looks up its colour by slug. A null subjectName throws a
        // NullPointerException.
        return SubjectColors.INSTANCE.colorForSlug(subjectName.toLowerCase());
    }

    private void bindInviteViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final InviteLiveViewHolder holder = (InviteLiveViewHolder) viewHolder;
        if (isLoading) {
            holder.dataViewlayout.setVisibility(View.INVISIBLE);
            holder.frameLayout.setVisibility(View.VISIBLE);
            holder.frameLayout.startShimmer();

        } else {
            holder.frameLayout.setVisibility(View.GONE);
            holder.dataViewlayout.setVisibility(View.VISIBLE);
            holder.frameLayout.stopShimmer();
        }
        if (!isLoading) {
            // Like the chapter binder, this reads challenges.get(position), which relies on
            // getItemCount keeping data rows within the list.
            OpenChallenges challenge = challenges.get(position);

            if (challenge.getFriends() != null) {
                bindTopPerformers(challenge.getRecordId(), challenge.getFriends(), challenge.getAttemptCount(), holder.challengeTakersLayout);
            } else {
                holder.challengeTakersLayout.setVisibility(View.INVISIBLE);
            }

            if (challenge.getTest() != null) {
                List<String> chapterList = challenge.getChapters();
                // One chapter shows its name; several show a count such as "3 Chapters". With no
                // chapters, the text is left as it was.
                if (chapterList != null && chapterList.size() > 0) {
                    if (chapterList.size() == 1) {
                        holder.chapterNameTv.setText(challenge.getChapters().get(0));
                    } else {
                        holder.chapterNameTv.setText(chapterList.size() + " Chapters");
                    }
                }

                holder.subjectNameTv.setText(challenge.getSubject().getName());
                // The normalized subject slug is parsed as a colour string. Color.parseColor
                // throws IllegalArgumentException if that string is not a valid colour.
                holder.subjectNameTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(challenge.getSubject().getSlug())));

            }
            if ("Easy".equalsIgnoreCase(challenge.getDifficulty())) {
                holder.difficultyLevelIcon.setImageResource(R.drawable.ic_question_difficulty_level_easy);
            } else {
                holder.difficultyLevelIcon.setImageResource(R.drawable.ic_question_difficulty_level_hard);
            }

            Creator topScorer = challenge.getTopScorer();
            if (topScorer == null) {
                return;
            }
            if (null != topScorer.getProfile()) {
                topScorer.getProfile().getThumbnailUrl();
            }

            String htmlString;


            Log.d("test123**", challenge.getSubject().getSlug());
            // The profile image view shows the subject icon as an SVG, with the user thumbnail as
            // fallback.
            imageLoader.loadSvg(holder.profilePic, urlHelper.getSubjectIconSvgUrl(challenge.getSubject().getIconIdentifier()), R.drawable.ic_user_thumbnail);

            Drawable unwrappedDrawable = resourceHelper.getDrawable(R.drawable.shape_circle_white_radius_40);

            // SRC_ATOP tints the white circle background with the subject colour, looked up by
            // subject name through getSubjectColor.
            unwrappedDrawable
                    .setColorFilter(Color.parseColor(getSubjectColor(challenge.getSubject().getName())),
                            PorterDuff.Mode.SRC_ATOP);

            holder.profilePic.setBackground(unwrappedDrawable);

            if (topScorer.getMarks() != null) {
                htmlString = "<font color='#000000'>" + topScorer.getMarks().getScored() + "</font><font color='#B8BCC1'>/" + topScorer.getMarks().getTotal() + "</font>";
                holder.marksTv.setText(Html.fromHtml(htmlString));


            } else {
                holder.marksTv.setText(context.getString(R.string.not_available));
            }
            // The scorer name is appended directly to the top_scorer_txt string.
            holder.topScorerTv.setText(context.getString(R.string.top_scorer_txt) + topScorer.getName());
            // Mode 1 keeps the subject name visible and mode 4 hides it; setSubjectVisible hides
            // the view when passed true.
            if (mode == 1) {
                setSubjectVisible(holder, challenge, false);
            } else {
                if (mode == 0) {
                    bindInvite(holder, challenge);
                }
                else if (mode == 2) {
                    bindAttempted(holder, challenge);
                }
                else if(mode == 4) {
                    setSubjectVisible(holder, challenge, true);
                }
            }
        }

    }

    private void bindTopPerformers(long recordId, List<Creator> topPerformers, int attemptCount, LinearLayout layout) {
        // The participants strip is hidden when there are no performers or no attempts.
        if (topPerformers == null || attemptCount == 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // The strip layout must contain a TextViewPlus total_practicing_uesr_tv and three
        // AppCompatImageView slots user1_iv to user3_iv.
        TextViewPlus tv = (TextViewPlus) layout.findViewById(R.id.total_practicing_uesr_tv);
        StringBuffer sb = new StringBuffer("");
        try {
            // With one attempt, only the first slot gets a performer's image, and the text is
            // lead_scoreboard_txt. The early return skips the participant sentence.
            if (attemptCount == 1) {
                Glide.with(this.context).load(topPerformers.get(0).getProfile().getImageUrl())
                        .placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user1_iv));

                Glide.with(this.context).load("").placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user2_iv));

                Glide.with(this.context).load("").placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user3_iv));
                tv.setText(this.context.getString(R.string.lead_scoreboard_txt));
                return;
            }

            // With two attempts, the first slot uses the first performer's image URL and the
            // second uses the second performer's thumbnail URL.
            if (attemptCount == 2) {
                Glide.with(this.context).load(topPerformers.get(0).getProfile().getImageUrl())
                        .placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user1_iv));
                Glide.with(this.context).load(topPerformers.get(1).getProfile().getThumbnailUrl())
                        .placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user2_iv));

                Glide.with(this.context).load("").placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user3_iv));
                tv.setText(this.context.getString(R.string.lead_scoreboard_txt));
                return;
            }

            // Three or more attempts fill all three slots, reading performers 0 to 2. The list
            // must hold at least three, or the exception handler below takes over.
            if (attemptCount >= 3) {
                Glide.with(this.context).load(topPerformers.get(0).getProfile().getImageUrl())
                        .placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user1_iv));
                Glide.with(this.context).load(topPerformers.get(1).getProfile().getThumbnailUrl())
                        .placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user2_iv));
                Glide.with(this.context).load(topPerformers.get(2).getProfile().getThumbnailUrl())
                        .placeholder(R.drawable.placeholder_user_thumb)
                        .error(R.drawable.placeholder_user_thumb)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(this.context)})
                        .into((AppCompatImageView) layout.findViewById(R.id.user3_iv));
            }
            // Exactly three attempts give "A, B & 1 other participated". Five attempts give "A, B
            // & 3 others participated", since the first two names are subtracted from the count.
            if (attemptCount == 3) {
                sb.append(topPerformers.get(0).getFirstName() + ", " + topPerformers.get(1).getFirstName() + " & 1 other participated");

            }
            else {
                sb.append(topPerformers.get(0).getFirstName() + ", " + topPerformers.get(1).getFirstName() + " & " + (attemptCount - 2) + " others participated");

            }
            tv.setText(sb);
        } catch (Exception e) {
            // Any failure, such as fewer performers than the attempt count needs or a missing
            // profile, is reported with the performer count and record id. The text is then left
            // unset.
            CrashReporter.logException(new Throwable("top performers count: " + (topPerformers.size()) + ":" + (recordId)));

        }

    }

    private void loadImage(String url, int placeHolderId, int errorId, ImageView view) {
        Glide.with(context).load(url).crossFade()
                .transform(new BitmapTransformation[]{transform})
                .placeholder(placeHolderId)
                .error(errorId)
                .into(view);
    }

    private void setSubjectVisible(InviteLiveViewHolder holder, OpenChallenges challenge, boolean subjectVisible) {
        // A true argument hides the subject name and false shows it. The challenge argument is not
        // read.
        holder.subjectNameTv.setVisibility(subjectVisible ? View.GONE : View.VISIBLE);
    }

    private void bindAttempted(InviteLiveViewHolder holder, OpenChallenges challenge) {
    }

    private void bindInvite(InviteLiveViewHolder holder, OpenChallenges challenge) {
    }

    public void setChallenges(List<OpenChallenges> items, int count) {
        // Keeps the caller's list itself, not a copy, so removeChallenge later removes from that
        // same list. It then redraws every row.
        this.challenges = items;
        this.totalCount = count;
        notifyDataSetChanged();
    }

    /**
     * setCompact, setHasMore and setLoading only store their flag. The change shows after the next
     * full refresh, such as setChallenges.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setHasMore(boolean has) {
        hasMore = has;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void removeChallenge(long challengeId) {
        // Removes only the first challenge with a matching id. position counts the rows passed so
        // far, so it matches the removed item's adapter index.
        ListIterator<OpenChallenges> itemIterator = challenges.listIterator();
        int position = 0;
        while (itemIterator.hasNext()) {
            OpenChallenges item = itemIterator.next();
            if(item.getChallengeId() == challengeId) {
                itemIterator.remove();
                // Compact invite mode keeps a fixed count of 4 rows, so a removal does not change
                // the row count and every row is redrawn instead.
                if (inviteMode && compact) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(position);
                }
                break;
            }
            position++;
        }
        // This runs even when no id matched, so calling it on an already empty list still fires
        // onListEmpty.
        if(challenges.size() == 0) {
            listener.onListEmpty();
        }
    }

    public interface ChallengeListener {

        void onPositionChanged(int position);

        void onListEmpty();
    }

    /**
     * "More" card clicks reach onMoreClicked only if the adapter's listener implements this
     * interface.
     */
    public interface MoreClickListener extends ChallengeListener {
        void onMoreClicked(int position);

        void onItemClicked(int position, int mode);
    }

    @EvdezoInclude
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

    }

    @EvdezoInclude
    public static class MoreItemsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the adapter's mode from onCreateViewHolder, so onMoreClicked is passed the mode
         * value.
         */
        private int position;
        private ChallengeListener listener;
        @BindView(R.id.more_text)
        TextViewPlus moreTv;
        @BindView(R.id.parent)
        CardView parentLayout;
        public MoreItemsViewHolder(View itemView, ChallengeListener listener, int position) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.position = position;
            this.listener = listener;
        }

        @OnClick(R.id.parent)
        void moreClicked() {
            if (listener instanceof MoreClickListener) {
                ((MoreClickListener)listener).onMoreClicked(position);
            }
        }
    }

    /**
     * Builds a new image loader, resource provider and icon URL helper from the adapter's context.
     * This replaces the previous instances on each call.
     */
    public void initHelpers() {
        imageLoader = new ImageLoader(context);
        resourceHelper = new ResourcesProvider(context);
        urlHelper = new IconUrls(resourceHelper);
    }
}
