/*
 * Supplies GetTestSeriesUseCase objects to Dagger. create() stores two providers, get() delegates
 * to createInteractor(), and createInteractor() builds the use case around a repository. It then
 * hands the object to SearchInteractorInjector to attach a GetCourseUseCase before returning it.
 * Each of these methods first checks EvdezoCrashReporter for a patch and returns the patch's
 * result when one applies with callSuper() false. Construction and injection happen in that order
 * inside createInteractor(), so callers only ever receive the object after its course use case is
 * set.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import dagger.internal.Factory;

import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class SearchInteractorFactory implements Factory {
    /**
     * Called once per interactor built; the result is passed to the GetTestSeriesUseCase
     * constructor.
     */
    private final Provider<DrarorexSearchRepository> repoProvider;
    /**
     * Called once per interactor built; the result is not passed to the constructor but set
     * afterwards through SearchInteractorInjector.
     */
    private final Provider<GetCourseUseCase> useCaseProvider;

    public SearchInteractorFactory(Provider<DrarorexSearchRepository> repoProvider, Provider<GetCourseUseCase> useCaseProvider) {
        this.repoProvider = repoProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchInteractorFactory.class,"a",null);
        if (patch != null && !patch.callSuper()){
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return createInteractor();
        }
    }

    /**
     * Builds a new interactor on every call and pulls fresh values from both providers each time.
     */
    public final GetTestSeriesUseCase createInteractor() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchInteractorFactory.class,"b",null);
        if (patch != null && !patch.callSuper()){
            return (GetTestSeriesUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The repository is supplied at construction, while the course use case can only be
            // supplied through the injector on the next line, so that step must follow
            // construction and come before the object is returned.
            GetTestSeriesUseCase testSeriesUseCase =  new GetTestSeriesUseCase(repoProvider.get());
            SearchInteractorInjector.injectUseCase(testSeriesUseCase, useCaseProvider.get());
            return testSeriesUseCase;
        }
    }

    public static SearchInteractorFactory create(Provider<DrarorexSearchRepository> repoProvider, Provider<GetCourseUseCase> useCaseProvider) {
        // Both parameters are declared as Provider.class in the lookup; the join point targets the
        // class because the method is static.
        Patch patch = EvdezoCrashReporter.getPatch(SearchInteractorFactory.class,"a",Provider.class,Provider.class);
        if (patch != null && !patch.callSuper()){
            return (SearchInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SearchInteractorFactory.class).setArguments(new Object[]{repoProvider, useCaseProvider})
                    .toPatchJoinPoint());
        } else {
            return new SearchInteractorFactory(repoProvider, useCaseProvider);
        }
    }

}
