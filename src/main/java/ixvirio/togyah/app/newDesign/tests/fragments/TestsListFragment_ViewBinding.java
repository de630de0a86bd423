/*
 * Assigns the fragment's tests list and empty-state message from its layout when ButterKnife.bind
 * runs; unbind clears both fields, and later calls return early because target is cleared first.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TestsListFragment_ViewBinding implements Unbinder {
  private TestsListFragment target;

  public TestsListFragment_ViewBinding(TestsListFragment target, View source) {
    this.target = target;

    // Each lookup needs the id to be present with the given view type; otherwise the quoted field
    // name labels the failure.
    target.testsListRv = Utils.findRequiredViewAsType(source, R.id.tests_list, "field 'testsListRv'", RecyclerView.class);
    target.noTestsMessageTv = Utils.findRequiredViewAsType(source, R.id.no_tests_message, "field 'noTestsMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TestsListFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.testsListRv = null;
    target.noTestsMessageTv = null;
  }
}
