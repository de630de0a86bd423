/*
 * Loads the challenge subjects through SubjectsPresenter and shows them in a two-column grid. The
 * presenter reports back through the ChallengeResultView callbacks. A tapped cell's position goes
 * to the presenter's selectSubject. A topic reported through showResultSummary is passed to the
 * host with no challenge type and no exam. onAttach checks that the host activity implements
 * CreateChallengeListener, and onDetach tells the host when this fragment leaves.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.SubjectsAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.SubjectsPresenter;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeResultView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

/**
 * The first step of creating a challenge: the subjects (challenge topics) to pick from. A picked
 * topic goes to the host, which opens its chapters. The host must implement CreateChallengeListener.
 */
public class CreateChallengeFragment extends BaseFragment<SubjectsPresenter> implements ChallengeResultView {

    /**
     * ButterKnife binds these fields in onCreateView, and unbind clears them in onDestroyView; use
     * them only between those two calls.
     */
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.subjects_rv)
    RecyclerView subjectsRv;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private CreateChallengeListener listener;
    private SubjectsAdapter adapter;
    private Unbinder unbinder;

    public static CreateChallengeFragment newInstance() {
        return new CreateChallengeFragment();
    }

    @Override
    public Object createPresenter() {
        // A new service on the shared API client for this context and its stored preferences.
        ChallengesApiService apiService = ApiClient.createService(ChallengesApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        return new SubjectsPresenter(apiService);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement the listener fails here with a RuntimeException at
        // attach time.
        if (context instanceof CreateChallengeListener) {
            listener = (CreateChallengeListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement CreateChallengeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host learns the simple class name before the reference is dropped; listener is null
        // after this.
        listener.onFragmentDetached(getClass().getSimpleName());
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_challenge, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        // Two subjects per row.
        subjectsRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A tapped cell reports its position, and the presenter picks the subject at that
        // position.
        adapter = new SubjectsAdapter(new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                getAttachedPresenter().selectSubject(position);
            }
        }, new IconUrls(new ResourcesProvider(getContext())), new ImageLoader(getContext()), 2);
        subjectsRv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showResultLoading() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResultLoading() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showResultEmpty() {
        // An empty result only shows a toast; the grid keeps whatever rows it already had.
        Toast.makeText(getContext(), R.string.no_challenge_subjects, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResultError(String message) {
        // A null or empty message falls back to the generic error string.
        Toast.makeText(getContext(), TextUtils.isEmpty(message) ? getString(R.string.error_something_went_wrong) : message,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResultList(List<Subject2> subjects) {
        // Replaces the adapter's subjects and redraws the whole grid.
        adapter.setSubjects(subjects);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResultSummary(ChallengeData.ChallengeTopic topic) {
        // Neither a challenge type nor an exam narrows a challenge created from a subject.
        listener.onTopicSelected(topic, null, null);
    }

    @OnClick(R.id.cross_icon)
    public void backPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "challenges_subject_screen";
    }

    /**
     * The host of the subject step: told which topic was picked, and when this fragment leaves.
     */
    public interface CreateChallengeListener extends ChaptersFragment.ChapterFragmentListener {
        /**
         * Both slugs may be null; showResultSummary passes null for both.
         */
        void onTopicSelected(ChallengeData.ChallengeTopic topic, String challengeTypeSlug, String examSlug);
    }
}
