/*
 * Wires one attempted-test row view to its Viewholder. The constructor looks up four TextViews by
 * id and stores them in the holder's fields, then puts a debounced click listener on the parent
 * view that calls the holder's onClickTest. unbind reverses this by clearing those fields and the
 * listener. Each required lookup throws if its id is missing from the layout, and its quoted
 * string names the field or method in that error.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.presenters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class AttemptedTestsAdapter$Viewholder_ViewBinding implements Unbinder {

    private AttemptedTestsAdapter.Viewholder target;

    private View parentView;
    
    public AttemptedTestsAdapter$Viewholder_ViewBinding(final AttemptedTestsAdapter.Viewholder target, View source) {
        this.target = target;
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.test_date, "field 'dateTv'", TextView.class);
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.test_month, "field 'monthTv'", TextView.class);
        target.testTitleTv = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'testTitleTv'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.test_message, "field 'messageTv'", TextView.class);
        parentView = Utils.findRequiredView(source, R.id.parent, "method 'onClickTest'");
        // The debouncing listener drops rapid repeat taps, so a double tap calls onClickTest once.
        parentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTest();
            }
        });
    }

    @Override
    public void unbind() {
        AttemptedTestsAdapter.Viewholder target = this.target;
        // After the first unbind the target is null, so a second call returns here without
        // touching the cleared fields.
        if (target == null) {
            return;
        }
        this.target = null;
        target.dateTv = null;
        target.monthTv = null;
        target.testTitleTv = null;
        target.messageTv = null;
        // Removing the listener drops the anonymous class, which still holds the holder through
        // its captured target.
        parentView.setOnClickListener(null);
        parentView = null;
    }
}
