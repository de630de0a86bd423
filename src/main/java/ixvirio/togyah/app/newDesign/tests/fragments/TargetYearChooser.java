/*
 * Shows a dialog listing the years to choose from, with the current year marked by the adapter.
 * newInstance puts both values into the arguments, and onCreateView reads them back before
 * building the list. Picking a row dismisses the dialog and passes the row position to the host
 * activity. That activity is cast to TestResultView, so it must implement that interface.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.adapters.TargetYearAdapter;
import ixvirio.togyah.app.newDesign.tests.view.TestResultView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

@EvdezoInclude
public class TargetYearChooser extends DialogFragment {

    @BindView(R.id.close)
    AppCompatImageView closeIv;
    @BindView(R.id.title)
    TextViewPlus titleTv;
    @BindView(R.id.years_recyclerview)
    RecyclerView yearRv;
    private String selectedYear;
    private ArrayList<String> years;
    private TargetYearAdapter adapter;

    public static TargetYearChooser newInstance(String selectedYear, ArrayList<String> years) {
        TargetYearChooser yearChooser = new TargetYearChooser();
        Bundle args = new Bundle();
        args.putString("selected_year", selectedYear);
        args.putSerializable("years", years);
        yearChooser.setArguments(args);
        return yearChooser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_target_year_chooser, container, false);
        ButterKnife.bind(this, rootView);

        selectedYear = getArguments().getString("selected_year");
        // Unchecked cast of the serialized list; if "years" is absent, null is passed on to the
        // adapter.
        years = (ArrayList<String>) getArguments().getSerializable("years");

        setupYearList(years);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title; it is done here because requestFeature has to come before the
        // dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick(R.id.close)
    public void onClickClose() {
        dismiss();
    }

    private void setupYearList(ArrayList<String> years) {
        // The application context is given to the adapter and layout manager, not the activity, so
        // neither holds a reference to the activity.
        adapter = new TargetYearAdapter(getActivity().getApplicationContext(), selectedYear, years, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                // The dialog is dismissed before the activity is told the chosen position, which
                // is the row index the adapter reports.
                dismiss();
                ((TestResultView) getActivity()).showPosition(position);
            }
        });
        yearRv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        yearRv.setAdapter(adapter);
    }
}
