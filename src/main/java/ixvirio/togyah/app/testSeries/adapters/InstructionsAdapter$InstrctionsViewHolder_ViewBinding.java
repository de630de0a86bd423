/*
 * Connects an instructions row holder to its views: the constructor finds the number and
 * instruction TextViews in the row and stores them on the holder, and unbind releases them.
 */
package ixvirio.togyah.app.testSeries.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class InstructionsAdapter$InstrctionsViewHolder_ViewBinding implements Unbinder {
  private InstructionsAdapter.InstrctionsViewHolder target;

  public InstructionsAdapter$InstrctionsViewHolder_ViewBinding(
      InstructionsAdapter.InstrctionsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing from the row or is not a TextView, and
    // the quoted text names the field in that error.
    target.number = Utils.findRequiredViewAsType(source, R.id.tv_pt_number, "field 'number'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
  }

  @Override
  public void unbind() {
    InstructionsAdapter.InstrctionsViewHolder target = this.target;
    // Clearing the reference before the fields makes a second unbind do nothing.
    this.target = null;
    if (target != null) {
      target.number = null;
      target.instruction = null;
    }
  }
}
