/*
 * Connects the dialog's fields to views in an inflated layout and sends taps on the close view to
 * onClickCloseDialog. The constructor fills each bound field of the target by view id, and unbind
 * releases the target and the click listener. Before forwarding a tap, the listener asks
 * EvdezoCrashReporter for a patch. It runs that patch instead when one is present and not set to
 * call through.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.timeWasters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class TimeWasterQuestionDialog_ViewBinding implements Unbinder {

    private TimeWasterQuestionDialog target;

    /**
     * Kept so that unbind can remove the listener installed on it.
     */
    private View closeView;

    @UiThread
    public TimeWasterQuestionDialog_ViewBinding(final TimeWasterQuestionDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent from the layout
        // or the view has another type.
        target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", AppCompatImageView.class);

        target.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", RelativeLayout.class);

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextViewPlus.class);

        target.chapterView = Utils.findRequiredViewAsType(source, R.id.chapter, "field 'chapterView'", TextViewPlus.class);

        target.drarorexWebView = Utils.findRequiredViewAsType(source, R.id.drarorex_webview, "field 'drarorexWebView'", DrarorexWebView.class);

        // The close view is both a field and a click target, so it is looked up once and then cast
        // separately.
        closeView = Utils.findRequiredView(source, R.id.close, "field 'closeDialog' and method 'onClickCloseDialog'");
        target.closeDialog = Utils.castView(closeView, R.id.close, "field 'closeDialog'", TextViewPlus.class);

        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap closes the dialog
        // once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", View.class);
                // With no patch, or a patch that asks to call through, the normal close handler
                // runs. Otherwise the patch receives this listener and the clicked view.
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
                } else {
                    target.onClickCloseDialog();
                }
            }
        });
    }

    @Override
    public void unbind() {
        // A second call returns here because target is already null.
        if (target == null) {
            return;
        }
        target = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
