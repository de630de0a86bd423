/*
 * Lets the user choose subjects grouped into sections, where each section may have a minimum or
 * maximum count and a locked flag. The SubjectDataWrapper under "view_model" supplies the
 * sections. setupAdapter chooses a layout by section count and enables or disables the host's next
 * buttons from areAllSectionsValid. updateNavigation repeats that decision when onDataLoaded
 * brings new data. The adapter passes chosen subjects to SubjectPresenter.submitSubjects and page
 * events to the presenter's onError and hideLoading. subjectData is assigned only in
 * createPresenter, which must therefore run before onCreateView or getScreenName.
 */
package drarorex.library.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.adapters.SubjectGroupAdapter;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.SubjectDataWrapper;
import drarorex.library.onboarding.models.SubjectResponseData;
import drarorex.library.onboarding.models.SubjectResponseData.DataBean.SubjectsDataBean;
import drarorex.library.onboarding.presenters.SubjectPresenter;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.view.MatchResultView;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

public class SubjectChooserFragment extends OnboardingStepFragment<SubjectPresenter> implements MatchResultView {


    private SubjectGroupAdapter adapter;

    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;
    @BindView(R.id.page_title)
    TextViewPlus titleTv;

    @BindView(R.id.selection_text)
    TextViewPlus selectionTv;
    private SubjectDataWrapper subjectData;


