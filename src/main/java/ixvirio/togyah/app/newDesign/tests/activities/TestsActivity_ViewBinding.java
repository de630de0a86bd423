/*
 * Binds test_container from the inflated TestsActivity layout into the activity's container field,
 * and unbind() clears that field; a second unbind() throws because the first clears the stored
 * target.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TestsActivity_ViewBinding implements Unbinder {
  private TestsActivity target;

  public TestsActivity_ViewBinding(TestsActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.test_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TestsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
