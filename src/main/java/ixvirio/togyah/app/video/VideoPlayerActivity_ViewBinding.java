/*
 * Looks up VideoPlayerActivity's video view and progress wheel in a root view when constructed,
 * and nulls both fields again on unbind, following ButterKnife's Unbinder contract.
 */
package ixvirio.togyah.app.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class VideoPlayerActivity_ViewBinding implements Unbinder {

  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time rather than later.
    target.videoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.progressWheel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.progressWheel = null;
  }
}
