/*
 * Loads paged lists of bookmarked questions or concepts and hands them to the view as
 * Base64-encoded JSON. The list is scoped either by notebook through BookmarksService, or by
 * subject through SubjectApiService with optional chapter and syllabus filters. The same presenter
 * also toggles bookmarks, records submitted answers, and opens concepts or videos attached to a
 * question. These actions share mutable state: currentPage, pageCount and totalItems drive paging,
 * and filterGroups is built from the first subject-scoped response. The questions and concepts
 * fields hold the last loaded page, and questionInfoMap caches per-question info. onStart must run
 * first, and loadQuestion relies on a question page having already loaded.
 */
package ixvirio.togyah.app.newDesign.home.chapter;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.bookmarks.BookmarksService;
import ixvirio.togyah.app.bookmarks.model.BookmarkResData;
import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.concepts.data.ConceptsApiService;
import ixvirio.togyah.app.newDesign.filters.FilterTypes;
import ixvirio.togyah.app.newDesign.home.SubjectApiService;
import ixvirio.togyah.app.newDesign.home.filter.BookmarkResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;
import ixvirio.togyah.app.newDesign.home.filter.PageData;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.views.HomeScreenView;
import ixvirio.togyah.app.newDesign.questionSets.data.QuestionSetsApiService;
import ixvirio.togyah.app.newDesign.questionSets.models.Concept;
import ixvirio.togyah.app.newDesign.questionSets.models.Question;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSet;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public class HomeListPresenter extends BasePresenter<HomeScreenView> {

    /**
     * Serves subject-scoped pages and records answers when no notebook is set.
     */
    private SubjectApiService subjectApi;
    /**
     * Handles question bookmark toggles, question-info lookups and answer recording for notebooks.
     */
    private QuestionSetsApiService questionSetsApi;
    /**
     * Only used to load pages when a notebook is set.
     */
    private BookmarksService bookmarksService;

    /**
     * Compared case-insensitively against "QUESTIONS" and "CONCEPTS". It is lowercased with
     * Locale.ROOT before being sent, so the request does not depend on the device locale.
     */
    private String contentType;
    public Subject2 subject;
    /**
     * One-based page number, taken from the server's reported page when a response arrives rather
     * than from the page requested.
     */
    private int currentPage;
    /**
     * Recomputed as ceil(totalItems / 10) on each page response and zero before the first one.
     */
    private int pageCount;
    /**
     * Total from the last page response, then moved by one for each successful bookmark add or
     * remove.
     */
    int totalItems;

    private Course course;
    /**
     * Null until the first subject-scoped response builds it or setFilters supplies it; while
     * null, loadPage sends no chapter filter and showAll false.
     */
    private ArrayList<FilterGroup> filterGroups;
    /**
     * Sentinel option keys that loadPage tells apart from chapter-id keys.
     */
    private final String inSyllabusFilter = "#IN";
    private final String allFilter = "#ALL";

    /**
     * When set, pages come from the notebook endpoint and filters are hidden. Recorded answers
     * then carry the notebook id and the last testType.
     */
    private Notebook notebook;
    private Chapter chapter;
    /**
     * Chapter of the question last looked up by loadQuestion; it keeps its previous value when no
     * match is found.
     */
    private String chapterId;

    /**
     * Per-question info keyed by question id string; the first successful fetch supplies the map
     * and later fetches merge into it.
     */
    private Map<String, QuestionSet> questionInfoMap;

    private List<Question> questions;
    private List<Concept> concepts;

    /**
     * Test type from the last non-empty question page, sent only when recording notebook answers.
     */
    private String testType;

    /**
     * Only stores its arguments; no request is made until onStart.
     */
    public HomeListPresenter(final Course course, @NonNull final String contentType,
                             final Subject2 subject, final Notebook notebook,
                             final Chapter chapter, final SubjectApiService subjectApi,
                             final QuestionSetsApiService questionSetsApi, BookmarksService bookmarksService) {
        this.subjectApi = subjectApi;
        this.questionSetsApi = questionSetsApi;
        this.bookmarksService = bookmarksService;

        this.contentType = contentType;
        this.subject = subject;
        this.course = course;
        this.notebook = notebook;
        this.chapter = chapter;

        this.currentPage = 1;
        this.totalItems = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Filters are only ever built for lists without a notebook or chapter, so their views are
        // hidden in those cases.
        if (notebook != null || chapter != null)
            getView().hideFilterViews();
        // Runs on every start, so returning to the screen reloads the current page with the
        // current filters.
        loadPage(currentPage, filterGroups);
    }

    public void reload() {
        loadPage(currentPage, filterGroups);
    }

    /**
     * The page argument is not stored here; currentPage changes only when PageLoadCallback
     * receives a response.
     */
    private void loadPage(final int page, final List<FilterGroup> filterGroups) {
        getView().showLoading();

        if (notebook == null) {

            // Selected options are visited in order and a later sentinel overrides an earlier one.
            // If both "#ALL" and "#IN" were selected, the last one seen decides.
            boolean showAll = false;
            final List<String> chapterList = new ArrayList<>();

            if (filterGroups != null) {
                for (FilterGroup group : filterGroups) {
                    for (FilterOption2 filter : group.getOptions()) {
                        if (filter.isSelected()) {
                            switch (filter.getKey()) {
                                case allFilter:
                                    showAll = true;
                                    break;
                                case inSyllabusFilter:
                                    showAll = false;
                                    break;
                                default:
                                    // Every other selected key is taken to be a chapter id.
                                    chapterList.add(filter.getKey());
                                    break;
                            }
                        }
                    }
                }
            }

            // A fixed chapter with a non-zero id replaces any filter selection with that single
            // chapter id; id 0 is treated as no chapter.
            if (chapter != null && chapter.getId() != 0) {
                chapterList.clear();
                chapterList.add(String.valueOf(chapter.getId()));
                subjectApi.getBookmarks(contentType.toLowerCase(Locale.ROOT), subject.getSlug(),
                        page, showAll, chapterList).enqueue(new PageLoadCallback());
            } else {
                subjectApi.getBookmarks(contentType.toLowerCase(Locale.ROOT), subject.getSlug(),
                        page, showAll, chapterList).enqueue(new PageLoadCallback());
            }
        } else {
            // Notebook pages ignore filters and the showAll flag.
            bookmarksService.getBookmarks(notebook.getId(),
                    contentType.toLowerCase(Locale.ROOT), page).enqueue(new PageLoadCallback());
        }
    }

    public void updateView() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    /**
     * Rebuilds filterGroups with one option per chapter, keyed by the chapter id string and
     * initially unselected, followed by the syllabus group.
     */
    private void buildFilters(List<Chapter> chapterList) {

        filterGroups = new ArrayList<>();
        List<FilterOption2> chapterFilters = new ArrayList<>();

        for (Chapter chapter : chapterList) {
            chapterFilters.add(new FilterOption2(
                    String.valueOf(chapter.getId()),
                    chapter.getName(),
                    -1,
                    false
            ));
        }

        filterGroups.add(new FilterGroup("bychapter", "BY CHAPTER",
                true, false, chapterFilters));

        addSyllabusFilter();
    }

    /**
     * Two radio options with "#IN" preselected, matching loadPage's default of showAll false when
     * nothing is selected.
     */
    private void addSyllabusFilter() {
        List<FilterOption2> syllabusFilters = new ArrayList<>();
        syllabusFilters.add(new FilterOption2(
                inSyllabusFilter,
                "In Syllabus",
                -1,
                true
        ));
        syllabusFilters.add(new FilterOption2(
                allFilter,
                "All",
                -1,
                false
        ));

        FilterGroup syllabusGroup = new FilterGroup("bysyllabus", "BY SYLLABUS",
                false, false, syllabusFilters);
        syllabusGroup.setType(FilterTypes.RADIO_KEY);

        filterGroups.add(syllabusGroup);
    }

    /**
     * Passes whatever filterGroups holds, which is null before the first subject-scoped response.
     */
    public void showFilters() {
        getView().onItemsLoaded(filterGroups);
    }

    public void setFilters(ArrayList<FilterGroup> filters) {
        this.filterGroups = filters;
        // The result set changes with new filters, so paging restarts at page 1.
        currentPage = 1;
        loadPage(currentPage, filterGroups);
    }

    public void previousPage() {
        if (currentPage == 1) {
            Toast.makeText(getView().getContext(), R.string.already_on_first_page, Toast.LENGTH_SHORT).show();
            return;
        }
        loadPage(currentPage - 1, filterGroups);
    }

    /**
     * pageCount was fixed at the last response, but totalItems may have shifted since. Example: 21
     * items give pageCount 3; removing one leaves totalItems 20 and ceil(20/10) = 2. From page 2
     * this reloads page 2 instead of requesting page 3.
     */
    public void nextPage() {
        if (currentPage == pageCount) {
            Toast.makeText(getView().getContext(), R.string.already_on_last_page, Toast.LENGTH_SHORT).show();
            return;
        } else if (pageCount > currentPage) {
            if (pageCount > ((int) Math.ceil(totalItems / 10f))) {
                loadPage(currentPage, filterGroups);
                return;
            }
        }
        loadPage(currentPage + 1, filterGroups);
    }

    /**
     * Shared by both page sources; the response format is the same either way.
     */
    private class PageLoadCallback implements Callback<BookmarkResponse> {

        @Override
        public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
            // Responses arriving after the view detaches are dropped.
            if (!isViewAttached())
                return;

            if (!response.isSuccessful()) {
                // In this class the flag is false for unsuccessful HTTP responses and true for
                // transport failures.
                getView().showError(false, response.message());
                return;
            }

            // A successful response is expected to carry a body with data.
            PageData pageData = response.body().getData();

            if (contentType.equalsIgnoreCase("QUESTIONS")) {
                totalItems = pageData.getQuestionCount();
                // An empty page leaves questions and testType holding their previous values.
                if (totalItems == 0) {
                    getView().hideLoading();
                    getView().showEmptyState();
                } else {
                    getView().showResultsCount(totalItems);
                    // The page's questions are serialized with Gson and Base64-encoded before
                    // reaching the view.
                    getView().displayQuestions(Utils.encodeBase64(new Gson().toJson(pageData.getQuestions())));
                    testType = pageData.getTestType();
                    questions = pageData.getQuestions();
                }
            } else if (contentType.equalsIgnoreCase("CONCEPTS")) {
                totalItems = pageData.getConceptCount();
                if (totalItems == 0) {
                    getView().hideLoading();
                    getView().showEmptyState();
                } else {
                    concepts = pageData.getConcepts();
                    getView().showResultsCount(totalItems);
                    getView().displayConcepts(Utils.encodeBase64(new Gson().toJson(concepts)));
                }
            }

            currentPage = pageData.getCurrentPage();
            // Ten items per page, e.g. 25 items give ceil(2.5) = 3 pages.
            pageCount = (int) Math.ceil(totalItems / 10f);

            // Navigation appears only when there is more than one page.
            if (totalItems > 10) {
                getView().showBottomNavigation();
                getView().showPageNumber(currentPage, pageCount);
            } else
                getView().hideBottomNavigation();

            // Filters are built once, from the first subject-scoped response without a chapter;
            // after that filterGroups is non-null and stays as is.
            if (filterGroups == null && notebook == null && chapter == null)
                buildFilters(pageData.getChapters());
        }

        @Override
        public void onFailure(@NonNull Call<BookmarkResponse> call, @NonNull Throwable e) {
            if (!isViewAttached())
                return;
            getView().hideLoading();
            getView().showError(true, e.getMessage());
        }
    }

    /**
     * The id is a question id or a concept id, depending on contentType; any other content type
     * does nothing.
     */
    public void toggleBookmark(String questionId, boolean action) {
        if (contentType.equalsIgnoreCase("QUESTIONS"))
            bookmarkQuestion(questionId, action);
        else if (contentType.equalsIgnoreCase("CONCEPTS"))
            bookmarkConcept(questionId, action);

    }

    /**
     * Sends the change, then sets the view's mark from the outcome. An HTTP error or failure
     * restores the state before the toggle, and success updates the count. A service is created
     * per call from the view's context.
     */
    public void bookmarkConcept(final String questionId, final boolean action) {

        Map<String, String> body = new ArrayMap<>();

        body.put("cheatsheet_id", questionId);
        final ConceptsApiService bookmarkService = ApiClient.createService(ConceptsApiService.class,
                ApiClient.getClient(getView().getContext(), PreferenceDataHelper.getInstance(getView().getContext())));

        // Only removals carry an "action" entry; an add sends just the id.
        if (!action) {
            body.put("action", "remove");
            bookmarkService.sendBookmarkStatus(body).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                    if (!isViewAttached())
                        return;

                    if (!response.isSuccessful()) {
                        getView().markConceptBookmarked(questionId);
                        return;
                    }

                    getView().markConceptUnbookmarked(questionId);
                    getView().onBookmarkRemoved();
                    updateBookmarkCount("CONCEPTS", false);
                }

                @Override
                public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                    if (!isViewAttached())
                        return;
                    getView().markConceptBookmarked(questionId);
                }
            });
        } else {
            bookmarkService.sendBookmarkStatus(body).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                    if (!isViewAttached())
                        return;

                    if (!response.isSuccessful()) {
                        getView().markConceptUnbookmarked(questionId);
                        return;
                    }

                    getView().markConceptBookmarked(questionId);
                    updateBookmarkCount("CONCEPTS", true);
                }

                @Override
                public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                    if (!isViewAttached())
                        return;
                    getView().markConceptUnbookmarked(questionId);
                }
            });
        }
    }

    /**
     * Unlike concepts, success is judged from the isBookmarked flag in the response body, not the
     * HTTP status alone.
     */
    public void bookmarkQuestion(final String questionId, boolean action) {

        Map<String, String> body = new ArrayMap<>();

        body.put("question_id", questionId);
        body.put("source", BookmarkTypes.BookmarkType.Bookmark_Page.getValue());
        if (!action) {
            body.put("action", "remove");
            questionSetsApi.sendBookmarkStatus(body)
                    .enqueue(new Callback<BookmarkResData>() {
                        @Override
                        public void onResponse(@NonNull Call<BookmarkResData> call, @NonNull Response<BookmarkResData> response) {
                            if (!isViewAttached())
                                return;

                            BookmarkResData resData = response.body();

                            // Retrofit gives a null body for unsuccessful responses, so HTTP
                            // errors fall into the else branch and restore the bookmarked mark.
                            if (resData != null && !resData.getData().isBookmarked()) {
                                getView().markQuestionUnbookmarked(questionId);
                                getView().onBookmarkRemoved();
                                updateBookmarkCount("QUESTIONS", false);
                            } else
                                getView().markQuestionBookmarked(questionId);
                        }

                        @Override
                        public void onFailure(@NonNull Call<BookmarkResData> call, @NonNull Throwable t) {
                            if (!isViewAttached())
                                return;
                            getView().markQuestionBookmarked(questionId);
                        }
                    });
        } else {
            questionSetsApi.sendBookmarkStatus(body)
                    .enqueue(new Callback<BookmarkResData>() {
                        @Override
                        public void onResponse(Call<BookmarkResData> call, Response<BookmarkResData> response) {
                            if (!isViewAttached())
                                return;

                            BookmarkResData resData = response.body();
                            // An add counts only if the server reports the question as bookmarked.
                            if (resData != null && resData.getData().isBookmarked()) {
                                getView().markQuestionBookmarked(questionId);
                                updateBookmarkCount("QUESTIONS", true);
                            } else
                                getView().markQuestionUnbookmarked(questionId);
                        }

                        @Override
                        public void onFailure(Call<BookmarkResData> call, Throwable t) {
                            if (!isViewAttached())
                                return;
                            getView().markQuestionUnbookmarked(questionId);
                        }
                    });
        }
    }

    /**
     * Looks up the question's chapter by a linear scan of the current page. It then records the
     * answer with cached info, or fetches the info first. questions must already hold a loaded
     * page.
     */
    public void loadQuestion(String questionId, String answer) {
        for (Question question : questions) {
            if (String.valueOf(question.getQuestionId()).equals(questionId)) {
                this.chapterId = String.valueOf(question.getChapterId());
                break;
            }
        }
        if (questionInfoMap != null) {
            if (questionInfoMap.get(questionId) != null) {
                recordAnswer(questionId, chapterId, answer, questionInfoMap.get(questionId));
            } else
                fetchQuestionsInfo(questionId, chapterId, answer);
        } else
            fetchQuestionsInfo(questionId, chapterId, answer);
    }

    /**
     * Called with a single question id, which is used as the key when reading the map back.
     */
    private void fetchQuestionsInfo(final String questionIds, final String chapterId, final String answer) {

        Map<String, String> body = new HashMap<>();
        body.put("chapter_id", chapterId);
        body.put("question_ids", questionIds);

        questionSetsApi.getQuestionsInfo(body).enqueue(new Callback<QuestionSetResponse>() {
            @Override
            public void onResponse(Call<QuestionSetResponse> call, Response<QuestionSetResponse> response) {
                if (!isViewAttached())
                    return;

                if (response.isSuccessful()) {
                    if (response.body().getData() != null) {
                        // The first returned map becomes the cache itself; putAll then overwrites
                        // existing entries with the newest info.
                        if (questionInfoMap == null)
                            questionInfoMap = response.body().getData().getQuestionsInfo();
                        else {
                            questionInfoMap.putAll(response.body().getData().getQuestionsInfo());
                        }
                    }
                    // The answer is recorded even if the response had no data, in which case a
                    // null QuestionSet is passed.
                    recordAnswer(questionIds, chapterId, answer,
                            questionInfoMap != null ? questionInfoMap.get(questionIds) : null);
                } else
                    getView().showError(false, response.message());

            }

            // Any failure is reported to the view, and no answer is recorded.
            @Override
            public void onFailure(Call<QuestionSetResponse> call, Throwable t) {
                if (!isViewAttached())
                    return;
                getView().showError(true, t.getMessage());
            }
        });
    }

    /**
     * The answer is a comma-separated option list, e.g. "A,C" becomes ["A", "C"]. Without a
     * notebook it goes to the bookmark endpoint with a fixed test type and source; otherwise it
     * carries the notebook id and the last testType.
     */
    private void recordAnswer(final String questionId, String chapterId, String answer, QuestionSet questionSet) {
        final Map<String, String> analytics = new ArrayMap<>();
        analytics.put("question_id", questionId);
        analytics.put("chapter_id", chapterId);

        List<String> options = Arrays.asList(answer.split(","));

        if (notebook == null) {
            analytics.put("test_type", "bookmark");
            analytics.put("test_source", "bookmark");
            subjectApi.recordAnswerBookmark(analytics, options)
                    .enqueue(new BookmarkStatusCallback(questionSet, questionId));
        } else {
            analytics.put("notebook_id", String.valueOf(notebook.getId()));
            analytics.put("test_type", testType);
            questionSetsApi.recordAnwser(analytics, options)
                    .enqueue(new BookmarkStatusCallback(questionSet, questionId));
        }
    }

    /**
     * Carries the question and its info into the answer-recording response so the view gets both
     * results together.
     */
    @EvdezoInclude
    class BookmarkStatusCallback implements Callback<JsonObject> {

        QuestionSet questionSet;
        String questionId;

        BookmarkStatusCallback(QuestionSet questionSet, String questionId) {
            this.questionSet = questionSet;
            this.questionId = questionId;
        }

        @Override
        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
            if (!isViewAttached())
                return;

            if (response.isSuccessful()) {
                // The response's "data" object is re-serialized and Base64-encoded for the view.
                String data = response.body().getAsJsonObject("data").toString();

                // With info present, the cached entry is serialized again from questionInfoMap
                // along with the question's syllabus flag. Otherwise the view gets null info and
                // false.
                if (questionSet != null) {
                    getView().sendAnswerSubmitted(questionId, Utils.encodeBase64(data),
                            Utils.encodeBase64(new Gson()
                                    .toJson(questionInfoMap
                                            .get(questionId))),
                            isQuestionOutOfSyllabus(questionId));
                } else {
                    getView().sendAnswerSubmitted(questionId, Utils.encodeBase64(data),
                            null, false);
                }
            } else
                getView().showError(false, response.message());

        }

        @Override
        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
            if (!isViewAttached())
                return;
            getView().showError(true, t.getMessage());
        }
    }

    /**
     * Scans the whole current page and the last matching question wins; an unknown id yields
     * false.
     */
    public boolean isQuestionOutOfSyllabus(String questionId) {
        boolean outOfSyllabus = false;
        for (Question question : questions) {
            if (String.valueOf(question.getQuestionId()).equals(questionId))
                outOfSyllabus = question.isOutOfSyllabus();
        }

        return outOfSyllabus;
    }

    /**
     * Same lookup over the current concept page; an unknown id yields false.
     */
    public boolean isConceptOutOfSyllabus(String conceptId) {
        boolean outOfSyllabus = false;
        for (Concept concept : concepts) {
            if (String.valueOf(concept.getId()).equals(conceptId))
                outOfSyllabus = concept.isOutOfSyllabus();
        }

        return outOfSyllabus;
    }

    /**
     * Only uses cached info and fetches nothing; without it a toast is shown instead.
     */
    public void showConcepts(String questionId) {
        if (questionInfoMap != null && questionInfoMap.get(questionId) != null) {
            String conceptsData = Utils.encodeBase64(new Gson().toJson(questionInfoMap.get(questionId).getConcepts()));
            getView().openConcept(conceptsData);
        } else
            getView().showToast(R.string.no_concepts_available);
    }

    /**
     * Builds a list with a PlaylistTitle header at index 0 followed by the playlist's videos.
     */
    public void showVideos(String questionId) {
        if (questionInfoMap != null && questionInfoMap.get(questionId) != null) {
            List<Object> lectureList = new ArrayList<>();

            VideoPlaylist playlist = questionInfoMap.get(questionId).getPlaylist();

            lectureList.add(new PlaylistTitle(playlist.getTitle(), playlist.getSubtitle(),
                    playlist.getVideoCount(), playlist.getDuration()));

            for (int i = 0; i < playlist.getVideos().size(); i++) {
                // Mutates the playlist's Video objects in place, numbering them from 1 and filling
                // in playlist title and ids.
                playlist.getVideos().get(i).setSequenceNumber(i + 1);

                playlist.getVideos().get(i).setChapterName("");
                playlist.getVideos().get(i).setPlaylistTitle(playlist.getTitle());

                playlist.getVideos().get(i).setChapterId(playlist.getChapterId());
                playlist.getVideos().get(i).setPlaylistId(playlist.getId());

                lectureList.add(playlist.getVideos().get(i));
            }

            List<Video> videos = new ArrayList<>();
            // Collects items after the header until another header appears; there is only one, so
            // this takes every video.
            for (int i = 1; i < lectureList.size() && !(lectureList.get(i) instanceof PlaylistTitle); i++)
                videos.add((Video) lectureList.get(i));


            String subjectName = "";
            if (subject != null)
                subjectName = subject.getSlug();

            // An empty playlist is detected only after the header is built, and ends with a toast.
            if (videos.isEmpty()) {
                getView().showToast(R.string.no_videos_available);
                return;
            }

            // Playback starts at the first video, lectureList index 1 and start index 0. course
            // must be non-null here.
            VideoPlayingModel videoPlayingModel = new VideoPlayingModel(course.getKlassSlug(),
                    subjectName, "",
                    (Video) lectureList.get(1),
                    videos,
                    0);

            getView().openVideo(videoPlayingModel);

        } else
            getView().showToast(R.string.no_videos_available);
    }

    public void openItem(String questionId) {
        getView().openQuestionDoubt(questionId);
    }

    /**
     * Broadcasts the change, then moves totalItems by one without recomputing pageCount. nextPage
     * later uses the difference to avoid requesting a page that may no longer exist.
     */
    private void updateBookmarkCount(String contentType, boolean action) {
        getView().broadcastBookmarkChange(contentType, action);

        if (action)
            totalItems += 1;
        else
            totalItems -= 1;
    }

    /**
     * Shows the bookmark dialog with the item's syllabus flag, looked up in whichever list matches
     * contentType.
     */
    public void refreshBookmarkState(String itemId) {
        if (contentType.equalsIgnoreCase("QUESTIONS"))
            getView().showBookmarkDialog(itemId, isQuestionOutOfSyllabus(itemId));
        else if (contentType.equalsIgnoreCase("CONCEPTS"))
            getView().showBookmarkDialog(itemId, isConceptOutOfSyllabus(itemId));
    }
}
