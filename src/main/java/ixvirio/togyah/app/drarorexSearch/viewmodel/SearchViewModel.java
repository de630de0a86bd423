/*
 * Drives a search screen. A query goes to the search use case together with the expanded ids set
 * by setSessionData. The response is split into chapter, video, goal and combined lists, which are
 * posted to LiveData for the view to observe. The click handlers branch on the kind of result:
 * they run an access check, load a recommended chapter or build a selected subject, and then
 * finish with a tracking record. That record reads two pieces of state left by the last search,
 * the query held in searchQuery and the session id the search response stored in SearchCallbacks,
 * so clicks logged before any search carry empty strings. Every subscription except the tracking
 * call is added to the base class's composite disposable.
 */
package ixvirio.togyah.app.drarorexSearch.viewmodel;

import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay2.PublishRelay;

import ixvirio.togyah.app.newDesign.home.filter.ChapterDetails;
import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.GetRecentSearchesUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.GetTestSeriesUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.SearchUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.SelectedResultTracker;
import ixvirio.togyah.app.drarorexSearch.factory.VideoAccessUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.VideoPlayingUseCase;
import ixvirio.togyah.app.drarorexSearch.mapper.SearchResultMapper;
import ixvirio.togyah.app.drarorexSearch.model.AllResultsData;
import ixvirio.togyah.app.drarorexSearch.model.ChapterData;
import ixvirio.togyah.app.drarorexSearch.model.SearchData;
import ixvirio.togyah.app.drarorexSearch.model.SearchRequest;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterItem;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAllApiItem;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultItem;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultSubjectItem;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultVideoItem;
import ixvirio.togyah.app.drarorexSearch.model.SelectedSearchResultData;
import ixvirio.togyah.app.drarorexSearch.model.VideoData;
import ixvirio.togyah.app.drarorexSearch.callbacks.SearchCallbacks;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.app.args.MediaUtils;
import drarorex.library.base.BaseViewModel;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

/**
 * View model behind the search screen. It holds results, selection and status in LiveData fields
 * and runs the search, access-check, video and tracking requests. Every method first asks
 * EvdezoCrashReporter for a patch; when one is returned and callSuper() is false, the patch's
 * result replaces the whole body and nothing below runs.
 */
