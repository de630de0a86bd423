/*
 * Drives a paginated question-bank screen. It requests pages for either a question-bank intent or
 * a previous-papers intent, collects the returned questions in questionSequences, and exposes
 * page, question, answer, bookmark and filter state through LiveData getters. Control starts with
 * setQuestionBankIntent or setPreviousPapersIntent, then loadFirstPage; later pages come from
 * loadMore, goToPage, or setCurrentIndex getting near the end of the list. The question on screen
 * is tracked by currentIndex, currentQuestion and selectedQuestionId, where a passage resolves to
 * one of its children through getCurrentQuestionId and findCurrentQuestion, and almost every
 * answer, option and state method works on that resolved question. Answers go out through
 * answerUseCase and come back through recordAnswer, while bookmark changes go through
 * bookmarkQuestionUseCase and are applied locally only when the request settles.
 */
package ixvirio.togyah.app.v3.questionBank.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import ixvirio.togyah.app.common.utils.SingleLiveEvent;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.ConceptsItem;
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter;
import ixvirio.togyah.app.v3.domain.questionBank.model.FilterOption;
import ixvirio.togyah.app.v3.domain.questionBank.model.Info;
import ixvirio.togyah.app.v3.domain.questionBank.model.PaginationData;
import ixvirio.togyah.app.v3.domain.questionBank.model.Playlist;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionItem;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionState;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswerReq;
import ixvirio.togyah.app.v3.domain.questionBank.model.RequestType;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.AnswerUseCase;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionBankInteractor;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.RecordAnswerUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;
import ixvirio.togyah.app.v3.domain.tests.models.PaginatedQuestionInfoGridModel;
import ixvirio.togyah.app.v3.domain.tests.models.PaginatedQuestionSectionModel;
import ixvirio.togyah.app.v3.domain.tests.models.QuestionInfoGridModel;
import ixvirio.togyah.app.v3.domain.tests.models.QuestionSection;
import ixvirio.togyah.app.v3.questionBank.mapper.QuestionAttemptMapper;
import ixvirio.togyah.app.v3.questionBank.model.PreviousPapersBrowseQuestionIntent;
import ixvirio.togyah.app.v3.questionBank.model.QuestionBankIntent;
import ixvirio.togyah.app.v3.questionBank.ui.common.FinishQuitDialog.ExitType;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.text.ConceptsFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EvdezoInclude
public final class QuestionBankViewModel extends SchedulerViewModel {
    /**
     * Pagination block from the latest page response; while it is null, getPageSize falls back to
     * 10 and loadMore treats the server total as 0.
     */
    private PaginationData pagination;
    /**
     * Highest page applied so far; loadNextPage requests currentPage + 1, and goToPage compares
     * against it to choose between redrawing and fetching.
     */
    private int currentPage;
    private QuestionBankIntent questionBankIntent;
    private PreviousPapersBrowseQuestionIntent previousPapersIntent;
    /**
     * Set only by countSubmitted, so it reflects the list as it was at the last call to that
     * method, not later state changes.
     */
    private int submittedCount;
    /**
     * Server total from the latest response, from which getPageTotal derives the number of pages.
     */
    private int totalCount;
    private int pageCount;
    /**
     * Position in questionSequences of the question on screen; loadCurrentQuestion reads the list
     * at this index without a bounds check, so it must stay below the list size.
     */
    private int currentIndex;
    /**
     * Passage child chosen by setCurrentQuestionId; setCurrentIndex clears it, so a newly opened
     * passage starts at its first child.
     */
    private Long selectedQuestionId;
    /**
     * Top-level entry at currentIndex; for a passage this is the passage itself, not the child
     * being answered.
     */
    private QuestionData currentQuestion;
    private final QuestionBankInteractor questionBankWithInfoUseCase;
    private final TestsByParamsInteractor bookmarkQuestionUseCase;
    private final AnswerUseCase questionSetsInfoUseCase;
    private final RecordAnswerUseCase answerUseCase;
    private final QuestionAttemptMapper mapper;
    /**
     * Every loaded question in page order, with pages appended as they arrive; a refresh clears it
     * before page 1 is added, and buildPage cuts page slices from it by index.
     */
    private final ArrayList<QuestionData> questionSequences = new ArrayList<>();
    /**
     * Filled only from first-page responses, and sent along with each submitted answer, as is
     * sourceName.
     */
    private String title = "";
    private String sourceName = "";
    private final MutableLiveData<Pair<Long, String>> conceptsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Long, Playlist>> playlistLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Long, RecordAnswer>> answerLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Long, LoadState>> questionStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<LoadState> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<LoadState> pageStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> nextPageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Long, Boolean>> bookmarkLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Long, QuestionState>> questionStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> initialLoadedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Filter>> filtersLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> filterSelectionLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Pair<Integer, Long>> scrollToLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> snackbarEvents = new SingleLiveEvent<>();
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<String, HashMap<String, String>>> eventLiveData = new MutableLiveData<>();
    private final MutableLiveData<ExitType> exitTypeLiveData = new MutableLiveData<>();
    private final MutableLiveData<PaginatedQuestionInfoGridModel> pageSetLiveData = new MutableLiveData<>();
    private final MutableLiveData<PaginatedQuestionSectionModel> webviewListLiveData = new MutableLiveData<>();

