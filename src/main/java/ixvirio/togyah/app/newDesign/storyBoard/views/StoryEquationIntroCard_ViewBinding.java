/*
 * Fills the three view fields of a StoryEquationIntroCard from a view hierarchy and clears them
 * again on unbind. The constructor looks up each id under the given view and fails with an
 * IllegalStateException naming the field if an id is missing or holds another type.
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
public class StoryEquationIntroCard_ViewBinding implements Unbinder {
  private StoryEquationIntroCard target;

  public StoryEquationIntroCard_ViewBinding(StoryEquationIntroCard target, View view) {
    this.target = target;

    target.storyEquationSolver = Utils.findRequiredViewAsType(view, R.id.tv_story_eq_card_cta, "field 'storyEquationSolver'", TextViewPlus.class);
    target.storyEquationIntroTextView = Utils.findRequiredViewAsType(view, R.id.tv_story_eq_card_intro_text, "field 'storyEquationIntroTextView'", TextViewPlus.class);
    target.storyTickView = Utils.findRequiredViewAsType(view, R.id.iv_story_eq_done_tick, "field 'storyTickView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    StoryEquationIntroCard target = this.target;
    if (target == null) {
      return;
    }
    // Clearing target first makes a second unbind() stop at the null check without effect.
    this.target = null;
    target.storyEquationSolver = null;
    target.storyEquationIntroTextView = null;
    target.storyTickView = null;
  }
}
