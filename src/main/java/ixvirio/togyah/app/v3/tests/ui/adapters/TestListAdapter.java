/*
 * Feeds a RecyclerView list of TestData rows and tells a sticky section decoration where its
 * headers fall and what they say. A loading flag shapes the whole list. It is set true at
 * construction and changed by setLoading. While it is on, the list shows placeholder rows with no
 * headers and no bound data; once it is off, rows and headers come from the items list that
 * setItems fills. Each method first asks EvdezoCrashReporter for a patch stored under a string
 * key. When one exists and does not defer to the default, the patch's result replaces the method's
 * own body.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.list.LoadState;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.tests.models.TestData;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A new section starts wherever inSyllabus changes between neighbouring rows, so each section
 * appears once only when items with equal inSyllabus values are ordered together.
 */
@EvdezoInclude
public final class TestListAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> implements SectionDecoration.SectionCallback {
    /**
     * Passed unchanged to each TestViewHolder that createItemViewHolder builds; the adapter itself
     * does not use it.
     */
    private final ImageLoader glide;
    /**
     * Handed to every TestViewHolder; the adapter never calls it directly.
     */
    private final ItemClickListener<TestData> clickCallback;
    /**
     * Owned by the adapter: setItems copies entries into this list rather than keeping the
     * caller's list, so later changes to the caller's list are not seen until setItems runs again.
     */
    private ArrayList<TestData> items;
    /**
     * While true, the count, view types, header checks, titles and binding all switch to
     * placeholder behaviour and the items list is never read.
     */
    private boolean loading;

    /**
     * Falls back to the section callback's default background, as bindHeader does for binding.
     */
    @Override
    public Drawable getHeaderBackground() {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "c", null);
        if(patch != null && !patch.callSuper()) {
            return (Drawable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return SectionDecoration.SectionCallback.DefaultImpls.getHeaderBackground(this);
        }
    }

    /**
     * Every header is inflated from the bold sticky-header layout unless a patch supplies another.
     */
    @Override
    public int getHeaderLayout() {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "a", null);
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : R.layout.item_stickyheader_bold;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "a", new Class[]{Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint()));
        } else if(this.loading) {
            return false;
        } else if(position == 0) {
            return true;
        } else {
            // Compares this row's inSyllabus with the previous row's using a null-tolerant
            // equality check; for values true, true, false, headers fall at positions 0 and 2.
            // Position must be within items, or get throws.
            TestData firstItem = this.items.get(position - 1);
            Object previousValue = firstItem.getInSyllabus();
            TestData secondItem = this.items.get(position);
            Object currentValue = secondItem.getInSyllabus();
            return !Intrinsics.areEqual(previousValue, currentValue);
        }
    }

    @Override
    public CharSequence getHeaderTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "b", new Class[]{Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            return (CharSequence)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            String title;
            // Loading yields an empty title, which matches having no headers then.
            if(this.loading) {
                title = "";
            } else {
                TestData item = this.items.get(position);
                String type = item.getSyllabusType().getType();
                // The syllabus type string must not be null; a null makes this check throw rather
                // than show a blank title.
                Intrinsics.checkExpressionValueIsNotNull(type, "examsList[position].syllabusType.type");
                title = type;
            }

            return (CharSequence)title;
        }
    }

    @Override
    public void bindHeader(View view, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "a", new Class[]{View.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(view, "view");
            SectionDecoration.SectionCallback.DefaultImpls.bindHeader(this, view, position);
        }

    }

    /**
     * notifyDataSetChanged is needed because flipping the flag changes the count (ten versus
     * items.size()) and every row's view type, so all rows must be rebuilt.
     */
    public final void setLoading(boolean loading) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "a", new Class[]{Boolean.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(loading)}).toPatchJoinPoint());
        } else {
            this.loading = loading;
            this.notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Object> holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            // All binding logic is in bindItemViewHolder, which has its own patch key.
            this.bindItemViewHolder(holder, position);
        }

    }

    @Override
    public BaseViewHolder<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        // Creation logic is in createItemViewHolder, which is checked for its own patch as well.
        return (BaseViewHolder)(patch != null && !patch.callSuper()?(BaseViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint()):this.createItemViewHolder(parent, viewType));
    }


    /**
     * Both arguments are checked non-null and stored for the view holders. The list starts empty
     * and loading starts true, so a new adapter shows placeholders until setLoading(false) is
     * called.
     */
    public TestListAdapter(ItemClickListener<TestData> itemClickCallback, ImageLoader glide) {
        super();
        Intrinsics.checkParameterIsNotNull(itemClickCallback, "itemClickCallback");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        this.clickCallback = itemClickCallback;
        this.glide = glide;
        this.items = new ArrayList();
        this.loading = true;
    }

    /**
     * Once loading ends, an empty items list yields zero rows.
     */
    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "getItemCount", null);
        // While loading, ten placeholder rows are shown.
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):(this.loading?10:this.items.size());
    }

    /**
     * Without a patch, every position gets the same type: LOADING's ordinal while loading and
     * COMPLETED's otherwise, so a loading change alters all view types together.
     */
    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "getItemViewType", new Class[]{Integer.TYPE});
        return patch != null?Conversions.intValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint()):Integer.valueOf(super.getItemViewType(position))):(this.loading?LoadState.LOADING:LoadState.COMPLETED).ordinal();
    }

    /**
     * Only the LOADING ordinal gets the placeholder ItemViewHolder; any other view type, COMPLETED
     * included, builds a TestViewHolder with the click listener and image loader. Both layouts
     * inflate with attachToRoot false, leaving attachment to RecyclerView.
     */
    public BaseViewHolder<Object> createItemViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
        return (BaseViewHolder)(patch != null && !patch.callSuper()?(BaseViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint()):(viewType == LoadState.LOADING.ordinal()?(BaseViewHolder)(new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_video_loading, parent, false))):(BaseViewHolder)(new TestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test, parent, false), this.clickCallback, this.glide))));
    }

    public void bindItemViewHolder(BaseViewHolder<Object> holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "a", new Class[]{BaseViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // Placeholder rows are left unbound, which also keeps the ten loading positions from
            // indexing an items list that may be shorter or empty.
            if(!this.loading) {
                holder.setItem(this.items.get(position));
            }

        }
    }

    public final void setItems(ArrayList<TestData> items) {
        Patch patch = EvdezoCrashReporter.getPatch(TestListAdapter.class, "a", new Class[]{ArrayList.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items}).toPatchJoinPoint());
        } else {
            // A null list is ignored, leaving the current items unchanged and sending no
            // notification.
            if(items != null) {
                this.items.clear();
                // Clearing first makes this a replacement, so entries from earlier calls do not
                // pile up. The loading flag is untouched: if it is still true, the new rows stay
                // hidden behind placeholders until setLoading(false).
                this.items.addAll((Collection)items);
                this.notifyDataSetChanged();
            }

        }
    }
}
