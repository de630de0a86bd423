/*
 * Shows a vertical list of goals passed in as arguments, and tells the hosting activity when the
 * cross icon is tapped. newInstance puts the list into a Bundle, onCreateView inflates the layout
 * and binds views, and setupGoals then reads the list back and hands it to a GoalsAdapter.
 * onAttach keeps the host as listener only when it implements AssessmentView, and onDestroyView
 * releases the view bindings.
 */
package ixvirio.togyah.app.newDesign.assessment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.assessment.AssessmentView;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.goals.adapters.GoalsAdapter;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

@EvdezoInclude
public class AssessmentAllGoalsFragment extends Fragment {


    @BindView(R.id.goals_rv)
    RecyclerView goalsRecycler;

    private AssessmentView listener;
    private ArrayList<Goal> goals;
    private GoalsAdapter adapter;
    private Unbinder unbinder;

    public AssessmentAllGoalsFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assessment_all_goals, container, false);
        // Binding has to come before setupGoals, since setupGoals uses goalsRecycler.
        unbinder = ButterKnife.bind(this,view);
        setupGoals();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the reference makes a repeat call skip unbind, which throws once its
            // bindings are already cleared.
            unbinder = null;
        }
    }

    public static AssessmentAllGoalsFragment newInstance(ArrayList<Goal> goals){

        AssessmentAllGoalsFragment fragment = new AssessmentAllGoalsFragment();
        Bundle bundle = new Bundle();
        // This key has to match the one read back in setupGoals.
        bundle.putSerializable("assessment_goals",goals);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupGoals(){
        // The list comes only from the arguments, so the fragment has to be built through
        // newInstance for there to be anything to read.
        goals  = (ArrayList<Goal>) getArguments().getSerializable("assessment_goals");
        // Page changes are not needed here, so the callback ignores them.
        adapter  =  new GoalsAdapter(getActivity(),2, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                //do nothing
            }
        });
        goalsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        goalsRecycler.setAdapter(adapter);
        adapter.setItems(goals);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an AssessmentView leaves listener null, so a tap on the cross icon
        // does nothing.
        if(context instanceof  AssessmentView){
            listener = (AssessmentView) context;
        }
    }

    @OnClick(R.id.cross_icon)
    public void onCrossClicked(){
        if (listener != null) {
            listener.showEmpty();
        }
    }
}
