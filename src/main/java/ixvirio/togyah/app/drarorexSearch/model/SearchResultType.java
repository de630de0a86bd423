/*
 * Fixed set of search result categories, each paired with a display title; getTitle returns that
 * title unless an active runtime patch returned by EvdezoCrashReporter supplies another string.
 */
package ixvirio.togyah.app.drarorexSearch.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public enum SearchResultType {
    ALL("ALL"),
    /**
     * Titles differ from the constant names, so CHAPTER.getTitle() gives "CHAPTERS" while
     * CHAPTER.name() gives "CHAPTER"; ALL is the only constant whose title and name match.
     */
    CHAPTER("CHAPTERS"),
    VIDEO("VIDEOS"),
    GOAL("GOALS"),
    SUBJECT("SUBJECTS");

    private final String title;

    SearchResultType(String title) {
        this.title = title;
    }

    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultType.class, "getTitle", null);
        //Check if the patch is enabled or not
        if (patch != null && !patch.callSuper()) {
            //The app will enter this block, if a patch is enabled
            Object res = (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return (String) res;
        }
        return title;
    }
}
