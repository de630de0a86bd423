/*
 * Binds QuestionsList's views by hand in the ButterKnife style. The constructor looks up the
 * scroll view, sections container, toolbar, and revise-later icon and text, then stores them in
 * the fragment's fields. It also wires the close icon to onCloseIconClick through a debounced
 * click listener. unbind undoes this once by nulling those fields and detaching the listener.
 */
package ixvirio.togyah.app.testSeries.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class QuestionsList_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private QuestionsList target;

    /**
     * Only the close icon's view is kept, because it is the one view whose click listener must be
     * removed later.
     */
    private View closeIconView;

    public QuestionsList_ViewBinding(final QuestionsList target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the inflated layout, with the
        // quoted description in the message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.sectionsLayout = Utils.findRequiredViewAsType(source, R.id.sections, "field 'sectionsLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up as a plain View because the field is typed View, so no cast is needed.
        target.reviseLaterIcon = Utils.findRequiredView(source, R.id.revise_later_icon, "field 'reviseLaterIcon'");
        target.reviseLaterText = Utils.findRequiredViewAsType(source, R.id.revise_later_text, "field 'reviseLaterText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.header_close_icon, "method 'onCloseIconClick'");
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The patch is looked up on the anonymous listener's class under the name a.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                target.onCloseIconClick();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionsList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scrollView = null;
        target.sectionsLayout = null;
        target.toolbar = null;
        target.reviseLaterIcon = null;
        target.reviseLaterText = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
    }
}
