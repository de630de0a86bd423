/*
 * Wires the four view fields of a SubjectWiseReportAdapter.ViewHolder to views found by id in its
 * item view, and clears them in unbind. Every lookup is required and type-checked: parent_view
 * must be a CardView and the three text ids must be TextViewPlus, or construction throws with the
 * quoted field name in the message.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SubjectWiseReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectWiseReportAdapter.ViewHolder target;

  public SubjectWiseReportAdapter$ViewHolder_ViewBinding(
      SubjectWiseReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subjectTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'subjectTitle'", TextViewPlus.class);
    target.marksObtained = Utils.findRequiredViewAsType(source, R.id.marks_obtained, "field 'marksObtained'", TextViewPlus.class);
    target.marksMaximum = Utils.findRequiredViewAsType(source, R.id.marks_maximum, "field 'marksMaximum'", TextViewPlus.class);
    target.parentContainerView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentContainerView'", CardView.class);
  }

  @Override
  public void unbind() {
    SubjectWiseReportAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the previous call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectTitle = null;
    target.marksObtained = null;
    target.marksMaximum = null;
    target.parentContainerView = null;
  }
}
