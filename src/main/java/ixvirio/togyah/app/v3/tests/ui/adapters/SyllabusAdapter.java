/*
 * Lists syllabus entries grouped under section headers, or ten placeholder rows while loading. The
 * isLoading flag drives every path: item count, view type, binding, header detection and header
 * titles all short-circuit while it is true. Once loaded, entries are grouped by consecutive equal
 * keys. The adapter also serves as the SectionDecoration.SectionCallback that supplies the header
 * layout, title, background and positions. setSyllabusList replaces the data without changing
 * isLoading, so setLoading(false) must also be called before the entries appear.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.list.LoadState;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.tests.models.SyllabusType;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class SyllabusAdapter extends RecyclerView.Adapter implements SectionDecoration.SectionCallback {
    /**
     * The adapter owns this list, and setSyllabusList copies the given elements into it. Entries
     * that share a key should be adjacent, because a header is placed wherever a key differs from
     * the one before it.
     */
    private final ArrayList<SyllabusType> items = new ArrayList<>();
    /**
     * Starts true, so a new adapter shows placeholders until setLoading(false) is called.
     */
    private boolean isLoading = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each method first asks EvdezoCrashReporter for a patch. When one is found and
        // callSuper() is false, the patch's result replaces the body below.
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because createHolder only returns BaseViewHolder instances.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return createHolder(parent, viewType);
    }

    public BaseViewHolder<Object> createHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Matches getItemViewType: the loading ordinal gives the placeholder layout, and any other
        // type gives an entry row holder that receives this adapter.
        if (viewType == LoadState.LOADING.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_video_loading, parent, false);
            return (BaseViewHolder) new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_syllabus_over_view, parent, false);
            return (BaseViewHolder) new ChapterViewHolder(v, this);
        }
    }

    @Override
    public int getHeaderLayout() {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return R.layout.item_header_syllabus;
    }

    @Override
    public void bindHeader(View view, int pos) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "a", View.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{view, new Integer(pos)}).toPatchJoinPoint());
            return;
        }
        // While loading there may be no entry at pos, so the header view is left as inflated.
        if (isLoading) return;
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        if (titleTv != null) {
            // The color string comes from the entry's key through AppUtils.normalizeSubjectKey.
            // Color.parseColor throws IllegalArgumentException if that result is not a color it
            // can parse.
            titleTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(items.get(pos).getKey())));
        }
        // The first header removes view_syllabus, and every later header shows it again.
        if (pos == 0) {
            View viewSyllabus = view.findViewById(R.id.view_syllabus);
            if (viewSyllabus != null) {
                ExtensionsKt.remove(viewSyllabus);
            }
        } else {
            View viewSyllabus = view.findViewById(R.id.view_syllabus);
            if (viewSyllabus != null) {
                ExtensionsKt.show(viewSyllabus);
            }
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Ten placeholder rows are counted while loading, whatever items holds. After loading, the
        // count is the entry count, so an empty list shows no rows.
        return isLoading ? 10 : items.size();
    }

    @Override
    public CharSequence getHeaderTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // Returns the raw key, not the normalized form used for the title color.
        return isLoading ? "" : items.get(position).getKey();
    }

    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "getItemViewType", int.class);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint())
                    : Integer.valueOf(super.getItemViewType(position)));
        }
        // All rows share one type: all placeholders while loading, and all entries afterwards.
        return isLoading ? LoadState.LOADING.ordinal() : LoadState.COMPLETED.ordinal();
    }

    @Override
    public Drawable getHeaderBackground() {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Falls back to the interface's default header background.
        return SectionDecoration.SectionCallback.DefaultImpls.getHeaderBackground(this);
    }

    public void bindItem(BaseViewHolder<Object> holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "a", BaseViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // Placeholder holders are never given an item, so they never read from items.
        if (!isLoading)
            holder.setItem(items.get(position));
    }

    @Override
    public boolean isHeaderPosition(int pos) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(pos)}).toPatchJoinPoint()));
        }
        // Reports no headers while loading, so placeholder rows get none.
        if (isLoading) return false;

        // Position 0 always starts a section, and any later position starts one when its key
        // differs from the previous entry's key. For example, the keys [A, A, B] give headers at 0
        // and 2.
        if (pos == 0) {
            return true;
        } else {
            String prevLabel = items.get(pos - 1).getKey();
            String currentLabel = items.get(pos).getKey();

            // Intrinsics.areEqual compares nulls without throwing, so two null keys count as the
            // same section.
            return !Intrinsics.areEqual(prevLabel, currentLabel);
        }
    }

    public final void setSyllabusList(ArrayList<SyllabusType> examList) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examList})
                    .toPatchJoinPoint());
            return;
        }

        // The old entries are cleared first, so the new list replaces them instead of being
        // appended.
        items.clear();
        items.addAll(examList);

        // Does not change isLoading; while that flag is still true, the new entries stay hidden
        // behind the placeholders.
        notifyDataSetChanged();
    }

    public final void setLoading(boolean showLoader) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusAdapter.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(showLoader)}).toPatchJoinPoint());
            return;
        }
        isLoading = showLoader;
        // A full refresh is needed because the item count, view type, bindings and header
        // positions all change with this flag.
        notifyDataSetChanged();
    }
}
