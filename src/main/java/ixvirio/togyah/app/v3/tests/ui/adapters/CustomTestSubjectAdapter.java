/*
 * Displays a list of custom test subjects as cards of one fixed height. Each card is tinted by the
 * subject's icon identifier and shows the subject's name and an SVG icon. updateSubjects replaces
 * the whole backing list and redraws every row. RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder, which delegate to inflateViewHolder and bindSubject. Each holder fills its
 * card in bind, using the outer adapter's image loader and icon URL provider, and reports a tap on
 * its card to the click callback with the row position and the bound subject.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestSubject;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.SubjectColors;

@EvdezoInclude
public final class CustomTestSubjectAdapter extends RecyclerView.Adapter<CustomTestSubjectAdapter.SubjectViewHolder> {
    /**
     * Receives the adapter position and subject of a tapped card; the same callback is handed to
     * every holder this adapter creates.
     */
    private final Function2<? super Integer, ? super CustomTestSubject, Unit> onItemClickListener;
    private final IconUrls remoteIconProvider;
    private final ImageLoader glideDelegate;
    private final int itemHeight;
    /**
     * Backing list owned by the adapter and filled only by copying in updateSubjects, so later
     * changes to the caller's list do not show until that method is called again.
     */
    private final ArrayList<CustomTestSubject> subjects;

    public CustomTestSubjectAdapter(Function2<? super Integer, ? super CustomTestSubject, Unit> onItemClickListener,
                                    IconUrls remoteIconProvider,
                                    ImageLoader glideDelegate,
                                    int itemHeight) {
        this.onItemClickListener = onItemClickListener;
        this.remoteIconProvider = remoteIconProvider;
        this.glideDelegate = glideDelegate;
        this.itemHeight = itemHeight;
        this.subjects = new ArrayList<>();
    }

    public final IconUrls getRemoteIconProvider() {
        return remoteIconProvider;
    }

    public final ImageLoader getGlideDelegate() {
        return glideDelegate;
    }

    public final void updateSubjects(List<CustomTestSubject> subList) {
        subjects.clear();
        subjects.addAll(subList);
        // A full refresh is used because no per-item diff is computed, so every visible row is
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        bindSubject(holder, position);
    }

    public SubjectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_test, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Overrides the row height from the layout so all rows take the height given to the
        // constructor, in pixels as ViewGroup.LayoutParams expects.
        layoutParams.height = itemHeight;
        view.setLayoutParams(layoutParams);
        return new SubjectViewHolder(view, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public void bindSubject(SubjectViewHolder holder, int position) {
        holder.bind(subjects.get(position));
    }

    @EvdezoInclude
    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        private CustomTestSubject subject;
        private final View view;
        private final Function2<? super Integer, ? super CustomTestSubject, Unit> onItemClickListener;

        public SubjectViewHolder(View view,
                                 Function2<? super Integer, ? super CustomTestSubject, Unit> onItemClickListener) {
            super(view);
            this.view = view;
            this.onItemClickListener = onItemClickListener;
            // The listener is set once per holder and reads the subject field at tap time, so a
            // recycled holder reports whatever subject it was last bound to.
            view.findViewById(R.id.parent_card).setOnClickListener(v ->
                    this.onItemClickListener.invoke(getAdapterPosition(), subject));
        }

        public final void bind(CustomTestSubject subject) {
            this.subject = subject;
            // With a null subject the field is cleared, but the card keeps whatever color, text
            // and icon it showed before.
            if (subject != null) {
                CardView card = view.findViewById(R.id.parent_card);
                String iconIdentifier = subject.getIconIdentifier();
                // A null icon identifier is passed as an empty string so colorForSlug never gets
                // null; the string it returns must be in a form Color.parseColor accepts, or
                // parseColor throws IllegalArgumentException.
                card.setCardBackgroundColor(Color.parseColor(SubjectColors.INSTANCE.colorForSlug(
                        iconIdentifier == null ? "" : iconIdentifier)));
                TextViewPlus subjectText = view.findViewById(R.id.subject_textview);
                subjectText.setText(subject.getName());
                // getGlideDelegate and getRemoteIconProvider resolve to the enclosing adapter,
                // since this holder is a non-static inner class.
                getGlideDelegate().loadSvg((AppCompatImageView) view.findViewById(R.id.subject_icon),
                        getRemoteIconProvider().getSubjectIconSvgUrl(subject.getIconIdentifier()),
                        Utils.getDefaultSubjectIcon());
            }
        }
    }
}
