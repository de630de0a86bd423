/*
 * Shows one chapter on the attached HomeStateView, either from a Chapter and Subject2 passed in or
 * by loading them through HomeApiService. onStart picks the path: when both passed-in objects are
 * present they go straight to showChapter. Otherwise fetchChapter shows a loading state, sends an
 * asynchronous request and, on a successful reply, passes the chapter, its subject and the five
 * display flags to showChapter.
 */
package ixvirio.togyah.app.newDesign.home.chapter;

import com.crashlytics.android.Crashlytics;

import ixvirio.togyah.app.newDesign.home.HomeApiService;
import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.views.HomeStateView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class ChapterPresenter extends BasePresenter<HomeStateView> {

    /**
     * Request parameters, read only on the fetch path.
     */
    private String classLevel;
    private String subjectSlug;
    private String chapterSlug;
    private HomeApiService apiService;
    /**
     * Display flags handed unchanged to showChapter; the Chapter-based constructor leaves them all
     * false.
     */
    private boolean showAds;
    private boolean showQuiz;
    private boolean showTests;
    private boolean showNotes;
    private boolean showVideos;
    /**
     * When both this and sourceCallback are non-null, onStart displays them without a network
     * call.
     */
    private Chapter sourceData;
    private Subject2 sourceCallback;

    /**
     * The slugs and apiService stay null here, so this constructor relies on both arguments being
     * non-null.
     */
    public ChapterPresenter(Chapter data, Subject2 sourceCallback) {
        this.sourceData = data;
        this.sourceCallback = sourceCallback;
    }

    /**
     * Sets up the fetch path: sourceData and sourceCallback stay null, so onStart always calls
     * fetchChapter.
     */
    public ChapterPresenter(HomeApiService apiService, String classLevel, String subjectSlug,
                            String chapterSlug, boolean showAds, boolean showQuiz, boolean showVideos,
                            boolean showNotes, boolean showTests) {
        this.classLevel = classLevel;
        this.subjectSlug = subjectSlug;
        this.chapterSlug = chapterSlug;
        this.apiService = apiService;
        this.showAds = showAds;
        this.showQuiz = showQuiz;
        this.showTests = showTests;
        this.showNotes = showNotes;
        this.showVideos = showVideos;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Shows the chapter handed in directly, otherwise loads it from the API
        if (sourceData == null || sourceCallback == null) {
            fetchChapter(apiService, classLevel, subjectSlug, chapterSlug);
        } else {
            getView().showChapter(sourceData, sourceCallback, showAds, showQuiz, showVideos, showNotes, showTests);
        }
    }

    private void fetchChapter(HomeApiService apiService, String classLevel, String subjectSlug, String chapterSlug) {
        getView().showLoading();
        // The class level is wrapped in slashes, so "10" is sent as "/10/".
        Call<ChapterResponse> call =
                apiService.getChapter("/" + classLevel + "/", subjectSlug, chapterSlug);

        // The callback runs later, when the view may already be detached; each branch checks
        // isViewAttached before using it.
        call.enqueue(new Callback<ChapterResponse>() {
            @Override
            public void onResponse(Call<ChapterResponse> call, Response<ChapterResponse> response) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // An unsuccessful status only hides the loading state, with nothing shown or
                    // logged.
                    if (response.isSuccessful()) {
                        try {
                            getView().showChapter(response.body().getData().getChapter(),
                                    response.body().getData().getSubject(),
                                    showAds, showQuiz, showVideos, showNotes, showTests);
                        } catch (NullPointerException e) {
                            // A missing body or data is logged with the slugs, for example "Chapter
                            // data empty for 10/physics/motion". Other null pointers are logged as is.
                            if (response.body() == null || response.body().getData() == null) {

                                String errorMessage = "Chapter data empty for " + classLevel + "/" +
                                        subjectSlug + "/" + chapterSlug;
                                Crashlytics.logException(new Exception(errorMessage));
                            } else {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            }

            // A transport failure likewise just hides the loading state.
            @Override
            public void onFailure(Call<ChapterResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }
}
