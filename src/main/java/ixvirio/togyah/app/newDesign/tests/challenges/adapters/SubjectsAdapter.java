/*
 * Shows subjects as rows with a name and a tinted icon, and reports taps by adapter position to an
 * OnPageChangedListener. setSubjects replaces the whole list and refreshes every row. Each
 * ViewHolder gets the listener when it is created and gets its views and click wiring from
 * ButterKnife. Each bind starts an ImageLoader request for the subject's icon URL. Both the
 * failure callback and the success callback tint the icon with a color derived from the subject
 * name and set it as the view's background. As in the adapter's other overridden methods, a patch
 * that does not call super replaces the body.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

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
import java.util.List;

import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;

@EvdezoInclude
public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.ViewHolder> {
    /**
     * Handed to every ViewHolder at creation; it receives the adapter position of a tapped row.
     */
    private OnPageChangedListener selectionListener;

    private ImageLoader imageLoader;
    private IconUrls urlResolver;
    /**
     * Chooses the row layout in onCreateViewHolder: 2 selects the layout with a top margin, and
     * any other value selects the plain one.
     */
    private int layoutVariant = 0;

    public SubjectsAdapter(OnPageChangedListener selectionListener, IconUrls urlResolver, ImageLoader imageLoader, int layoutVariant) {
        this.imageLoader = imageLoader;
        this.urlResolver = urlResolver;
        this.selectionListener = selectionListener;
        this.layoutVariant = layoutVariant;
    }

    /**
     * Starts empty, so getItemCount is 0 before setSubjects is called; it is replaced by reference
     * and never modified here.
     */
    private List<Subject2> subjects = new ArrayList<>();

    @Override
    public SubjectsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v;
        // Both branches build the same holder type and differ only in the inflated layout, so
        // viewType plays no part.
        if(layoutVariant == 2){
            v = layoutInflater.inflate(R.layout.item_challenge_subject_margin_top, parent, false);
            return new SubjectsAdapter.ViewHolder(v,selectionListener);
        }else{
            v = layoutInflater.inflate(R.layout.item_challenge_subject, parent, false);
            return new SubjectsAdapter.ViewHolder(v,selectionListener);
        }
    }

    @Override
    public void onBindViewHolder(final SubjectsAdapter.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // position must lie within the current subjects list, otherwise get throws
        // IndexOutOfBoundsException.
        final Subject2 subject = subjects.get(position);
        holder.subjectNameTv.setText(subject.getName());
        // The callbacks capture this bind's holder and subject, so the tint color comes from the
        // subject that was bound at this position when the request started.
        imageLoader.loadWithListener(holder.subjectIcon, urlResolver.getSubjectIconUrl(subject.getIconIdentifier()), new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Exception.class, String.class, Target.class, boolean.class);
                if (patch != null && !patch.callSuper()) {
                    return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e, model, target, new Boolean(isFirstResource)}).toPatchJoinPoint()));
                }
                // On failure, a mutated copy of the default subject icon is used so the tint does
                // not change other drawables loaded from the same resource. Returning false leaves
                // Glide's own failure handling for the target in place.
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), AppUtils.getDefaultSubjectIcon()).mutate();
                // The normalized subject name must be a string Color.parseColor accepts, otherwise
                // this throws IllegalArgumentException inside the callback.
                drawable.setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())), PorterDuff.Mode.SRC_IN);
                holder.subjectIcon.setBackgroundDrawable(drawable);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GlideDrawable.class, String.class, Target.class, boolean.class, boolean.class);
                if (patch != null && !patch.callSuper()) {
                    return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, new Boolean(isFromMemoryCache), new Boolean(isFirstResource)}).toPatchJoinPoint()));
                }
                // The loaded drawable is tinted and set as the view's background, not its image.
                // Returning true tells Glide the target has been handled, so Glide does not also
                // set the resource as the image.
                resource.mutate().setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getName())), PorterDuff.Mode.SRC_IN);
                holder.subjectIcon.setBackgroundDrawable(resource);
                return true;
            }
        });
    }

    @Override
    public void onBindViewHolder(SubjectsAdapter.ViewHolder holder, int position, List<Object> payloads) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "a", ViewHolder.class, int.class, List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position), payloads}).toPatchJoinPoint());
            return;
        }
        // Payloads are ignored; every partial update rebinds the full row, including a new icon
        // request.
        onBindViewHolder(holder, position);
    }

    public void setSubjects(List<Subject2> subjects) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjects}).toPatchJoinPoint());
            return;
        }
        // Keeps the caller's list by reference. notifyDataSetChanged rebinds every visible row
        // because no finer change information is available; a null list would make getItemCount
        // throw.
        this.subjects = subjects;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return subjects.size();
    }

    /**
     * subjectIcon and subjectNameTv are filled, and the R.id.parent click is wired to
     * onSelectSubject, by the generated binding when ButterKnife.bind runs in the constructor.
     */
    @EvdezoInclude
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subject_icon)
        AppCompatImageView subjectIcon;
        @BindView(R.id.subject_name)
        TextViewPlus subjectNameTv;

        @OnClick(R.id.parent)
        public void onSelectSubject() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onSelectSubject", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row no longer has
            // a valid adapter position, for example during removal, so such taps are dropped
            // instead of reporting -1.
            if (getAdapterPosition() == -1) return;
            selectionListener.onPageChanged(getAdapterPosition());
        }

        OnPageChangedListener selectionListener;

        public ViewHolder(View itemView, OnPageChangedListener listener) {
            super(itemView);
            // The binding is created before selectionListener is assigned. This is harmless
            // because a click can only be delivered after the constructor has returned.
            ButterKnife.bind(this, itemView);
            selectionListener = listener;
        }
    }
}
