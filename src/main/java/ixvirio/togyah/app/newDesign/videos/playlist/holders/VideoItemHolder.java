/*
 * Base for the playlist screen's row holders: it keeps the item view through
 * RecyclerView.ViewHolder and requires each subclass to fill that view from a LectureItem in bind.
 */
package ixvirio.togyah.app.newDesign.videos.playlist.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideoItemHolder extends RecyclerView.ViewHolder {

    public VideoItemHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    public abstract void bind(LectureItem lectureItem);
}
