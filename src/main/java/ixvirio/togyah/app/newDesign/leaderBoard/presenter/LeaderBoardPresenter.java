/*
 * Fetches leaderboard stats for one exam, builds the filter groups the view shows, and picks what
 * the view displays from how many users come back. onStart calls a(Exam), which turns the selected
 * options in initialFilters into query parameters and enqueues getLeaderBoardStats. On a
 * successful response, StatsCallback stores the users in items, calls a(LeaderBoard) to build or
 * reuse filters and show exam sections, then chooses between the activity tab, the full list and a
 * single user card. onItemSelected reads items by index, so it needs a successful response to have
 * arrived. In every method, a Patch from EvdezoCrashReporter that is present with callSuper()
 * false runs instead of the body.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.presenter;

import androidx.collection.ArrayMap;

import drarorex.library.utils.StringUtils;
import drarorex.library.onboarding.models.Exam;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.leaderBoard.data.LeaderBoardApiService;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardResponse;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.leaderBoard.view.LeaderBoardView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class LeaderBoardPresenter extends BasePresenter<LeaderBoardView> {
    /**
     * Users from the last successful response; null until StatsCallback.onResponse assigns it.
     */
    private List<LeaderBoardUser> items;
    /**
     * Filter groups passed to the view: built from defaults on the first response, or replaced by
     * initialFilters when those were given.
     */
    private ArrayList<FilterGroup> filters;
    /**
     * Position of the exam, passed unchanged to showExamSections.
     */
    private int examPosition = 0;
    private Exam exam;
    /**
     * Filters supplied by the caller. Their selected options become request parameters in a(Exam),
     * and when non-null they replace filters in a(LeaderBoard). Unlike the other fields, this one
     * is package-private.
     */
    ArrayList<FilterGroup> initialFilters;
    /**
     * When true, the School and State options are added to the default quick-filter group.
     */
    private boolean showRegionFilters;

    public LeaderBoardPresenter(Exam exam, int examPosition, ArrayList<FilterGroup> initialFilters, boolean showRegionFilters) {
        this.exam = exam;
        this.initialFilters = initialFilters;
        this.examPosition = examPosition;
        this.showRegionFilters = showRegionFilters;
    }

    @Override
    public void onStart() {
        // The key "a" with a null type list marks the no-argument method. a(Exam), onItemSelected
        // and a(LeaderBoard) reuse "a" with Exam.class, int.class and LeaderBoard.class
        // respectively.
        Patch evdezo = EvdezoCrashReporter.getPatch(LeaderBoardPresenter.class, "a", null);

        // When a patch is present and callSuper is set, the body below runs as without a patch.
        if (evdezo != null) {
            if (!evdezo.callSuper()) {
                evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(evdezo.getClassForPatch())
                        .setMethod(evdezo.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }

        super.onStart();
        // Uses the exam given to the constructor. hideFilter runs right after the request is
        // enqueued, before any response arrives.
        a(exam);
        getView().hideFilter();
    }


    /**
     * Builds request parameters from initialFilters and starts the stats request for the given
     * exam's slug, then puts the view in its empty state while the request is pending.
     */
    public void a(Exam exam) {
        Patch evdezo = EvdezoCrashReporter.getPatch(LeaderBoardPresenter.class, "a", Exam.class);

        if (evdezo != null && !evdezo.callSuper()) {
            evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezo.getClassForPatch())
                    .setMethod(evdezo.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{exam})
                    .toPatchJoinPoint());
            return;
        }

        // The map keeps one value per key, so if several subjects are selected only the last one
        // seen survives as subject_slug. Example: a selected quick filter with slug "friends" and
        // a selected subject "x" give {friends=true, subject_slug=x}.
        Map<String, String> params = new ArrayMap<>();
        String filterKey;
        ArrayList<FilterGroup> arrayList = initialFilters;
        if (arrayList != null) {
            for (FilterGroup group : arrayList) {
                filterKey = group.getKey();
                for (FilterOption2 option : group.getOptions()) {
                    if (option.isSelected()) {
                        // Unselected options, and groups keyed other than quickfilter or subject,
                        // add nothing to the parameters.
                        if (filterKey.equals("quickfilter")) {
                            params.put(option.getSlug(), String.valueOf(true));
                        } else if (filterKey.equals("subject")) {
                            params.put("subject_slug", option.getSlug());
                        }
                    }
                }
            }
        }

        ApiClient
                .createService(LeaderBoardApiService.class, ApiClient.getClient(getView().getViewContext(), PreferenceDataHelper.getInstance(getView().getViewContext())))
                .getLeaderBoardStats(exam.getSlug(), params)
                .enqueue(new StatsCallback());
        // Called right after enqueue, so the empty state stays on screen until StatsCallback
        // changes what the view shows.
        getView().showEmptyState();
    }

    /**
     * i must be a valid index into items from the last successful response. The user's badge count
     * is unboxed to an int and sent to the view along with the same index.
     */
    public void onItemSelected(int i) {
        Patch evdezo = EvdezoCrashReporter.getPatch(LeaderBoardPresenter.class, "a", int.class);

        if (evdezo != null && !evdezo.callSuper()) {
            evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezo.getClassForPatch())
                    .setMethod(evdezo.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Integer(i)})
                    .toPatchJoinPoint());
            return;
        }

        getView().updateBadgeCount(items.get(i).getBadgeCount().intValue(), i);
    }

    /**
     * Runs on each successful response: it fills filters with defaults the first time, uses
     * initialFilters instead if the caller gave them, and then shows the exam sections.
     */
    private void a(LeaderBoard leaderBoard) {
        Patch evdezo = EvdezoCrashReporter.getPatch(LeaderBoardPresenter.class, "a", LeaderBoard.class);

        if (evdezo != null && !evdezo.callSuper()) {
            evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezo.getClassForPatch())
                    .setMethod(evdezo.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{leaderBoard})
                    .toPatchJoinPoint());
            return;
        }

        String examSlug = leaderBoard.getExamSlug();
        if (filters == null) {
            filters = new ArrayList();
        }
        // Default filter groups are built only once
        if (filters.size() == 0) {
            ArrayList<FilterOption2> options = new ArrayList();
            options.add(new FilterOption2("overall", "Everyone", -1, true));
            options.add(new FilterOption2("friends", "Friends", -1, false));
            if (showRegionFilters) {
                options.add(new FilterOption2("school", "School", -1, false));
                options.add(new FilterOption2("state", "State", -1, false));
            }
            filters.add(new FilterGroup("quickfilter", "Quick Filters", false, false, options));
            options = new ArrayList();
            for (Subject2 subject : leaderBoard.getSubjects()) {
                options.add(new FilterOption2(subject.getSlug(), subject.getName(), -1, false));
            }
            filters.add(new FilterGroup("subject", "By Subject", false, false, options));
        }
        // This check comes after the defaults are built, so initialFilters wins whenever it is
        // present, even on the first response.
        if (initialFilters != null) {
            filters = initialFilters;
        }
        // Region sections are flagged only when the response's exam slug is not blank.
        boolean showRegion = !StringUtils.isBlank(examSlug);
        getView().showExamSections(examPosition, filters, showRegion);
    }

    @EvdezoInclude
    private class StatsCallback implements Callback<LeaderBoardResponse> {
        @Override
        public void onResponse(Call<LeaderBoardResponse> call, Response<LeaderBoardResponse> response) {

            Patch evdezo = EvdezoCrashReporter.getPatch(StatsCallback.class, "onResponse", Call.class, Response.class);

            if (evdezo != null && !evdezo.callSuper()) {
                evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(evdezo.getClassForPatch())
                        .setMethod(evdezo.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{call, response})
                        .toPatchJoinPoint());
                return;
            }

            // Nothing below runs if the view detached before the response arrived.
            if (isViewAttached()) {
                getView().hideLoading();
                if (response.isSuccessful()) {
                    // items is set before a(...) and before the size checks below, so
                    // onItemSelected works against the new list.
                    items = response.body().getLeaderBoard().getUsers();
                    a(response.body().getLeaderBoard());
                    // Example: 0 users open the activity tab; 3 users show the full list; exactly
                    // 1 user opens the activity tab and shows that user's card.
                    if (items.size() == 0) {
                        getView().openActivityTab();
                    } else if (items.size() > 1) {
                        getView().showLeaderBoard(items);
                    } else {
                        getView().openActivityTab();
                        getView().showUserCard(items.get(0));
                    }
                } else {
                    // A non-success HTTP status also falls back to the activity tab, and leaves
                    // items and filters as they were after any earlier response.
                    getView().openActivityTab();
                }
            }
        }

        @Override
        public void onFailure(Call<LeaderBoardResponse> call, Throwable throwable) {

            Patch evdezo = EvdezoCrashReporter.getPatch(StatsCallback.class, "onFailure", Call.class, Throwable.class);

            if (evdezo != null && !evdezo.callSuper()) {
                evdezo.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(evdezo.getClassForPatch())
                        .setMethod(evdezo.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{call, throwable})
                        .toPatchJoinPoint());
                return;
            }

            // A failed request only hides loading; items and filters keep their last values.
            if (isViewAttached()) {
                getView().hideLoading();
            }
        }
    }
}
