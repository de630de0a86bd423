/*
 * Presenter-driven screen: BaseFragment gets its presenter from createPresenter(), the layout
 * gives a vertical list and a progress wheel, and the presenter reports back through the
 * ExamStatsView calls. showExamStats() fills the list and hideProgress() removes the wheel; they
 * are separate calls, so the wheel stays until the presenter asks to hide it.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.adapters.ExamProgressAdapter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.AllExamStats;
import ixvirio.togyah.app.newDesign.profile.presenters.PracticeStatsPresenter;
import ixvirio.togyah.app.newDesign.profile.views.ExamStatsView;

/**
 * The user's progress in every exam of the course (ProfileActivity's exam progress page): the
 * presenter loads the practice stats and the list shows all of them.
 */
public class ExamProgressFragment extends BaseFragment<PracticeStatsPresenter> implements ExamStatsView {

    private RecyclerView examList;
    private View progress;

    @Override
    public PracticeStatsPresenter createPresenter() {
        // The API client is built from the stored preferences, and ProfileApiService is created on
        // it for this presenter alone.
        return new PracticeStatsPresenter(ApiClient.createService(ProfileApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext()))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_progress, container, false);
        examList = view.findViewById(R.id.exam_progress_list);
        progress = view.findViewById(R.id.progress_wheel);
        // Without a layout manager the RecyclerView lays out no rows.
        examList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void showExamStats(List<AllExamStats> exams) {
        // A new adapter replaces any earlier one on each call, so a second load shows only the
        // latest list.
        ExamProgressAdapter adapter = new ExamProgressAdapter(getContext(), exams, false);
        adapter.setShowAll(true);
        examList.setAdapter(adapter);
    }

    @Override
    public void hideProgress() {
        // GONE also frees the wheel's space in the layout, and nothing here shows it again.
        progress.setVisibility(View.GONE);
    }

    @Override
    protected String getScreenName() {
        return "exam_progress";
    }
}
