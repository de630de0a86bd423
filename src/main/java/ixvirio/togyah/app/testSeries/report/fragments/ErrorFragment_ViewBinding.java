/*
 * Binds ErrorFragment's views by hand in the ButterKnife style. The constructor finds the message
 * text and the retry button in the inflated view, stores them in the fragment's fields, and wires
 * a debounced click on the button to onClickRetry. unbind reverses this exactly once, clearing the
 * fields and the click listener.
 */
package ixvirio.togyah.app.testSeries.report.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ErrorFragment_ViewBinding implements Unbinder
{
    private ErrorFragment fragment;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View retryView;

    public ErrorFragment_ViewBinding(final ErrorFragment target, View source)
    {
        this.fragment = target;
        // Required view 'errorViewMessage' from field 'errorViewMessage'
        target.errorViewMessage = Utils.findRequiredViewAsType(source,
                R.id.error_view_message, "field 'errorViewMessage'", TextViewPlus.class);

        View view;
        // The description string appears only in the exception message thrown when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.error_view_retry_btn, "field 'errorViewRetryButton' and method 'onClickRetry'");
        target.errorViewRetryButton = Utils.castView(view,
                R.id.error_view_retry_btn, "field 'errorViewRetryButton'", Button.class);
        retryView = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // getClass() here is the anonymous listener's class, not the fragment's, so the
                // patch is keyed to the listener.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                target.onClickRetry();
            }
        });
    }

    @Override
    public void unbind()
    {
        ErrorFragment target = this.fragment;
        // A second unbind call throws, because the first one sets fragment to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;
        target.errorViewMessage = null;
        target.errorViewRetryButton = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
