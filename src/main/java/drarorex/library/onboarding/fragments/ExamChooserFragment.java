/*
 * Runs the onboarding step where the user searches for and picks exams from a list. Every
 * presenter, page name and label choice starts from the ExamsDataWrapper that newInstance stores
 * under the "view_model" argument key, so getArguments() is non-null only when the fragment is
 * created through newInstance. onCreateView binds the views and calls setupViews to build the
 * RecyclerView adapter, and the presenter then pushes exam lists back through showExams. Adapter
 * work from showExams, search, Next and data reloads is posted to examsRv. Host activity chrome
 * such as the toolbar, header, progress bar and Next buttons is driven by casting getActivity().
 */
package drarorex.library.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.HashMap;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.adapters.ExamsAdapter;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Exam;
import drarorex.library.onboarding.models.ExamsDataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.presenters.ExamSelectionPresenter;
import drarorex.library.onboarding.view.ExamSelectionView;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

public class ExamChooserFragment extends OnboardingStepFragment<ExamSelectionPresenter> implements ExamSelectionView {
    @BindView(R.id.exams_rv)
    RecyclerView examsRv;

    /**
     * Created once in setupViews; the runnable posted from onDataLoaded checks it for null before
     * use.
     */
    private ExamsAdapter adapter;
    private PageNavigationListener listener;

    @BindView(R.id.selection_text)
    TextViewPlus selectionTv;

    @BindView(R.id.page_title)
    TextViewPlus titleTv;

    @BindView(R.id.search_view)
    EditText searchView;

    @BindView(R.id.clear_search)
    ImageView clearResultIv;


    @BindView(R.id.included_header_search)
    RelativeLayout searchParent;


    /**
     * Builds a fresh presenter from the arguments on every call instead of returning a cached
     * instance.
     */
    @Override
    public ExamSelectionPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public String getPageName() {
        // Both names depend only on isChangeSyllabus: true gives "change_syllabus_exams" here and
        // "viewed_change_syllabus_exams" from getScreenName, and false gives "select_exams" and
        // "viewed_select_exams".
        ExamsDataWrapper examsDataWrapper = getArguments().getParcelable("view_model");
        if(examsDataWrapper.isChangeSyllabus()){
            return "change_syllabus_exams";
        }
        return "select_exams";
    }

    @Override
    protected String getScreenName() {
        ExamsDataWrapper examsDataWrapper = getArguments().getParcelable("view_model");
        if(examsDataWrapper.isChangeSyllabus()){
            return "viewed_change_syllabus_exams";
        }
        return "viewed_select_exams";
    }

    /**
     * Stores the wrapper as a Parcelable argument so every later getArguments lookup in this
     * fragment can read it back, including after the fragment is re-created.
     */
    public static ExamChooserFragment newInstance(ExamsDataWrapper examsDataWrapper) {
        ExamChooserFragment fragment = new ExamChooserFragment();
        Bundle b = new Bundle();
        b.putParcelable("view_model", examsDataWrapper);
        fragment.setArguments(b);

        return fragment;
    }

    public ExamSelectionPresenter createPresenter() {
        ExamsDataWrapper examsDataWrapper = getArguments().getParcelable("view_model");
        return new ExamSelectionPresenter(examsDataWrapper);
    }


    /**
     * Applies the same activity-chrome reset that a data reload uses when the step is detached.
     */
    @Override
    public void onDetach2() {
        finishSteps();

    }


    /**
     * The null check skips the reset when no host activity is attached. Otherwise the host is cast
     * to OnboardingActivityOld, so a host of any other type throws ClassCastException.
     */
    private void finishSteps() {
        if (getActivity() != null) {
            ((OnboardingActivityOld) getActivity()).applyToolbarLayout();
            ((OnboardingActivityOld) getActivity()).hideHeaderTitle();
            ((OnboardingActivityOld) getActivity()).enableNextButtons();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_chooser, container, false);
        ButterKnife.bind(this, view);

        ExamsDataWrapper examsDataWrapper = getArguments().getParcelable("view_model");
        titleTv.setText(examsDataWrapper.getTitleQuestion());
        // Only whether the subtitle is empty matters here; the shown text always comes from
        // R.string.select_multiple.
        if (!StringUtils.isEmpty(examsDataWrapper.getSubTitle())) {
            selectionTv.setVisibility(View.VISIBLE);
            selectionTv.setText(getString(R.string.select_multiple));
        } else {
            selectionTv.setVisibility(View.GONE);
        }
        // Must follow ButterKnife.bind, because setupViews uses the bound examsRv and searchView.
        setupViews();
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter3().getPresenter();
        // Binds the call-to-action state from the original argument wrapper; onDataLoaded rebinds
        // it from any newer wrapper.
        getPresenter3().bindCtas(getArguments().getParcelable("view_model"));

    }

