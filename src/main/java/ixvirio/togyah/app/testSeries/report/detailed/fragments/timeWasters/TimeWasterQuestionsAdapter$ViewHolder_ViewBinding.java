/*
 * Copies the four view references of a TimeWasterQuestionsAdapter.ViewHolder out of its row view
 * and clears them on unbind; ButterKnife.bind finds this class by the holder's class name plus
 * "_ViewBinding".
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.timeWasters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TimeWasterQuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeWasterQuestionsAdapter.ViewHolder target;

  public TimeWasterQuestionsAdapter$ViewHolder_ViewBinding(TimeWasterQuestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is looked up under source and cast to TextViewPlus, except relativeTimeBar, which
    // stays a plain View; a missing id throws, with the quoted field name in the message.
    target.goal = Utils.findRequiredViewAsType(source, R.id.time_waster_goal, "field 'goal'", TextViewPlus.class);
    target.timeTaken = Utils.findRequiredViewAsType(source, R.id.time_taken, "field 'timeTaken'", TextViewPlus.class);
    target.relativeTimeBar = Utils.findRequiredView(source, R.id.relative_time_bar, "field 'relativeTimeBar'");
    target.sequenceNumber = Utils.findRequiredViewAsType(source, R.id.question_id, "field 'sequenceNumber'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    TimeWasterQuestionsAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goal = null;
    target.timeTaken = null;
    target.relativeTimeBar = null;
    target.sequenceNumber = null;
  }
}
