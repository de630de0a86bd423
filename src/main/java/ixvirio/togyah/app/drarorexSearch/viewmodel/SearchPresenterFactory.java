/*
 * Builds SearchViewModel instances through Dagger's Factory interface from ten stored Provider
 * references. createPresenter pulls one value from each provider: the scheduler provider goes to
 * the constructor, and the other nine go to SearchPresenterMembersInjector, whose static methods
 * assign them to view model fields. get delegates to createPresenter, and the static create builds
 * the factory itself. Each of get, create and createPresenter first asks EvdezoCrashReporter for a
 * patch; when one comes back with callSuper false, the patch's result is returned instead of
 * running the method's own body.
 */
package ixvirio.togyah.app.drarorexSearch.viewmodel;

import dagger.internal.Factory;
import ixvirio.togyah.app.drarorexSearch.callbacks.SearchCallbacks;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.GetRecentSearchesUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.GetTestSeriesUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.SearchUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.SelectedResultTracker;
import ixvirio.togyah.app.drarorexSearch.factory.VideoAccessUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.VideoPlayingUseCase;
import ixvirio.togyah.app.drarorexSearch.mapper.SearchResultMapper;
import javax.inject.Provider;
import drarorex.library.navigation.SchedulerProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SearchPresenterFactory implements Factory {
    /**
     * Supplies the SchedulerProvider handed to the SearchViewModel constructor rather than to an
     * injector.
     */
    private final Provider<SchedulerProvider> libraryProvider;

    /**
     * Goes through injectService into getSearchDataUseCase.
     */
    private final Provider<SearchUseCase> searchServiceProvider;

    /**
     * Goes through injectRepository into getRecentSearchesUseCase.
     */
    private final Provider<GetRecentSearchesUseCase> searchRepositoryProvider;

    /**
     * Goes through injectNavigator into isItemAccessibleUseCase.
     */
    private final Provider<VideoAccessUseCase> navigatorProvider;

    /**
     * Goes through injectAnalytics into getRecommendedChapterUseCase.
     */
    private final Provider<GetTestSeriesUseCase> analyticsProvider;

    /**
     * Goes through injectSearchResultMapper into allResultsMapper.
     */
    private final Provider<SearchResultMapper> trackerProvider;

    /**
     * Goes through injectCallbacks into storySessionIdManager.
     */
    private final Provider<SearchCallbacks> callbacksProvider;

    /**
     * Goes through injectMapper into logSearchResultClickedUseCase.
     */
    private final Provider<SelectedResultTracker> mapperProvider;

    /**
     * Goes through injectConfig into getVideoUseCase.
     */
    private final Provider<VideoPlayingUseCase> configProvider;

    /**
     * Goes through injectCourseUseCase into getCourseUseCase.
     */
    private final Provider<GetCourseUseCase> loggerProvider;

    /**
     * Only stores the ten providers and calls get on none of them, so dependencies are resolved
     * afresh on each createPresenter call rather than here.
     */
    public SearchPresenterFactory(Provider<SchedulerProvider> libraryProvider,
                                  Provider<SearchUseCase> searchServiceProvider,
                                  Provider<GetRecentSearchesUseCase> searchRepositoryProvider,
                                  Provider<VideoAccessUseCase> navigatorProvider,
                                  Provider<GetTestSeriesUseCase> analyticsProvider,
                                  Provider<SearchResultMapper> trackerProvider,
                                  Provider<SearchCallbacks> callbacksProvider,
                                  Provider<SelectedResultTracker> mapperProvider,
                                  Provider<VideoPlayingUseCase> configProvider,
                                  Provider<GetCourseUseCase> loggerProvider) {
        this.libraryProvider = libraryProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
        this.callbacksProvider = callbacksProvider;
        this.mapperProvider = mapperProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Factory entry point; with no active patch it returns whatever createPresenter builds, which
     * is a new SearchViewModel on each call.
     */
    @Override
    public Object get() {

        // Looks up the patch named "a" with null parameter types; the static create also uses the
        // name "a", but passes ten Provider types.
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterFactory.class, "a", null);
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            Object res = (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return res;
        }
        // createPresenter runs its own patch check under the name "b", so a patch there also
        // changes what get returns.
        return createPresenter();
    }

    /**
     * Static builder mirroring the constructor; when patched, the join point targets the class
     * itself, since there is no instance, and receives all ten providers in constructor order.
     */
    public static SearchPresenterFactory create(Provider<SchedulerProvider> libraryProvider, Provider<SearchUseCase> searchServiceProvider, Provider<GetRecentSearchesUseCase> searchRepositoryProvider, Provider<VideoAccessUseCase> navigatorProvider, Provider<GetTestSeriesUseCase> analyticsProvider, Provider<SearchResultMapper> trackerProvider, Provider<SearchCallbacks> callbacksProvider, Provider<SelectedResultTracker> mapperProvider, Provider<VideoPlayingUseCase> configProvider, Provider<GetCourseUseCase> loggerProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterFactory.class, "a", new Class[]{Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            Object res = (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterFactory.class).setArguments(new Object[]{libraryProvider, searchServiceProvider, searchRepositoryProvider, navigatorProvider, analyticsProvider, trackerProvider, callbacksProvider
                    , mapperProvider, configProvider, loggerProvider}).toPatchJoinPoint());

            // The patch result must be a SearchPresenterFactory or null, or this cast throws
            // ClassCastException.
            return (SearchPresenterFactory) res;
        }
        return new SearchPresenterFactory(libraryProvider, searchServiceProvider, searchRepositoryProvider, navigatorProvider, analyticsProvider, trackerProvider, callbacksProvider, mapperProvider, configProvider, loggerProvider);
    }

    /**
     * Resolves every provider once per call and fills all nine fields on the new instance before
     * returning it, so callers receive a view model whose injections have all run.
     */
    public SearchViewModel createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterFactory.class, "b", null);
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            Object res = (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            // A patch result that is neither null nor a SearchViewModel fails this cast with
            // ClassCastException.
            return (SearchViewModel) res;
        }
        // The constructor must run first, because each injector call below writes a field on this
        // instance.
        SearchViewModel instance = new SearchViewModel(libraryProvider.get());
        // Each injector runs its own patch check under the name "a" with its own parameter types;
        // when patched, the patch is applied and the injector's own field assignment is skipped.
        SearchPresenterMembersInjector.injectService(instance, searchServiceProvider.get());
        SearchPresenterMembersInjector.injectRepository(instance, searchRepositoryProvider.get());
        SearchPresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
        SearchPresenterMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SearchPresenterMembersInjector.injectSearchResultMapper(instance, trackerProvider.get());
        SearchPresenterMembersInjector.injectCallbacks(instance, callbacksProvider.get());
        SearchPresenterMembersInjector.injectMapper(instance, mapperProvider.get());
        SearchPresenterMembersInjector.injectConfig(instance, configProvider.get());
        SearchPresenterMembersInjector.injectCourseUseCase(instance, loggerProvider.get());
        return instance;
    }

}
