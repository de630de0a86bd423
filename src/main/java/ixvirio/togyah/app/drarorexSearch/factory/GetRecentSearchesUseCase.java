/*
 * Loads recent searches from the repository and turns them into a list for the search adapter,
 * putting a SearchResultAdapterHeader first whenever the list is non-empty. execute maps the
 * repository's Single through an anonymous Function. Its apply casts the response and calls
 * mapResults, which reaches the mapper through getMapper on the enclosing instance. The mapping
 * runs only when the repository's Single emits, not when execute is called.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.drarorexSearch.mapper.SearchResultMapper;
import ixvirio.togyah.app.drarorexSearch.model.RecentSearchResultsData;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterHeader;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterItem;
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class GetRecentSearchesUseCase implements SingleUseCase<List<? extends SearchResultAdapterItem>> {
    private final DrarorexSearchRepository repository;
    private final SearchResultMapper mapper;

    /**
     * The anonymous Function reads the mapper through this accessor, so a patch on key "b" can
     * swap the mapper that the mapping uses.
     */
    public final SearchResultMapper getMapper() {
        Patch patch = EvdezoCrashReporter.getPatch(GetRecentSearchesUseCase.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SearchResultMapper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.mapper;
    }

    public GetRecentSearchesUseCase(DrarorexSearchRepository repo, SearchResultMapper mapper) {
        // Both dependencies are required; a null in either one throws here.
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        this.repository = repo;
        this.mapper = mapper;
    }

    @Override
    public Single<List<? extends SearchResultAdapterItem>> execute() {
        // A registered patch with callSuper() false returns its own Single, and the repository is
        // never called.
        Patch patch = EvdezoCrashReporter.getPatch(GetRecentSearchesUseCase.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        Single results = this.repository.getRecentSearches().map(new Function() {
            @Override
            public Object apply(Object response) {
                // The lookup class is the anonymous Function's own class, so its patches are
                // registered separately from GetRecentSearchesUseCase's.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{response})
                            .toPatchJoinPoint());
                }
                // The cast throws ClassCastException if the stream emits anything other than
                // RecentSearchResultsData.
                return mapResults((RecentSearchResultsData) response);
            }

            // Maps the recent searches to adapter items, headed by a title when there are any
            public final List mapResults(RecentSearchResultsData response) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", RecentSearchResultsData.class);
                if (patch != null && !patch.callSuper()) {
                    return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{response})
                            .toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(response, "it");
                // The mapper's list is changed in place below, so toAdapterItems must return a
                // mutable list or the header insert fails.
                List<SearchResultAdapterItem> list = GetRecentSearchesUseCase.this.getMapper().toAdapterItems(response.getSearchResults());
                // For example, three mapped results become four items with the header at index 0,
                // while zero results stay an empty list with no header.
                if (list.size() > 0) {
                    list.add(0, new SearchResultAdapterHeader("Recent Searches"));
                }
                return list;
            }
        });
        // The text is only the message of the exception thrown if map returned null.
        Intrinsics.checkExpressionValueIsNotNull(results, "repo.getRecentSearchData…ultList\n                }");
        return results;
    }
}
