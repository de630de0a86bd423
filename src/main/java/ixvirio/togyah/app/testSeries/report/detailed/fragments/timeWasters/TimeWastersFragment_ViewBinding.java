/*
 * Implements the ButterKnife binding for TimeWastersFragment. The constructor looks up the four
 * views by id in the inflated layout and stores them in the fragment's fields. unbind clears those
 * fields and then refuses any second call.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.timeWasters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TimeWastersFragment_ViewBinding implements Unbinder {
    private TimeWastersFragment target;

    public TimeWastersFragment_ViewBinding(TimeWastersFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout; the AsType variants also
        // check the view's class.
        target.zeroCaseParentView = Utils.findRequiredView(source, R.id.zero_case_parent_view, "field 'zeroCaseParentView'");
        target.zeroCaseHeadlineView = Utils.findRequiredViewAsType(source, R.id.header_message, "field 'zeroCaseHeadlineView'", TextViewPlus.class);
        target.zeroCaseMessageView = Utils.findRequiredViewAsType(source, R.id.zero_case_message_view, "field 'zeroCaseMessageView'", TextViewPlus.class);
        target.timeWasterQuestionsView = Utils.findRequiredViewAsType(source, R.id.time_waster_questions, "field 'timeWasterQuestionsView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TimeWastersFragment target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zeroCaseParentView = null;
        target.zeroCaseHeadlineView = null;
        target.zeroCaseMessageView = null;
        target.timeWasterQuestionsView = null;
    }
}
