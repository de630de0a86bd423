/*
 * Drives a screen for one test's previous-paper exam: on start it builds a title from the test's
 * name and paper number, shows it, then requests the exam data through the API. A static callback
 * class holds the presenter, checks that a view is still attached and passes the child paper items
 * to the view. On the first successful response that has a paper list, it fills the presenter's
 * filter list with a question-type group and a subject group, which getFilters then returns.
 * Failures and unsuccessful replies go to the view with a flag that tells network errors apart
 * from server replies.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;
import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.models.PaperSectionsResponse;
import ixvirio.togyah.app.newDesign.tests.models.PreviousPaperExamResponse;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.ChildPaperTest;
import ixvirio.togyah.app.newDesign.tests.view.PreviousPaperView;
import ixvirio.togyah.app.testSeries.test.Test;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class PreviousPaperPresenter2 extends BasePresenter<PreviousPaperView> {
    private TestItem paperModel;
    private Test test;
    private TestSeriesApi api;
    /**
     * Starts empty and is filled once by the callback; getFilters hands out this same list, so
     * callers see it grow after the first successful response.
     */
    private ArrayList<FilterGroup> filters;

    public PreviousPaperPresenter2(TestSeriesApi api, TestItem paperModel, Test test) {
        this.paperModel = paperModel;
        this.test = test;
        this.api = api;
        this.filters = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        String title = test.getName();
        // Paper numbers of zero or below are left out: name "Mock" with paper number 3 gives "Mock
        // Paper 3", and with 0 gives just "Mock".
        if (test.getPaperNumber() > 0) {
            title = title + " Paper " + test.getPaperNumber();
        }
        getView().showPaperTitle(title);
        // The title is shown before the request starts, so it appears even if the request later
        // fails.
        fetchPreviousPapers();
    }

    public void showFilters(ArrayList<FilterGroup> models) {
        getView().showPaperDetails(models);
    }

    public void fetchPreviousPapers() {
        getView().hideList();
        // Fills four slots: the paper key twice joined by a slash, the slug, the id and an empty
        // string. For example, key "k", slug "s" and id 7 give
        // "api/v5.0/tests/previous-papers/k/k/s/7/".
        String path = String.format("api/v5.0/tests/previous-papers/%s/%s/%s/%s",
                paperModel.getKey() + "/" + paperModel.getKey(),
                test.getSlug(),
                test.getId(),
                "");
        // The request runs asynchronously, and its result arrives in PreviousPaperCallback, which
        // keeps a reference to this presenter.
        api.getPreviousPaperExam(path).enqueue(new PreviousPaperCallback(this));
    }

    /**
     * Static nested, so it reaches the presenter only through its field; both callbacks first
     * check isViewAttached and drop the result once the view is gone.
     */
    @EvdezoInclude
    private static class PreviousPaperCallback implements Callback<PreviousPaperExamResponse> {

        private PreviousPaperPresenter2 presenter;

        public PreviousPaperCallback(PreviousPaperPresenter2 presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<PreviousPaperExamResponse> call, Response<PreviousPaperExamResponse> response) {
            if (!presenter.isViewAttached())
                return;
            if (response.isSuccessful() && response.body().getData() != null) {
                presenter.getView().showListError();
                // A reply with data but no paper list stops here, before the child papers and the
                // filters are touched.
                if (response.body().getData().getPaperList() == null)
                    return;
                presenter.getView().showChildPapers(response.body().getData().getPaperList().getItems());

                // Filters are built only once, from the first successful response
                if (presenter.filters.size() == 0) {
                    // The type group has three fixed options, each pairing a key with a label and
                    // the count reported in the response's type counts.
                    List<FilterOption2> filterItems = new ArrayList<>();
                    filterItems.add(new FilterOption2("single correct", "Single Correct", response.body().getData().getTypeCounts().getSingleCorrectCount(), false));
                    filterItems.add(new FilterOption2("multiple correct", "Multiple Correct", response.body().getData().getTypeCounts().getMultipleCorrectCount(), false));
                    filterItems.add(new FilterOption2("true-false", "True False", response.body().getData().getTypeCounts().getTrueFalseCount(), false));
                    FilterGroup type = new FilterGroup("type", "BY TYPE", true, false, filterItems);
                    List<FilterOption2> sectionFilterItems = new ArrayList<>();
                    // Adds one subject option per section, keyed by the section id as a string and
                    // carrying the section's name and count; an empty section list gives an empty
                    // subject group.
                    for (PaperSectionsResponse.PaperSection item : response.body().getData().getSections()) {
                        sectionFilterItems.add(new FilterOption2(String.valueOf(item.getId()), item.getName(), item.getCount(), false));
                    }
                    FilterGroup sections = new FilterGroup("subject", "BY SUBJECT", true, false, sectionFilterItems);
                    // Type is added before subject, so getFilters returns the type group at index
                    // 0 and the subject group at index 1.
                    presenter.filters.add(type);
                    presenter.filters.add(sections);
                    presenter.getView().showAttemptList(presenter.filters);
                }

            } else {
                presenter.getView().showListError();
                // The false flag marks a server reply that was unsuccessful or had no data, as
                // against the true flag in onFailure for a request that did not complete.
                presenter.getView().showPaperStatus(false, response.message());
            }
        }

        @Override
        public void onFailure(Call<PreviousPaperExamResponse> call, Throwable t) {
            if (!presenter.isViewAttached())
                return;
            presenter.getView().showListError();
            presenter.getView().showPaperStatus(true, t.getMessage());
        }
    }

    /**
     * Built from the test given to the constructor rather than from any loaded response, so it
     * works before data arrives.
     */
    public ChildPaperTest createChildPaper() {
        return new ChildPaperTest(test.getId(), test.getName(), test.getDetails());
    }

    /**
     * Returns the live list, not a copy; it stays empty until the first successful response with a
     * paper list.
     */
    public ArrayList<FilterGroup> getFilters() {
        return filters;
    }
}
