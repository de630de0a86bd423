/*
 * Binds VideoPlayingActivity's views from a layout root into the activity's fields and wires click
 * and long-click handlers for the bookmark, report and rate options. The constructor does every
 * lookup and all listener setup. unbind must be called once afterwards to null each bound field
 * and detach the listeners, and a second call throws.
 */
package ixvirio.togyah.app.newDesign.videos;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videos.custom_views.VideoOptionView;
import ixvirio.togyah.app.v3.chapter.ui.VideoDownloadStatusView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class VideoPlayingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private VideoPlayingActivity target;

    /**
     * Views that carry listeners, kept so unbind can detach them.
     */
    private View bookmarkView;
    private View reportView;
    private View rateView;

    public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.tvPlaylistName = Utils.findRequiredViewAsType(source, R.id.tv_playlist_name, "field 'tvPlaylistName'", TextView.class);
        target.tvNoOfVideos = Utils.findRequiredViewAsType(source, R.id.tv_no_of_videos, "field 'tvNoOfVideos'", TextView.class);
        target.videoDetailsScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_video_detail, "field 'videoDetailsScrollView'", NestedScrollView.class);
        target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_video_subtitle, "field 'tvChapterName'", TextView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_video_title, "field 'tvTopicTitle'", TextView.class);
        target.recyclerViewVideosAll = Utils.findRequiredViewAsType(source, R.id.playlist_recycler_view_video, "field 'recyclerViewVideosAll'", RecyclerView.class);
        target.videoFeedback = Utils.findRequiredView(source, R.id.feedback, "field 'videoFeedback'");

        // The bookmark view backs a field and two handlers, so it is found once, then cast and
        // stored.
        View view = Utils.findRequiredView(source, R.id.video_opt_bookmark, "field 'bookmarkIcon', method 'onBookmark', and method 'onLongClick'");
        target.bookmarkIcon = Utils.castView(view, R.id.video_opt_bookmark, "field 'bookmarkIcon'", VideoOptionView.class);
        bookmarkView = view;
        // Debouncing ignores clicks that arrive before the current one has finished being handled,
        // so a rapid double tap runs onBookmark only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBookmark();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                // The activity's result tells Android whether the long press was consumed, and
                // true also keeps a click from following it.
                return target.onLongClick();
            }
        });

        target.languageOptionView = Utils.findRequiredViewAsType(source, R.id.video_opt_language, "field 'languageOptionView'", VideoOptionView.class);
        target.shareOption = Utils.findRequiredViewAsType(source, R.id.video_opt_share, "field 'shareOption'", VideoOptionView.class);

        View view2 = Utils.findRequiredView(source, R.id.video_opt_report, "field 'reportOption' and method 'reportError'");
        target.reportOption = Utils.castView(view2, R.id.video_opt_report, "field 'reportOption'", VideoOptionView.class);
        reportView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.reportError();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.video_opt_rate, "field 'rateOption' and method 'onClickFeedback'");
        target.rateOption = Utils.castView(view3, R.id.video_opt_rate, "field 'rateOption'", VideoOptionView.class);
        rateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFeedback();
            }
        });

        target.downloadIv = Utils.findRequiredViewAsType(source, R.id.download_iv, "field 'downloadIv'", VideoDownloadStatusView.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login, "field 'loginButton'", TextViewPlus.class);
        target.singupButton = Utils.findRequiredViewAsType(source, R.id.signUp, "field 'singupButton'", TextViewPlus.class);
        target.loginSignupFooter = Utils.findRequiredView(source, R.id.layout_video_login_singup, "field 'loginSignupFooter'");
        target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'optionsLayout'", LinearLayout.class);
    }

  /**
   * Reading target into a local first lets the fields be cleared after the instance field is
   * nulled.
   */
  @Override
  public void unbind() {
    VideoPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling here makes any repeat call hit the check above.
    this.target = null;

    target.tvPlaylistName = null;
    target.tvNoOfVideos = null;
    target.videoDetailsScrollView = null;
    target.tvChapterName = null;
    target.tvTopicTitle = null;
    target.recyclerViewVideosAll = null;
    target.videoFeedback = null;
    target.bookmarkIcon = null;
    target.languageOptionView = null;
    target.shareOption = null;
    target.reportOption = null;
    target.rateOption = null;
    target.downloadIv = null;
    target.loginButton = null;
    target.singupButton = null;
    target.loginSignupFooter = null;
    target.optionsLayout = null;

    // Removing the anonymous listeners drops the references to target they captured, so these
    // views no longer keep the activity reachable.
    bookmarkView.setOnClickListener(null);
    bookmarkView.setOnLongClickListener(null);
    bookmarkView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    rateView.setOnClickListener(null);
    rateView = null;
  }
}
