/*
 * Feeds the home screen's subject list to a RecyclerView: a search row at position 0 when
 * showBanner is true, then one card per Subject2 in subjects. getItemCount and getItemViewType
 * decide the kinds of row, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills a card from the subject's name, icon, progress and counts, coloring it with the subject's
 * normalized key. Tapping a search row opens the search screen with a shared-element transition,
 * and tapping a subject card reports its adapter position to the OnPageChangedListener. Most
 * methods first ask EvdezoCrashReporter for a Patch, and when it returns one whose callSuper() is
 * false they pass their arguments to patch.apply instead of running their own body.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.drarorexSearch.ui.DrarorexSearchActivity;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class SubjectsAdapter extends Adapter<ViewHolder> {

    /**
     * Receives the adapter position of a tapped subject card. It is handed to each SViewHolder
     * when the holder is created, so it must be set before holders are created.
     */
    private OnPageChangedListener listener;
    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder without a null check. The card at
     * adapter position p shows subjects[p - 1] when showBanner is true and subjects[p] otherwise.
     */
    private List<Subject2> subjects;
    /**
     * When true, position 0 is the search row and the item count grows by one.
     */
    private boolean showBanner;

    @Override
    public int getItemViewType(int position) {
        // Unlike the other methods, a patch whose callSuper() is true makes this return the base
        // Adapter result, and the rule below is not used.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "getItemViewType", Integer.TYPE);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint())
                    : Integer.valueOf(super.getItemViewType(position)));
        }
        // With showBanner, position 0 is the search row (type 2) and later positions up to
        // subjects.size() are subject cards (type 0). For example, 4 subjects give the types 2, 0,
        // 0, 0, 0 over five positions.
        if (position == 0 && showBanner) {
            return 2;
        }
        // Positions past subjects.size() map to type 1, which onCreateViewHolder inflates as the
        // invite banner.
        if (position <= subjects.size())
            return 0;
        else
            return 1;
    }

    /**
     * Supplies the layered icon background that onBindViewHolder recolors for each card.
     */
    private ResourcesProvider resourceUtils;

    /**
     * Loads each subject icon from its URL, with the default icon as a placeholder.
     */
    private ImageLoader imageLoader;

    /**
     * Overwritten on every subject bind, so outside onBindViewHolder it holds whichever subject
     * was bound last.
     */
    private Subject2 currentSubject;

    /**
     * Turns a subject's icon identifier into the icon URL.
     */
    private IconUrls iconMapper;

    /**
     * Handed to the search row on bind; the row's click listener keeps this same list reference.
     */
    private ArrayList<String> searchHints;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A patch whose callSuper() is false supplies the ViewHolder itself; otherwise viewType
        // picks the layout below.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        // Each layout is inflated with attachToRoot set to false because the RecyclerView attaches
        // item views itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Type 1 is the invite banner and type 2 is the search row; any other value, including 0,
        // gets a subject card.
        if (viewType == 1) {
             parent.getContext();
             View v = layoutInflater.inflate(R.layout.home_screen_invite_earn_banner, parent, false);
             InviteBannerViewHolder inviteBannerViewHolder = new InviteBannerViewHolder(v);
             return inviteBannerViewHolder;
        }else if (viewType == 2) {
            parent.getContext();
            View v = layoutInflater.inflate(R.layout.item_drarorex_search, parent, false);
            DrarorexSearchViewHolder holder = new DrarorexSearchViewHolder(v);
            return holder;
        }else{
            View view = layoutInflater.inflate(R.layout.item_home_subject_constrain, parent, false);
            // The holder keeps the listener that is current at creation, so reassigning the field
            // later does not reach existing holders.
            SViewHolder viewHolder = new SViewHolder(view, listener);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "onBindViewHolder", ViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // Without the search bar the first position already maps to the first subject
        if (!showBanner)
            position += 1;
        // For example, with showBanner false and 3 subjects, positions 0 to 2 become 1 to 3 and
        // show subjects 0 to 2. This guard only skips positions that map past the end of the list,
        // such as 4.
        if (position > subjects.size())
            return;
        // Reached only with showBanner, where getItemViewType gave type 2, so the holder is a
        // DrarorexSearchViewHolder. The search row receives chapter id 0 and the shared hints.
        if (position == 0) {
            ((DrarorexSearchViewHolder) viewHolder).a(0, searchHints);
            return;
        }
        // Every remaining position is expected to be a subject card; a holder of another type
        // would make this cast throw ClassCastException.
        SViewHolder holder = (SViewHolder) viewHolder;
        currentSubject = subjects.get(position - 1);
        // mutate() gives this row its own drawable state, so setColor below does not recolor the
        // same background used by other rows. The drawable must be a LayerDrawable whose
        // background layer is a GradientDrawable, or the casts throw ClassCastException.
        Drawable mDrawable = resourceUtils.getDrawable(R.drawable.shape_subject_physics_background).mutate();
        LayerDrawable ld = (LayerDrawable) mDrawable;
        GradientDrawable drawable = (GradientDrawable) ld.findDrawableByLayerId(R.id.background);
        // The normalized subject key is parsed as a color string, and Color.parseColor throws
        // IllegalArgumentException if it is not one. The same parse is repeated for the progress
        // bar, the watermark, the label and the counts.
        drawable.setColor(Color.parseColor(AppUtils.normalizeSubjectKey(currentSubject.getName())));

        // Padding is read before setBackground because a new background can replace the view's
        // padding with the drawable's. Below API 21 the saved values are put back through a.
        int paddingLeft = holder.subjectIconIV.getPaddingLeft();
        int paddingRight = holder.subjectIconIV.getPaddingRight();
        int paddingTop = holder.subjectIconIV.getPaddingTop();
        int paddingBottom = holder.subjectIconIV.getPaddingBottom();
        holder.subjectIconIV.setBackground(mDrawable);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            a(holder.subjectIconIV, paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        imageLoader.loadWithPlaceholder(holder.subjectIconIV, iconMapper.getSubjectIconUrl(currentSubject.getIconIdentifier()), AppUtils.getDefaultSubjectIcon());
        holder.subjectNameTV.setText(currentSubject.getName());
        holder.subjectProgressBar.setColor(Color.parseColor(AppUtils.normalizeSubjectKey(currentSubject.getName())));
        holder.progressValue.setVisibility(View.GONE);
        holder.watermarkIv.setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(currentSubject.getName())));
        holder.watermarkIv.setImageResource(AppUtils.getSubjectBackground(currentSubject.getIconIdentifier()));
        // Progress is shown only when it is above zero. The bar is given at least 2 so a tiny
        // value stays visible: progress 1 draws the bar at 2 while the label still reads 1%.
        if (currentSubject.getProgress() > 0) {
            int progressValue = Math.max(2, currentSubject.getProgress());
            holder.subjectProgressBar.setValue(progressValue);
            holder.subjectProgressBar.setVisibility(View.VISIBLE);
            // The label is built as HTML, with a grey prefix followed by the bold percentage in
            // the subject's color.
            holder.progressValue.setText(Html.fromHtml("<font color='#c8c8c8'>Covered</font> <b><font color='" + AppUtils.normalizeSubjectKey(currentSubject.getName()) + "'>" + currentSubject.getProgress() + "%</font></b>"));
            holder.progressValue.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(currentSubject.getName())));
            holder.progressValue.setVisibility(View.VISIBLE);
        } else {
            holder.subjectProgressBar.setVisibility(View.GONE);
            holder.progressValue.setVisibility(View.GONE);
        }
        // The watched-video count is always hidden; only the totals are shown.
        holder.videoWatchedCountTv.setVisibility(View.GONE);
        if (currentSubject.getTotalVideoCount() > 0) {
            holder.totalVideoCountTv.setVisibility(View.VISIBLE);
            // The text is the count, a space, the videos string, and three trailing spaces that
            // separate it from the next count.
            holder.totalVideoCountTv.setText(currentSubject.getTotalVideoCount() + " " + Utils.getString(R.string.videos) + "   ");
        } else {
            holder.totalVideoCountTv.setVisibility(View.GONE);
        }
        // With completed goals the pair reads as completed over total: 3 and 10 give "3" in the
        // subject color followed by "/10 " and the goals string. With none completed only the
        // total is shown, and when both are zero both views are hidden.
        if (currentSubject.getCompletedGoalCount() > 0) {
            holder.goalCompletedCountTv.setText("" + currentSubject.getCompletedGoalCount());
            holder.goalCompletedCountTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(currentSubject.getName())));
            holder.totalGoalCountTv.setText("/" + currentSubject.getTotalGoalCount() + " " + Utils.getString(R.string.goals) + "   ");
            holder.goalCompletedCountTv.setVisibility(View.VISIBLE);
            holder.totalGoalCountTv.setVisibility(View.VISIBLE);
        } else {
            holder.goalCompletedCountTv.setVisibility(View.GONE);
            if (currentSubject.getTotalGoalCount() > 0) {
                holder.totalGoalCountTv.setVisibility(View.VISIBLE);
                holder.totalGoalCountTv.setText(currentSubject.getTotalGoalCount() + " " + Utils.getString(R.string.goals) + "   ");
            } else {
                holder.totalGoalCountTv.setVisibility(View.GONE);
            }
        }
        // Concepts are shown, in the subject color, only when their count is above zero.
        if (currentSubject.getTotalConceptCount() > 0) {
            holder.totalConceptCountTv.setText(currentSubject.getTotalConceptCount() + " " + Utils.getString(R.string.concepts));
            holder.totalConceptCountTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(currentSubject.getName())));
            holder.totalConceptCountTv.setVisibility(View.VISIBLE);
        } else {
            holder.totalConceptCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the saved padding back on the icon after its background was replaced; onBindViewHolder
     * calls it only below API 21.
     */
    private void a(AppCompatImageView iconIV, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "a", AppCompatImageView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{iconIV, Integer.valueOf(paddingLeft), Integer.valueOf(paddingTop), Integer.valueOf(paddingRight), Integer.valueOf(paddingBottom)}).toPatchJoinPoint());
        } else
            iconIV.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        subjects.size();
        // Counts one row per subject plus the search row when showBanner is set. For example, 5
        // subjects give 6 rows with the banner and 5 without, and an empty list with the banner
        // still gives 1.
        int size = subjects.size() + 1;
        if (showBanner)
            return size;
        return size - 1;
    }

    @EvdezoInclude
    static class DrarorexSearchViewHolder extends ViewHolder {
        @BindView(R.id.parent)
        CardView parent;
        @BindView(R.id.iv_search_btn)
        ImageView ivSearchBtn;
        @BindView(R.id.et_search)
        TextViewPlus etSearch;

        public DrarorexSearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called on every bind. It only installs a click listener on the whole row, replacing any
         * earlier one, and the listener captures chapterId and the searchHints reference as they
         * are at this call.
         */
        public void a(long chapterId, ArrayList<String> searchHints) {
            Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchViewHolder.class, "a", Long.TYPE, ArrayList.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(chapterId), searchHints}).toPatchJoinPoint());
            } else {
                itemView.setOnClickListener(view -> {
                    a(chapterId, searchHints, view);
                });
            }
        }

        /**
         * Handles a tap on the search row: it records the interaction, then starts
         * DrarorexSearchActivity with the chapter id, the hints and a shared-element transition.
         */
        private void a(long chapterId, ArrayList<String> searchHints, View view) {
            Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchViewHolder.class, "a", Long.TYPE, ArrayList.class, View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(chapterId), searchHints, view}).toPatchJoinPoint());
                return;
            }
            AnalyticsHelper.trackInteraction("dashboard", "search_bar", "", true);
            // The row's context is cast to DashboardActivity, so this holder must be inflated
            // inside that activity or the cast throws ClassCastException. The parent card, the
            // search icon and the text view each animate to the view that has the matching
            // transition name.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((DashboardActivity) itemView.getContext(),
                    Pair.create(parent, Utils.getString(R.string.transition_search_parent)),
                    Pair.create(ivSearchBtn, Utils.getString(R.string.transition_search_image)),
                    Pair.create(etSearch, Utils.getString(R.string.transition_search_text)));
            Intent searchIntent = new Intent(itemView.getContext(), DrarorexSearchActivity.class);
            // The chapter id and hints are stored under the keys exposed by DrarorexSearchActivity.
            searchIntent.putExtra(DrarorexSearchActivity.Companion.getChapterIdKey(), chapterId);
            searchIntent.putStringArrayListExtra(DrarorexSearchActivity.Companion.getSearchHintsKey(), searchHints);
            // options.toBundle() carries the shared-element animation into startActivity.
            itemView.getContext().startActivity(searchIntent, options.toBundle());
        }
    }

    @EvdezoInclude
    static class SViewHolder extends ViewHolder {

        @BindView(R.id.subject_icon)
        AppCompatImageView subjectIconIV;

        @BindView(R.id.subject_icon_card)
        CardView mSubjectIconCard;

        @BindView(R.id.subject_name)
        TextView subjectNameTV;

        @BindView(R.id.video_watched_count)
        TextView videoWatchedCountTv;

        @BindView(R.id.total_video_count)
        TextView totalVideoCountTv;

        @BindView(R.id.goal_completed_count)
        TextView goalCompletedCountTv;

        @BindView(R.id.total_goal_count)
        TextView totalGoalCountTv;

        @BindView(R.id.total_concept_count)
        TextView totalConceptCountTv;

        @BindView(R.id.subject_progress_bar)
        CustomProgressBar subjectProgressBar;

        @BindView(R.id.progress_value)
        TextView progressValue;

        @BindView(R.id.watermark)
        AppCompatImageView watermarkIv;

        /**
         * Receives this card's adapter position on a tap; a null listener makes the tap throw
         * NullPointerException.
         */
        OnPageChangedListener listener;

        public SViewHolder(View view, OnPageChangedListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        /**
         * Runs when the parent view is tapped and passes getAdapterPosition(). That position
         * counts the search row, so with showBanner the subject index is position - 1. It is
         * RecyclerView.NO_POSITION (-1) while the holder has no current position.
         */
        @OnClick(R.id.parent)
        public void onSelectSubject() {
            Patch patch = EvdezoCrashReporter.getPatch(SViewHolder.class, "onSelectSubject", null);
            if (patch == null || patch.callSuper()) {
                listener.onPageChanged(getAdapterPosition());
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @EvdezoInclude
    static class InviteBannerViewHolder extends ViewHolder {
        public InviteBannerViewHolder(View itemView) {
            super(itemView);
            SpannableStringBuilder bannerText = a(itemView.getContext());
            // If the layout lacks home_invite_banner_text, findViewById gives null and setText
            // below throws NullPointerException.
            TextViewPlus bannerTextView = a(itemView);
            bannerTextView.setText(bannerText);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Here getClass() and this are the anonymous click listener. Without a usable
                    // patch, the tap is logged as a home-screen event before the refer-and-earn
                    // screen opens.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        UiEventTracker.trackTapWithDetails(
                                v.getContext(),
                                "home",
                                "clicked_refer_earn_banner", "refer_earn_android");
                        AppUtils.openReferAndEarn(v.getContext());
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                }
            });
        }

        private TextViewPlus a(View itemView) {
            Patch patch = EvdezoCrashReporter.getPatch(InviteBannerViewHolder.class, "a", new Class[]{View.class});
            if (patch != null && !patch.callSuper()) {
                return (TextViewPlus) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{itemView}).toPatchJoinPoint());
            }
            return itemView.findViewById(R.id.home_invite_banner_text);
        }

        /**
         * Builds the invite text fully bold, then the main text plain except its last character,
         * then the free text bold. For example, invite "Ab", main "cd" and free "ef" give "Abcdef"
         * with bold on "Ab" and on "def".
         */
        private SpannableStringBuilder a(Context context) {
            Patch patch = EvdezoCrashReporter.getPatch(InviteBannerViewHolder.class, "a", new Class[]{Context.class});
            if (patch != null && !patch.callSuper()) {
                return (SpannableStringBuilder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
            }
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
            spannable.append(context.getString(R.string.home_banner_text_invite));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps this span from growing over text appended at its end,
            // so the main text stays plain.
            spannable.setSpan(boldStyle, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A new span object is needed because setting the same object again would move its
            // range instead of adding a second bold range.
            boldStyle = new StyleSpan(Typeface.BOLD);
            spannable.append(context.getString(R.string.home_banner_text_main));
            // Bold part starts at the last character of the main text
            int boldStart = spannable.length() - 1;
            spannable.append(context.getString(R.string.home_banner_text_free));
            spannable.setSpan(boldStyle, boldStart, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

    }
}
