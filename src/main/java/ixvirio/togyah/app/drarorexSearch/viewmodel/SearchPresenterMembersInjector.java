package ixvirio.togyah.app.drarorexSearch.viewmodel;

import ixvirio.togyah.app.drarorexSearch.callbacks.SearchCallbacks;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.GetRecentSearchesUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.GetTestSeriesUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.SearchUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.SelectedResultTracker;
import ixvirio.togyah.app.drarorexSearch.factory.VideoAccessUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.VideoPlayingUseCase;
import ixvirio.togyah.app.drarorexSearch.mapper.SearchResultMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Static setters that write one SearchViewModel field each. Every method looks up its patch under
 * the same name "a", so only the parameter-type array tells the lookups apart. Changing a
 * parameter type changes which patch applies. When a patch handles a call, the method returns
 * without assigning the field itself.
 */
@EvdezoInclude
public final class SearchPresenterMembersInjector {
    /**
     * Sets getSearchDataUseCase.
     */
    public static void injectService(SearchViewModel instance, SearchUseCase searchService) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, SearchUseCase.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, searchService})
                    .toPatchJoinPoint());
            return;
        }
        // Reached only when no patch is active or the patch defers.
        instance.getSearchDataUseCase = searchService;
    }

    /**
     * Sets getRecentSearchesUseCase.
     */
    public static void injectRepository(SearchViewModel instance, GetRecentSearchesUseCase searchRepository) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, GetRecentSearchesUseCase.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, searchRepository})
                    .toPatchJoinPoint());
            return;
        }
        instance.getRecentSearchesUseCase = searchRepository;
    }

    /**
     * The method name follows neither the parameter type nor the field. The VideoAccessUseCase is
     * stored in isItemAccessibleUseCase.
     */
    public static void injectNavigator(SearchViewModel instance, VideoAccessUseCase navigator) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, VideoAccessUseCase.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, navigator})
                    .toPatchJoinPoint());
            return;
        }
        instance.isItemAccessibleUseCase = navigator;
    }

    /**
     * The GetTestSeriesUseCase is stored in getRecommendedChapterUseCase, not in a field named
     * after analytics.
     */
    public static void injectAnalytics(SearchViewModel instance, GetTestSeriesUseCase analytics) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, GetTestSeriesUseCase.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, analytics})
                    .toPatchJoinPoint());
            return;
        }
        instance.getRecommendedChapterUseCase = analytics;
    }

    /**
     * Sets allResultsMapper, not a field called searchResultMapper.
     */
    public static void injectSearchResultMapper(SearchViewModel instance, SearchResultMapper searchResultMapper) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, SearchResultMapper.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, searchResultMapper})
                    .toPatchJoinPoint());
            return;
        }
        instance.allResultsMapper = searchResultMapper;
    }

    /**
     * The SearchCallbacks argument is stored in storySessionIdManager. Keep this mapping if either
     * side is renamed.
     */
    public static void injectCallbacks(SearchViewModel instance, SearchCallbacks storySessionIdManager) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, SearchCallbacks.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, storySessionIdManager})
                    .toPatchJoinPoint());
            return;
        }
        instance.storySessionIdManager = storySessionIdManager;
    }

    /**
     * The SelectedResultTracker is stored in logSearchResultClickedUseCase, even though the method
     * is called injectMapper.
     */
    public static void injectMapper(SearchViewModel instance, SelectedResultTracker logSearchResultClickedUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, SelectedResultTracker.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, logSearchResultClickedUseCase})
                    .toPatchJoinPoint());
            return;
        }
        instance.logSearchResultClickedUseCase = logSearchResultClickedUseCase;
    }

    /**
     * The VideoPlayingUseCase is stored in getVideoUseCase, even though the method is called
     * injectConfig.
     */
    public static void injectConfig(SearchViewModel instance, VideoPlayingUseCase config) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, VideoPlayingUseCase.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, config})
                    .toPatchJoinPoint());
            return;
        }
        instance.getVideoUseCase = config;
    }

    /**
     * Sets getCourseUseCase.
     */
    public static void injectCourseUseCase(SearchViewModel instance, GetCourseUseCase courseUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchPresenterMembersInjector.class, "a", new Class[]{SearchViewModel.class, GetCourseUseCase.class});
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchPresenterMembersInjector.class).setArguments(new Object[]{instance, courseUseCase})
                    .toPatchJoinPoint());
            return;
        }
        instance.getCourseUseCase = courseUseCase;
    }
}
