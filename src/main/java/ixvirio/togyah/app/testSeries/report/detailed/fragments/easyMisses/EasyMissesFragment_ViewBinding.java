/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup is required, so a layout that lacks one of these ids fails at
 * bind time with an exception naming the field.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.easyMisses;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class EasyMissesFragment_ViewBinding implements Unbinder {
  private EasyMissesFragment target;

  public EasyMissesFragment_ViewBinding(EasyMissesFragment target, View source) {
    this.target = target;

    target.drarorexWebView = Utils.findRequiredViewAsType(source, R.id.drarorexWebView, "field 'drarorexWebView'", DrarorexWebView.class);
    target.zeroCaseParent = Utils.findRequiredView(source, R.id.zero_case_parent_view, "field 'zeroCaseParent'");
    target.zeroCaseHeadlineView = Utils.findRequiredViewAsType(source, R.id.header_message, "field 'zeroCaseHeadlineView'", TextViewPlus.class);
    target.zeroCaseMessageView = Utils.findRequiredViewAsType(source, R.id.zero_case_message_view, "field 'zeroCaseMessageView'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    EasyMissesFragment target = this.target;
    // A second unbind call throws instead of clearing again, and the target reference is dropped
    // before its fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drarorexWebView = null;
    target.zeroCaseParent = null;
    target.zeroCaseHeadlineView = null;
    target.zeroCaseMessageView = null;
  }
}
