/*
 * Shows bookmarked questions or concepts in a WebView and relays taps on that page back to a
 * HomeListPresenter. The presenter is built from the fragment arguments, fetches the content and
 * drives paging, filters, errors and empty states. Content reaches the page through javascript:
 * URLs, and the page calls back through a bridge object registered as "jsObject". The pageLoaded
 * flag, set when the page reports it has finished rendering, decides when content may be pushed;
 * earlier pushes are re-posted every second. Bookmark removal runs through a slider whose outcome
 * returns to onActivityResult and is mirrored into the page.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.bookmarks.BookmarksService;
import ixvirio.togyah.app.bookmarks.activities.BookmarksActivity;
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet;
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider;
import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.bookmarks.view.NotebookListView;
import ixvirio.togyah.app.common.activity.QuestionDoubtActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog;
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel;
import ixvirio.togyah.app.newDesign.home.SubjectApiService;
import ixvirio.togyah.app.newDesign.home.chapter.HomeListPresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.views.HomeScreenView;
import ixvirio.togyah.app.newDesign.home.views.SubjectHomeView;
import ixvirio.togyah.app.newDesign.questionSets.data.QuestionSetsApiService;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity;
import ixvirio.togyah.app.video.VideoPlayerActivity;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Retrofit;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Fragment that acts as the HomeScreenView for a HomeListPresenter, hosting a local HTML page plus
 * native paging, filter, loader and error views around it.
 */
@EvdezoInclude
public class BookmarkFragment extends BaseFragment<HomeListPresenter> implements HomeScreenView {

    @BindView(R.id.zeroCaseText)
    LinearLayout zeroCaseText;

    @BindView(R.id.tvPageNo)
    TextView tvPageNo;

    @BindView(R.id.bottom_navigation_layout)
    View bottomNavigationLayout;

    @BindView(R.id.errorCaseView)
    ErrorCaseView errorCaseView;

    @BindView(R.id.loader)
    View loadingView;

