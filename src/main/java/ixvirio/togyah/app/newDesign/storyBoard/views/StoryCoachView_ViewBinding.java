/*
 * Copies three child views, found by id in an inflated layout, into a StoryCoachView's fields, and
 * clears those fields again on unbind.
 */
package ixvirio.togyah.app.newDesign.storyBoard.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class StoryCoachView_ViewBinding implements Unbinder {
  private StoryCoachView target;

  /**
   * Each lookup fails if the id is missing or the view has a different type, so a layout lacking
   * any of the three ids cannot be bound.
   */
  public StoryCoachView_ViewBinding(StoryCoachView target, View source) {
    this.target = target;

    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.story_coach_image, "field 'imageIcon'", AppCompatImageView.class);
    target.coachText = Utils.findRequiredViewAsType(source, R.id.story_coach_text, "field 'coachText'", TextViewPlus.class);
    target.coachAction = Utils.findRequiredViewAsType(source, R.id.story_coach_action, "field 'coachAction'", TextViewPlus.class);
  }

  /**
   * target is cleared before the fields, so a second unbind call returns early.
   */
  @Override
  public void unbind() {
    StoryCoachView target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.imageIcon = null;
    target.coachText = null;
    target.coachAction = null;
  }
}
