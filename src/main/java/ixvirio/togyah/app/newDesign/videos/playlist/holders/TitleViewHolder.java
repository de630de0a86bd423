/*
 * Shows a playlist heading row: bind casts the item to PlaylistTitle and writes its title into the
 * playlist_title text view, also storing the title as that view's tag. When EvdezoCrashReporter
 * returns a patch that does not ask for callSuper, the patch runs instead of this body.
 */
package ixvirio.togyah.app.newDesign.videos.playlist.holders;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TitleViewHolder extends VideoItemHolder {

    public TitleViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    @Override
    public void bind(LectureItem lectureItem) {
        // A remotely delivered patch, when present, replaces this method's body.
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(TitleViewHolder.class, "bind", LectureItem.class);
        if (evdezoPatch == null || evdezoPatch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(lectureItem, "youtubePlaylistItem");
            // Only PlaylistTitle items may reach this holder; any other LectureItem fails the
            // cast.
            PlaylistTitle playlistTitle = (PlaylistTitle) lectureItem;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
            TextViewPlus textViewPlus = (TextViewPlus) view.findViewById(R.id.playlist_title);
            // A layout without playlist_title leaves the row unchanged instead of failing.
            if (textViewPlus != null) {
                textViewPlus.setText((CharSequence) playlistTitle.getTitle());
                textViewPlus.setTag(playlistTitle.getTitle());
                return;
            }
            return;
        }
        // Patched path: the join point carries this holder and the item as its only argument.
        evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{lectureItem}).toPatchJoinPoint());
    }
}
