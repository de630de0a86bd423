/*
 * Backs a RecyclerView listing story playlists, one story_playlist_item row each.
 * onCreateViewHolder and onBindViewHolder, called by the framework, delegate to same-named
 * overloads a. These inflate a row into a StoryPlaylistViewHolder that carries the click listener,
 * then give that holder its position and StoryPlaylist to display. Patch lookups tell the
 * overloads apart by their parameter type lists.
 */
package ixvirio.togyah.app.newDesign.storyBoard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylist;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class StoryPlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Kept as the caller's list object; item count and positions follow it directly.
     */
    private final List<StoryPlaylist> playlists;
    /**
     * Must be non-null if rows can be tapped: StoryPlaylistViewHolder calls it without a null
     * check.
     */
    private final OnPlaylistClickListener listener;

    @Override
    public int getItemCount() {
        // Every method here first asks EvdezoCrashReporter for a patch. When one is registered and
        // callSuper() is false, the patch's result is used and the body below is skipped.
        Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistAdapter.class, "getItemCount", null);
        // Patch arguments and results pass as Object; Conversions.intValue turns the result back
        // into an int count.
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // A null list would throw here.
        return this.playlists.size();
    }

    public StoryPlaylistViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryPlaylistViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Not attached to parent here; RecyclerView attaches the row itself, while parent still
        // supplies layout params.
        View view = layoutInflater.inflate(R.layout.story_playlist_item, parent, false);
        OnPlaylistClickListener listener = this.listener;
        // Each holder receives the same listener instance.
        return new StoryPlaylistViewHolder(view, listener);
    }

    public void a(StoryPlaylistViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistAdapter.class, "a", StoryPlaylistViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // Throws IndexOutOfBoundsException for a position outside the list.
        StoryPlaylist playlistItem = this.playlists.get(position);
        holder.a(position, playlistItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Delegates so a patch on the typed overload covers creation too.
        return this.a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The raw adapter type forces the cast; unpatched, every holder here comes from the
        // overload above.
        this.a((StoryPlaylistViewHolder) holder, position);
    }

    /**
     * Neither argument is checked or copied.
     */
    public StoryPlaylistAdapter(List<StoryPlaylist> storyPlaylists, OnPlaylistClickListener clickListener) {
        super();
        this.playlists = storyPlaylists;
        this.listener = clickListener;
    }

    /**
     * Receives the bound position and StoryPlaylist of a tapped row.
     */
    public interface OnPlaylistClickListener {
        void onPlaylistClick(int position, StoryPlaylist playlist);
    }
}