    @BindView(R.id.webview)
    DrarorexWebView webView;

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.resultsCount)
    TextViewPlus resultsCount;

    @BindView(R.id.filter)
    AppCompatImageView filter;
    /**
     * Starts false and is set only by the page's mathjax_done bridge call, which runs off the UI
     * thread; the display methods poll it from the UI thread before pushing content.
     */
    private boolean pageLoaded;

    /**
     * Copied from the arguments in onCreate and used only to choose the analytics screen name.
     */
    private String screenName = null;
    /**
     * Shared static tag for the remove-bookmark slider; onActivityResult handles only results
     * carrying this code.
     */
    public static int requestCode = 1;

    public BookmarkFragment() {
        // Required empty public constructor
    }

    /**
     * Subject-scoped instance: the "chapter" and "notebook" keys stay absent, so createPresenter
     * passes null for both.
     */
    public static BookmarkFragment newInstance(String screenName, Subject2 subject) {

        Bundle args = new Bundle();
        args.putSerializable("subject", subject);
        args.putString("screen_name", screenName);

        BookmarkFragment fragment = new BookmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but also narrows the list to one chapter through the "chapter" key.
     */
    public static BookmarkFragment newInstanceForChapter(String screenName, Subject2 subject, Chapter chapter) {

        Bundle args = new Bundle();
        args.putSerializable("subject", subject);
        args.putSerializable("chapter", chapter);
        args.putString("screen_name", screenName);

        BookmarkFragment fragment = new BookmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Notebook-scoped instance with no subject, so the presenter's subject is null and openVideo
     * omits the subject extras.
     */
    public static BookmarkFragment newInstanceForNotebook(String screenName, Notebook notebook) {

        Bundle args = new Bundle();
        args.putSerializable("notebook", notebook);
        args.putString("screen_name", screenName);

        BookmarkFragment fragment = new BookmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds all three Retrofit services from one client and hands them, together with the
     * application's course and every argument, to the presenter. Arguments and an attached
     * activity are required here; keys that are absent are read as null.
     */
    @Override
    public HomeListPresenter createPresenter() {
        Retrofit retrofit = ApiClient.getClient(getActivity(), PreferenceDataHelper.getInstance(getActivity()));
        SubjectApiService subjectApiService = ApiClient.createService(SubjectApiService.class, retrofit);
        QuestionSetsApiService apiService = ApiClient.createService(QuestionSetsApiService.class, retrofit);
        BookmarksService bookmarksService = ApiClient.createService(BookmarksService.class, retrofit);

        return new HomeListPresenter(((DrarorexApplication) getActivity().getApplicationContext()).getCourse(),
                getArguments().getString("screen_name"),
                (Subject2) getArguments().getSerializable("subject"),
                (Notebook) getArguments().getSerializable("notebook"),
                (Chapter) getArguments().getSerializable("chapter"), subjectApiService, apiService, bookmarksService);
    }

    /**
     * Compares case-sensitively: "QUESTIONS" maps to "bookmarks_questions", "CONCEPTS" to
     * "bookmarks_concepts", and any other name uses the base class value.
     */
    @Override
    public String getScreenAnalyticsName() {
        if (screenName.equals("QUESTIONS")) {
            return "bookmarks_questions";
        } else if (screenName.equals("CONCEPTS")) {
            return "bookmarks_concepts";
        }
        return super.getScreenAnalyticsName();
    }

    @Override
    public void hideFilterViews() {
        filter.setVisibility(View.GONE);
        resultsCount.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenName = getArguments().getString("screen_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.fragment_bookmark, container, false);
        ButterKnife.bind(this, returnView);
        return returnView;
    }

    /**
     * JavaScript must be enabled both for the page's own scripts and for the javascript: URLs
     * pushed later. The bridge is added before loadUrl so "jsObject" already exists when the page
     * script runs.
     */
    @Override
    public void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearHistory();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new BookmarkFragment.JsBridge(), "jsObject");

        // Only QUESTIONS and CONCEPTS load a page; any other screen name, such as VIDEOS, leaves
        // the WebView blank, so mathjax_done never fires and pageLoaded stays false.
        if (getArguments().getString("screen_name").equalsIgnoreCase("QUESTIONS")) {
            webView.loadUrl("file:///android_asset/question_bank.html");
        } else if (getArguments().getString("screen_name").equalsIgnoreCase("CONCEPTS")) {
            webView.loadUrl("file:///android_asset/concepts.html");
        }

        // Retry hides the error view first so a repeated failure can show it again through
        // showError.
        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                errorCaseView.setVisibility(View.GONE);
                getPresenter().reload();
            }
        });
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Hands loaded filter groups to whichever interface the host activity implements; a host
     * implementing neither drops them.
     */
    @Override
    public void onItemsLoaded(ArrayList<FilterGroup> items) {
        if (getActivity() instanceof SubjectHomeView) {
            ((SubjectHomeView) getActivity()).showFilters(items);
        } else if (getActivity() instanceof NotebookListView) {
            ((NotebookListView) getActivity()).showNotebooks(items);
        }
    }

    /**
     * For example, count 12 gives "SHOWING 12 RESULTS".
     */
    @Override
    public void showResultsCount(int count) {
        resultsCount.setText("SHOWING " + count + " RESULTS");
    }

    @Override
    public void displayConcepts(final String data) {
        // Retry every second until the page reports that rendering has finished
        if (!pageLoaded) {
            // Posting through a view's queue runs the retry on the UI thread; each retry schedules
            // another until pageLoaded turns true, so calls made before the page finishes are
            // delayed rather than lost.
            loadingView.postDelayed(new Runnable() {
                public void run() {
                    displayConcepts(data);
                }
            }, 1000);
        } else if (webView != null && !TextUtils.isEmpty(data)) {
            // The data becomes the first argument of the page's displayConcepts function, wrapped
            // in single quotes. After the push the outer scroll view jumps to the top and the
            // presenter refreshes the native views. Empty data ends the cycle without any push.
            webView.loadUrl(String.format("javascript:displayConcepts('%1$s');", data));
            scrollView.scrollTo(0, 0);
            getPresenter().updateView();
        }
    }

    @Override
    public void displayQuestions(final String data) {
        // Retry every second until the page reports that rendering has finished
        if (!pageLoaded) {
            loadingView.postDelayed(new Runnable() {
                public void run() {
                    displayQuestions(data);
                }
            }, 1000);
        } else if (webView != null && !TextUtils.isEmpty(data)) {
            // Same flow as displayConcepts, but it calls the question page's displayQuestions
            // function.
            webView.loadUrl(String.format("javascript:displayQuestions('%1$s');", data));
            scrollView.scrollTo(0, 0);
            getPresenter().updateView();
        }
    }

    @Override
    public void showBottomNavigation() {
        bottomNavigationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomNavigation() {
        bottomNavigationLayout.setVisibility(View.GONE);
    }

    /**
     * For example, current 2 and total 5 give "PAGE 2/5".
     */
    @Override
    public void showPageNumber(int current, int total) {
        tvPageNo.setText("PAGE " + current + "/" + total);
    }

    /**
     * The filter, previous and next buttons only forward to the presenter, which owns the filter
     * and paging state.
     */
    @OnClick(R.id.filter)
    public void onClickFilter() {
        getPresenter().showFilters();
    }

    @OnClick(R.id.prev)
    public void onClickPreviousPage() {
        getPresenter().previousPage();
    }

    @OnClick(R.id.next)
    public void onClickNextPage() {
        getPresenter().nextPage();
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    /**
     * Entry point for the host activity to pass the filter groups the user selected back to the
     * presenter.
     */
    public void setItems(ArrayList<FilterGroup> filterGroups) {
        getPresenter().setFilters(filterGroups);
    }

    /**
     * Maps the screen name to "question", "concept" or "video", leaving the type empty for any
     * other name. Nothing is shown unless both the arguments and a fragment manager exist. Setting
     * this fragment as the target with requestCode sends the slider's result to onActivityResult.
     */
    @Override
    public void showBookmarkDialog(String objectId, boolean isOutOfSyllabus) {
        RemoveBookmarkSlider removeBookmarkSlider = new RemoveBookmarkSlider();

        String type = "";

        if (getArguments() != null && getFragmentManager() != null) {
            if ("QUESTIONS".equalsIgnoreCase(getArguments().getString("screen_name"))) {
                type = "question";
            } else if ("CONCEPTS".equalsIgnoreCase(getArguments().getString("screen_name"))) {
                type = "concept";
            } else if ("VIDEOS".equalsIgnoreCase(getArguments().getString("screen_name"))) {
                type = "video";
            }
            removeBookmarkSlider.setTargetFragment(this, requestCode);
            removeBookmarkSlider.setBookmarkData(type, objectId, BookmarkTypes.BookmarkType.Bookmark_Page.getValue());
            removeBookmarkSlider.setOutOfSyllabus(isOutOfSyllabus);
            removeBookmarkSlider.show(getFragmentManager(), removeBookmarkSlider.getTag());
        }
    }

    /**
     * RESULT_OK means the removal went through, so the item is drawn as unbookmarked.
     * RESULT_CANCELED draws it as bookmarked again. Only the "concept" and "question" types are
     * mirrored; other types change nothing on the page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BookmarkFragment.requestCode) {

            if (resultCode == Activity.RESULT_OK) {
                if ("concept".equalsIgnoreCase(data.getStringExtra("type"))) {
                    markConceptUnbookmarked(data.getStringExtra("id"));
                } else if ("question".equalsIgnoreCase(data.getStringExtra("type"))) {
                    markQuestionUnbookmarked(data.getStringExtra("id"));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if ("concept".equalsIgnoreCase(data.getStringExtra("type"))) {
                    markConceptBookmarked(data.getStringExtra("id"));
                } else if ("question".equalsIgnoreCase(data.getStringExtra("type"))) {
                    markQuestionBookmarked(data.getStringExtra("id"));
                }
            }
        }
    }

    /**
     * An item that is not yet bookmarked is bookmarked first, before the notebook sheet opens.
     * This runs even if the sheet itself is then skipped because there are no arguments or no
     * activity.
     */
    public void showAddToNotebookDialog(String objectId, boolean isBookmarked) {

        if (!isBookmarked) getPresenter().toggleBookmark(objectId, true);

        // The sheet goes on the activity's fragment manager rather than this fragment's, using the
        // same screen-name-to-type mapping as showBookmarkDialog.
        AddToNotebookSheet addToNotebookSheet = new AddToNotebookSheet();

        if (getArguments() != null && getActivity() != null) {
            String type = "";

            if ("QUESTIONS".equalsIgnoreCase(getArguments().getString("screen_name"))) {
                type = "question";
            } else if ("CONCEPTS".equalsIgnoreCase(getArguments().getString("screen_name"))) {
                type = "concept";
            } else if ("VIDEOS".equalsIgnoreCase(getArguments().getString("screen_name"))) {
                type = "video";
            }

            addToNotebookSheet.setNoteType(type, objectId);

            addToNotebookSheet.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Posted to the UI thread because WebView calls must run there and these methods can be
     * reached from bridge or background callbacks. The concept page uses showBookmarked and
     * showNonBookmarked, while the question page uses displayBookmarked and displayNonBookmarked.
     */
    @Override
    public void markConceptBookmarked(final String objectId) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                webView.loadUrl(String.format("javascript:showBookmarked('%1$s');", objectId));
            }
        });
    }

    @Override
    public void markConceptUnbookmarked(final String objectId) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                webView.loadUrl(String.format("javascript:showNonBookmarked('%1$s');", objectId));
            }
        });
    }

    @Override
    public void markQuestionBookmarked(final String objectId) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                webView.loadUrl(String.format("javascript:displayBookmarked('%1$s');", objectId));
            }
        });
    }

    @Override
    public void markQuestionUnbookmarked(final String objectId) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                webView.loadUrl(String.format("javascript:displayNonBookmarked('%1$s');", objectId));
            }
        });
    }

    /**
     * All four values are passed as quoted strings, so the page receives isCorrect as the text
     * 'true' or 'false', not a boolean.
     */
    @Override
    public void sendAnswerSubmitted(final String objectId, final String answerId, final String answer, final boolean isCorrect) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                webView.loadUrl("javascript:onAnswerSubmitted('" + objectId + "', '" + answerId + "', '" + answer + "', '" + isCorrect + "');");
            }
        });
    }

    @Override
    public void openConcept(String sectionId) {
        ConceptsActivity.startWithJson(new WeakReference<Activity>(getActivity()), sectionId);
    }

    /**
     * Subject icon and name are added only when the presenter has a subject, which is not the case
     * for notebook-scoped instances.
     */
    @Override
    public void openVideo(VideoPlayingModel videoPlayingModel) {
        Intent intent = new Intent(getActivity(), VideoPlayingActivity.class);
        intent.putExtra("youtube_view_model", org.parceler.Parcels.wrap(videoPlayingModel));

        if (getPresenter().subject != null) {
            intent.putExtra("icon_identifier", getPresenter().subject.getIconIdentifier());
            intent.putExtra("subject_name", getPresenter().subject.getName());
        }

        intent.putExtra("activity_source", "bookmark_questions");

        startActivity(intent);
    }

    /**
     * The id is parsed as a long, so a non-numeric questionId throws NumberFormatException before
     * the activity starts.
     */
    @Override
    public void openQuestionDoubt(String questionId) {
        Intent intent = new Intent(getActivity(), QuestionDoubtActivity.class);
        intent.putExtra("question_id", Long.parseLong(questionId));
        intent.putExtra("source", "");
        startActivity(intent);
    }

    @Override
    public void showToast(int textResource) {
        Toast.makeText(getContext(), textResource, Toast.LENGTH_SHORT).show();
    }

    /**
     * A generic error shows the stock "something went wrong" text; otherwise the caller's message
     * is shown as given.
     */
    @Override
    public void showError(boolean isGenericError, String message) {
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        errorCaseView.setErrorMessage(isGenericError ?
                getResources().getString(R.string.error_something_went_wrong) :
                message);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    /**
     * Only makes the zero-state view visible; nothing in this fragment hides it again.
     */
    @Override
    public void showEmptyState() {
        zeroCaseText.setVisibility(View.VISIBLE);
    }

    /**
     * Only a BookmarksActivity host is notified, and it is reached through its NotebookListView
     * interface.
     */
    @Override
    public void onBookmarkRemoved() {
        if (getActivity() instanceof BookmarksActivity) {
            ((NotebookListView) getActivity()).showError();
        }
    }

    /**
     * A local broadcast stays inside the app process; receivers must register for the action
     * "bookmark-event-receiver" to learn the new state and its type.
     */
    @Override
    public void broadcastBookmarkChange(String type, boolean isBookmarked) {
        Intent intent = new Intent("bookmark-event-receiver");
        intent.putExtra("bookmarked", isBookmarked);
        intent.putExtra("bookmark-type", type);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public String getBookmarkSource() {
        return "bookmark";
    }

    @EvdezoInclude
    private class JsBridge {

        /**
         * The page calls this once rendering has finished, releasing any displayConcepts or
         * displayQuestions retries that are still waiting.
         */
        @JavascriptInterface
        public void mathjax_done() {
            pageLoaded = true;
        }

        /**
         * Always asks the presenter to set the bookmark on, never to toggle it off.
         */
        @JavascriptInterface
        public void addBookmark(String data) {
            getPresenter().toggleBookmark(data, true);
        }

        /**
         * Does not remove the bookmark directly; the presenter refreshes this item's bookmark
         * state instead.
         */
        @JavascriptInterface
        public void removeBookmark(String data) {
            getPresenter().refreshBookmarkState(data);
        }

        /**
         * Passes the chosen answer to the presenter, whose result can come back through
         * sendAnswerSubmitted.
         */
        @JavascriptInterface
        public void submitAnswer(String questionId, String answerId) {
            getPresenter().loadQuestion(questionId, answerId);
        }

        @JavascriptInterface
        public void showConcepts(String data) {
            getPresenter().showConcepts(data);
        }

        @JavascriptInterface
        public void showLectures(String data) {
            getPresenter().showVideos(data);
        }

        @JavascriptInterface
        public void askDoubt(String questionId) {
            getPresenter().openItem(questionId);
        }

        /**
         * An empty or null url is ignored, so no player opens.
         */
        @JavascriptInterface
        public void playGIFVideo(String url) {
            if (!TextUtils.isEmpty(url)) {
                VideoPlayerActivity.start(new WeakReference<Activity>(getActivity()), url, true);
            }
        }

        /**
         * Runs on the bridge thread and calls showAddToNotebookDialog directly.
         */
        @JavascriptInterface
        public void showNotebooks(String questionId, boolean isBookmarked) {
            showAddToNotebookDialog(questionId, isBookmarked);
        }

        /**
         * Skipped when the fragment is detached. The dialog is built on the UI thread and placed
         * in the child fragment manager, so it belongs to this fragment and is tagged with the
         * question feature, the bookmarks source and the object id.
         */
        @JavascriptInterface
        public void addFeedback(final String objectId) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("feedback_source", FeedbackViewModel.ContentType.BOOKMARKS.getValue());
                        bundle.putString("feedback_feature", FeedbackViewModel.FeatureType.QUESTION.getValue());
                        bundle.putString("object_id", objectId);
                        ErrorReportDialog dialogFragment = ErrorReportDialog.newInstance(bundle);
                        dialogFragment.setCancelable(true);
                        dialogFragment.show(fragmentTransaction, ErrorReportDialog.class.getSimpleName());
                    }
                });

            }
        }
    }
}
