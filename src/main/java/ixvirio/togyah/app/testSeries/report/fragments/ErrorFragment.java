/*
 * Shows an error message with a retry button and passes the retry tap to the host activity.
 * onCreate copies the message and button label from the fragment arguments. onCreateView inflates
 * the layout, binds views through ButterKnife and shows those two strings. onActivityCreated casts
 * the activity to the refresh listener that onClickRetry later calls. Each lifecycle method first
 * asks the crash reporter for a patch: a patch that does not call super replaces the body, and one
 * that does runs only the superclass method and skips the rest.
 */
package ixvirio.togyah.app.testSeries.report.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.listeners.TestSeriesListeners;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public  class ErrorFragment extends Fragment
{
    /**
     * Filled in by ButterKnife.bind in onCreateView, so it is null before that call and after the
     * binding is cleared.
     */
    @BindView(R.id.error_view_message)
    TextViewPlus errorViewMessage;

    @BindView(R.id.error_view_retry_btn)
    Button errorViewRetryButton;

    /**
     * Set from the host activity in onActivityCreated and read only by onClickRetry.
     */
    TestSeriesListeners.OnRefreshListener listener;

    /**
     * Both come from the arguments under the keys errorMessage and errorCTAText; a missing key
     * leaves the value null, which setText then shows as empty text.
     */
    String errorMessage, ctaText;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Evdezo hot-patch hook: a delivered patch may replace the method body
        Patch patch = EvdezoCrashReporter.getPatch(ErrorFragment.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            // With a patch that calls super, only the superclass runs, so errorMessage and ctaText
            // are not read from the arguments and stay null.
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been given an arguments Bundle; getArguments() returns
        // null otherwise and this line throws.
        errorMessage = getArguments().getString("errorMessage");
        ctaText = getArguments().getString("errorCTAText");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
            }
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        ButterKnife.bind(this, view);

        errorViewMessage.setText(errorMessage);
        errorViewRetryButton.setText(ctaText);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorFragment.class, "onActivityCreated", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onActivityCreated(savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // OnRefreshListener.
        listener = (TestSeriesListeners.OnRefreshListener) getActivity();
    }

    @OnClick(R.id.error_view_retry_btn)
    public void onClickRetry()
    {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorFragment.class, "onClickRetry", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Relies on listener having been assigned by onActivityCreated before any retry tap
        // arrives.
        listener.onRefresh();
    }
}
