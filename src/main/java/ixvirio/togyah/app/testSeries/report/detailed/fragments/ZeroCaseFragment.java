/*
 * Shows an empty-state screen. onCreate reads a message, a description and a completion flag from
 * the fragment arguments, and onCreateView inflates the zero-case layout, makes its views visible
 * and puts the two strings into them. Arguments must be set before onCreate runs.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ZeroCaseFragment extends Fragment {

    @BindView(R.id.zero_case_message_view)
    TextViewPlus zeroCaseMessageView;
    @BindView(R.id.header_message)
    TextViewPlus zeroCaseHeadlineView;
    @BindView(R.id.zero_case_parent_view)
    View zeroCaseParent;

    String message;
    String description;
    private boolean complete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch exists and callSuper() is true, only super.onCreate runs, so message and
        // description stay null and the views later get null text.
        Patch patch = EvdezoCrashReporter.getPatch(ZeroCaseFragment.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments() must not be null, or this throws. A missing key gives a null message,
        // unlike description, which falls back to an empty string.
        message = getArguments().getString("zero_case_message");
        description = getArguments().getString("zero_case_description","");
        //To check weather the report is complete of not.
        complete = getArguments().getBoolean("is_complete_zero_case");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ZeroCaseFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
            }
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.view_zero_case, container, false);
        ButterKnife.bind(this, view);
        // All three bound views are made visible explicitly, whatever visibility the layout gives
        // them.
        zeroCaseParent.setVisibility(View.VISIBLE);
        zeroCaseMessageView.setVisibility(View.VISIBLE);
        zeroCaseHeadlineView.setVisibility(View.VISIBLE);
        zeroCaseMessageView.setText(message);
        // The description goes into the headline view, and the message goes into the message view.
        zeroCaseHeadlineView.setText(description);
        //If the report is complete.
    if(complete)
    {
    }

        return view;
    }
}
