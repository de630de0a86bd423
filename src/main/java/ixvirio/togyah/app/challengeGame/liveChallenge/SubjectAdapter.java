/*
 * Lists subjects as selectable rows, each with a name, an icon loaded from a slug-based URL and a
 * highlight on the selected row. RecyclerView's onCreateViewHolder and onBindViewHolder only
 * forward to the two overloads named a, which do the inflating and binding. A tap reports the row
 * position to the OnPageChangedListener. Selection lives in selectedPosition, read and written
 * through its getter and setter, and binding reads it to choose green or white backgrounds. Every
 * method first checks EvdezoCrashReporter for a patch, keyed by class, name and parameter types,
 * that can replace its body.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class SubjectAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed in, not copied, so the caller's list and this adapter share the same
     * entries.
     */
    private final ArrayList<Subject2> subjectList;

    /**
     * Starts at -1, which matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition;
    private final IconUrls remoteIconProvider;
    private final ImageLoader glideDelegate;
    /**
     * Receives the bound position of each tapped row.
     */
    private final OnPageChangedListener onClicklistener;


    @EvdezoInclude
    public static final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public SubjectViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The holder is cast to SubjectViewHolder, which the unpatched creation path always returns;
     * any other holder type would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch == null || patch.callSuper()) {
            a((SubjectViewHolder) holder, position);
        } else {
            // The int position is boxed so it fits in the Object[] argument array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch == null || patch.callSuper()) {
            return (RecyclerView.ViewHolder) a(viewGroup, viewType);
        } else {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
    }

    public SubjectAdapter(ArrayList<Subject2> subjectList, OnPageChangedListener onClicklistener, IconUrls remoteIconProvider, ImageLoader glideDelegate) {

        super();
        this.subjectList = subjectList;
        this.onClicklistener = onClicklistener;
        this.remoteIconProvider = remoteIconProvider;
        this.glideDelegate = glideDelegate;
        this.selectedPosition = -1;
    }


    /**
     * Its patch key is the name "a" with no parameter types, while the setter uses "a" with
     * int.class, so the two are told apart only by their parameter lists.
     */
    public final int getSelectedPosition() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.selectedPosition;
        } else {
            Object[] empty = new Object[0];
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(empty).toPatchJoinPoint()));
        }
    }

    /**
     * Only stores the value and does not call notifyDataSetChanged, so row highlights change only
     * after the caller rebinds the rows.
     */
    public final void setSelectedPosition(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", int.class);
        if (patch == null || patch.callSuper()) {
            this.selectedPosition = position;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
    }

    /**
     * Inflates the subject row with the parent for layout params and attachToRoot false.
     */
    public SubjectViewHolder a(ViewGroup viewGroup, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", ViewGroup.class, int.class);

        if (patch == null || patch.callSuper()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_challenge_subject, viewGroup, false);
            return new SubjectViewHolder(view);
        } else {
            return (SubjectViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
    }

    /**
     * Sets the name, starts the icon load, applies the selection colours and wires the tap
     * handler. Every row is rebound in full, because recycled views keep whatever an earlier
     * position set.
     */
    public void a(final SubjectViewHolder subjectViewHolder, final int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", SubjectViewHolder.class, int.class);

        if (patch == null || patch.callSuper()) {
            Subject2 item = this.subjectList.get(position);
            Subject2 subject = item;
            TextViewPlus subjectName = (TextViewPlus) subjectViewHolder.itemView.findViewById(R.id.subject_name);
            subjectName.setText(subject.getName());
            ImageLoader imageLoader = this.glideDelegate;
            View view = subjectViewHolder.itemView;
            // The icon URL comes from the subject's slug. SubjectIconLoadListener gets this holder
            // and subject so it can tint and place the image once the load succeeds or fails.
            imageLoader.loadWithListener((AppCompatImageView) view.findViewById(R.id.subject_icon), this.remoteIconProvider.getSubjectIconUrl(subject.getSlug()), (RequestListener) new SubjectIconLoadListener(subjectViewHolder, subject));
            // Both branches set both backgrounds, so a recycled row never keeps green from a
            // previously selected position.
            View itemView = subjectViewHolder.itemView;
            // Highlight the currently selected subject
            if (position == this.selectedPosition) {
                ((LinearLayout) itemView.findViewById(R.id.root_layout)).setBackgroundResource(R.color.live_challenge_light_green);
                ((LinearLayout) itemView.findViewById(R.id.outline_view)).setBackgroundResource(R.color.live_challenge_green);
            } else {
                ((LinearLayout) itemView.findViewById(R.id.root_layout)).setBackgroundResource(R.color.white);
                ((LinearLayout) itemView.findViewById(R.id.outline_view)).setBackgroundResource(R.color.white);
            }
            ((LinearLayout) subjectViewHolder.itemView.findViewById(R.id.root_layout)).setOnClickListener(new View.OnClickListener() {
                // Reports the position captured when this row was bound, not a fresh adapter
                // position; the selection itself is not changed here.
                @Override
                public final void onClick(View view) {
                    // getClass() here is the anonymous listener class, so its patch is keyed
                    // separately from SubjectAdapter's own methods.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);

                    if (patch == null || patch.callSuper()) {
                        onClicklistener.onPageChanged(position);
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    }
                }
            });
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{subjectViewHolder, Integer.valueOf(position)}).toPatchJoinPoint());
        }
    }

    @Override
    public int getItemCount() {
        // The null parameter-type list identifies the no-argument signature for the patch lookup.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "getItemCount", null);
        if (patch == null || patch.callSuper()) {
            return this.subjectList.size();
        } else {
            Object[] empty = new Object[0];
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(empty).toPatchJoinPoint()));
        }
    }
}
