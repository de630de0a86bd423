/*
 * Shows a list of PlaylistTitle rows, each with a title and a zero-padded video count, and reports
 * taps on a row as its adapter position. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, and these forward to the two overloads named a; getItemCount reads the list
 * size. The constructor stores the list by reference, so its size and contents when RecyclerView
 * asks decide what is drawn.
 */
package ixvirio.togyah.app.newDesign.videos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * Adapter with a single row type, one row per PlaylistTitle. Each method runs the same Evdezo
 * patch check as VideoAdapter, and a patch without callSuper replaces the body.
 */
@EvdezoInclude
public class PlaylistAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Handed to every holder built in a(ViewGroup, int), so all rows share one click callback.
     */
    private OnPlaylistClickListener listener;
    /**
     * Row i binds playlists.get(i), and getItemCount returns its size, so a null list throws a
     * NullPointerException on the first count.
     */
    private List<PlaylistTitle> playlists;

    /**
     * Looks up the three child views once in the constructor and turns a tap anywhere on the row
     * into a listener call.
     */
    @EvdezoInclude
    public static class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnPlaylistClickListener listener;
        public AppCompatImageView thumbnail;
        public TextView titleView;
        public TextView videoCountView;

        public PlaylistViewHolder(OnPlaylistClickListener onPlaylistClickListener, View view) {
            super(view);
            this.listener = onPlaylistClickListener;
            // The holder itself handles clicks for the whole item view, so any tap on the row
            // reaches onClick.
            view.setOnClickListener(this);
            this.thumbnail = view.findViewById(R.id.iv_playlist);
            this.titleView = view.findViewById(R.id.tv_playlist_name);
            this.videoCountView = view.findViewById(R.id.tv_no_of_videos);
        }

        @Override
        public void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(PlaylistViewHolder.class, "onClick", View.class);
            // With no patch, or a patch that asks for the normal body, the listener gets
            // getAdapterPosition(). That is the position at tap time, and it can be
            // RecyclerView.NO_POSITION (-1) if the item was just removed.
            if (patch == null || patch.callSuper()) {
                this.listener.onPlaylistClick(getAdapterPosition());
            } else {
                // Otherwise the patch runs instead, with this holder as target and the clicked
                // view as its only argument.
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            }
        }
    }

    public interface OnPlaylistClickListener {
        void onPlaylistClick(int i);
    }

    public PlaylistAdapter(Context context, OnPlaylistClickListener onPlaylistClickListener, List<PlaylistTitle> playlists) {
        this.context = context;
        this.listener = onPlaylistClickListener;
        this.playlists = playlists;
    }

    /**
     * Fills row i with its title, then a count label. The patch check returns early, so a
     * replacing patch skips all of the binding.
     */
    public void a(PlaylistViewHolder playlistViewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "a", PlaylistViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{playlistViewHolder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        playlistViewHolder.titleView.setText(this.playlists.get(i).getTitle());
        // The singular label is the default. Only a count above one switches to the plural, so 0
        // and 1 both read "Video".
        String str = " Video";
        if (this.playlists.get(i).getVideosCount() > 1) {
            str = " Videos";
        }
        // %02d pads to at least two digits: a count of 3 gives "03 Videos", 1 gives "01 Video",
        // and 120 stays "120 Videos".
        playlistViewHolder.videoCountView.setText(String.format("%02d", new Object[]{Integer.valueOf(this.playlists.get(i).getVideosCount())}) + str);
    }

    /**
     * Builds the single row type, so the view type i is not read by the body. The layout is
     * inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    public PlaylistViewHolder a(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (PlaylistViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        return new PlaylistViewHolder(this.listener, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_videos_playlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch == null || patch.callSuper()) {
            // The cast holds because a(ViewGroup, int) only builds PlaylistViewHolder. A patched
            // onCreateViewHolder that returned another holder type would make it throw
            // ClassCastException.
            a((PlaylistViewHolder) holder, i);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(i)}).toPatchJoinPoint());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        return (patch == null || patch.callSuper()) ? a(viewGroup, i) : (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "getItemCount", null);
        // The patch's result comes back as an Object and goes through Conversions.intValue to give
        // the int count.
        return (patch == null || patch.callSuper()) ? this.playlists.size() : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
}
