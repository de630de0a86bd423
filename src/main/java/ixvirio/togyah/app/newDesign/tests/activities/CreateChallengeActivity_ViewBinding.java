/*
 * Fills the activity's parent and container fields from a view tree and clears them on unbind;
 * findRequiredViewAsType fails if a view is missing or of another type.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class CreateChallengeActivity_ViewBinding implements Unbinder {
  private CreateChallengeActivity target;

  public CreateChallengeActivity_ViewBinding(CreateChallengeActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CreateChallengeActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.container = null;
  }
}
