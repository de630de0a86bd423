/*
 * Drives a RecyclerView of StoryPlayListItem rows that shows placeholder rows while a shared
 * loading flag is set and the stored stories once it is cleared. getItemCount and getItemViewType
 * read that flag, onCreateViewHolder picks the loading or story layout from the resulting type,
 * and onBindViewHolder fills only story rows. setItems stores the data and setLoading(false) makes
 * it visible, each refreshing the whole list. Before its own body, each method looks up a patch
 * from EvdezoCrashReporter and, if one exists whose callSuper() is false, runs that patch's apply
 * instead and returns its result.
 */
package ixvirio.togyah.app.v3.chapter.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.StoriesPlaylistViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.list.LoadState;
import ixvirio.togyah.app.v3.domain.story2.StoryPlayListItem;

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

/**
 * onCreateViewHolder and onBindViewHolder delegate to the a overloads taking (ViewGroup, int) and
 * (BaseViewHolder, int), which hold the actual logic.
 */
@EvdezoInclude
public final class StoriesPlaylistAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned copy of the stories given to setItems, indexed by position only when loading
     * is false.
     */
    private final ArrayList<StoryPlayListItem> items;
    /**
     * Set on every story holder at creation; loading placeholders get no listener.
     */
    private final ItemClickListener<StoryPlayListItem> itemClickCallback;
    /**
     * Read by both getItemCount and getItemViewType so count and row type change together;
     * starting true means a fresh adapter shows LOAD_MORE_ITEMS placeholders.
     */
    private boolean loading;
    /**
     * Passed into each StoriesPlaylistViewHolder it creates.
     */
    private final ImageLoader glide;

    public StoriesPlaylistAdapter(ItemClickListener<StoryPlayListItem> itemClickCallback, ImageLoader glide) {
        super();
        // Throws on a null argument before any field is assigned.
        Intrinsics.checkParameterIsNotNull(itemClickCallback, "itemClickCallback");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        this.itemClickCallback = itemClickCallback;
        this.glide = glide;
        this.items = new ArrayList<>();
        this.loading = true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null patch, or one whose callSuper() returns true, leads to the local body in the else
        // branch.
        final Patch patch = EvdezoCrashReporter.getPatch(StoriesPlaylistAdapter.class,
                "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            // Safe to cast since a(ViewGroup, int) only produces BaseViewHolder instances.
            a((BaseViewHolder<Object>) holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Patch patch = EvdezoCrashReporter.getPatch(StoriesPlaylistAdapter.class,
                "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        } else {
            return a(parent, viewType);
        }
    }

    public final void setLoading(boolean loading) {
        // The lookup uses the name a with a boolean parameter, not setLoading, so only a patch
        // registered under that name and signature replaces this method.
        final Patch patch = EvdezoCrashReporter.getPatch(StoriesPlaylistAdapter.class,
                "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(loading)}).toPatchJoinPoint());
        } else {
            this.loading = loading;
            // Needed so the RecyclerView re-reads count and view type; changing the flag alone
            // would leave stale rows.
            notifyDataSetChanged();
        }
    }

    public BaseViewHolder<Object> a(ViewGroup parent, int viewType) {
        final Patch patch = EvdezoCrashReporter.getPatch(StoriesPlaylistAdapter.class,
                "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewHolder<Object>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // Equals the value getItemViewType returns while loading, so placeholder rows get
            // item_stories_playlist_loading.
            if (viewType == LoadState.LOADING.ordinal()) {
                return (BaseViewHolder) new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stories_playlist_loading, parent, false));
            }
            // Inflated without attaching to parent because the RecyclerView adds the row itself.
            StoriesPlaylistViewHolder playlistViewHolder = new StoriesPlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stories_playlist, parent, false), this.glide);
            playlistViewHolder.setClickListener(this.itemClickCallback);
            return (BaseViewHolder) playlistViewHolder;
        }
    }

    public final void setItems(List<StoryPlayListItem> list) {
        // Looked up under the name a with a List parameter, not setItems.
        final Patch patch = EvdezoCrashReporter.getPatch(StoriesPlaylistAdapter.class,
                "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{list}).toPatchJoinPoint());
        } else {
            // A null list throws, reporting goals as the parameter name.
            Intrinsics.checkParameterIsNotNull(list, "goals");
            // Clearing before addAll replaces rather than appends; the adapter keeps its own list,
            // so later edits to the caller's list are not seen. Stored stories stay hidden until
            // setLoading(false).
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoriesPlaylistAdapter.class,
                "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        } else {
            // Example: while loading, 4 rows; after setLoading(false) with 3 stories, 3 rows; with
            // an empty list, none.
            return this.loading ? LOAD_MORE_ITEMS : this.items.size();
        }
    }

    // Number of placeholder rows shown while loading.
    public static final int LOAD_MORE_ITEMS = 4;

    @Override
    public int getItemViewType(int viewType) {
        final Patch patch = EvdezoCrashReporter.getPatch(StoriesPlaylistAdapter.class,
                "getItemViewType", int.class);
        // With a found patch whose callSuper() is true, this returns RecyclerView's default type
        // instead of the loading-based one.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{new Integer(viewType)}).toPatchJoinPoint()) :
                    super.getItemViewType(viewType));
        } else {
            // The argument is really a position and is not used; every row has the same type at
            // any one time.
            return (this.loading ? LoadState.LOADING : LoadState.COMPLETED).ordinal();
        }
    }

    public void a(BaseViewHolder<Object> holder, int position) {
        final Patch patch = EvdezoCrashReporter.getPatch(StoriesPlaylistAdapter.class,
                "a", BaseViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // Placeholders are left as inflated. In content mode, position is valid because
            // getItemCount reported items.size().
            if (!this.loading) {
                Object item = this.items.get(position);
                Intrinsics.checkExpressionValueIsNotNull(item, "playlistList[position]");
                holder.setItem(item);
            }
        }
    }
}
