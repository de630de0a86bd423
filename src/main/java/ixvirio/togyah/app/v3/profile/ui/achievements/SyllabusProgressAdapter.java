/*
 * Shows a list of AllExamStats as rows with a circle-cropped subject icon, the exam name, a
 * rounded progress bar and a percent label. setItems replaces the backing list and asks for a full
 * redraw. onCreateViewHolder inflates item_syllabus_progress through a(ViewGroup, int), and
 * onBindViewHolder passes the item at the position through a(ExamViewHolder, int) to
 * ExamViewHolder.setItem. A holder gets its icon URL from the adapter's IconUrls through the
 * static accessor a(SyllabusProgressAdapter). Each method except the constructors first asks
 * EvdezoCrashReporter for a Patch and runs it instead of its own body when the patch's callSuper()
 * is false.
 */
package ixvirio.togyah.app.v3.profile.ui.achievements;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.models.AllExamStats;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.intercom.com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.IconUrls;

@EvdezoInclude
public final class SyllabusProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Turns an exam's icon key into a URL for the row image. Holders reach it only through the
     * static accessor a(SyllabusProgressAdapter), since the field is private.
     */
    private final IconUrls remoteIconProvider;
    /**
     * Backing list owned by the adapter. setItems copies the given elements into it, so later
     * edits to the caller's list show only after another setItems call.
     */
    private final ArrayList<AllExamStats> items;

    public SyllabusProgressAdapter(IconUrls remoteIconProvider) {
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        this.remoteIconProvider = remoteIconProvider;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        // When the crash reporter returns a Patch whose callSuper() is false, the arguments are
        // boxed in order and patch.apply runs in place of the body. Otherwise the body below runs.
        // The other methods here repeat this guard.
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[2];
            argumentArray[0] = holder;
            argumentArray[1] = new Integer(position);
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
            return;
        } else {
            // The cast holds for holders made by the unpatched onCreateViewHolder, which only
            // creates ExamViewHolder. A holder of another type would throw ClassCastException
            // here.
            a((SyllabusProgressAdapter.ExamViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[2];
            argumentArray[0] = parent;
            argumentArray[1] = new Integer(viewType);
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            // viewType is passed on but a(ViewGroup, int) never reads it, so every row uses the
            // same layout.
            SyllabusProgressAdapter.ExamViewHolder viewHolder = this.a(parent, viewType);
            return (RecyclerView.ViewHolder) viewHolder;
        }
    }

    public ExamViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[2];
            argumentArray[0] = parent;
            argumentArray[1] = new Integer(viewType);
            return (SyllabusProgressAdapter.ExamViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the row itself. parent is still
            // given so the root layout params are resolved against it.
            View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_syllabus_progress, parent, false);
            Intrinsics.checkExpressionValueIsNotNull((Object) viewItem, "LayoutInflater.from(pare…_progress, parent, false)");
            return new ExamViewHolder(this, viewItem);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue unboxes the patch's Object result into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.items.size();
        }
    }

    public void a(ExamViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.class, "a", ExamViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[2];
            argumentArray[0] = holder;
            argumentArray[1] = new Integer(position);
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // position comes from RecyclerView within 0 to getItemCount() minus 1. An index past
            // the list would throw IndexOutOfBoundsException.
            Object item = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "itemsList[position]");
            holder.setItem((AllExamStats) item);
        }
    }


    @EvdezoInclude
    public static final class ExamViewHolder extends BaseViewHolder {
        /**
         * Adapter that created this holder, kept so binding can reach its icon provider.
         */
        private final SyllabusProgressAdapter owner;

        public ExamViewHolder(SyllabusProgressAdapter parent, View viewItem) {
            super(viewItem);
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
            this.owner = parent;
        }

        public void setItem(AllExamStats data) {
            // The patch is looked up under the name "a" with an AllExamStats parameter, so a patch
            // for this method is keyed that way rather than as setItem.
            Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.ExamViewHolder.class, "a", AllExamStats.class);
            if (patch != null && !patch.callSuper()) {
                Object[] argumentArray = new Object[1];
                argumentArray[0] = data;
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(data, "data");
                super.setItem(data);
                // Builds a Glide request for the URL the adapter's IconUrls gives for
                // data.getIconKey(), cropped to a circle, and then loads it into iv_exam_icon.
                RequestBuilder<Drawable> request = io.intercom.com.bumptech.glide.Glide.with(this.itemView).load(SyllabusProgressAdapter.a(this.owner).getSubjectIconUrl(data.getIconKey())).apply(io.intercom.com.bumptech.glide.request.RequestOptions.circleCropTransform());
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
                request.into((AppCompatImageView) itemView.findViewById(R.id.iv_exam_icon));
                View itemView1 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) itemView1, "itemView");
                TextViewPlus examName = (TextViewPlus) itemView1.findViewById(R.id.tv_exam_name);
                Intrinsics.checkExpressionValueIsNotNull((Object) examName, "itemView.tv_exam_name");
                examName.setText(data.getName());
                // Multiplying by 100 and then dividing by 100 leaves the value unchanged apart
                // from rounding, so getProgress() is used as a percentage as it stands.
                double progress = data.getProgress() * 100.0 / 100.0;
                View itemView2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) itemView2, "itemView");
                RoundCornerProgressBar progressBar = (RoundCornerProgressBar) itemView2.findViewById(R.id.rpb_exam_progress);
                // Worked values for the bar: 1.2 is raised to 3, 42.3 is rounded up to 43, and 0
                // stays 0 because the raise needs progress strictly above 0.
                Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "itemView.rpb_exam_progress");
                // Progress between 0 and 3 is drawn as 3 so that a small value stays visible.
                progressBar.setProgress((float) Math.ceil(!(progress > 0.0) || !(progress < 3.0) ? progress : 3.0));
                View itemView3 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) itemView3, "itemView");
                TextViewPlus progressText = (TextViewPlus) itemView3.findViewById(R.id.tv_exam_progress_percent);
                Intrinsics.checkExpressionValueIsNotNull((Object) progressText, "itemView.tv_exam_progress_percent");
                StringBuilder builder = new StringBuilder();
                // Exactly 0 shows as "0". Any other value gets two decimals, so 42.3 reads "42.30
                // % of syllabus covered". String.format without a Locale uses the device default,
                // so the decimal separator may be a comma.
                String percent = "0";
                if (progress != 0.0) {
                    Object[] formatArgs = new Object[]{progress};
                    percent = String.format("%.2f", Arrays.copyOf(formatArgs, formatArgs.length));
                    Intrinsics.checkExpressionValueIsNotNull((Object) percent, "java.lang.String.format(this, *args)");
                }
                progressText.setText(builder.append(percent).append(" % of syllabus covered").toString());
            }
        }

        @Override
        public void setItem(Object item) {
            // Unless a patch takes over, both remaining branches cast the item to AllExamStats and
            // call the typed overload. An item of any other type throws ClassCastException.
            Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.ExamViewHolder.class, "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                Object[] argumentArray = new Object[1];
                argumentArray[0] = item;
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
            } else if (patch != null) {
                setItem((AllExamStats) item);
            } else {
                setItem((AllExamStats) item);
            }
        }
    }

    public final void setItems(List<? extends AllExamStats> itemsList) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[1];
            argumentArray[0] = itemsList;
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(itemsList, "itemsList");
            // Clearing first makes the list hold only the new elements. notifyDataSetChanged then
            // rebinds every visible row, with no per-item animations.
            this.items.clear();
            this.items.addAll(itemsList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Static accessor that hands a holder the adapter's private icon provider. The patched form
     * uses the class as its target because a static call has no instance receiver.
     */
    public static final IconUrls a(SyllabusProgressAdapter adapter) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusProgressAdapter.class, "a", SyllabusProgressAdapter.class);
        if (patch != null && !patch.callSuper()) {
            return (IconUrls) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SyllabusProgressAdapter.class).setArguments(new Object[]{adapter}).toPatchJoinPoint());
        } else {
            return adapter.remoteIconProvider;
        }
    }
}
