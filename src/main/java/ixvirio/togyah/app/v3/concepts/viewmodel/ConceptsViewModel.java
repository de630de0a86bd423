/*
 * Holds the state of a concepts screen and works with two interactors: one fetches the concepts of
 * a chapter, the other adds or removes a bookmark. A caller sets the chapter info and the fetch
 * flag, then calls loadConcepts, which posts LOADING and, when the flag is exactly false and
 * chapter info is present, runs the request on the io scheduler and posts the outcome on the main
 * thread. updateBookmark reports each finished request through bookmarkResult, and
 * setConceptsFromJson decodes a stored string into the concepts list. Each subscription is added
 * to the parent's disposables.
 */
package ixvirio.togyah.app.v3.concepts.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.concepts.model.ChallengeResult;
import ixvirio.togyah.app.newDesign.questionSets.models.Concept;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.model.BookmarkResult;
import ixvirio.togyah.app.v3.domain.model.ConceptsReqModel;
import ixvirio.togyah.app.v3.domain.apps.AppInteractor;
import ixvirio.togyah.app.v3.domain.apps.ChallengeInteractor;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.navigation.Schedulers;
import drarorex.library.response.BaseResponse;
import drarorex.library.utils.LoadState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every method here first asks EvdezoCrashReporter for a patch keyed by this class, a short method
 * name and the parameter types. When a patch comes back and callSuper() is false, its result
 * replaces the method, and the body below never runs, argument checks included. Several methods
 * share a short name ("a", "b", "c", "d") and are told apart only by their parameter types, so
 * changing a signature or a key can attach a patch to a different method.
 */
@EvdezoInclude
public final class ConceptsViewModel extends SchedulerViewModel {
    /**
     * Injected by ConceptsMembersInjector; requestConcepts throws
     * UninitializedPropertyAccessException if it is still null when a request is built.
     */
    public ChallengeInteractor conceptsUseCase;

    /**
     * Injected by ConceptsMembersInjector; updateBookmark throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public AppInteractor conceptsBookmarksUseCase;

    /**
     * Supplies the subject and chapter slugs for the concepts request; while it is null,
     * requestConcepts sends nothing.
     */
    private ChapterSubjectInfo chapterSubjectInfo;

    /**
     * Boxed, so it can be null as well as true or false; loadConcepts sends a request only for
     * false, so null and true both skip the network.
     */
    private Boolean fetchRequired;

    /**
     * The string as handed to setConceptsJson or setConceptsFromJson, before Utils.decodeBase64 is
     * applied.
     */
    private String conceptsJson;

    /**
     * Returned as a MutableLiveData by getLoadState, so callers can post into this same instance
     * as well as observe it.
     */
    private final MutableLiveData<LoadState> loadState = new MutableLiveData<>();

    /**
     * Filled only by setConceptsFromJson; the concepts request never writes here.
     */
    private MutableLiveData<ArrayList<Concept>> concepts = new MutableLiveData<>();

    /**
     * Receives a result only for status code 200; every failure shows up solely in loadState.
     */
    private MutableLiveData<ChallengeResult> conceptsResponse = new MutableLiveData<>();

    /**
     * Gets one BookmarkResult per finished bookmark request, whether it succeeded, returned
     * another status code or failed with an error.
     */
    private MutableLiveData<BookmarkResult> bookmarkResult = new MutableLiveData<>();

