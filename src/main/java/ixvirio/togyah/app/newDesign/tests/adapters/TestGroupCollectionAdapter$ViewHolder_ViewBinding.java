/*
 * Connects a TestGroupCollectionAdapter.ViewHolder to its item view by looking up the name text
 * and the nested tests list by id and casting each to its type. unbind clears both fields and the
 * target, so any later call returns at once.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TestGroupCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestGroupCollectionAdapter.ViewHolder target;

  public TestGroupCollectionAdapter$ViewHolder_ViewBinding(
      TestGroupCollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // If either id is missing from the inflated layout, the lookup throws an error that names the
    // field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextViewPlus.class);
    target.testsRv = Utils.findRequiredViewAsType(source, R.id.tests, "field 'testsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestGroupCollectionAdapter.ViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.nameTv = null;
    target.testsRv = null;
  }
}
