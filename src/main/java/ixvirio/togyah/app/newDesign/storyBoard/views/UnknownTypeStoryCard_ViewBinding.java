/*
 * Binds UnknownTypeStoryCard's update button by id and releases it on unbind. A missing id, or a
 * view there that is not a TextViewPlus, makes the constructor throw.
 */
package ixvirio.togyah.app.newDesign.storyBoard.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class UnknownTypeStoryCard_ViewBinding implements Unbinder {
  private UnknownTypeStoryCard target;

  public UnknownTypeStoryCard_ViewBinding(UnknownTypeStoryCard target, View view) {
    this.target = target;

    target.updateButton = Utils.findRequiredViewAsType(view, R.id.tv_story_unknown_update_drarorex, "field 'updateButton'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    UnknownTypeStoryCard target = this.target;
    if (target == null) {
      return;
    }
    // Setting target to null first turns later unbind() calls into no-ops.
    this.target = null;
    target.updateButton = null;
  }
}
