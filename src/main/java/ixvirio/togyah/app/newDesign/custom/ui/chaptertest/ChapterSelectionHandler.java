/*
 * Receives chapter-selection callbacks from ChapterTestAdapter; ChapterTestFlowFragment creates a
 * new handler each time it builds an adapter. Any behaviour comes from a hot patch looked up under
 * key "a" with an int parameter type, and that patch receives this handler and the index.
 */
package ixvirio.togyah.app.newDesign.custom.ui.chaptertest;

import ixvirio.togyah.app.newDesign.custom.ui.chapter.ChapterTestAdapter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ChapterSelectionHandler implements ChapterTestAdapter.ChapterSelectionListener {
    /**
     * Package-private, so only classes in this package, such as the flow fragment, can create a
     * handler.
     */
    ChapterSelectionHandler() {
    }

    // Does nothing unless a Evdezo hot patch is registered for it.
    @Override
    public void onChapterSelected(final int index) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterSelectionHandler.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            // The index is boxed into the argument array, and any value the patch returns is
            // dropped.
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(index)}).toPatchJoinPoint());
        }
    }
}
