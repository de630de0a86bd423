/*
 * Maps a search result type to a new fragment for that result view through a Kotlin-style
 * companion object. Every call builds a fresh fragment, and a registered patch can replace the
 * choice.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.drarorexSearch.model.SearchResultType;
import ixvirio.togyah.app.drarorexSearch.ui.search.ChapterSearchFragment;
import ixvirio.togyah.app.drarorexSearch.ui.search.GoalSearchFragment;
import ixvirio.togyah.app.drarorexSearch.ui.search.SearchFragment;
import ixvirio.togyah.app.drarorexSearch.ui.search.SearchVideosFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SearchFragmentFactory {

    /**
     * The single shared instance through which callers reach createFragment.
     */
    public static final Companion Companion = new Companion(null);

    @EvdezoInclude
    public final static class Companion {
        private Companion() {}

        /**
         * This public constructor ignores its marker argument and only delegates to the private
         * one, in the shape Kotlin companions use.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Fragment createFragment(SearchResultType searchResultType) {
            // The patch is looked up under the name "a", not createFragment, so a patch must be
            // registered under that key.
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", SearchResultType.class);
            if (patch != null && !patch.callSuper()) {
                return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{searchResultType}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(searchResultType, "searchResultType");
            // ALL and any other value both give the general SearchFragment, so enum constants
            // without a case fall back to it.
            switch (searchResultType) {
                case GOAL:
                    return new GoalSearchFragment();
                case CHAPTER:
                    return new ChapterSearchFragment();
                case VIDEO:
                    return new SearchVideosFragment();
                case ALL:
                    return new SearchFragment();
                default:
                    return new SearchFragment();
            }
        }
    }
}
