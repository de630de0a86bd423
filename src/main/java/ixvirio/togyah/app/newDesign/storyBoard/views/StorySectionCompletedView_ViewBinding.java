/*
 * Fills StorySectionCompletedView's _tick, _ring and _tickOverlay from the inflated layout and
 * nulls them on unbind. _tickOverlay is looked up as a plain View, so any view type at that id is
 * accepted, while the two image fields require an AppCompatImageView.
 */
package ixvirio.togyah.app.newDesign.storyBoard.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class StorySectionCompletedView_ViewBinding implements Unbinder {
  private StorySectionCompletedView target;

  public StorySectionCompletedView_ViewBinding(StorySectionCompletedView target, View view) {
    this.target = target;

    target._tick = Utils.findRequiredViewAsType(view, R.id.story_section_completed_tick, "field '_tick'", AppCompatImageView.class);
    target._ring = Utils.findRequiredViewAsType(view, R.id.story_section_completed_ring, "field '_ring'", AppCompatImageView.class);
    target._tickOverlay = Utils.findRequiredView(view, R.id.story_section_ticke_overlay, "field '_tickOverlay'");
  }

  @Override
  public void unbind() {
    StorySectionCompletedView target = this.target;
    if (target == null) {
      return;
    }
    // Nulling target first lets a repeated unbind() return early without touching the fields.
    this.target = null;
    target._tick = null;
    target._ring = null;
    target._tickOverlay = null;
  }
}
