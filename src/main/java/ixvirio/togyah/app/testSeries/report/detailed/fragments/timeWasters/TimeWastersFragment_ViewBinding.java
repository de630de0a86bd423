package ixvirio.togyah.app.testSeries.report.detailed.fragments.timeWasters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.widget.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Assigns the views of TimeWastersFragment found in the inflated layout.
 */
@EvdezoInclude
public class TimeWastersFragment_ViewBinding implements Unbinder {
    private TimeWastersFragment target;

    public TimeWastersFragment_ViewBinding(TimeWastersFragment target, View source) {
        this.target = target;
        target.zeroCaseParentView = b_2.a(source, R.id.zero_case_parent_view, "field 'zeroCaseParentView'");
        target.zeroCaseHeadlineView = b_2.a(source, R.id.header_message, "field 'zeroCaseHeadlineView'", TextViewPlus.class);
        target.zeroCaseMessageView = b_2.a(source, R.id.zero_case_message_view, "field 'zeroCaseMessageView'", TextViewPlus.class);
        target.timeWasterQuestionsView = b_2.a(source, R.id.time_waster_questions, "field 'timeWasterQuestionsView'", RecyclerView.class);
    }
}
