/*
 * Shows a row holding a sideways list of playlists and turns a tap on one playlist into a position
 * callback. bind casts the item to PlaylistGroup and gives the row's inner RecyclerView a new
 * PlaylistAdapter over its playlists, with this holder as the adapter's click listener. A tap then
 * comes back through onPlaylistClick, which passes the index to the listener given at
 * construction. Each method asks EvdezoCrashReporter for a patch first and runs its own body only
 * when none is returned or the patch asks for callSuper.
 */
package ixvirio.togyah.app.newDesign.videos.playlist.holders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistGroup;
import ixvirio.togyah.app.newDesign.videos.adapter.PlaylistAdapter;
import ixvirio.togyah.app.newDesign.videos.adapter.VideoAdapter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class PlaylistItemHolder extends VideoItemHolder implements PlaylistAdapter.OnPlaylistClickListener {

    /**
     * Receives the index of each tapped playlist; it is set once in the constructor, after a null
     * check.
     */
    private final VideoAdapter.OnPositionSelectedListener scrollListener;

    public PlaylistItemHolder(View view, VideoAdapter.OnPositionSelectedListener onPositionSelectedListener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        Intrinsics.checkParameterIsNotNull(onPositionSelectedListener, "scrollRecycleView");
        this.scrollListener = onPositionSelectedListener;
    }

    @Override
    public void bind(LectureItem lectureItem) {
        // A remotely delivered patch, when present, replaces this method's body.
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(PlaylistItemHolder.class, "bind", LectureItem.class);
        if (evdezoPatch == null || evdezoPatch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(lectureItem, "youtubePlaylistItem");
            // Only PlaylistGroup items may be bound to this holder; any other LectureItem fails
            // this cast with a ClassCastException.
            PlaylistGroup playlistGroup = (PlaylistGroup) lectureItem;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_videos_by_playlist);
            // A new adapter is built on every bind, so a recycled row shows the new group's
            // playlists and none from the previous one.
            recyclerView.setAdapter(new PlaylistAdapter(recyclerView.getContext(), this, playlistGroup.getPlaylists()));
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps normal order, so
            // playlists scroll sideways from first to last.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            recyclerView.setNestedScrollingEnabled(false);
            return;
        }
        // Patched path: the join point carries this holder and the item, so the patch sees the
        // same target and argument as the normal body.
        evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{lectureItem}).toPatchJoinPoint());
    }

    @Override
    public void onPlaylistClick(int i) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(PlaylistItemHolder.class, "onPlaylistClick", Integer.TYPE);
        if (evdezoPatch == null || evdezoPatch.callSuper()) {
            // The index comes from PlaylistAdapter and is passed on unchanged.
            this.scrollListener.onPositionSelected(i);
        } else {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
        }
    }
}
