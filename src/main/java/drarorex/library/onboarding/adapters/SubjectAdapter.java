/*
 * Shows subject cards, each with an icon, a tinted circle and lock and check marks, and lets the
 * user toggle any number of unlocked subjects. A row tap goes through ViewHolder to onSelected,
 * which adds or removes the position in selectedPositions, flips the subject's flag and redraws
 * the row. It then tells the SelectionCallback either the tapped position or, once no position is
 * left, onAllRequirementsMet. hasLongSubjectName, which decides the text padding, is recomputed
 * from the current list each time a row view is created.
 */
package drarorex.library.onboarding.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.SubjectResponseData;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.AppUtils;

public class SubjectAdapter extends RecyclerView.Adapter implements IntSelectionListener {

    /**
     * True when any subject name is longer than 13 characters; it is only refreshed in
     * createSubjectViewHolder.
     */
    private boolean hasLongSubjectName = false;
    private SubjectGroupAdapter.SelectionCallback selectionListener;
    private List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> subjects = new ArrayList<>();
    /**
     * Positions toggled on through onSelected, in tap order; its size decides which callback
     * onSelected fires.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private ResourcesProvider resourcesProvider;
    private IconUrls iconResolver;
    private ImageLoader imageLoader;

    private final ResultCallback<List<SubjectResponseData.DataBean.SubjectsDataBean.Subject>> subjectsChangedListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSubjectViewHolder(parent, viewType);
    }

    public SubjectAdapter(SubjectGroupAdapter.SelectionCallback selectionListener, ResultCallback<List<SubjectResponseData.DataBean.SubjectsDataBean.Subject>> subjectsChangedListener, ResourcesProvider resourcesProvider, IconUrls iconResolver, ImageLoader imageLoader) {
        this.selectionListener = selectionListener;
        this.resourcesProvider = resourcesProvider;
        this.iconResolver = iconResolver;
        this.imageLoader = imageLoader;
        this.subjectsChangedListener = subjectsChangedListener;
    }

    public ViewHolder createSubjectViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject, parent, false);
        // Rows created after a new list arrives pick up a value computed from that list.
        hasLongSubjectName = hasLongSubjectName();
        return new ViewHolder(view, this);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        SubjectResponseData.DataBean.SubjectsDataBean.Subject subject = subjects.get(position);
        // When some name wraps to two lines, short names get padding so the rows line up
        if (hasLongSubjectName) {
            // Example: when one name has 14 characters, a 10-character name gets 20 px of top
            // padding and 15 px of bottom padding, and the 14-character one gets none. When no
            // name is long, the padding stays as inflated.
            if (subject.getName().length() <= 13) {
                holder.subjectTv.setPadding(0, 20, 0, 15);
            } else {
                holder.subjectTv.setPadding(0, 0, 0, 0);
            }
        }
        // Falls back to the slug when the icon identifier is null or empty.
        String subjectIconIdentifier = (subject.getIconIdentifier() != null && !subject.getIconIdentifier().equalsIgnoreCase(""))
                ? subject.getIconIdentifier() : subject.getSlug();
        // The default subject icon shows while the image loads and also when loading fails.
        imageLoader.loadWithPlaceholderAndError(
                holder.iconIv,
                iconResolver.getSubjectIconUrl(subjectIconIdentifier),
                AppUtils.getDefaultSubjectIcon(),
                AppUtils.getDefaultSubjectIcon());

        Drawable drawable = resourcesProvider.getDrawable(R.drawable.shape_circle_white_radius_40);
        // SRC_ATOP paints the subject color over only the circle's opaque pixels, so it keeps its
        // round shape; Color.parseColor throws IllegalArgumentException for a string it cannot
        // parse.
        drawable.setColorFilter(Color.parseColor(AppUtils.getSubjectColor(subject.getName())), PorterDuff.Mode.SRC_ATOP);
        holder.imageLayout.setBackground(drawable);
        holder.subjectTv.setText(subject.getName());


        // A locked subject is always drawn as chosen, with lock, check mark and green border, and
        // its card is made unclickable.
        if (subject.isLocked()) {
            holder.parentLayout.setClickable(false);
            holder.lockIv.setImageDrawable(resourcesProvider.getDrawable(R.drawable.ic_lock_grey));
            holder.lockIv.setVisibility(View.VISIBLE);
            holder.checkIv.setVisibility(View.VISIBLE);
            holder.parentLayout.setBackground(resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_corners_green_border));
        } else {
            // Clicks are turned back on because a recycled row may last have shown a locked
            // subject.
            holder.parentLayout.setClickable(true);
            if (subject.isRequired()) {
                int resIcon = subject.isLocked() ? R.drawable.ic_lock_grey : R.drawable.ic_unlock;
                holder.lockIv.setImageDrawable(resourcesProvider.getDrawable(resIcon));
                holder.lockIv.setVisibility(View.VISIBLE);
            } else {
                holder.lockIv.setVisibility(View.GONE);
            }
            if (subject.isSelected()) {
                holder.parentLayout.setBackground(resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_corners_green_border));
                holder.checkIv.setVisibility(View.VISIBLE);
            } else {
                holder.parentLayout.setBackground(null);
                holder.checkIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shares the 13-character threshold with the padding check in bindViewHolder.
     */
    private boolean hasLongSubjectName() {
        for (SubjectResponseData.DataBean.SubjectsDataBean.Subject subject : subjects) {
            if (subject.getName().length() > 13) {
                return true;
            }
        }
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        AppCompatImageView iconIv;

        @BindView(R.id.subject_tv)
        TextViewPlus subjectTv;

        @BindView(R.id.image_bgrv)
        RelativeLayout imageLayout;

        @BindView(R.id.lock_iv)
        AppCompatImageView lockIv;

        @BindView(R.id.parent)
        ConstraintLayout parentLayout;

        @BindView(R.id.checked_iv)
        ImageView checkIv;
        private IntSelectionListener listener;

        public ViewHolder(View itemView, final IntSelectionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        return subjects.size();
    }

    /**
     * Example: tapping unlocked row 4 twice adds and then removes 4; if no other row is selected,
     * the second tap fires onAllRequirementsMet instead of onItemSelected(4). A tap on a locked
     * row changes nothing but still fires one of the two callbacks, based on the current count.
     */
    @Override
    public void onSelected(int position) {
        boolean isLocked = subjects.get(position).isLocked();

        // Locked subjects cannot be toggled
        if (!isLocked) {
            if (!selectedPositions.contains(position)) {
                selectedPositions.add(position);
                subjects.get(position).setSelected(true);
                notifyItemChanged(position);
            } else {
                subjects.get(position).setSelected(false);
                notifyItemChanged(position);
                // indexOf turns the position into its slot in the list, because remove with an int
                // argument removes by index, not by value.
                selectedPositions.remove(selectedPositions.indexOf(position));
            }
        }

        if (selectedPositions.size() > 0) {
            selectionListener.onItemSelected(position);
        } else {
            selectionListener.onAllRequirementsMet();
        }
    }

    /**
     * Replaces the list by reference and redraws every row; selectedPositions and
     * hasLongSubjectName are left as they are.
     */
    public void setSubjects(List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> subjects) {
        this.subjects = subjects;
        notifyDataSetChanged();
    }
}