    /**
     * Creates the adapter that the posted runnables in showExams, onNextClicked and onTextChanged
     * dereference.
     */
    private void setupViews() {
        examsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Maps adapter navigation events onto the presenter: a selected page id goes to onError, a
        // page start goes to hideLoading5, and page changes are ignored.
        listener = new PageNavigationListener() {
            @Override
            public void onPageSelected(int id) {
                getPresenter3().onError(id);
            }

            @Override
            public void onPageStarted() {
                getPresenter3().hideLoading5();
            }


            @Override
            public void onPageChanged(int id) {

            }
        };


        // The provider, ImageLoader and IconUrls are all given the application context rather than
        // the activity.
        final ResourcesProvider resourcesProvider = new ResourcesProvider(
                getActivity().getApplicationContext());


         // The adapter reports exam lists through the result callback, and they are routed back
         // into the presenter's showExams.
         adapter = new ExamsAdapter(listener, new ResultCallback<List<Exam>>() {
            @Override
            public void onResult(List<Exam> exams) {
                getPresenter3().showExams(exams);
            }
        },resourcesProvider, new ImageLoader(getActivity().getApplicationContext()),
                new IconUrls(resourcesProvider),null);
        examsRv.setAdapter(adapter);

        searchView.setHint(getString(R.string.search_exams));

        examsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling back up dismisses the keyboard
                if (dy < 0) {
                    OnboardingStepFragment.hideKeyboard(getActivity());
                }
            }
        });
    }

    /**
     * Requires a host that implements PageView; the other callbacks in this fragment cast the host
     * to OnboardingActivityOld instead.
     */
    @Override
    public void showMatch(Match match) {
        ((PageView) getActivity()).showMatch(match);
    }

    @Override
    public void showMessage(String message) {
        ((OnboardingActivityOld) getActivity()).showDialog(message);
    }

    @Override
    public void showError(String message) {
        ((OnboardingActivityOld)getActivity()).showErrorMessage(message);
    }


    @Override
    public void showExams(final List<Exam> exams) {
        // Posting defers setExams until examsRv's queue runs. The call also passes the presenter's
        // isMultiSelect flag.
        examsRv.post(new Runnable() {
            @Override
            public void run() {
                adapter.setExams(exams, getPresenter3().isMultiSelect);
            }
        });

    }


    @Override
    public void hideLoading() {
        ((OnboardingActivityOld) getActivity()).hideProgressBar();
    }

    @Override
    public void refreshNextButton(){
        ((OnboardingActivityOld)getActivity()).enableNextButtons();
    }

    @Override
    public void onNextClicked(){
        // The base-class handling runs first; submitSelection is posted, so it runs after this
        // method returns.
        super.onNextClicked();
        examsRv.post(new Runnable() {
            @Override
            public void run() {
                adapter.submitSelection();
            }
        });

    }

    @OnTextChanged(value = R.id.search_view, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Every text change posts a filter using the whole current text. Typing "ne" filters with
        // "n" and then with "ne".
        examsRv.post(new Runnable() {
            @Override
            public void run() {
                adapter.getFilter().filter(s);
            }
        });
        // The clear icon follows emptiness: text "a" shows it, and returning to length 0 hides it
        // again.
        if (s.length() > 0) {
            clearResultIv.setVisibility(View.VISIBLE);
        } else {
            clearResultIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.clear_search)
    void onClickClearSearch(View v) {
        // Setting empty text fires onTextChanged, which hides the clear icon and filters again
        // with an empty string.
        searchView.setText("");
    }


    @Override
    public void onDataLoaded(DataWrapper dataWrapper, HashMap results) {
        super.onDataLoaded(dataWrapper,results);
        getPresenter3().bindCtas((ExamsDataWrapper)dataWrapper);
        finishSteps();
        examsRv.post(new Runnable() {
            @Override
            public void run() {
               if(adapter!=null){
                   adapter.clearAllSelections();
               }
            }
        });
        refreshNextButton();

    }
}
