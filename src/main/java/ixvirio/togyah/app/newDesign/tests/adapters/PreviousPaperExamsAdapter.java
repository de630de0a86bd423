/*
 * Lists previous-paper tests in a RecyclerView, one item_previous_paper row per Test. setTests
 * swaps in the list and redraws all rows, and getTest returns the Test at a position, matching the
 * position that the listener receives. onBindViewHolder writes the date, the syllabus and a
 * one-line details summary. Row taps go through ViewHolder.onClickParent to the single
 * OnPageChangedListener. Every method apart from the constructors first asks getPatch for a
 * replacement and runs its own body only when none takes over.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.testSeries.test.Test;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class PreviousPaperExamsAdapter extends RecyclerView.Adapter<PreviousPaperExamsAdapter.ViewHolder> {

    /**
     * The list starts empty, so no rows show until setTests is called. setTests keeps the given
     * list itself, not a copy.
     */
    private List<Test> tests = new ArrayList<>();
    private OnPageChangedListener listener;

    public PreviousPaperExamsAdapter(OnPageChangedListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no per-item change is computed.
     */
    public void setTests(List<Test> tests) {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperExamsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tests})
                    .toPatchJoinPoint());
            return;
        }
        this.tests = tests;
        notifyDataSetChanged();
    }

    /**
     * tests.get throws IndexOutOfBoundsException for any position outside the list, including the
     * NO_POSITION value of -1 that a tap on a row being removed can report.
     */
    public Test getTest(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperExamsAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Test) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
        return tests.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperExamsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot false lets RecyclerView add the row itself, while the row still takes its
        // layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_previous_paper, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperExamsAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // String.valueOf turns whatever getDate() returns into text, so what is shown depends on
        // that type's string form.
        holder.date.setText(String.valueOf(tests.get(position).getDate()));
        // Only whole hours from getDuration() appear: 100 questions, 3 h 30 min and 300 marks
        // gives "100 Questions • 3 Hours • 300 Marks". Each %d needs an integral argument, or
        // String.format throws IllegalFormatConversionException.
        String details = String.format("%d Questions • %d Hours • %d Marks", tests.get(position).getQuestionCount(),
                tests.get(position).getDuration().getHours(),
                tests.get(position).getMarks());
        holder.detailsTv.setText(details);
        holder.syllabusTv.setText(tests.get(position).getSyllabus());
    }

    @Override
    public int getItemCount() {
        // This patch is looked up by the literal method name with no parameter types, and its
        // result is turned into an int by Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperExamsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return tests.size();
    }

    /**
     * Holds the three label views that ButterKnife fills and the one tap callback.
     */
    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.syllabus_tv)
        TextView syllabusTv;
        @BindView(R.id.details_tv)
        TextView detailsTv;
        private OnPageChangedListener listener;

        public ViewHolder(View itemView, OnPageChangedListener listener) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and wires onClickParent to the parent
            // view. listener is set afterwards, which is enough because it is read only when a tap
            // arrives.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) during removal or before layout,
         * and that value is passed to the listener unchanged.
         */
        @OnClick(R.id.parent)
        public void onClickParent() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onClickParent", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            listener.onPageChanged(getAdapterPosition());
        }
    }
}
