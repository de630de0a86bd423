/*
 * Shows per-exam progress rows in a RecyclerView, each with a circular-cropped icon loaded by
 * Glide, the exam name, a formatted completion percentage and a progress bar. The RecyclerView
 * callbacks onCreateViewHolder and onBindViewHolder forward to the typed a(...) overloads, which
 * do the real work. The exam list is shared state: a(List) replaces or extends it, and
 * getItemCount caps the visible rows at three until setShowAll(true) lifts the cap. Every method
 * first asks EvdezoCrashReporter for a Patch keyed by a method name and parameter types. When one
 * is returned and callSuper() is false, the patch runs with this and the arguments, and the normal
 * body is skipped.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.profile.models.AllExamStats;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class ExamProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    private List<AllExamStats> exams;
    private LayoutInflater inflater;
    /**
     * While false, getItemCount shows at most three rows, and after construction only setShowAll
     * changes it.
     */
    private boolean showAll = false;
    private int selectedPosition = -1;
    /**
     * Created once and reused for every icon load, so all rows share one circular crop
     * transformation.
     */
    private CircleTransform circleTransform;
    private boolean enabled = true;

    public ExamProgressAdapter(Context context, List<AllExamStats> exams, boolean isPro)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.circleTransform = new CircleTransform(context);
        // The caller's list is stored by reference and may be null, in which case the first
        // a(List) call adopts its argument.
        this.exams = exams;
        showAll = false;
    }

    public void a(List<AllExamStats> exams)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ExamProgressAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper())
        {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{exams})
                    .toPatchJoinPoint());
            return;
        }
        // With no list yet, the argument becomes the list. Otherwise its items are appended after
        // the existing ones, so repeated calls accumulate exams rather than replace them.
        if (this.exams == null)
            this.exams = exams;
        else
            this.exams.addAll(exams);

        // Redraws every row, but while showAll is false the visible count still stays capped at
        // three.
        notifyDataSetChanged();
    }

    public ExamProgressAdapter.ViewHolder a(ViewGroup parent, int viewType)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ExamProgressAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper())
        {
            return (ExamProgressAdapter.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_exam_overall_progress, parent, false);
        return new ExamProgressAdapter.ViewHolder(view);
    }

    public void a(ExamProgressAdapter.ViewHolder holder, int position)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ExamProgressAdapter.class, "a", ExamProgressAdapter.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper())
        {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // position is below getItemCount, which never exceeds exams.size(), so this get stays in
        // range.
        AllExamStats stats = exams.get(position);
        // The icon URL is built from the exam's icon key. The same placeholder shows while loading
        // and replaces a failed load.
        Glide.with(context)
                .load("https://www.exam-app.example/static/v2/images/web/icons/exams/" + stats.getIconKey() + "@2x.png")
                .transform(new BitmapTransformation[]{circleTransform})
                .error(R.drawable.ic_exam_placeholder)
                .placeholder(R.drawable.ic_exam_placeholder)
                .centerCrop()
                .into(holder.examIcon);
        holder.examName.setText(stats.getName());
        // "##.##" keeps at most two decimals and drops trailing zeros, so 45.678 becomes "45.68"
        // and 50.0 becomes "50", and that text fills the percentCompleted string; Locale.ENGLISH
        // applies to String.format, not to the DecimalFormat.
        holder.progressPercent.setText(String.format(Locale.ENGLISH, context.getString(R.string.percentCompleted), new DecimalFormat("##.##").format(stats.getProgress())));
        // The bar takes an int, so progress is rounded up: 45.2 sets 46 and 0.1 sets 1, meaning
        // any started exam shows some fill.
        int to = (int) Math.ceil(stats.getProgress());
        holder.progressBar.setValue(to);
        holder.progressBar.setColor(ContextCompat.getColor(context, R.color.learnButton));
    }

    @Override
    public int getItemCount()
    {
        Patch patch = EvdezoCrashReporter.getPatch(ExamProgressAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper())
        {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        if (exams == null)
            return 0;
        // Collapsed list shows at most three exams
        if (!showAll)
        {
            // For example, five exams give 3 rows and two exams give 2.
            return Math.min(3, exams.size());
        }
        return exams.size();
    }

    public void setShowAll(boolean showAll)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ExamProgressAdapter.class, "a", boolean.class);
        if (patch != null && !patch.callSuper())
        {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(showAll)})
                    .toPatchJoinPoint());
            return;
        }
        // getItemCount reads this flag, so a full refresh follows to add or drop the rows beyond
        // the third.
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    @EvdezoInclude
    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * These fields are filled by ExamProgressAdapter$ViewHolder_ViewBinding when
         * ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.exam_icon)
        AppCompatImageView examIcon;

        @BindView(R.id.exam_name)
        TextViewPlus examName;

        @BindView(R.id.exam_progress_percent)
        TextViewPlus progressPercent;

        @BindView(R.id.progress_completed)
        CustomProgressBar progressBar;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ExamProgressAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class,
                int.class);
        if (patch != null && !patch.callSuper())
        {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        // The cast relies on the unpatched onCreateViewHolder path always creating an
        // ExamProgressAdapter.ViewHolder.
        a((ExamProgressAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ExamProgressAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper())
        {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Delegates to the typed a(ViewGroup, int) overload, which has its own patch lookup.
        return a(parent, viewType);
    }
}