    public ConceptsViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
    }


    /**
     * Get chapter subject info details.
     */
    public final ChapterSubjectInfo getChapterSubjectInfo() {
        // Key "b" with no parameter types; loadConcepts also uses "b" but with a String, so the
        // parameter list alone keeps their patches apart.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ChapterSubjectInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return chapterSubjectInfo;
    }


    /**
     * Concepts are requested from the network only when this flag is false.
     */
    public final Boolean getFetchRequired() {
        // Key "c" with no parameters; setConceptsFromJson uses "c" with a String.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns null until setFetchRequired has been called.
        return fetchRequired;
    }


    /**
     * Provide concepts json if any else provide null.
     */
    public final String getConceptsJson() {
        // Key "d" with no parameters; the private requestConcepts uses "d" with a String.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Null until setConceptsJson or setConceptsFromJson has run.
        return conceptsJson;
    }


    /**
     * Load state of concepts.
     */
    public final MutableLiveData<LoadState> getLoadState() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return loadState;
    }


    /**
     * Response of the concepts request.
     */
    public final LiveData<ChallengeResult> getConceptsResponse() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return conceptsResponse;
    }


    /**
     * Details of the request that has been made to update bookmark.
     */
    public final LiveData<BookmarkResult> getBookmarkResult() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return bookmarkResult;
    }


    /**
     * Concepts parsed from the concepts json.
     */
    public final LiveData<ArrayList<Concept>> getConcepts() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return concepts;
    }


    public final void setChapterSubjectInfo(final ChapterSubjectInfo chapterSubjectInfo) {
        // Key "a" with ChapterSubjectInfo; setFetchRequired, setConceptsJson and updateBookmark
        // also use "a", each with different parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "a", ChapterSubjectInfo.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterSubjectInfo})
                    .toPatchJoinPoint());
            return;
        }
        // A null argument throws here, before the field is touched, so the previous chapter info
        // stays in place.
        Intrinsics.checkParameterIsNotNull(chapterSubjectInfo, "chapterSubjectInfo");
        this.chapterSubjectInfo = chapterSubjectInfo;
    }


    /**
     * @param fetchRequired : concepts are requested from the network only when this is false
     */
    public final void setFetchRequired(final Boolean fetchRequired) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "a", Boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{fetchRequired})
                    .toPatchJoinPoint());
            return;
        }
        // Null is accepted; loadConcepts then treats it like true and skips the request.
        this.fetchRequired = fetchRequired;
    }


    /**
     * @param conceptsJson : concepts json to keep
     */
    public final void setConceptsJson(final String conceptsJson) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{conceptsJson})
                    .toPatchJoinPoint());
            return;
        }
        // Only stores the string; unlike setConceptsFromJson it neither decodes nor posts any
        // concepts.
        this.conceptsJson = conceptsJson;
    }


    /**
     * Marks the concepts as loading and requests them when the fetch flag is false.
     *
     * @param examPath : exam path sent with the concepts request
     */
    public final void loadConcepts(final String examPath) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examPath})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(examPath, "examPath");
        // LOADING is posted before the flag check, so when the flag is null or true, or no chapter
        // info is set, this call posts no later state.
        loadState.postValue(LoadState.LOADING);
        // Intrinsics.areEqual compares the boxed flag with false without unboxing, so a null flag
        // gives false here instead of a NullPointerException.
        if(Intrinsics.areEqual(fetchRequired, false)) {
            requestConcepts(examPath);
        }

    }

    /**
     * Builds a request from the exam path and the stored slugs and subscribes to the concepts
     * interactor; with no chapter info it returns without posting anything.
     */
    private final void requestConcepts(final String examPath) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "d", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examPath})
                    .toPatchJoinPoint());
            return;
        }
        // Reads the field once into a local so that the null check and both slug reads use the
        // same object.
        ChapterSubjectInfo info = chapterSubjectInfo;
        if (info != null) {
            ConceptsReqModel request = new ConceptsReqModel(
                    examPath,
                    info.getSubjectSlug(),
                    info.getChapterSlug());

            // Turns a missing injection into UninitializedPropertyAccessException naming the
            // field, instead of a NullPointerException at execute.
            if (conceptsUseCase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("conceptsUseCase");
            }
            // The request runs on the io scheduler and its result is observed on the main thread,
            // so both consumers below run on the main thread.
            final Disposable disposable = conceptsUseCase.execute(request)
                    .subscribeOn(getSchedulers()
                            .io())
                    .observeOn(getSchedulers()
                            .mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(final Object consumeOnSuccess) {
                            // Patch lookups inside the anonymous consumers use getClass(), the
                            // anonymous class, so their "accept" and "a" keys are separate from
                            // the keys on ConceptsViewModel.
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{consumeOnSuccess}).toPatchJoinPoint());
                                return;
                            }
                            // The cast assumes the interactor emits a ChallengeResult; any other
                            // type throws ClassCastException here.
                            handleConceptsResponse((ChallengeResult) consumeOnSuccess);
                        }

                        // Maps the reply to a load state: a non-null result with status 200 posts
                        // SUCCESS and then the result, while a null result or any other code, for
                        // example 404, posts only FAILED.
                        public final void handleConceptsResponse(final ChallengeResult result) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ChallengeResult.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{result}).toPatchJoinPoint());
                                return;
                            }
                            if (result != null) {
                                if (result.getStatusCode() == 200) {
                                    // Goes through getLoadState() rather than the field, so a
                                    // patch on key "e" also changes which LiveData these states
                                    // reach.
                                    getLoadState().postValue(LoadState.SUCCESS);
                                    conceptsResponse.postValue(result);

                                } else {
                                    getLoadState().postValue(LoadState.FAILED);
                                }

                            } else {
                                getLoadState().postValue(LoadState.FAILED);
                            }
                        }


                    }, new Consumer() {
                        @Override
                        public void accept(final Object throwable) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
                                return;
                            }
                            // RxJava hands the error consumer a Throwable, so this cast holds.
                            handleConceptsError((Throwable) throwable);
                        }

                        public final void handleConceptsError(final Throwable error) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                                return;
                            }
                            // Any error becomes FAILED; the throwable itself is neither stored nor
                            // posted.
                            getLoadState().postValue(LoadState.FAILED);

                        }


                    });
            // Reached only when chapter info was present, so no disposable is added when the
            // request is skipped.
            getDisposables().add(disposable);
        }


    }


    /**
     *
     * @param id : corresponding concepts id
     * @param bookmarkStatus : whether the concept gets bookmarked; false removes the bookmark
     */
    public final void updateBookmark(final String id, final boolean bookmarkStatus) {
        // Key "a" with String and boolean; setConceptsJson uses "a" with a String alone, so the
        // extra boolean is what tells them apart.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "a", String.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id, new Boolean(bookmarkStatus)})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(id, "conceptsId");
        // The body always carries the id under cheatsheet_id and gains "action"="remove" only when
        // unbookmarking; for example id "42" with false gives {cheatsheet_id=42, action=remove},
        // and with true gives only {cheatsheet_id=42}.
        HashMap data = new HashMap();
        data.put("cheatsheet_id", id);

        if (!bookmarkStatus) {
            data.put("action", "remove");
        }
        // Same injection guard as in requestConcepts, for the bookmark interactor.
        if (conceptsBookmarksUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conceptsBookmarksUseCase");
        }
        // Like the concepts request, the call runs on io and both consumers run on the main
        // thread; id and bookmarkStatus are final so the consumers can read them.
        final Disposable disposable = conceptsBookmarksUseCase
                    .execute((Map<String, String>) data)
                    .subscribeOn(getSchedulers()
                            .io())
                    .observeOn(getSchedulers()
                            .mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(final Object consumeOnSuccess) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{consumeOnSuccess})
                                        .toPatchJoinPoint());
                                return;
                            }
                            handleBookmarkResult((BaseResponse<Object>) consumeOnSuccess);
                        }

                        // Each reply posts a BookmarkResult with the id and the requested status;
                        // the third value is true only for status code 200, so for example status
                        // 500 posts (id, status, false).
                        public final void handleBookmarkResult(final BaseResponse<Object> result) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", BaseResponse.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                                        .toPatchJoinPoint());
                                return;
                            }
                            BookmarkResult bookmarkResstatus;
                            if (result.getStatusCode() == 200) {
                                bookmarkResstatus = new BookmarkResult(
                                        id, bookmarkStatus, true);

                            } else {
                                bookmarkResstatus = new BookmarkResult(
                                        id, bookmarkStatus, false);
                            }
                            bookmarkResult.postValue(bookmarkResstatus);
                        }

                    }, new Consumer() {
                        @Override
                        public void accept(final Object throwable) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable})
                                        .toPatchJoinPoint());
                                return;
                            }
                            handleBookmarkError((Throwable) throwable);
                        }

                        // An error posts the same BookmarkResult as a non-200 reply, so observers
                        // of bookmarkResult cannot tell the two cases apart.
                        public final void handleBookmarkError(final Throwable error) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                                        .toPatchJoinPoint());
                                return;
                            }
                            BookmarkResult bookmarkResstatus = new BookmarkResult(id, bookmarkStatus, false);
                            bookmarkResult.postValue(bookmarkResstatus);
                        }

                    });
            // Unlike requestConcepts, the subscription is always added, since there is no
            // precondition that can skip the request.
            getDisposables().add(disposable);

    }


    /**
     *
     * @param json : Setting json to extract concepts
     */
    public final void setConceptsFromJson(final String json) {
        // Key "c" with a String; the getter getFetchRequired uses "c" with no parameters.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModel.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{json})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(json, "conceptsJson");
        // The encoded input is stored before decoding, so getConceptsJson returns it even if
        // decoding or parsing below throws.
        conceptsJson = json;
        String decodedJson = Utils.decodeBase64(json);
        // The token's type carries List of Concept, so Gson builds Concept objects rather than
        // generic maps.
        Type conceptsListType = new ConceptListToken().getType();
        Object gson = new Gson().fromJson(decodedJson, conceptsListType);
        // Throws if Gson returned null, so concepts is never posted a null list.
        Intrinsics.checkExpressionValueIsNotNull(gson, "Gson().fromJson(decodedJ…ept>>() {\n        }.type)");
        // The cast relies on Gson building an ArrayList when it is asked for a List type.
        ArrayList conceptsModelList = (ArrayList) gson;
        // postValue may be called from any thread; observers receive the list on the main thread.
        concepts.postValue(conceptsModelList);

    }
}
