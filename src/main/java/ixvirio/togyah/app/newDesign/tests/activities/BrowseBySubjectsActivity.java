/*
 * Shows a list of subjects and opens the challenges screen for a chosen topic, serving as the view
 * side of a presenter. The presenter is built around a challenges API service, and this activity
 * implements the ChallengeListView callbacks that switch between the loader, error, empty and list
 * states. Every view is fetched through findCachedView, so each id is looked up only once. Picking
 * a subject sends its position to the presenter, and a retry from the error view asks the
 * presenter to reload the subjects.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.SubjectsAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.presenters.SubjectChapterPresenter;
import ixvirio.togyah.app.newDesign.tests.view.ChallengeListView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class BrowseBySubjectsActivity extends AuthenticatedActivity<SubjectChapterPresenter> implements ChallengeListView {
    /**
     * Raw map from Integer view id to the View found for that id, created on the first
     * findCachedView call.
     */
    private HashMap viewCache;

    @Override
    public SubjectChapterPresenter getPresenter() {
        // A new service and a new presenter are built on every call, using the client configured
        // from this activity's preferences.
        ChallengesApiService challengesApiService = ApiClient.createService(ChallengesApiService.class, ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));
        return new SubjectChapterPresenter(challengesApiService);
    }

    @Override
    public void showLoading() {
        // Showing the loader also hides the error view, so this call never leaves both of them
        // visible.
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.loader);
        linearLayout.setVisibility(View.VISIBLE);
        ErrorCaseView errorCaseView = (ErrorCaseView) findCachedView(R.id.error_case);
        errorCaseView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.loader);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the error message and the retry caption before showing the view, then replaces any
     * earlier retry listener with one that reloads the subjects.
     */
    @Override
    public void showError(String str) {
        ((ErrorCaseView) findCachedView(R.id.error_case)).setErrorMessage(str);
        ((ErrorCaseView) findCachedView(R.id.error_case)).setRetryButtonTitle(getResources().getString(R.string.retry_text));
        ErrorCaseView errorCaseView = (ErrorCaseView) findCachedView(R.id.error_case);
        errorCaseView.setVisibility(View.VISIBLE);
        ((ErrorCaseView) findCachedView(R.id.error_case)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                getPresenter2().refreshSubjects();
                // The error view is hidden only after the refresh has been requested.
                ErrorCaseView errorCaseView = (ErrorCaseView) BrowseBySubjectsActivity.this.findCachedView(R.id.error_case);
                errorCaseView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set first, because a lookup made before this point finds no view.
        setContentView(R.layout.activity_browse_by_subjects);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The screen opens with the empty-state text and the error view hidden and the loader
        // showing.
        TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.no_subject);
        textViewPlus.setVisibility(View.GONE);
        ErrorCaseView errorCaseView = (ErrorCaseView) findCachedView(R.id.error_case);
        errorCaseView.setVisibility(View.GONE);
        showLoading();
        ((AppCompatImageView) findCachedView(R.id.back_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowseBySubjectsActivity.this.finish();
            }
        });
    }

    @Override
    public void showChallenges(final List<Subject2> list) {
        ErrorCaseView errorCaseView = (ErrorCaseView) findCachedView(R.id.error_case);
        errorCaseView.setVisibility(View.GONE);
        // Each result builds a new adapter that replaces the old one, and its position callback is
        // tied to this list.
        SubjectsAdapter subjectsAdapter = new SubjectsAdapter(new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                // Ignore positions outside the loaded list.
                if (position != -1 && position < list.size()) {
                    // With three subjects, positions 0 to 2 reach the presenter, while -1 and 3
                    // are dropped.
                    BrowseBySubjectsActivity.this.getPresenter2().onSubjectSelected(position);
                }
            }
        }, new IconUrls(new ResourcesProvider(this)), new ImageLoader(this), 1);
        subjectsAdapter.setSubjects(list);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler);
        recyclerView.setAdapter(subjectsAdapter);
        subjectsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // The empty state hides the error view before it shows the no-subject text.
        ErrorCaseView errorCaseView = (ErrorCaseView) findCachedView(R.id.error_case);
        errorCaseView.setVisibility(View.GONE);
        ((TextViewPlus) findCachedView(R.id.no_subject)).setVisibility(View.VISIBLE);
    }

    @Override
    public void showTopic(ChallengeData.ChallengeTopic challengeTopic) {
        // Passes both the topic's id and the topic itself, handing this activity over through a
        // WeakReference.
        ChallengesActivity.launchFiltered(new WeakReference<Activity>(this), 4, challengeTopic.getId(), null, challengeTopic, false);
    }

    @Override
    public void onDetach2() {
        // Nothing to do on this screen.
    }

    // Looks views up once and caches them by id.
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null can't be told apart from a missing entry, so an id that isn't in the
        // layout is looked up again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    protected String getPageName() {
        return "BrowseBySubjectsActivity";
    }
}
