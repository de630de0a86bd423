/*
 * Shows a mixed list of LectureItem rows, where each item's getItemType chooses one of four holder
 * layouts. RecyclerView calls getItemViewType, then onCreateViewHolder with that type, which
 * forwards to a(ViewGroup, int). Later it calls onBindViewHolder, which forwards to
 * a(VideoItemHolder, int), where the holder binds its own item. Holders are created with the
 * context, the two listeners and the showDuration and showMenu flags, according to their type.
 * getItemCount, getItemViewType and binding all read the same items list, so they must see it in
 * one state for the positions to line up.
 */
package ixvirio.togyah.app.newDesign.videos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.newDesign.videos.playlist.holders.PlaylistItemHolder;
import ixvirio.togyah.app.newDesign.videos.playlist.holders.TitleViewHolder;
import ixvirio.togyah.app.newDesign.videos.playlist.holders.VideoViewHolder2;
import ixvirio.togyah.app.newDesign.videos.playlist.holders.VideoItemHolder;
import ixvirio.togyah.app.newDesign.videos.playlist.holders.VideoViewHolder;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * Adapter for lecture rows whose layout comes from each item's getItemType. Every method first
 * asks EvdezoCrashReporter for a patch. When one exists and callSuper is false, the patch's result
 * replaces the method body.
 */
@EvdezoInclude
public final class VideoAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Passed to VideoViewHolder and VideoViewHolder2 when they are created; no other holder gets
     * it.
     */
    private final OnVideoClickListener onClickListener;
    /**
     * Only PlaylistItemHolder, the holder for view type 5, receives this listener.
     */
    private final OnPositionSelectedListener scrollRecycleView;
    /**
     * Each reader calls Intrinsics.throwNpe when this is null, so a null list fails with a
     * NullPointerException on the first count, type lookup or bind.
     */
    private List<? extends LectureItem> items;
    /**
     * Forwarded only to VideoViewHolder2.
     */
    private final boolean showDuration;
    /**
     * Forwarded to VideoViewHolder and VideoViewHolder2.
     */
    private final boolean showMenu;

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    public interface OnVideoClickListener {
        /**
         * Both callbacks carry a row index and a DownloadStatus; only onItemClick also gets the
         * view that was tapped.
         */
        void onItemClick(int i, View view, DownloadStatus downloadStatus);

        void onItemMenuClick(int i, DownloadStatus downloadStatus);
    }

    /**
     * Binds by handing items.get(i) to the holder's own bind, so each holder subclass decides how
     * its item is shown. A null holder makes Kotlin's parameter check throw before the list is
     * read.
     */
    public void a(VideoItemHolder videoItemHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoAdapter.class, "a", VideoItemHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoItemHolder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(videoItemHolder, "holder");
        // Read once into a local so that the null check and the get use the same reference.
        List<? extends LectureItem> list = this.items;
        if (list == null) {
            Intrinsics.throwNpe();
        }
        videoItemHolder.bind(list.get(i));
    }

    // Picks the holder layout by the item's view type.
    public VideoItemHolder a(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoItemHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflates with the parent's context, not the stored one, so each row takes the parent's
        // theme.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int type = i;
        // Type mapping: 0 gives TitleViewHolder, 1 gives VideoViewHolder, 5 gives
        // PlaylistItemHolder, and any other value, such as 2 or -1, falls through to
        // VideoViewHolder2. An unexpected type therefore never throws here.
        if (type != 0) {
            if (type == 1) {
                View view = inflater.inflate(R.layout.item_playlist_video, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                Context context = this.context;
                OnVideoClickListener onVideoClickListener = this.onClickListener;
                // This holder gets showMenu but not showDuration.
                return new VideoViewHolder(view, context, onVideoClickListener, this.showMenu);
            } else if (type != 5) {
                View view = inflater.inflate(R.layout.item_video_all, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                Context context = this.context;
                OnVideoClickListener onVideoClickListener = this.onClickListener;
                boolean showDuration = this.showDuration;
                boolean showMenu = this.showMenu;
                return new VideoViewHolder2(view, context, onVideoClickListener, showDuration, showMenu);
            } else {
                View view = inflater.inflate(R.layout.item_rv_videos_by_playlist, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                OnPositionSelectedListener onPositionSelectedListener = this.scrollRecycleView;
                // This holder gets only its view and the position listener, with no context or
                // click listener.
                return new PlaylistItemHolder(view, onPositionSelectedListener);
            }
        } else {
            View view = inflater.inflate(R.layout.item_video_all_title, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            // The title row gets only its view and no listener.
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch == null || patch.callSuper()) {
            // The cast relies on a(ViewGroup, int) returning VideoItemHolder subtypes. A patched
            // onCreateViewHolder that returned another type would make it throw
            // ClassCastException.
            a((VideoItemHolder) holder, i);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(i)}).toPatchJoinPoint());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        // With a replacing patch, the patch builds the holder and a(ViewGroup, int) is not called,
        // so the type mapping above is bypassed.
        return (patch == null || patch.callSuper()) ? a(viewGroup, i) : (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoAdapter.class, "getItemCount", null);
        if (patch == null || patch.callSuper()) {
            List<? extends LectureItem> list = this.items;
            if (list == null) {
                Intrinsics.throwNpe();
            }
            // The count must match what getItemViewType and bind index, since RecyclerView asks
            // for positions 0 through size minus one.
            return list.size();
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public int getItemViewType(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoAdapter.class, "getItemViewType", int.class);
        if (patch == null || patch.callSuper()) {
            List<? extends LectureItem> list = this.items;
            if (list == null) {
                Intrinsics.throwNpe();
            }
            // The view type is the item's own getItemType, and a(ViewGroup, int) switches on it.
            // For example, an item returning 5 gets a PlaylistItemHolder.
            return list.get(i).getItemType();
        } else if (patch.callSuper()) {
            return Conversions.intValue(super.getItemViewType(i));
        } else {
            // A replacing patch returns an Object, which Conversions.intValue turns into the int
            // view type.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint()));
        }
    }

    /**
     * Only context and the two listeners go through Intrinsics.checkParameterIsNotNull. The items list and both flags are stored
     * exactly as passed.
     */
    public VideoAdapter(Context context, OnVideoClickListener onClickListener, OnPositionSelectedListener scrollRecycleView, List<? extends LectureItem> items, boolean showDuration, boolean showMenu) {
        // Intrinsics.checkParameterIsNotNull throws, naming the parameter, if any of these three
        // is null, so the adapter is never built without them.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        Intrinsics.checkParameterIsNotNull(scrollRecycleView, "scrollRecycleView");
        this.context = context;
        this.onClickListener = onClickListener;
        this.scrollRecycleView = scrollRecycleView;
        this.items = items;
        this.showDuration = showDuration;
        this.showMenu = showMenu;
    }
}
