/*
 * Shows one playlist row, with its title and a seen-of-total line, and forwards taps to the
 * adapter's listener with the row's position and item. Each method, and the tap handler, first
 * checks EvdezoCrashReporter for a patch that replaces it when callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.storyBoard.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylist;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StoryPlaylistViewHolder extends RecyclerView.ViewHolder {

    /**
     * The same view passed to the superclass as itemView; all lookups in bind go through it.
     */
    private final View view;

    private final StoryPlaylistAdapter.OnPlaylistClickListener listener;

    public final StoryPlaylistAdapter.OnPlaylistClickListener a() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistViewHolder.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (StoryPlaylistAdapter.OnPlaylistClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.listener;
    }

    public final void a(final int position, final StoryPlaylist playlistItem) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistViewHolder.class, "a", int.class, StoryPlaylist.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position), playlistItem}).toPatchJoinPoint());
            return;
        }
        View findViewById = this.view.findViewById(R.id.tv_story_playlist_item_title);
        TextViewPlus textViewPlus = (TextViewPlus) findViewById;
        String title = playlistItem.getTitle();
        textViewPlus.setText(title);
        // Seen count first, total second, both as strings: getSeenStories() 3 and getNumStories()
        // 10 fill the story_seen_text arguments with "3" then "10".
        String string = this.view.getContext().getString(R.string.story_seen_text, String.valueOf(playlistItem.getSeenStories()), String.valueOf(playlistItem.getNumStories()));
        View findViewById2 = this.view.findViewById(R.id.tv_story_playlist_item_subtitle);
        ((TextViewPlus) findViewById2).setText(string);
        // Set on every bind, replacing the handler from the previous item; it is never cleared.
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                // The condition is inverted from the other handlers: with no patch, or one that
                // calls super, the normal path runs and returns.
                if (clickPatch == null || clickPatch.callSuper()) {
                    // No null check, so a null listener throws here on a tap.
                    StoryPlaylistViewHolder.this.a().onPlaylistClick(position, playlistItem);
                    return;
                }
                // The target is the anonymous listener, not the holder.
                clickPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            }
        });
    }

    public StoryPlaylistViewHolder(View view, StoryPlaylistAdapter.OnPlaylistClickListener onPlaylistClickListener) {
        super(view);
        this.view = view;
        this.listener = onPlaylistClickListener;
    }
}