    @Override
    public SubjectPresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Stores the wrapper under "view_model", the key createPresenter, getPageName and
     * onViewCreated read back.
     */
    public static Fragment newInstance(SubjectDataWrapper dataWrapper) {
        SubjectChooserFragment fragment = new SubjectChooserFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("view_model", dataWrapper);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Caches the wrapper in subjectData, which later methods use instead of rereading the
     * arguments. Each call builds a new presenter from the wrapper's sections.
     */
    public SubjectPresenter createPresenter() {
        subjectData = getArguments().getParcelable("view_model");

        return new SubjectPresenter(subjectData.getArguments());
    }

    /**
     * Restores the host's default layout, if attached, and re-enables the previous button that
     * other steps may have disabled.
     */
    @Override
    public void onDetach2() {

        hideProgress();
        ((OnboardingActivityOld) getActivity()).enablePreviousButton();
    }

    /**
     * Reads the arguments directly rather than subjectData, so it works even before
     * createPresenter has run.
     */
    @Override
    public String getPageName() {
        SubjectDataWrapper dataWrapper = getArguments().getParcelable("view_model");
        if(dataWrapper.isChangeSyllabus()){
            return "change_syllabus_subjects";
        }

        return "select_subjects";
    }

    @Override
    protected String getScreenName() {

        if(subjectData.isChangeSyllabus()){
            return "viewed_change_syllabus_subjects";
        }else{
            return "viewed_select_subjects";
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_subject_chooser, viewGroup, false);
        ButterKnife.bind(this, view);

        // The subtitle only decides visibility. When shown, the row displays the fixed
        // select_multiple string rather than the wrapper's subtitle.
        if (!StringUtils.isEmpty(subjectData.getSubTitle())) {
            selectionTv.setVisibility(View.VISIBLE);
            selectionTv.setText(getString(R.string.select_multiple));
        } else {
            selectionTv.setVisibility(View.GONE);
        }
        setupAdapter();
        return view;
    }


    /**
     * With more than two sections, every section keeps its title. Exactly one section hides the
     * group title, turns validation off and uses a generic page title. Exactly two sections are
     * merged into one untitled group. An empty list leaves the adapter with no groups and the
     * buttons unchanged. A null list shows an error toast instead.
     */
    private void setupAdapter() {

        PageNavigationListener pagNavListener = new PageNavigationListener() {
            @Override
            public void onPageSelected(int page) {
                getPresenter3().onError(page);
            }

            @Override
            public void onPageChanged(int page) {

            }

            @Override
            public void onPageStarted() {
                getPresenter3().hideLoading();
            }
        };

        ResultCallback<List<SubjectsDataBean.Subject>> resultCallback = new ResultCallback<List<SubjectResponseData.DataBean.SubjectsDataBean.Subject>>() {
            @Override
            public void onResult(List<SubjectsDataBean.Subject> subjects) {
                getPresenter3().submitSubjects(subjects);
            }
        };
        ResourcesProvider resourceProvider = new ResourcesProvider(getActivity());
        subjectRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<SubjectResponseData.DataBean.SubjectsDataBean> list = subjectData.getArguments();
        if (list != null) {
            adapter = new SubjectGroupAdapter(pagNavListener, resultCallback,resourceProvider, new IconUrls(resourceProvider), new ImageLoader(getActivity()));
            subjectRv.setAdapter(adapter);
            adapter.setSubjectGroups(list);

            titleTv.setText(subjectData.getTitleQuestion());

            // Example with three sections: if one section needs a minimum of 2 and has 1 chosen,
            // only 2 of 3 sections are valid, so next stays disabled.
            if (list.size() > 2) {
                adapter.setSubjects(list);
                adapter.setValidationEnabled(true);
                if (areAllSectionsValid(list)) {
                    hideLoading();
                } else {
                    showEmpty();
                }
            } else if (list.size() == 1) {
                adapter.setTitleHidden(true);
                adapter.setValidationEnabled(false);
                adapter.setSubjects(list);

                titleTv.setText(getString(R.string.choose_subjects_title));

                // With a single section, next is enabled only when that section is locked,
                // whatever has been selected.
                if (list.get(0).isIs_locked()) {
                    hideLoading();
                } else {
                    showEmpty();
                }
            } else if (!list.isEmpty()) {
                // The subjects of both groups are shown as one merged group
                List<SubjectsDataBean> mergedSubjects = new ArrayList<>();
                SubjectsDataBean subjectDataBean = list.get(0);
                SubjectsDataBean dataBean = list.get(1);
                // The second group's subjects are appended to the first group's own list, which
                // changes the wrapper's data. The containsAll check stops a repeated setup from
                // appending them again once they are all present.
                if (!subjectDataBean.getSubjects().containsAll(dataBean.getSubjects())) {
                    subjectDataBean.getSubjects().addAll(dataBean.getSubjects());
                }
                mergedSubjects.add(subjectDataBean);
                adapter.setTitleHidden(true);
                adapter.setValidationEnabled(true);


                adapter.setSubjects(mergedSubjects);
                // Validity is still checked over the two original sections, not the merged group.
                if (areAllSectionsValid(list)) {
                    hideLoading();
                } else {
                    showEmpty();
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.something_wentwrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * A section is satisfied when it has no minimum or maximum, or when it is locked; otherwise
     * isSectionValid decides. The result is true only if every section is satisfied. An empty list
     * gives 0 == 0 and so counts as valid.
     */
    private boolean areAllSectionsValid(List<SubjectsDataBean> sections) {
        int valid = 0;
        for (SubjectsDataBean section : sections) {
            if ((section.getMin_required() > 0 || section.getMax_required() > 0) && !section.isIs_locked()) {
                valid += isSectionValid(section) ? 1 : 0;
            }else{
                valid++;
            }
        }
        return valid == sections.size();
    }

    /**
     * Locked subjects count as selected. A positive minimum overrides the maximum: with min 2, max
     * 1 and 2 chosen, the section passes. Without a minimum, the count must not exceed the
     * maximum, so max 3 with 4 chosen fails.
     */
    private boolean isSectionValid(SubjectsDataBean section) {
        int selectedCount = 0;
        for (SubjectResponseData.DataBean.SubjectsDataBean.Subject subject : section.getSubjects()) {
            if (subject.isSelected() || subject.isLocked()) selectedCount++;
        }
        if (section.getMin_required() > 0) {
            return section.getMin_required() <= selectedCount;
        } else {
            return section.getMax_required() >= selectedCount;
        }
    }

    /**
     * Enables the host's next buttons. setupAdapter and updateNavigation call it when the sections
     * pass validation, and showEmpty is the disabling counterpart.
     */
    @Override
    public void hideLoading() {
        ((OnboardingActivityOld) getActivity()).enableNextButtons();
    }

    @Override
    public void showEmpty() {
        ((OnboardingActivityOld) getActivity()).disableNextButtons();
    }

    @Override
    public void showMatch(Match match) {
        ((OnboardingActivityOld) getActivity()).showMatch(match);
    }

    @Override
    public void showMessage(String message) {
        ((OnboardingActivityOld) getActivity()).showDialog(message);
    }

    @Override
    public void showError(String message) {
        ((OnboardingActivityOld) getActivity()).setPreviousButtonText(message);

    }

    /**
     * The base class's next handling runs first, and then the adapter collects the chosen
     * subjects.
     */
    @Override
    public void onNextClicked() {
        super.onNextClicked();
        adapter.collectSelectedSubjects();
    }

    @Override
    public void onDataLoaded(DataWrapper data, HashMap detail) {
        // The CTA labels come from the newly delivered wrapper, but navigation is recomputed from
        // subjectData, the wrapper cached in createPresenter.
        super.onDataLoaded(data, detail);

        getPresenter3().bindCtas((SubjectDataWrapper)data);
        updateNavigation();

    }

    /**
     * Makes the same button decisions as setupAdapter without rebuilding the adapter. Here an
     * empty list falls into the last branch, counts as valid and enables next. A null list changes
     * nothing.
     */
    private void updateNavigation() {
        List<SubjectsDataBean> list = subjectData.getArguments();

        if (list != null) {
            if (list.size() > 2) {
                if (areAllSectionsValid(list)) {
                    hideLoading();
                } else {
                    showEmpty();
                }
            } else if (list.size() == 1) {
                if (list.get(0).isIs_locked()) {
                    hideLoading();
                } else {
                    showEmpty();
                }
            } else {
                if (areAllSectionsValid(list)) {
                    hideLoading();
                } else {
                    showEmpty();
                }
            }
        }
    }

    /**
     * Safe to call while detached: the host layout is reset only when an activity is present.
     */
    private void hideProgress() {
        if (getActivity() != null) {
            ((OnboardingActivityOld) getActivity()).showDefaultLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SubjectDataWrapper dataWrapper = getArguments().getParcelable("view_model");


        // Sets the CTA labels from the argument wrapper and resets the host to its default layout
        // once the view exists.
        getPresenter3().bindCtas(dataWrapper);
        hideProgress();
    }
}