    public QuestionBankViewModel(Schedulers schedulerProvider, QuestionBankInteractor questionBankWithInfoUseCase, TestsByParamsInteractor bookmarkQuestionUseCase, AnswerUseCase questionSetsInfoUseCase, RecordAnswerUseCase answerUseCase, QuestionAttemptMapper mapper) {
        super(schedulerProvider);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(questionBankWithInfoUseCase, "questionBankWithInfoUseCase");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bookmarkQuestionUseCase, "bookmarkQuestionUseCase");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(questionSetsInfoUseCase, "questionSetsInfoUseCase");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(answerUseCase, "answerUseCase");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        this.questionBankWithInfoUseCase = questionBankWithInfoUseCase;
        this.bookmarkQuestionUseCase = bookmarkQuestionUseCase;
        this.questionSetsInfoUseCase = questionSetsInfoUseCase;
        this.answerUseCase = answerUseCase;
        this.mapper = mapper;
    }

    /**
     * Returns the same list instance the view model appends to, so its contents change as pages
     * load.
     */
    public final ArrayList<QuestionData> getQuestionSequences() {
        return questionSequences;
    }

    public final void setQuestionBankIntent(QuestionBankIntent questionBankIntent) {
        this.questionBankIntent = questionBankIntent;
    }

    public final QuestionBankIntent getQuestionBankIntent() {
        return questionBankIntent;
    }

    public final void setPreviousPapersIntent(PreviousPapersBrowseQuestionIntent previousPapersIntent) {
        this.previousPapersIntent = previousPapersIntent;
    }

    public final int getSubmittedCount() {
        return submittedCount;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final QuestionData getCurrentQuestion() {
        return currentQuestion;
    }

    /**
     * Returns -1 when no question is loaded or a passage yields no child id; any other type uses
     * the top-level question's own id.
     */
    public final long getCurrentQuestionId() {
        Long itemId = null;
        QuestionData current = this.currentQuestion;
        QuestionItem item;
        String type;
        if (current != null && (item = current.getQuestion()) != null) {
            type = item.getQuestionStyle();
        } else {
            type = null;
        }
        long questionId = -1L;
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) type, (Object) "passage")) {
            // For a passage the id is the selected sub-question, else its first sub-question
            Long selected = this.selectedQuestionId;
            if (selected != null) {
                itemId = selected;
            } else {
                QuestionData passage = this.currentQuestion;
                if (passage != null) {
                    QuestionItem passageItem = passage.getQuestion();
                    if (passageItem != null) {
                        ArrayList<QuestionItem> children = passageItem.getPassageQuestions();
                        if (children != null) {
                            QuestionItem first = children.get(0);
                            if (first != null) {
                                itemId = first.getQuestionId();
                            }
                        }
                    }
                }
            }
            if (itemId != null) {
                questionId = itemId;
            }
        } else {
            QuestionData question = this.currentQuestion;
            if (question != null) {
                questionId = question.getQuestionId();
            }
        }
        return questionId;
    }

    /**
     * For a passage, returns the child QuestionData whose id equals getCurrentQuestionId(), or
     * null when none matches; for any other type, returns currentQuestion itself, which is null
     * before the first load.
     */
    public final QuestionData findCurrentQuestion() {
        QuestionData current = this.currentQuestion;
        QuestionItem item;
        String type;
        if (current != null && (item = current.getQuestion()) != null) {
            type = item.getQuestionStyle();
        } else {
            type = null;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) type, (Object) "passage")) {
            QuestionData passage = this.currentQuestion;
            if (passage != null) {
                ArrayList<QuestionData> children = passage.getChildren();
                if (children != null) {
                    for (QuestionData child : children) {
                        // getCurrentQuestionId reads the passage's QuestionItem children, while
                        // this loop walks its QuestionData children, so both lists must carry the
                        // same ids for a match.
                        if (child.getQuestionId() == getCurrentQuestionId()) {
                            return child;
                        }
                    }
                    return null;
                }
            }
            return null;
        }
        return this.currentQuestion;
    }

    /**
     * Divides the position value from CollectionsKt.indexOf by the page size and adds 1; a value of 23 with page
     * size 10 gives 23 / 10 + 1 = 3.
     */
    public final int getPageNumber() {
        return CollectionsKt.indexOf((List) this.questionSequences, this.currentQuestion) / this.getPageSize() + 1;
    }

    /**
     * Whether previousPapersIntent is set decides the type by itself, even when questionBankIntent
     * is also set.
     */
    public final RequestType getQuestionBankType() {
        return this.previousPapersIntent != null ? RequestType.PREVIOUS_PAPERS : RequestType.QUESTION_BANK;
    }

    public final String getTitle() {
        return this.title;
    }

    public final LiveData<LoadState> getLoadingLiveData() {
        return (LiveData) this.loadingLiveData;
    }

    public final LiveData<LoadState> getPageStatusLiveData() {
        return (LiveData) this.pageStatusLiveData;
    }

    public final LiveData<Boolean> getInitialLoadedLiveData() {
        return (LiveData) this.initialLoadedLiveData;
    }

    public final LiveData<Boolean> getNextPageLiveData() {
        return (LiveData) this.nextPageLiveData;
    }

    public final LiveData<Pair<Long, QuestionState>> getQuestionStateLiveData() {
        return (LiveData) this.questionStateLiveData;
    }

    public final LiveData<Pair<Long, RecordAnswer>> getAnswerLiveData() {
        return (LiveData) this.answerLiveData;
    }

    public final LiveData<Pair<Long, LoadState>> getQuestionStatusLiveData() {
        return (LiveData) this.questionStatusLiveData;
    }

    public final LiveData<Pair<Long, String>> getConceptsLiveData() {
        return (LiveData) this.conceptsLiveData;
    }

    public final LiveData<Pair<Long, Playlist>> getPlaylistLiveData() {
        return (LiveData) this.playlistLiveData;
    }

    public final LiveData<Pair<Long, Boolean>> getBookmarkLiveData() {
        return (LiveData) this.bookmarkLiveData;
    }

    public final LiveData<String> getTitleLiveData() {
        return (LiveData) this.titleLiveData;
    }

    public final LiveData<Pair<String, HashMap<String, String>>> getEventLiveData() {
        return (LiveData) this.eventLiveData;
    }

    public final LiveData<Pair<Integer, Long>> getScrollToLiveData() {
        return (LiveData) this.scrollToLiveData;
    }

    public final LiveData<ExitType> getExitTypeLiveData() {
        return (LiveData) this.exitTypeLiveData;
    }

    public final LiveData<Boolean> getEmptyStateLiveData() {
        return (LiveData) this.emptyStateLiveData;
    }

    public final LiveData<PaginatedQuestionInfoGridModel> getPageSetLiveData() {
        return (LiveData) this.pageSetLiveData;
    }

    public final LiveData<PaginatedQuestionSectionModel> getWebviewListLiveData() {
        return (LiveData) this.webviewListLiveData;
    }

    /**
     * Requests page 1 with refresh set, so applyPageData replaces questionSequences instead of
     * appending; the first-page callbacks then move loadingLiveData to SUCCESS or FAILED.
     */
    public final void loadFirstPage() {
        this.loadingLiveData.postValue(LoadState.LOADING);
        this.fetchPage(1, true, (kotlin.jvm.functions.Function0) new FirstPageSuccessCallback(), (kotlin.jvm.functions.Function0) new FirstPageFailureCallback());
    }

    private final void loadNextPage() {
        // Returns early while a next-page request is marked LOADING, so repeated triggers from
        // setCurrentIndex, goToPage and loadMore do not start overlapping requests.
        if (this.pageStatusLiveData.getValue() == LoadState.LOADING) {
            return;
        }
        this.pageStatusLiveData.postValue(LoadState.LOADING);
        // Always asks for currentPage + 1, whatever page the caller wanted, so pages arrive
        // strictly in order.
        this.fetchPage(this.currentPage + 1, false, (kotlin.jvm.functions.Function0) new NextPageSuccessCallback(), (kotlin.jvm.functions.Function0) new NextPageFailureCallback());
    }

    /**
     * Each intent that is set produces its own request; with neither set, no request is made and
     * neither callback runs.
     */
    private final void fetchPage(int pageNo, boolean refresh, kotlin.jvm.functions.Function0<Unit> onSuccess, kotlin.jvm.functions.Function0<Unit> onFailure) {
        QuestionBankIntent intent = this.questionBankIntent;
        if (intent != null) {
            String subject = intent.getSubjectSlug();
            String category = intent.getKlass();
            String topic = intent.getQuestionBankSlug();
            String subTopic = intent.getChapterSlug();
            int resourceId = intent.getChapterId();
            List<Filter> filterList = this.getFilters();
            // The current filters, including the user's selections, go with every page so later
            // pages match the first.
            this.requestQuestionBank(new QuestionBankReqModel(subject, category, subTopic, resourceId, topic, pageNo, filterList, 0, 0L, null, 896, null), refresh, onSuccess, onFailure);
        }

        PreviousPapersBrowseQuestionIntent papersIntent = this.previousPapersIntent;
        if (papersIntent != null) {
            String topic = papersIntent.getPreviousPapersSlug();
            List<Filter> filters = this.getFilters();
            int stdId = papersIntent.getYear();
            long topicsetId = papersIntent.getChildTestId();
            RequestType type = RequestType.PREVIOUS_PAPERS;
            // Previous-papers requests send empty subject, category and subtopic and resource id
            // 0, and identify content by standard id and topic set id instead.
            this.requestQuestionBank(new QuestionBankReqModel("", "", "", 0, topic, pageNo, filters, stdId, topicsetId, type), refresh, onSuccess, onFailure);
        }
    }

    /**
     * Success runs applyPageData and then onSuccess through PageLoadedConsumer; failure runs
     * onFailure through ErrorConsumer. The subscription is added to getDisposables().
     */
    private final void requestQuestionBank(QuestionBankReqModel request, boolean refresh, kotlin.jvm.functions.Function0<Unit> onSuccess, kotlin.jvm.functions.Function0<Unit> onFailure) {
        io.reactivex.disposables.Disposable disposable = this.questionBankWithInfoUseCase.loadQuestionBank(request).observeOn(this.getSchedulers().mainThread()).subscribeOn(this.getSchedulers().io()).subscribe((io.reactivex.functions.Consumer) new PageLoadedConsumer(refresh, onSuccess), (io.reactivex.functions.Consumer) new ErrorConsumer(onFailure));
        this.getDisposables().add(disposable);
    }

    /**
     * Rounds up: a totalCount of 25 with page size 10 gives 25 / 10 = 2, remainder 5, so 3 pages;
     * a totalCount of 0 gives 0.
     */
    public final int getPageTotal() {
        int total = this.totalCount / this.getPageSize();
        return this.totalCount % this.getPageSize() > 0 ? total + 1 : total;
    }

    private final void applyPageData(QuestionBankData data, boolean refresh) {
        this.pagination = data.getPagination();
        PaginationData currentPagination = this.pagination;
        // Without pagination data the response is taken as the next page, so currentPage 2 becomes
        // 3.
        this.currentPage = currentPagination != null ? currentPagination.getCurrentPage() : this.currentPage + 1;
        this.totalCount = data.getTotalCount();
        this.pageCount = data.getPageCount();
        ArrayList<QuestionData> questions = data.getQuestions();
        // A response with a null question list leaves the old list in place, even on refresh,
        // because clearing happens only inside this check.
        if (questions != null) {
            if (refresh) {
                this.questionSequences.clear();
            }
            this.questionSequences.addAll((Collection) questions);
        }

        // Redraws the grid for the newly current page before signalling, so observers of the
        // signals below see the updated page.
        this.loadWebview(this.currentPage);
        if (refresh) {
            this.title = data.getTitle();
            this.sourceName = data.getSourceName();
            ArrayList<Filter> filters = data.getFilters();
            // Server filters are taken only while none are held, so the user's selections survive
            // the reloads that applyFilters starts.
            if (filters != null && this.filtersLiveData.getValue() == null) {
                this.filtersLiveData.postValue(filters);
            }
            this.initialLoadedLiveData.postValue(true);
        } else {
            this.nextPageLiveData.postValue(true);
        }
    }

    /**
     * Stores the edited filters and reloads from page 1 so results restart under the new
     * selection.
     */
    public final void applyFilters(ArrayList<Filter> filters) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filters, "filters");
        this.filtersLiveData.setValue(filters);
        this.loadFirstPage();
    }

    /**
     * Unselects every option in place on the held filter objects, then reapplies them, which
     * reloads page 1 with no selection.
     */
    public final void clearFilterSelections() {
        ArrayList<Filter> filters = this.filtersLiveData.getValue();
        if (filters != null) {
            for (Filter filter : filters) {
                ArrayList<FilterOption> options = filter.getOptions();
                if (options != null) {
                    for (FilterOption option : options) {
                        option.setSelected(false);
                    }
                }
            }
        }

        ArrayList<Filter> currentFilters = this.filtersLiveData.getValue();
        this.applyFilters(currentFilters == null ? new ArrayList<>() : currentFilters);
    }

    /**
     * Never returns null; before any filters arrive, requests carry an empty list.
     */
    public final ArrayList<Filter> getFilters() {
        ArrayList<Filter> filters = this.filtersLiveData.getValue();
        return filters == null ? new ArrayList<>() : filters;
    }

    /**
     * Passes the position and id to scrollToLiveData for every top-level entry whose id equals
     * questionId; passage child ids are not searched, so they produce nothing.
     */
    public final void scrollToQuestion(long questionId) {
        Iterable<QuestionData> questions = this.questionSequences;
        int index = 0;
        Collection collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
        for (QuestionData question : questions) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (Long.valueOf(question.getQuestionId()).equals(questionId)) {
                this.scrollToLiveData.setValue(new Pair(Integer.valueOf(index), Long.valueOf(questionId)));
            }

            collection.add(Unit.INSTANCE);
            index = nextIndex;
        }
    }

    /**
     * Counts top-level entries in SUBMITTED state; a passage counts as one entry, judged by its
     * own state.
     */
    public final void countSubmitted() {
        Collection<QuestionData> submitted = new ArrayList<>();
        for (QuestionData question : this.questionSequences) {
            if (question.getSubmitState().equals(QuestionState.SUBMITTED)) {
                submitted.add(question);
            }
        }
        this.submittedCount = ((List) submitted).size();
    }

    public final void setExitType(ExitType exitType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exitType, "exitType");
        this.exitTypeLiveData.postValue(exitType);
    }

    /**
     * Clears any passage child selection before loading so the new question resolves from scratch.
     */
    public final void setCurrentIndex(int index) {
        this.currentIndex = index;
        this.selectedQuestionId = (Long) null;
        this.loadCurrentQuestion();
        // Prefetch threshold: with 20 questions loaded, index 17 or later calls
        // goToPage(currentPage + 1), which fetches only if that page is within getPageTotal.
        if (index >= this.questionSequences.size() - 3) {
            this.goToPage(this.currentPage + 1);
        }
    }

    /**
     * Requires currentIndex to be inside questionSequences; it then pushes the resolved question's
     * state and any stored answer to observers.
     */
    private final void loadCurrentQuestion() {
        this.currentQuestion = this.questionSequences.get(this.currentIndex);
        QuestionData question = this.findCurrentQuestion();
        if (question != null) {
            // A question opened for the first time never stays UNANSWERED: the type check against
            // "subjective" picks VIEW_SOLUTION, and every other type gets SKIP.
            if (question.getSubmitState() == QuestionState.UNANSWERED) {
                QuestionData current = this.findCurrentQuestion();
                QuestionItem item;
                String type;
                if (current != null && (item = current.getQuestion()) != null) {
                    type = item.getQuestionStyle();
                } else {
                    type = null;
                }
                if (kotlin.text.StringsKt.equals(type, "subjective", false)) {
                    question.setState(QuestionState.VIEW_SOLUTION);
                } else {
                    question.setState(QuestionState.SKIP);
                }
            }

            // Passing null here first means the previous question's concepts are not left in place
            // for this one.
            this.conceptsLiveData.postValue((Pair<Long, String>) null);
            this.updateState(question.getSubmitState());
            // A stored answer is re-sent keyed by the current id, so revisiting a submitted
            // question shows its result again.
            RecordAnswer answer = question.getRecordAnswer();
            if (answer != null) {
                this.answerLiveData.postValue(new Pair(Long.valueOf(this.getCurrentQuestionId()), answer));
            }
        }
    }

    /**
     * Sends the bookmark change and applies it locally only after the request settles: success
     * sets the flag to isBookmarked, failure to its opposite, and both report that value to
     * bookmarkLiveData.
     */
    public final void bookmarkQuestion(long questionId, boolean isBookmarked) {
        HashMap params = MapsKt.hashMapOf(TuplesKt.to("question_id", String.valueOf(questionId)), TuplesKt.to("source", "question_bank"));
        // Removal adds an extra action entry; adding sends only question_id and source.
        if (!isBookmarked) {
            ((Map) params).put("action", "remove");
        }

        // Only top-level ids are searched, so for a passage child no QuestionItem is found and
        // only bookmarkLiveData reflects the change.
        Collection<QuestionData> matches = new ArrayList<>();
        for (QuestionData question : this.questionSequences) {
            if (Long.valueOf(question.getQuestionId()).equals(questionId)) {
                matches.add(question);
            }
        }

        QuestionData question = (QuestionData) CollectionsKt.firstOrNull((List) matches);
        QuestionItem questionItem = question != null ? question.getQuestion() : null;
        Single<Object> request = this.bookmarkQuestionUseCase.fetchByParams((Map) params).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread());
        io.reactivex.disposables.Disposable disposable = request.subscribe((io.reactivex.functions.Consumer) new LoadPreviewSuccessConsumer(questionItem, isBookmarked, questionId), (io.reactivex.functions.Consumer) new LoadPreviewErrorConsumer(questionItem, isBookmarked, questionId));
        this.getDisposables().add(disposable);
    }

    /**
     * Does nothing once the question is SUBMITTED or when questionId is not part of the current
     * question. Adding an option marks ANSWERED; removing one marks SKIP only when the last option
     * goes, and otherwise leaves the state unchanged.
     */
    public final void selectOption(long questionId, long option, boolean isSelected) {
        QuestionData question = this.findCurrentQuestion();
        if (question != null && question.getSubmitState() != QuestionState.SUBMITTED && this.belongsToCurrentQuestion(questionId)) {
            if (isSelected) {
                question.getSelectedOptions().add(Long.valueOf(option));
                this.updateState(QuestionState.ANSWERED);
            } else {
                question.getSelectedOptions().remove(Long.valueOf(option));
                if (question.getSelectedOptions().size() == 0) {
                    this.updateState(QuestionState.SKIP);
                }
            }
        }
    }

    /**
     * Picks a passage child without changing currentIndex and reloads it.
     */
    public final void setCurrentQuestionId(long questionId) {
        this.selectedQuestionId = questionId;
        this.loadCurrentQuestion();
    }

    /**
     * Accepts an id only if it belongs to what is on screen: a passage-type item accepts any of
     * its children's ids, and any other type accepts only getCurrentQuestionId(). Returns false
     * when no question or item resolves.
     */
    private final boolean belongsToCurrentQuestion(long questionId) {
        boolean belongs = false;
        QuestionData question = this.findCurrentQuestion();
        if (question != null) {
            QuestionItem item = question.getQuestion();
            if (item != null) {
                String type = item.getQuestionStyle();
                switch (type) {
                    case "passage":
                        ArrayList<QuestionItem> children = item.getPassageQuestions();
                        QuestionItem match = null;
                        if (children != null) {
                            for (QuestionItem child : children) {
                                if (child.getQuestionId() == questionId) {
                                    match = child;
                                    break;
                                }
                            }
                        }
                        if (match == null) {
                            return belongs;
                        }
                        break;
                    default:
                        if (questionId != this.getCurrentQuestionId()) {
                            return belongs;
                        }
                        break;
                }
                belongs = true;
            }
        }
        return belongs;
    }

    /**
     * Ignores ids outside the current question. The check runs on the value processed by StringsKt.trim:
     * one branch stores that processed text and marks ANSWERED, the other marks SKIP and leaves
     * any earlier stored text as it was.
     */
    public final void answerSubjective(long questionId, String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        if (!this.belongsToCurrentQuestion(questionId)) {
            return;
        }

        CharSequence sequence = value;
        if (!kotlin.text.StringsKt.isBlank((CharSequence) kotlin.text.StringsKt.trim(sequence).toString())) {
            QuestionData question = this.findCurrentQuestion();
            if (question != null) {
                question.setSubjectiveAnswer(kotlin.text.StringsKt.trim(sequence).toString());
            }
            this.updateState(QuestionState.ANSWERED);
        } else {
            this.updateState(QuestionState.SKIP);
        }
    }

    /**
     * Falls back to the previous-papers title when the question-bank intent is missing or has a
     * null title, and to "Question Bank" when neither gives one.
     */
    public final String getTitleName() {
        String name = null;
        QuestionBankIntent intent = this.questionBankIntent;
        String intentTitle;
        if (intent != null && (intentTitle = intent.getTitle()) != null) {
            name = intentTitle;
        } else {
            PreviousPapersBrowseQuestionIntent papersIntent = this.previousPapersIntent;
            if (papersIntent != null) {
                name = papersIntent.getTitle();
            }
        }
        return name == null ? "Question Bank" : name;
    }

    /**
     * Submits the current answer for questionId. It marks the question LOADING, sends the selected
     * options, subjective text, resource id, title, source and request type, and leaves
     * AnswerConsumer or the error handler to settle the status.
     */
    public final void loadQuestionById(long questionId) {
        if (!this.belongsToCurrentQuestion(questionId)) {
            return;
        }

        MutableLiveData<Pair<Long, LoadState>> statusLiveData = this.questionStatusLiveData;
        Long currentId = this.getCurrentQuestionId();
        LoadState loading = LoadState.LOADING;
        statusLiveData.postValue(new Pair(currentId, loading));
        QuestionData question = this.findCurrentQuestion();
        if (question != null) {
            List<Long> options = (List) question.getSelectedOptions();
            String source = this.sourceName;
            String questionTitle = this.title;
            QuestionBankIntent intent = this.questionBankIntent;
            Integer resourceId;
            // The intent's resource id wins; previous-papers sessions have no questionBankIntent,
            // so the question's own resource id is sent.
            if (intent != null) {
                resourceId = intent.getChapterId();
            } else {
                QuestionData current = this.findCurrentQuestion();
                if (current == null) {
                    resourceId = null;
                } else {
                    resourceId = current.getChapterId();
                }
            }
            String answerText = question.getSubjectiveAnswer();
            RequestType type = this.getQuestionBankType();
            RecordAnswerReq request = new RecordAnswerReq(questionId, source, options, answerText, resourceId, questionTitle, type);
            io.reactivex.disposables.Disposable disposable = this.answerUseCase.submitAnswer(request).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe((io.reactivex.functions.Consumer) new AnswerConsumer(question, this, questionId), (io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    // The error is keyed by the id that was marked LOADING at submission, even if
                    // the user has moved on.
                    QuestionBankViewModel.access$getQuestionStatusLiveData$p(QuestionBankViewModel.this).postValue(new Pair(currentId, LoadState.NETWORK_ERROR));
                }
            });
            this.getDisposables().add(disposable);
        }
    }

    /**
     * When the answer matches the current question, it is stored and sent out with SUBMITTED state
     * and SUCCESS status; otherwise it is stored silently on whichever loaded question owns it.
     */
    private final void recordAnswer(RecordAnswer answer) {
        QuestionData question = this.findCurrentQuestion();
        if (question != null) {
            Long answerQuestionId = answer.getQuestionId();
            // A missing question id becomes -1, which the checks below never match.
            long answeredId = answerQuestionId != null ? answerQuestionId.longValue() : -1L;
            if (!this.belongsToCurrentQuestion(answeredId)) {
                // The answer is for a question that is no longer shown: store it on that question
                QuestionData answered = null;
                for (QuestionData candidate : this.questionSequences) {
                    QuestionItem item = candidate.getQuestion();
                    boolean found;
                    // Passage entries are matched through their children's ids, so an answer to a
                    // sub-question is stored on the whole passage entry, which becomes SUBMITTED.
                    if (kotlin.text.StringsKt.equals(item != null ? item.getQuestionStyle() : null, "passage", false)) {
                        QuestionItem match = null;
                        QuestionItem passage = candidate.getQuestion();
                        if (passage != null) {
                            ArrayList<QuestionItem> children = passage.getPassageQuestions();
                            if (children != null) {
                                for (QuestionItem child : children) {
                                    if (child.getQuestionId() == answeredId) {
                                        match = child;
                                        break;
                                    }
                                }
                            }
                        }
                        found = match != null;
                    } else {
                        found = candidate.getQuestionId() == answeredId;
                    }
                    if (found) {
                        answered = candidate;
                        break;
                    }
                }
                if (answered != null) {
                    answered.setRecordAnswer(answer);
                    answered.setState(QuestionState.SUBMITTED);
                }
                return;
            }
            question.setRecordAnswer(answer);
            this.answerLiveData.postValue(new Pair(Long.valueOf(this.getCurrentQuestionId()), answer));
            this.updateState(QuestionState.SUBMITTED);
            this.questionStatusLiveData.postValue(new Pair(Long.valueOf(this.getCurrentQuestionId()), LoadState.SUCCESS));
        }
    }

    /**
     * Sets the state on the resolved question and reports it keyed by getCurrentQuestionId(); the
     * report is sent even when no question resolves.
     */
    private final void updateState(QuestionState questionState) {
        QuestionData question = this.findCurrentQuestion();
        if (question != null) {
            question.setState(questionState);
        }
        this.questionStateLiveData.postValue(new Pair(Long.valueOf(this.getCurrentQuestionId()), questionState));
    }

    /**
     * questionId is looked up among top-level entries only to pick the key; the concepts
     * themselves come from findCurrentQuestion(), formatted by ConceptsFormatter and passed
     * through Utils.encodeBase64. An unknown id sends an empty string, and a null id sends
     * nothing.
     */
    public final void loadConcepts(Long questionId) {
        if (questionId != null) {
            QuestionData match = null;
            for (QuestionData candidate : this.questionSequences) {
                if (candidate.getQuestionId() == questionId.longValue()) {
                    match = candidate;
                    break;
                }
            }

            if (match != null) {
                Long matchId = match.getQuestionId();
                String concepts = null;
                QuestionData current = this.findCurrentQuestion();
                if (current != null) {
                    Info info = current.getInfo();
                    if (info != null) {
                        List<ConceptsItem> items = info.getConcepts();
                        if (items != null) {
                            concepts = ConceptsFormatter.format(items);
                        }
                    }
                }
                String encoded = Utils.encodeBase64(concepts);
                this.conceptsLiveData.postValue(new Pair(matchId, encoded));
                return;
            }
            this.conceptsLiveData.postValue(new Pair(questionId, ""));
        }
    }

    /**
     * Sends the current question's playlist only when questionId matches a loaded top-level entry
     * and a playlist exists, keyed by getCurrentQuestionId() rather than by questionId.
     */
    public final void loadPlaylist(Long questionId) {
        if (questionId != null) {
            QuestionData match = null;
            for (QuestionData candidate : this.questionSequences) {
                if (candidate.getQuestionId() == questionId.longValue()) {
                    match = candidate;
                    break;
                }
            }

            if (match != null) {
                QuestionData current = this.findCurrentQuestion();
                if (current != null) {
                    Info info = current.getInfo();
                    if (info != null) {
                        Playlist playlist = info.getPlaylist();
                        if (playlist != null) {
                            this.playlistLiveData.postValue(new Pair(Long.valueOf(this.getCurrentQuestionId()), playlist));
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the next page while fewer questions are held than the server total; otherwise
     * signals the empty state, including before any pagination arrives, when the total is taken as
     * 0.
     */
    public final void loadMore() {
        int size = this.questionSequences.size();
        PaginationData currentPagination = this.pagination;
        if (size < (currentPagination != null ? currentPagination.getTotalCount() : 0)) {
            this.loadNextPage();
        } else {
            this.emptyStateLiveData.postValue(Boolean.valueOf(true));
        }
    }

    /**
     * Pages up to currentPage only redraw, a later page within getPageTotal starts loadNextPage,
     * and a page past the total returns false; with currentPage 2 and 3 pages, page 2 redraws, 3
     * fetches and 4 returns false.
     */
    public final boolean goToPage(int page) {
        if (page <= this.currentPage) {
            this.loadWebview(page);
            return true;
        } else if (page > this.getPageTotal()) {
            return false;
        } else {
            this.loadNextPage();
            return true;
        }
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, params counts as omitted and null is
     * sent; with mask 0, params passes through.
     */
    public static void sendEvent$default(QuestionBankViewModel viewModel, String event, HashMap params, int mask, Object marker) {
        viewModel.sendEvent(event, (mask & 2) != 0 ? (HashMap) null : params);
    }

    public final void sendEvent(String event, HashMap<String, String> params) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
        this.eventLiveData.postValue(new Pair(event, params));
    }

    /**
     * Returns the sections of the last list model held, or a new empty list when there is none.
     */
    public final List<QuestionSection> getQuestionListForWebview() {
        PaginatedQuestionSectionModel model = this.webviewListLiveData.getValue();
        List<QuestionSection> sections;
        if (model != null) {
            sections = model.getSections();
            if (sections != null) {
                return sections;
            }
        }
        sections = new ArrayList<>();
        return sections;
    }

    /**
     * Sends the same page of grid models twice: as a page grid, and as a single section with a
     * null header for the web view list.
     */
    private final void loadWebview(int pageNo) {
        List<QuestionInfoGridModel> questionInfoList = this.buildPage(pageNo);
        this.pageSetLiveData.postValue(new PaginatedQuestionInfoGridModel(pageNo, questionInfoList));
        List webviewList = Arrays.asList(new QuestionSection[]{new QuestionSection(null, questionInfoList)});
        MutableLiveData<PaginatedQuestionSectionModel> webviewLiveData = this.webviewListLiveData;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webviewList, "webviewList");
        webviewLiveData.postValue(new PaginatedQuestionSectionModel(pageNo, webviewList));
    }

    /**
     * Page 3 with size 10 and 25 questions loaded takes positions 20 to 24; a page past the loaded
     * list clamps both ends to the size and yields an empty slice.
     */
    private final List<QuestionInfoGridModel> buildPage(int pageNo) {
        int pageSize = this.getPageSize();
        int startIndex = this.clampIndex(Integer.valueOf((pageNo - 1) * pageSize), 0);
        int endIndex = this.clampIndex(Integer.valueOf(pageSize * pageNo), 10);
        List<QuestionData> questionsForPage = this.questionSequences.subList(startIndex, endIndex);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(questionsForPage, "questionSequences.subList(startIndex, endIndex)");
        Iterable<QuestionData> questions = questionsForPage;
        Collection<QuestionInfoGridModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
        for (QuestionData question : questions) {
            QuestionInfoGridModel model = this.mapper.toAttemptModel(question);
            // Compared with getCurrentQuestionId(), so while a passage child is selected the
            // passage entry is marked only if its own id equals that child's.
            if (Long.valueOf(this.getCurrentQuestionId()).equals(question.getQuestionId())) {
                model.setCurrentQuestion(true);
            }
            models.add(model);
        }
        return (List) models;
    }

    /**
     * Uses the server's page size, or 10 until a response supplies one.
     */
    private final int getPageSize() {
        PaginationData currentPagination = this.pagination;
        return currentPagination != null ? currentPagination.getPageSize() : 10;
    }

    // Limits a non-negative index to the list size; null or negative gives the fallback
    private final int clampIndex(Integer index, int fallback) {
        if (index != null && index.intValue() >= 0) {
            if (index.intValue() <= this.questionSequences.size()) {
                // For example, index 30 with 25 questions loaded gives 25.
                fallback = index;
            } else {
                fallback = this.questionSequences.size();
            }
        }
        return fallback;
    }

    /**
     * These static bridges let the inner consumers and AnswerConsumer reach private members of the
     * view model.
     */
    public static final void access$applyPageData(QuestionBankViewModel viewModel, QuestionBankData data, boolean refresh) {
        viewModel.applyPageData(data, refresh);
    }

    public static final void access$recordAnswer(QuestionBankViewModel viewModel, RecordAnswer answer) {
        viewModel.recordAnswer(answer);
    }

    public static final MutableLiveData access$getPageStatusLiveData$p(QuestionBankViewModel viewModel) {
        return viewModel.pageStatusLiveData;
    }

    public static final MutableLiveData access$getLoadingLiveData$p(QuestionBankViewModel viewModel) {
        return viewModel.loadingLiveData;
    }

    public static final MutableLiveData access$getBookmarkLiveData$p(QuestionBankViewModel viewModel) {
        return viewModel.bookmarkLiveData;
    }

    public static final MutableLiveData access$getQuestionStatusLiveData$p(QuestionBankViewModel viewModel) {
        return viewModel.questionStatusLiveData;
    }

    /**
     * The response is applied before onSuccess runs, so the success state is set only after the
     * list and grid are updated.
     */
    private final class PageLoadedConsumer implements io.reactivex.functions.Consumer<QuestionBankData> {
        private final boolean refresh;
        private final kotlin.jvm.functions.Function0<Unit> onSuccess;

        @Override
        public void accept(QuestionBankData resp) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resp, "resp");
            QuestionBankViewModel.access$applyPageData(QuestionBankViewModel.this, resp, this.refresh);
            this.onSuccess.invoke();
        }

        PageLoadedConsumer(boolean refresh, kotlin.jvm.functions.Function0<Unit> onSuccess) {
            this.refresh = refresh;
            this.onSuccess = onSuccess;
        }
    }

    /**
     * On failure, sets the local flag to the opposite of the requested value, reports that value
     * keyed by questionId, then passes the error to Timber.d.
     */
    private final class LoadPreviewErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
        private final QuestionItem questionItem;
        private final boolean isBookmarked;
        private final long questionId;

        @Override
        public void accept(Throwable e) {
            QuestionItem item = this.questionItem;
            if (item != null) {
                item.setBookmarked(!this.isBookmarked);
            }
            QuestionBankViewModel.access$getBookmarkLiveData$p(QuestionBankViewModel.this).postValue(new Pair(Long.valueOf(this.questionId), Boolean.valueOf(!this.isBookmarked)));
            timber.log.Timber.d(e);
        }

        LoadPreviewErrorConsumer(QuestionItem questionItem, boolean isBookmarked, long questionId) {
            this.questionItem = questionItem;
            this.isBookmarked = isBookmarked;
            this.questionId = questionId;
        }
    }

    /**
     * On success, sets the local flag to the requested value and reports it keyed by questionId.
     */
    private final class LoadPreviewSuccessConsumer implements io.reactivex.functions.Consumer<Object> {
        private final QuestionItem questionItem;
        private final boolean isBookmarked;
        private final long questionId;

        @Override
        public final void accept(Object response) {
            QuestionItem item = this.questionItem;
            if (item != null) {
                item.setBookmarked(this.isBookmarked);
            }
            QuestionBankViewModel.access$getBookmarkLiveData$p(QuestionBankViewModel.this).postValue(new Pair(Long.valueOf(this.questionId), Boolean.valueOf(this.isBookmarked)));
        }

        LoadPreviewSuccessConsumer(QuestionItem questionItem, boolean isBookmarked, long questionId) {
            this.questionItem = questionItem;
            this.isBookmarked = isBookmarked;
            this.questionId = questionId;
        }
    }

    /**
     * First-page callbacks report to loadingLiveData and next-page callbacks to
     * pageStatusLiveData, so a failed append does not replace the whole-screen loading state.
     */
    private final class FirstPageFailureCallback extends Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            QuestionBankViewModel.access$getLoadingLiveData$p(QuestionBankViewModel.this).postValue(LoadState.FAILED);
            return Unit.INSTANCE;
        }

        FirstPageFailureCallback() {
            super(0);
        }
    }

    private final class FirstPageSuccessCallback extends Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            QuestionBankViewModel.access$getLoadingLiveData$p(QuestionBankViewModel.this).postValue(LoadState.SUCCESS);
            return Unit.INSTANCE;
        }

        FirstPageSuccessCallback() {
            super(0);
        }
    }

    private final class NextPageFailureCallback extends Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            QuestionBankViewModel.access$getPageStatusLiveData$p(QuestionBankViewModel.this).postValue(LoadState.FAILED);
            return Unit.INSTANCE;
        }

        NextPageFailureCallback() {
            super(0);
        }
    }

    private final class NextPageSuccessCallback extends Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            QuestionBankViewModel.access$getPageStatusLiveData$p(QuestionBankViewModel.this).postValue(LoadState.SUCCESS);
            return Unit.INSTANCE;
        }

        NextPageSuccessCallback() {
            super(0);
        }
    }
}