@EvdezoInclude
public final class SearchViewModel extends BaseViewModel {
   /**
    * Runs the query request. search() hands it a SearchRequest built from the query and the
    * current expandedIds, and the emitted value is cast to SearchData in the success handler.
    */
   public SearchUseCase getSearchDataUseCase;
   /**
    * Source of the recent searches list. loadInitialState() subscribes to execute() and forwards
    * the emitted list to the suggestions LiveData.
    */
   public GetRecentSearchesUseCase getRecentSearchesUseCase;
   /**
    * Shared by checkVideoAccess and checkGoalAccess. Both pass it a parameter map holding
    * result_type_ids and result_type, and differ only in how the ids are encoded and which mapper
    * turns the answer back into an item.
    */
   public VideoAccessUseCase isItemAccessibleUseCase;
   /**
    * Used only by loadRecommendedChapter. The ChapterResponse it emits is reduced to its
    * recommended ChapterDetails before being published.
    */
   public GetTestSeriesUseCase getRecommendedChapterUseCase;
   /**
    * Turns the combined API items of a search response into adapter rows. The success handler
    * reaches it through b(), so a patch on b() can substitute another mapper.
    */
   public SearchResultMapper allResultsMapper;
   /**
    * Holds the search session id between calls. The search success handler stores it with
    * setQuery, logSearchResultClick reads it with getQuery, and onCleared removes it with
    * clearQuery on the unpatched path.
    */
   public SearchCallbacks storySessionIdManager;
   /**
    * Receives one SelectedSearchResultData for each logged click, through trackSelectedResult.
    */
   public SelectedResultTracker logSearchResultClickedUseCase;
   /**
    * Loads the VideoPlayingModel that loadVideo publishes to playingVideo.
    */
   public VideoPlayingUseCase getVideoUseCase;
   public GetCourseUseCase getCourseUseCase;
   private long expiryTime;
   private final PublishRelay<String> searchQueryRelay;
   /**
    * Video section of the latest search response. It is set to null when the response or its video
    * section is missing.
    */
   private final MutableLiveData<List<SearchResultVideoItem>> videoResults;
   /**
    * Chapter section of the latest search response, null under the same conditions as the video
    * list.
    */
   private final MutableLiveData<List<SearchResultItem>> chapterResults;
   /**
    * Goal section of the latest search response. It is filled from getGoals(), which has the same
    * ChapterData type as the chapter section.
    */
   private final MutableLiveData<List<SearchResultItem>> goalResults;
   /**
    * Set only after a video passes the access check. The value is the item produced by
    * VideoAccessMapper, not necessarily the clicked instance.
    */
   private final MutableLiveData<SearchResultVideoItem> selectedVideo;
   /**
    * Set only after a goal passes the access check, with the item produced by GoalAccessMapper.
    */
   private final MutableLiveData<SearchResultItem> selectedItem;
   private final MutableLiveData<ChapterDetails> recommendedChapter;
   private final MutableLiveData<VideoPlayingModel> playingVideo;
   /**
    * Error channel for observers. Most failure paths put a fresh new Object() here, so each
    * failure is a distinct value. The recent-searches failure posts the Throwable itself, so
    * observers should not depend on the value's type.
    */
   private final MutableLiveData<Object> errorSignal;
   /**
    * Becomes true when search() starts and false when that search succeeds or fails.
    */
   private final MutableLiveData<Boolean> searchLoading;
   private final MutableLiveData<Boolean> emptyState;
   /**
    * Adapter rows built by the mapper from the combined section of the latest search response.
    */
   private final MutableLiveData<List<SearchResultAdapterItem>> allResults;
   /**
    * Last query passed to search(). logSearchResultClick reads it with getValue(), which only
    * reflects a postValue once the main thread has run the posted update.
    */
   private final MutableLiveData<String> searchQuery;
   /**
    * Recent searches, exposed through getRecentSearches().
    */
   private final MutableLiveData<List<SearchResultAdapterItem>> suggestions;
   /**
    * Subject built by onSubjectClicked from a subject result. Null fields of the result are
    * replaced with defaults.
    */
   private final MutableLiveData<Subject2> selectedSubject;
   /**
    * Sent with every search request. It starts empty and is replaced by a copy in setSessionData,
    * so changes made later to the caller's list do not reach requests.
    */
   private ArrayList<String> expandedIds;
   /**
    * Subscription of the most recent search. It is kept so the next search() can remove it from
    * the composite, which in RxJava 2 also disposes it. This stops an older, slower response from
    * overwriting newer results.
    */
   private Disposable searchDisposable;

   /**
    * The SchedulerProvider is cast to Schedulers for the base constructor, so a provider that is
    * not a Schedulers fails here with ClassCastException. Every LiveData starts with no value, so
    * observers see nothing until the first post.
    */
   public SearchViewModel(SchedulerProvider schedulersFacade) {
      super((Schedulers) schedulersFacade);
      this.searchQueryRelay = PublishRelay.create();
      this.videoResults = new MutableLiveData<>();
      this.chapterResults = new MutableLiveData<>();
      this.goalResults = new MutableLiveData<>();
      this.selectedVideo = new MutableLiveData<>();
      this.selectedItem = new MutableLiveData<>();
      this.recommendedChapter = new MutableLiveData<>();
      this.playingVideo = new MutableLiveData<>();
      this.errorSignal = new MutableLiveData<>();
      this.searchLoading = new MutableLiveData<>();
      this.emptyState = new MutableLiveData<>();
      this.allResults = new MutableLiveData<>();
      this.searchQuery = new MutableLiveData<>();
      this.suggestions = new MutableLiveData<>();
      this.selectedSubject = new MutableLiveData<>();
      this.expandedIds = new ArrayList<>();
   }

   public final SearchResultMapper b() {
      // Patch lookups use these short keys rather than the Java method names. A patch meant for
      // this getter must be registered under the key passed here.
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (SearchResultMapper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // Returns the mapper used by the search success handler to build the combined rows.
      return this.allResultsMapper;
   }

   public final SearchCallbacks c() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "c", null);
      if (patch != null && !patch.callSuper()) {
         return (SearchCallbacks) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // Returns the session-id holder that the search success handler writes to.
      return this.storySessionIdManager;
   }

