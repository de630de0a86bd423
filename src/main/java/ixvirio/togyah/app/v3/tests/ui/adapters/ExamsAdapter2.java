/*
 * Backs a RecyclerView with a list of Test items, building a holder from the item_exam layout for
 * each row and binding each position's Test into it. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to the two a overloads. setExams swaps in a whole new list and
 * redraws, and getItemCount reads that same list, so exams is the one piece of state they all
 * share. Each method except the constructor first checks EvdezoCrashReporter for a patch and
 * passes its arguments to that patch when one exists and callSuper() is false.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.data.tests.models.Test;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one item_exam row per Test in exams. Each holder gets onExamClick, which takes a Long.
 */
@EvdezoInclude
public final class ExamsAdapter2 extends RecyclerView.Adapter {
    private final Function1<Long, Unit> onExamClick;
    /**
     * Starts empty and is replaced by setExams, not copied, so the adapter holds the caller's own
     * list object.
     */
    private ArrayList<Test> exams;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE) == null || EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE).callSuper()) {
            // The cast holds as long as holders come from onCreateViewHolder, whose unpatched path
            // always builds an ExamViewHolder.
            a((ExamViewHolder) holder, i);
        } else {
            // The position is boxed into an Integer because the join point takes its arguments as
            // an Object array.
            EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE).getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(i)}).toPatchJoinPoint());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Whatever a patch returns is cast straight to RecyclerView.ViewHolder, so it must be a
        // holder or the cast throws ClassCastException.
        return (RecyclerView.ViewHolder) ((EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE) == null || EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE).callSuper()) ? a(viewGroup, i) : EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE).getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint()));
    }

    public ExamsAdapter2(Function1<? super Long, Unit> function) {
        super();
        // Throws when the callback is null, so no adapter can be built without one.
        Intrinsics.checkParameterIsNotNull(function, "function");
        // The cast from a function of super Long is unchecked but sound, because a function that
        // accepts any supertype of Long also accepts a Long.
        this.onExamClick = (Function1<Long, Unit>) function;
        // Empty at start, so getItemCount returns 0 until setExams supplies a list.
        this.exams = new ArrayList();
    }

    /**
     * The view type i is not read, and every row uses the same layout. Inflating with attachToRoot
     * false lets the parent supply layout params while RecyclerView does the attaching.
     */
    public ExamViewHolder a(ViewGroup viewGroup, int i) {
        if (EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ViewGroup.class, Integer.TYPE) == null || EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ViewGroup.class, Integer.TYPE).callSuper()) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exam, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…item_exam, parent, false)");
            return new ExamViewHolder(inflate, this.onExamClick);
        }
        return (ExamViewHolder) EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ViewGroup.class, Integer.TYPE).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ViewGroup.class, Integer.TYPE).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ViewGroup.class, Integer.TYPE).getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
    }

    @Override
    public int getItemCount() {
        // The lookup passes null as the parameter types because the method takes none.
        // Conversions.intValue turns the patch's Object result back into an int.
        return (EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "getItemCount", null) == null || EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "getItemCount", null).callSuper()) ? this.exams.size() : Conversions.intValue(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "getItemCount", null).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "getItemCount", null).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "getItemCount", null).getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Binds by reading position i from exams. A position outside 0 to size minus 1 makes
     * ArrayList.get throw IndexOutOfBoundsException, so exams must match what getItemCount last
     * reported.
     */
    public void a(ExamViewHolder examViewHolder, int i) {
        if (EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ExamViewHolder.class, Integer.TYPE) == null || EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ExamViewHolder.class, Integer.TYPE).callSuper()) {
            Intrinsics.checkParameterIsNotNull(examViewHolder, "holder");
            Object obj = this.exams.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "examsList[position]");
            examViewHolder.setItem((Test) obj);
            return;
        }
        EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ExamViewHolder.class, Integer.TYPE).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ExamViewHolder.class, Integer.TYPE).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", ExamViewHolder.class, Integer.TYPE).getMethodForPatch()).setTarget(this).setArguments(new Object[]{examViewHolder, new Integer(i)}).toPatchJoinPoint());
    }

    /**
     * The patch key uses the name a with List, so a patch must be registered under that name and
     * signature to replace this method.
     */
    public final void setExams(List<Test> list) {
        if (EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", List.class) == null || EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", List.class).callSuper()) {
            Intrinsics.checkParameterIsNotNull(list, "examList");
            // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
            // Passing three Tests, for example, makes getItemCount return 3 and binds positions 0
            // to 2.
            this.exams = (ArrayList) list;
            // Rebinds every row, since the change range is not tracked.
            notifyDataSetChanged();
            return;
        }
        EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", List.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", List.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(ExamsAdapter2.class, "a", List.class).getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
    }
}
