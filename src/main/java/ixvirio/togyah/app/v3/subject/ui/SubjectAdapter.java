/*
 * Shows a list of SubjectData2 in a RecyclerView. Each row is inflated from item_subject_home_v3,
 * its height is forced to itemHeight, and a SubjectViewHolder binds it using the shared image
 * loader, icon URL provider and click callback. The RecyclerView overrides hand off to
 * createSubjectViewHolder and bindSubjectViewHolder. Every method except the constructor first
 * looks up a patch for itself, and that patch replaces the method body unless its callSuper() is
 * true.
 */
package ixvirio.togyah.app.v3.subject.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.data.model.subject.SubjectData2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class SubjectAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, stored by reference without a copy. Its size is the item count, and each
     * adapter position indexes it directly.
     */
    private final List<SubjectData2> subjects;
    private final ImageLoader glideDelegate;
    private final IconUrls remoteIconProvider;
    /**
     * Row height in pixels, written into each inflated row's layout params so that it overrides
     * the height given in the layout file.
     */
    private final int itemHeight;
    /**
     * Handed to every view holder, which calls it with the SubjectData2 of the tapped row.
     */
    private final kotlin.jvm.functions.Function1<SubjectData2, Unit> clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            // The cast relies on holders coming from createSubjectViewHolder, because a holder of
            // any other type would throw ClassCastException here.
            this.bindSubjectViewHolder((SubjectViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "onCreateViewHolder",
                ViewGroup.class, int.class);
        // A patch's result is cast to ViewHolder. Otherwise viewType is forwarded but not used,
        // since there is a single row layout.
        return patch != null && !patch.callSuper()
                ? (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)})
                .toPatchJoinPoint())
                : this.createSubjectViewHolder(parent, viewType);
    }

    public SubjectAdapter(List<SubjectData2> subjectList,
                          ImageLoader glideDelegate,
                          IconUrls remoteIconProvider,
                          int itemHeight,
                          kotlin.jvm.functions.Function1<? super SubjectData2, Unit> clickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(subjectList, "subjectList");
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.subjects = subjectList;
        this.glideDelegate = glideDelegate;
        this.remoteIconProvider = remoteIconProvider;
        this.itemHeight = itemHeight;
        // The parameter type accepts any supertype of SubjectData2. Narrowing it to
        // Function1<SubjectData2, Unit> is fine because such a function also accepts SubjectData2.
        this.clickListener = (kotlin.jvm.functions.Function1<SubjectData2, Unit>) clickListener;
    }

    public SubjectViewHolder createSubjectViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            return (SubjectViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)})
                    .toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so that RecyclerView can attach the row itself. Passing parent
        // still gives the view layout params of the parent's type, which the next lines edit.
        View xmlView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_home_v3,
                parent, false);
        Intrinsics.checkExpressionValueIsNotNull(xmlView, "view");
        ViewGroup.LayoutParams params = xmlView.getLayoutParams();
        // Only the height changes: for example, itemHeight 240 makes every row 240 px tall
        // whatever the XML says, while the width stays as inflated.
        params.height = itemHeight;
        xmlView.setLayoutParams(params);
        return new SubjectViewHolder(xmlView, remoteIconProvider, glideDelegate, clickListener);
    }

    public void bindSubjectViewHolder(SubjectViewHolder viewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", SubjectViewHolder.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewHolder, new Integer(position)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            // position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
            SubjectData2 subjectModel = this.subjects.get(position);
            viewHolder.bind(subjectModel);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "getItemCount",
                (Class[]) null);
        // A patched count comes back boxed and is unboxed through Conversions.intValue. The
        // unpatched count is the live size of the backing list.
        return patch != null && !patch.callSuper()
                ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()))
                : this.subjects.size();
    }
}
