/*
 * Feeds a RecyclerView with story rows and tells a section decoration where playlist headers
 * start. A loading flag, true from construction until setLoading(false), drives placeholder mode:
 * ten rows of the LOADING view type that are never bound and carry no headers. setVideos copies
 * story data in but leaves the flag alone, so real rows appear only after setLoading(false) as
 * well. A locked adapter shows no headers. Each method other than the constructor first asks
 * EvdezoCrashReporter.getPatch for a replacement and otherwise runs its own body.
 */
package ixvirio.togyah.app.v3.chapter.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.StoryViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.list.LoadState;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.story2.StoryItem2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class StoryAdapter extends RecyclerView.Adapter
        implements SectionDecoration.SectionCallback {

    /**
     * Backing list replaced by setVideos and read only when loading is false; consecutive items
     * with equal playlist titles form one section.
     */
    private final ArrayList<StoryItem2> videos;

    /**
     * Attached to each story holder in createItemViewHolder; placeholders get none.
     */
    private final ItemClickListener<StoryItem2> clickCallback;

    /**
     * Switch for placeholder mode read by the count, view type, header, title and bind methods;
     * changed only through setLoading.
     */
    private boolean loading;

    /**
     * Set only in the constructor; when true no row is ever a header.
     */
    private boolean locked;

    /**
     * Handed to each StoryViewHolder; the adapter does not use it itself.
     */
    private final ImageLoader glide;

    public StoryAdapter(boolean isLocked, ItemClickListener<StoryItem2> itemClickCallback, ImageLoader glide) {
        super();
        Intrinsics.checkParameterIsNotNull(itemClickCallback, "itemClickCallback");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        this.locked = isLocked;
        this.clickCallback = itemClickCallback;
        this.glide = glide;
        videos = new ArrayList<>();
        // Starting in loading mode means placeholders show before any data arrives.
        loading = true;
    }

    /**
     * sub list, declaring what is the head and what item
     */
    @Override
    public boolean isHeaderPosition(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"a",new Class[]{Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()));
        }else{
            // Both early exits come before any list access, so headers are never computed while
            // the list may be empty.
            if (loading) return false;
            if (locked) return false;
            // Unlike GoalAdapter, the first real row always opens a section.
            if (position == 0) return true;
            // After the first row, a header starts where the playlist title differs from the row
            // above, compared with null-tolerant equality. Example: titles x, x, y give headers at
            // 0 and 2.
            return !Intrinsics.areEqual(
                    (Object) videos.get(position - 1).getPlayListTitle(),
                    (Object) videos.get(position).getPlayListTitle());
        }
    }

    @Override
    public int getHeaderLayout() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"a",null);
        if(patch!=null && !patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
            return R.layout.item_goal_header;
        }
    }

    @Override
    public void bindHeader(View view, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"a",new Class[]{View.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, new Integer(position)}).toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(view, "view");
            SectionDecoration.SectionCallback.DefaultImpls.bindHeader(this, view, position);
        }
    }

    @Override
    public CharSequence getHeaderTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"b",new Class[]{Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }else{
            // While loading, every header reads "All Stories"; otherwise the row's playlist title
            // is converted to text.
            return loading ? "All Stories" : String.valueOf(videos.get(position).getPlayListTitle());
        }
    }

    @Override
    public Drawable getHeaderBackground() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"c",null);
        if(patch!=null && !patch.callSuper()){
            return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
            return SectionDecoration.SectionCallback.DefaultImpls.getHeaderBackground(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"getItemViewType",new Class[]{Integer.TYPE});
        if(patch!=null){
            // Unlike the other methods, a patch that asks to call through here reaches the base
            // adapter's getItemViewType, not the loading check below.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(position)));
        }else{

            // Every row shares one view type at a time, LOADING's ordinal while loading and
            // COMPLETED's afterward, rather than one per item.
            return loading
                    ? LoadState.LOADING.ordinal()
                    : LoadState.COMPLETED.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"onCreateViewHolder",new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }else{
            return this.createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"onBindViewHolder",new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        }else{
            // The cast holds for holders made by createItemViewHolder, which only builds
            // BaseViewHolder subclasses.
            this.bindViewHolder((BaseViewHolder<Object>) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"getItemCount",null);
        if(patch!=null && !patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
            // placeholder rows while loading
            return loading ? 10 : videos.size();
        }
    }

    /**
     * actual view filling and actual bind happens here
     */
    public void bindViewHolder(BaseViewHolder<Object> holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"a",new Class[]{BaseViewHolder.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // Placeholder rows have no item, so the holder keeps its inflated state.
            if (loading) return;
            // Safe to index only because loading is false here and getItemCount then equals
            // videos.size().
            Object item = videos.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "videosList[position]");
            holder.setItem(item);
        }
    }

    /**
     * check is item type?
     */
    public BaseViewHolder<Object> createItemViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"a",new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }else{
            BaseViewHolder baseViewHolder;
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // Only LOADING's ordinal gets the loading layout; any other view type, in practice
            // COMPLETED's, gets a story row.
            if (viewType == LoadState.LOADING.ordinal()) {
                // Inflating with attachToRoot false uses the parent's layout params but leaves
                // attaching to the RecyclerView.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_story_loading, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…y_loading, parent, false)");
                // Placeholders use a plain ItemViewHolder with no click listener.
                baseViewHolder = new ItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_story, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…tem_story, parent, false)");
                // Each story holder receives the shared image loader and this adapter, then the
                // click listener.
                baseViewHolder = new StoryViewHolder(view, this.glide, this);
                ((StoryViewHolder) baseViewHolder).setClickListener(this.clickCallback);
            }
            return baseViewHolder;
        }
    }

    public final void setVideos(List<StoryItem2> goals) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"a",new Class[]{List.class});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goals}).toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(goals, "goals");
            // Clearing and then adding copies the caller's elements; loading is not touched, so
            // the new rows stay hidden while it is true.
            this.videos.clear();
            this.videos.addAll(goals);
            // Refreshes everything, since playlist boundaries and so header positions may move
            // with the new list.
            notifyDataSetChanged();
        }
    }

    public final void setLoading(boolean loading) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class,"a",new Class[]{Boolean.TYPE});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(loading)}).toPatchJoinPoint());
        }else{
            // Flipping the flag changes the row count from 10 placeholders to videos.size() and
            // every row's view type, so the full refresh below is required; with loading false and
            // no videos the list shows zero rows.
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

}
