/*
 * Fills the @BindView fields of YoutubePlaylistFragment from its inflated layout and clears them
 * again. The constructor looks up six views by id in the given root and casts each one to its
 * field's type. The quoted string names the field in the error raised when a view is absent.
 * unbind() releases the fragment and nulls the same six fields, so the fragment must not touch its
 * views after that.
 */
package ixvirio.togyah.app.chapter.videoPlayer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class YoutubePlaylistFragment_ViewBinding implements Unbinder {

    private YoutubePlaylistFragment target;

    public YoutubePlaylistFragment_ViewBinding(YoutubePlaylistFragment youtubePlaylistFragment, View view) {
        this.target = youtubePlaylistFragment;
        // Each lookup is independent and searches by id under the given root, so the order of
        // these lines does not matter.
        youtubePlaylistFragment.playlistRv = Utils.findRequiredViewAsType(view, R.id.playlist_recycler_view, "field 'playlistRv'", RecyclerView.class);
        youtubePlaylistFragment.progressWheel = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressWheel'", ProgressWheel.class);
        youtubePlaylistFragment.zeroCaseTV = Utils.findRequiredViewAsType(view, R.id.zero_case, "field 'zeroCaseTV'", TextViewPlus.class);
        youtubePlaylistFragment.errorScreenParentView = Utils.findRequiredViewAsType(view, R.id.error_screen_parent_view, "field 'errorScreenParentView'", RelativeLayout.class);
        youtubePlaylistFragment.errorViewIV = Utils.findRequiredViewAsType(view, R.id.error_screen_no_internet, "field 'errorViewIV'", AppCompatImageView.class);
        youtubePlaylistFragment.refreshView = Utils.findRequiredViewAsType(view, R.id.refresh_view, "field 'refreshView'", RelativeLayout.class);
    }

    public void unbind() {
        YoutubePlaylistFragment youtubePlaylistFragment = this.target;
        if (youtubePlaylistFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind() fails at the null check
        // instead of clearing the fields a second time.
        this.target = null;
        youtubePlaylistFragment.playlistRv = null;
        youtubePlaylistFragment.progressWheel = null;
        youtubePlaylistFragment.zeroCaseTV = null;
        youtubePlaylistFragment.errorScreenParentView = null;
        youtubePlaylistFragment.errorViewIV = null;
        youtubePlaylistFragment.refreshView = null;
        return;
    }
}
