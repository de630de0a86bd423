/*
 * Runs a content search by passing the query and experiment list of a SearchRequest to the
 * repository's searchContent, and returns the Single that call produces. execute() is the generic
 * UseCase entry point: it casts its argument and forwards it to search(). Both methods first check
 * EvdezoCrashReporter for a patch and return the patch's result when one applies with callSuper()
 * false. The repository is fixed at construction and is the only state.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import ixvirio.togyah.app.drarorexSearch.model.SearchData;
import ixvirio.togyah.app.drarorexSearch.model.SearchRequest;
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class SearchUseCase implements UseCase {
    private final DrarorexSearchRepository repo;

    @Override
    public Single execute(Object requestItem) {
        // Same key as search(), told apart here by passing Object.class as the parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(SearchUseCase.class,"a",Object.class);
        if (patch != null && !patch.callSuper()){
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{requestItem}).toPatchJoinPoint());
        } else {
            // A request of any other type fails this cast with ClassCastException, while null
            // passes the cast and is then rejected by the null check in search().
            return search((SearchRequest) requestItem);
        }
    }

    public final Single<SearchData> search(SearchRequest request) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchUseCase.class,"a",SearchRequest.class);
        if (patch != null && !patch.callSuper()){
            return (Single<SearchData>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{request}).toPatchJoinPoint());
        } else {
            // Throws when request is null; this check exists only on the built-in path, so a patch
            // that takes over the call receives null unchecked.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(request, "request");
            // The returned Single comes straight from the repository; nothing here subscribes to
            // it, so any search work is left to the caller's subscription and to the repository.
            return repo.searchContent(request.getSearchQuery(), request.getExperimentList());
        }
    }

    /**
     * Rejects a null repository right away, so repo is non-null in every method after
     * construction.
     */
    public SearchUseCase(DrarorexSearchRepository drarorexSearchRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(drarorexSearchRepo, "drarorexSearchRepo");
        this.repo = drarorexSearchRepo;
    }
}
