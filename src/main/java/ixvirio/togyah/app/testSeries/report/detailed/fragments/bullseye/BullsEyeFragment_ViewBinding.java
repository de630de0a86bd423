/*
 * Binds BullsEyeFragment's four view fields by id from its inflated layout and clears them on
 * unbind. Each lookup goes through Butterknife's findRequiredView or findRequiredViewAsType, which
 * throw if the id is absent or the view has the wrong type. The field name strings only appear in
 * those error messages.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.bullseye;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class BullsEyeFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, null afterwards.
     */
    private BullsEyeFragment target;

    public BullsEyeFragment_ViewBinding(BullsEyeFragment target, View source) {
        this.target = target;

        target.drarorexWebView = Utils.findRequiredViewAsType(source, R.id.drarorexWebView, "field 'drarorexWebView'",
                DrarorexWebView.class);
        target.zeroCaseParent = Utils.findRequiredView(source, R.id.zero_case_parent_view, "field 'zeroCaseParent'");
        target.zeroCaseHeadlineView = Utils.findRequiredViewAsType(source, R.id.header_message,
                "field 'zeroCaseHeadlineView'", TextViewPlus.class);
        target.zeroCaseMessageView = Utils.findRequiredViewAsType(source, R.id.zero_case_message_view,
                "field 'zeroCaseMessageView'", TextViewPlus.class);
    }

    @Override
    public void unbind() {
        BullsEyeFragment target = this.target;
        // Clearing target before the fields makes a second unbind call do nothing.
        this.target = null;
        if (target != null) {
            target.drarorexWebView = null;
            target.zeroCaseParent = null;
            target.zeroCaseHeadlineView = null;
            target.zeroCaseMessageView = null;
        }
    }
}
