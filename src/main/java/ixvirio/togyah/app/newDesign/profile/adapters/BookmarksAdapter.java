/*
 * Lists subjects in a RecyclerView as bookmark rows. Each row shows a coloured subject icon, the
 * subject's name and up to three bold counts for concepts, questions and videos. setItems swaps in
 * a new list and redraws it. onCreateViewHolder and onBindViewHolder hand off to the two methods
 * named a, which inflate the row and fill it from the Subject2 at that position. The icon's
 * background colour comes from the subject's name, and its image URL comes from the icon
 * identifier. Tapping a row passes its adapter position to the constructor's listener. Each public
 * entry point first runs any returned patch in place of its body, unless the patch asks for the
 * normal one.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class BookmarksAdapter extends RecyclerView.Adapter {


    /**
     * Holds only the subject of the most recent bind. Every bind overwrites it, so it does not
     * belong to any one row.
     */
    private Subject2 subject;
    /**
     * Empty at first, so the list shows no rows until setItems is called.
     */
    private List<Subject2> subjects = new ArrayList<>();
    private OnPageChangedListener listener;

    /**
     * These three helpers come from the constructor and are shared by every row this adapter
     * binds.
     */
    private IconUrls iconUrls;
    private ImageLoader imageLoader;
    private ResourcesProvider resourcesProvider;


    public BookmarksAdapter(OnPageChangedListener listener, IconUrls iconUrls, ImageLoader imageLoader, ResourcesProvider resourcesProvider) {
        this.listener = listener;
        this.iconUrls = iconUrls;
        this.imageLoader = imageLoader;
        this.resourcesProvider = resourcesProvider;
    }

    public void setItems(List<Subject2> subjects) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjects})
                    .toPatchJoinPoint());
            return;
        }
        // The caller's list is held by reference, not copied, and every row is rebound after the
        // swap.
        this.subjects = subjects;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            // The patch's result is cast to a ViewHolder, so a patch here must return one.
            // viewType is boxed into the Object argument array.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // The normal path delegates to a(ViewGroup, int), which makes its own patch check.
        return BookmarksAdapter.this.a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because a(ViewGroup, int) only creates this adapter's nested ViewHolder.
        BookmarksAdapter.this.a((ViewHolder) holder, position);
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark_subject, parent, false);
        // Only the listener is passed. The holder gets its views by binding them from the inflated
        // row.
        return new ViewHolder(view, listener);
    }

    public void a(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // position must be below getItemCount, which reads the same subjects list.
        subject = subjects.get(position);
        // mutate gives this row its own drawable state, so the colour set below does not spread to
        // other rows that share the same resource. The drawable must be a LayerDrawable whose
        // layer with id background is a GradientDrawable, or the casts throw. Color.parseColor
        // throws if the colour string for the name cannot be parsed.
        LayerDrawable drawable = (LayerDrawable) resourcesProvider.getDrawable(R.drawable.shape_subject_physics_background).mutate();
        ((GradientDrawable) drawable.findDrawableByLayerId(R.id.background)).setColor(Color.parseColor(AppUtils.getSubjectColor(subject.getName())));
        // The coloured shape becomes the icon view's background.
        holder.subjectIconIV.setBackgroundDrawable(drawable);
        // The icon URL is built from the subject's icon identifier and loaded into the same view.
        imageLoader.load(holder.subjectIconIV, iconUrls.getSubjectIconUrl(subject.getIconIdentifier()));
        holder.subjectNameTV.setText(subject.getName());

        if (subject.getConceptCount() > 0) {
            // A count of 1 uses the singular string and 2 or more the plural. For 3 concepts the
            // HTML is "<b>3 </b>", then the plural string, then "&nbsp; ", which shows a bold 3,
            // the word and a non-breaking space.
            String conceptString = subject.getConceptCount() > 1 ? Utils.getString(R.string.concepts) : Utils.getString(R.string.concept);
            String conceptCountStr = "<b>" + subject.getConceptCount() + " </b>" + conceptString + "&nbsp; ";
            holder.totalConceptCountTv.setText(Html.fromHtml(conceptCountStr));
            holder.totalConceptCountTv.setVisibility(View.VISIBLE);
        } else {
            // Every branch sets visibility both ways because a recycled row may still be GONE from
            // a subject bound earlier. GONE also takes the line out of the layout.
            holder.totalConceptCountTv.setVisibility(View.GONE);
        }

        // Same rule as concepts. For example, 1 question gives "<b>1 </b>", then the singular
        // word, then the spacer.
        if (subject.getQuestionCount() > 0) {
            String questionString = subject.getQuestionCount() > 1 ? Utils.getString(R.string.questions) : Utils.getString(R.string.question);
            String quesCntStr = "<b>" + subject.getQuestionCount() + " </b>" + questionString + "&nbsp; ";
            holder.questionsCount.setText(Html.fromHtml(quesCntStr));
            holder.questionsCount.setVisibility(View.VISIBLE);
        } else {
            holder.questionsCount.setVisibility(View.GONE);
        }

        if (subject.getVideoCount() > 0) {
            String videoString = subject.getVideoCount() > 1 ? Utils.getString(R.string.videos) : Utils.getString(R.string.video);
            // Unlike the concept and question strings, this one ends without the "&nbsp; " spacer.
            String videoCntStr = "<b>" + subject.getVideoCount() + " </b>" + videoString;
            holder.videosCount.setText(Html.fromHtml(videoCntStr));
            holder.videosCount.setVisibility(View.VISIBLE);
        } else {
            // A zero or negative video count hides the line.
            holder.videosCount.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Counts the current list, which is empty until setItems is called.
        return subjects.size();
    }


    /**
     * Holds one subject row's views and the click listener. It keeps no subject data, so a click
     * reports only the row's position.
     */
    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subject_icon)
        AppCompatImageView subjectIconIV;
        @BindView(R.id.subject_icon_card)
        CardView mSubjectIconCard;
        @BindView(R.id.subject_name)
        TextView subjectNameTV;
        @BindView(R.id.questions_count)
        TextView questionsCount;
        @BindView(R.id.total_video_count)
        TextView videosCount;
        @BindView(R.id.total_concept_count)
        TextView totalConceptCountTv;

        OnPageChangedListener listener;

        public ViewHolder(View itemView, OnPageChangedListener listener) {
            super(itemView);
            // Binding fills all six view fields before the holder is used. A missing view throws
            // here, when the row is created.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.parent_layout)
        public void onSelectSubject() {
            // A patch that does not ask for the normal body replaces the listener call below.
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onSelectSubject", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, and the listener receives it unchanged.
            listener.onPageChanged(getAdapterPosition());
        }
    }

}
