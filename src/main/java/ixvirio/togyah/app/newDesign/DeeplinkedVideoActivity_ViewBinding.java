/*
 * Binds DeeplinkedVideoActivity's views: the constructor fills the target's player field and wires
 * the close view to onClickClose through a debouncing listener. unbind reverses both steps and may
 * be called only once.
 */
package ixvirio.togyah.app.newDesign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class DeeplinkedVideoActivity_ViewBinding implements Unbinder {

    private DeeplinkedVideoActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View closeButton;

    public DeeplinkedVideoActivity_ViewBinding(DeeplinkedVideoActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or has the wrong type, using the quoted name in the
        // message.
        target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player,
                "field 'youTubePlayerView'", YouTubePlayerView.class);

        closeButton = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
        // DebouncingOnClickListener ignores rapid repeat clicks.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                    return;
                }
                target.onClickClose();
            }
        });
    }

  @Override
  public void unbind() {
    DeeplinkedVideoActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youTubePlayerView = null;

    // Removing the listener drops its hold on this binding and, through it, the activity.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