   public final GetCourseUseCase getCourseUseCase() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "d", null);
      if (patch != null && !patch.callSuper()) {
         return (GetCourseUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.getCourseUseCase;
   }

   /**
    * The accessors from here on hand out the MutableLiveData instances themselves. Anything that
    * receives one can post to it as well as observe it.
    */
   public final MutableLiveData<List<SearchResultVideoItem>> getVideoResults() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "e", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.videoResults;
   }

   public final MutableLiveData<List<SearchResultItem>> getChapterResults() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "f", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.chapterResults;
   }

   public final MutableLiveData<List<SearchResultItem>> getGoalResults() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "g", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.goalResults;
   }

   public final MutableLiveData<SearchResultVideoItem> getSelectedVideo() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "h", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.selectedVideo;
   }

   public final MutableLiveData<SearchResultItem> getSelectedItem() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "i", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.selectedItem;
   }

   public final MutableLiveData<ChapterDetails> getRecommendedChapter() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "j", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.recommendedChapter;
   }

   public final MutableLiveData<VideoPlayingModel> getPlayingVideo() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "k", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.playingVideo;
   }

   public final MutableLiveData<Object> getErrorSignal() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "l", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.errorSignal;
   }

   public final MutableLiveData<Boolean> getSearchLoading() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "m", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.searchLoading;
   }

   public final MutableLiveData<Boolean> getEmptyState() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "n", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.emptyState;
   }

   public final MutableLiveData<List<SearchResultAdapterItem>> getAllResults() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "o", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.allResults;
   }

   public final MutableLiveData<String> getSearchQuery() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "p", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.searchQuery;
   }

   public final MutableLiveData<List<SearchResultAdapterItem>> getRecentSearches() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "q", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      // The LiveData behind this accessor is the suggestions field, which loadInitialState fills.
      return this.suggestions;
   }

   public final MutableLiveData<Subject2> getSelectedSubject() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "r", null);
      if (patch != null && !patch.callSuper()) {
         return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.selectedSubject;
   }

   /**
    * Must run before search() to take effect, since each request reads expandedIds when it is
    * built. A null list makes the ArrayList copy constructor throw NullPointerException.
    */
   public final void setSessionData(long expiry, List<String> expList) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", long.class, List.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(expiry), expList})
               .toPatchJoinPoint());
         return;
      }
      this.expiryTime = expiry;
      // A defensive copy. For example, clearing the caller's list afterwards leaves the ids
      // already stored here unchanged.
      this.expandedIds = new ArrayList<>((Collection<String>) expList);
   }

   /**
    * Starts a new search and replaces any earlier one still running. Results arrive on the main
    * thread and are fanned out to the section LiveData fields.
    */
   public final void search(String param) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{param})
               .toPatchJoinPoint());
         return;
      }
      // The loading flag and query are posted before the request starts, so the view can show
      // progress even if the request fails at once.
      this.searchLoading.postValue(Boolean.valueOf(true));
      this.searchQuery.postValue(param);
      // Dropping the previous subscription first ensures only the latest query's response is
      // delivered. Without it, two quick queries could finish out of order and show the first
      // query's results.
      if (this.searchDisposable != null) {
         this.getDisposables().remove(this.searchDisposable);
      }
      // The request runs on the RxJava io scheduler and its handlers run on the Android main
      // thread. That thread choice is why the error handler below can use setValue.
      this.searchDisposable = this.getSearchDataUseCase.search(new SearchRequest(param, this.expandedIds)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            // Inside these handlers this.getClass() is the anonymous consumer class, so their
            // patches are looked up on that class rather than on SearchViewModel.
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            // The raw Consumer receives an Object. A value that is not SearchData fails this cast
            // with ClassCastException.
            a((SearchData) value);
         }

         public final void a(SearchData data) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", SearchData.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data})
                     .toPatchJoinPoint());
               return;
            }
            // Loading is switched off before the lists are posted, so the view can hide progress
            // as the results arrive.
            SearchViewModel.this.getSearchLoading().postValue(Boolean.valueOf(false));
            MutableLiveData<List<SearchResultItem>> chapterLiveData = SearchViewModel.this.getChapterResults();
            List<SearchResultAllApiItem> allApiItems = null;
            ChapterData chapters;
            List<SearchResultItem> chapterItems;
            // Each section is read null-safely. For a response with chapters but no videos, the
            // chapter list is posted and the video list is posted as null, which replaces any list
            // from the previous search.
            if (data != null && (chapters = data.getChapters()) != null) {
               chapterItems = chapters.getSearchResults();
            } else {
               chapterItems = null;
            }
            chapterLiveData.postValue(chapterItems);
            MutableLiveData<List<SearchResultVideoItem>> videoLiveData = SearchViewModel.this.getVideoResults();
            VideoData videos;
            List<SearchResultVideoItem> videoItems;
            if (data != null && (videos = data.getVideos()) != null) {
               videoItems = videos.getSearchResults();
            } else {
               videoItems = null;
            }
            videoLiveData.postValue(videoItems);
            MutableLiveData<List<SearchResultItem>> goalLiveData = SearchViewModel.this.getGoalResults();
            ChapterData goals;
            List<SearchResultItem> goalItems;
            if (data != null && (goals = data.getGoals()) != null) {
               goalItems = goals.getSearchResults();
            } else {
               goalItems = null;
            }
            goalLiveData.postValue(goalItems);
            // The combined section goes through the mapper rather than being posted raw. When the
            // response has no all-results data, the mapper receives null.
            SearchResultMapper mapper = SearchViewModel.this.b();
            if (data != null) {
               AllResultsData allResultsData = data.getAllResultsData();
               if (allResultsData != null) {
                  allApiItems = allResultsData.getSearchResults();
               }
            }
            List<SearchResultAdapterItem> adapterItems = mapper.toAdapterItems(allApiItems);
            SearchViewModel.this.getAllResults().postValue(adapterItems);
            // The session id is stored only when present. A response without one leaves the
            // previous session id in place for click logging.
            String sessionId = data.getSessionId();
            if (sessionId != null) {
               SearchViewModel.this.c().setQuery(sessionId);
            }
         }
      }, new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((Throwable) value);
         }

         // Failure path of the search. It logs the error, raises the error signal and clears the
         // loading flag.
         public final void a(Throwable error) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                     .toPatchJoinPoint());
               return;
            }
            if (error != null) {
               error.printStackTrace();
            }
            Log.d("error", error != null ? error.toString() : null);
            // setValue is usable here because observeOn(mainThread) delivers errors on the main
            // thread.
            SearchViewModel.this.getErrorSignal().setValue(new Object());
            SearchViewModel.this.getSearchLoading().setValue(Boolean.valueOf(false));
         }
      });
      // Added to the base composite, so it is also covered by whatever cleanup the base class does
      // with its disposables.
      this.getDisposables().add(this.searchDisposable);
   }

   /**
    * Loads recent searches into suggestions. Unlike search(), a failure here posts the Throwable
    * itself to the error signal.
    */
   public final void loadInitialState() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "s", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // No observeOn is applied, so the handlers run on whichever thread emits. That is why both
      // handlers use postValue, which LiveData accepts off the main thread.
      Disposable recentDisposable = this.getRecentSearchesUseCase.execute().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((List) value);
         }

         public final void a(List<SearchResultAdapterItem> list) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", List.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                     .toPatchJoinPoint());
               return;
            }
            SearchViewModel.this.getRecentSearches().postValue(list);
         }
      }, new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((Throwable) value);
         }

         public final void a(Throwable error) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                     .toPatchJoinPoint());
               return;
            }
            // The error object itself is posted, so observers of the error signal may receive a
            // Throwable from this path.
            SearchViewModel.this.getErrorSignal().postValue(error);
         }
      });
      this.getDisposables().add(recentDisposable);
   }

   /**
    * Asks whether a video result may be opened. On success, VideoAccessMapper's output for this
    * item goes to selectedVideo. On failure, the error message is logged and the error signal is
    * raised.
    */
   public final void checkVideoAccess(SearchResultVideoItem videoItem) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", SearchResultVideoItem.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoItem})
               .toPatchJoinPoint());
         return;
      }
      // The id is sent as plain text. A video with id 42 gives result_type_ids "42" and
      // result_type "video".
      HashMap<String, String> mapStr = b(String.valueOf(videoItem.getId()), "video");
      CompositeDisposable disposables = this.getDisposables();
      // The map step receives the clicked item, so the access answer can be combined with it. The
      // shared transformer from MediaUtils decides the threads of the handlers.
      Disposable disposable = this.isItemAccessibleUseCase.fetchVideoAccessible((Map) mapStr).map(new VideoAccessMapper(videoItem)).compose(MediaUtils.singleTransformer())
            .subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((SearchResultVideoItem) value);
         }

         public final void a(SearchResultVideoItem item) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", SearchResultVideoItem.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item})
                     .toPatchJoinPoint());
               return;
            }
            SearchViewModel.this.getSelectedVideo().postValue(item);
         }
      }, new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((Throwable) value);
         }

         public final void a(Throwable error) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                     .toPatchJoinPoint());
               return;
            }
            // getLocalizedMessage() may be null, in which case String.valueOf logs the text
            // "null".
            Log.e("error", String.valueOf(error.getLocalizedMessage()));
            SearchViewModel.this.getErrorSignal().setValue(new Object());
         }
      });
      this.getDisposables().add(disposable);
      disposables.add(disposable);
   }

   /**
    * Asks whether a goal result may be opened. It works like checkVideoAccess, but the id travels
    * inside a JSON object keyed by the goal id, with the chapter slug as the value.
    */
   public final void checkGoalAccess(SearchResultItem goalItem) throws JSONException {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", SearchResultItem.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goalItem})
               .toPatchJoinPoint());
         return;
      }
      String goalId = String.valueOf(goalItem.getId());
      String chapterSlug = goalItem.getChapterSlug();
      // A missing chapter slug becomes "". A goal with id 7 and slug "algebra" gives
      // result_type_ids {"7":"algebra"} and result_type "goal". With no slug it gives {"7":""}.
      HashMap<String, String> params = a(goalId, chapterSlug == null ? "" : chapterSlug, "goal");
      CompositeDisposable disposables = this.getDisposables();
      Disposable disposable = this.isItemAccessibleUseCase.fetchVideoAccessible((Map) params).map(new GoalAccessMapper(goalItem)).compose(MediaUtils.singleTransformer())
            .subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((SearchResultItem) value);
         }

         public final void a(SearchResultItem item) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", SearchResultItem.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item})
                     .toPatchJoinPoint());
               return;
            }
            // Only items that come through the access mapper reach selectedItem. The view reacts
            // to this value rather than to the click itself.
            SearchViewModel.this.getSelectedItem().postValue(item);
         }
      }, new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((Throwable) value);
         }

         public final void a(Throwable error) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                     .toPatchJoinPoint());
               return;
            }
            Log.e("error", String.valueOf(error.getLocalizedMessage()));
            SearchViewModel.this.getErrorSignal().setValue(new Object());
         }
      });
      this.getDisposables().add(disposable);
      disposables.add(disposable);
   }

   // Request parameters for the accessibility check, with the ids sent as a JSON object.
   private final HashMap<String, String> a(String id, String chapter, String type) throws JSONException {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", String.class, String.class, String.class);
      if (patch != null && !patch.callSuper()) {
         return (HashMap) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{id, chapter, type}).toPatchJoinPoint());
      }
      HashMap<String, String> map = new HashMap<>();
      JSONObject inputJson = new JSONObject();
      // The goal id is the JSON key and the chapter slug is its value, so each call produces a
      // one-entry object.
      inputJson.put(id, chapter);
      map.put("result_type_ids", inputJson.toString());
      map.put("result_type", type);
      return map;
   }

   // Request parameters for the accessibility check, with the id sent as is.
   private final HashMap<String, String> b(String jsonData, String resultType) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "b", String.class, String.class);
      if (patch != null && !patch.callSuper()) {
         return (HashMap) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{jsonData, resultType}).toPatchJoinPoint());
      }
      // The first argument goes into result_type_ids unchanged, with no JSON wrapping, unlike the
      // three-argument overload above.
      HashMap<String, String> map = new HashMap<>();
      map.put("result_type_ids", jsonData);
      map.put("result_type", resultType);
      return map;
   }

   /**
    * Fetches the playing model for one video and publishes it to playingVideo. Threads come from
    * the base class's scheduler provider, not from the static schedulers used by search().
    */
   public final void loadVideo(long videoId, String subjectSlug, String chapterSlug) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", long.class, String.class, String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{new Long(videoId), subjectSlug, chapterSlug}).toPatchJoinPoint());
         return;
      }
      // The video id is sent as decimal text, for example 1234 becomes "1234". Null slugs are
      // stored as null values, which ArrayMap accepts.
      ArrayMap<String, String> params = new ArrayMap<>();
      ((Map<String, String>) params).put("subjectSlug", subjectSlug);
      ((Map<String, String>) params).put("chapterSlug", chapterSlug);
      ((Map<String, String>) params).put("videoId", String.valueOf(videoId));
      CompositeDisposable disposables = this.getDisposables();
      Disposable disposable = this.getVideoUseCase.loadVideoPlayingModel(params).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((VideoPlayingModel) value);
         }

         public final void a(VideoPlayingModel model) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", VideoPlayingModel.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{model})
                     .toPatchJoinPoint());
               return;
            }
            // setValue relies on the provider's mainThread scheduler applied above for delivery on
            // the main thread.
            SearchViewModel.this.getPlayingVideo().setValue(model);
         }
      }, new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((Throwable) value);
         }

         public final void a(Throwable error) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                     .toPatchJoinPoint());
               return;
            }
            Log.e("error", String.valueOf(error.getLocalizedMessage()));
            // postValue is used here, so the error reaches observers on the main thread's next
            // update.
            SearchViewModel.this.getErrorSignal().postValue(new Object());
         }
      });
      this.getDisposables().add(disposable);
      disposables.add(disposable);
   }

   /**
    * Loads the recommended chapter for a chapter slug and subject slug, in that argument order.
    * onResultClicked passes them that way with nulls already replaced by "".
    */
   public final void loadRecommendedChapter(String chapterSlug, String subjectSlug) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", String.class, String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterSlug, subjectSlug})
               .toPatchJoinPoint());
         return;
      }
      ArrayMap<String, String> params = new ArrayMap<>();
      ((Map<String, String>) params).put("subjectSlug", subjectSlug);
      ((Map<String, String>) params).put("chapterSlug", chapterSlug);
      CompositeDisposable disposables = this.getDisposables();
      // The threads of the success handler come from the shared MediaUtils transformer.
      Disposable disposable = this.getRecommendedChapterUseCase.execute(params).compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            a((ChapterResponse) value);
         }

         public final void a(ChapterResponse response) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", ChapterResponse.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                     .toPatchJoinPoint());
               return;
            }
            MutableLiveData<ChapterDetails> recommended = SearchViewModel.this.getRecommendedChapter();
            // Only the recommended details of the response are published. A null response would
            // fail here with NullPointerException.
            recommended.setValue(response.getRecommended());
         }
      }, (Consumer<Throwable>) throwable -> { });
      this.getDisposables().add(disposable);
      disposables.add(disposable);
   }

   /**
    * Dispatches a chapter or goal click and then logs it. Other result types reach only the
    * logging step. A null type makes the switch throw NullPointerException before anything runs.
    */
   public final void onResultClicked(int rank, SearchResultItem item, SearchResultType type, String selectedFrom) throws JSONException {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", int.class, SearchResultItem.class,
            SearchResultType.class, String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{new Integer(rank), item, type, selectedFrom}).toPatchJoinPoint());
         return;
      }
      switch (type) {
         case CHAPTER: {
            String chapterSlug = item.getChapterSlug();
            String searchTerm = chapterSlug == null ? "" : chapterSlug;
            String subjectSlug = item.getSubjectSlug();
            // Null slugs become "". A chapter with slug "cells" and no subject slug loads the
            // recommendation for ("cells", "").
            this.loadRecommendedChapter(searchTerm, subjectSlug != null ? subjectSlug : "");
            break;
         }
         case GOAL:
            // A JSONException from building the goal parameters propagates out of this method, so
            // the logging call below is skipped on that path.
            this.checkGoalAccess(item);
            break;
         default:
            break;
      }
      // The item title is passed both as the search term and as the result title. No YouTube id is
      // sent for these result types.
      this.logSearchResultClick(item.getTitle(), String.valueOf(item.getId()), type, rank, item.getChapterSlug(), item.getSubjectSlug(),
            item.getSubjectName(), null, item.getTitle(), selectedFrom);
   }

   /**
    * Starts the video access check and logs the click as a VIDEO result. It sends the YouTube id
    * but no slugs and no result title.
    */
   public final void onVideoClicked(int rank, SearchResultVideoItem item, String selectedFrom) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", int.class, SearchResultVideoItem.class, String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{new Integer(rank), item, selectedFrom}).toPatchJoinPoint());
         return;
      }
      this.checkVideoAccess(item);
      this.logSearchResultClick(item.getTitle(), String.valueOf(item.getId()), SearchResultType.VIDEO, rank, null, null, item.getSubjectName(),
            item.getYoutubeId(), null, selectedFrom);
   }

   /**
    * Publishes a Subject2 built from the clicked subject and logs the click as a SUBJECT result.
    */
   public final void onSubjectClicked(int rank, SearchResultSubjectItem item, String selectedFrom) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", int.class, SearchResultSubjectItem.class,
            String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{new Integer(rank), item, selectedFrom}).toPatchJoinPoint());
         return;
      }
      String subjectSlug = item.getSubjectSlug();
      Long id = item.getId();
      String title = item.getTitle();
      String iconIdentifier = item.getIconIdentifier();
      // Nulls default to "" or 0, and the final flag is always false here. The long id is narrowed
      // to int, so 4294967297 becomes 1, while small ids such as 12 pass through unchanged.
      this.selectedSubject.postValue(new Subject2(subjectSlug != null ? subjectSlug : "",
            id != null ? (int) id.longValue() : 0, title != null ? title : "",
            iconIdentifier != null ? iconIdentifier : "", false));
      // The chapter slug is logged as "" rather than null, and the title is sent in the
      // subject-name position.
      this.logSearchResultClick(item.getTitle(), String.valueOf(item.getId()), SearchResultType.SUBJECT, rank, "", item.getSubjectSlug(),
            item.getTitle(), null, null, selectedFrom);
   }

   /**
    * Builds the tracking record for a click and sends it once. The rank argument is zero-based,
    * and session id and query fall back to "" when unset.
    */
   public final void logSearchResultClick(String searchTerm, String itemId, SearchResultType itemType, int rank, String chapterSlug, String subjectSlug, String subjectName, String youtubeId,
         String resultTitle, String selectedFrom) {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", String.class, String.class, SearchResultType.class,
            int.class, String.class, String.class, String.class, String.class, String.class, String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[]{searchTerm, itemId, itemType, new Integer(rank), chapterSlug, subjectSlug, subjectName, youtubeId, resultTitle, selectedFrom}).toPatchJoinPoint());
         return;
      }
      String storedSessionId = this.storySessionIdManager.getQuery();
      // With no search response yet, or after clearQuery, the session id sent is "".
      String sessionId = storedSessionId == null ? "" : storedSessionId;
      String currentQuery = this.searchQuery.getValue();
      String query = currentQuery != null ? currentQuery : "";
      // The record stores rank + 1, so a click on position 0 is tracked as 1 and position 4 as 5.
      SelectedSearchResultData data = new SelectedSearchResultData(itemId, itemType, sessionId, query, rank + 1, chapterSlug, subjectSlug, subjectName, searchTerm, youtubeId, resultTitle,
            selectedFrom);
      // Sent on the io scheduler, and both completion and failure are ignored. The returned
      // Disposable is not added to the composite, so clearing the view model does not cancel a
      // tracking call already in flight.
      this.logSearchResultClickedUseCase.trackSelectedResult(data).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((Action) () -> { }, (Consumer<Throwable>) throwable -> { });
   }

   @Override
   protected void onCleared() {
      Patch patch = EvdezoCrashReporter.getPatch(SearchViewModel.class, "a", null);
      // When a patch exists and asks for the super call, only super.onCleared() runs. The session id is
      // not cleared on that path.
      if (patch != null) {
         if (!patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                  .toPatchJoinPoint());
            return;
         }
         super.onCleared();
         return;
      }
      // The base class runs its cleanup first. The session id is then removed from
      // SearchCallbacks, so getQuery no longer returns the id stored by this screen's searches.
      super.onCleared();
      this.storySessionIdManager.clearQuery();
   }
}
