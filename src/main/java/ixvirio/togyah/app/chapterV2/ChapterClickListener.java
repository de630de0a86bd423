/*
 * Click listener bound to one chapter item that runs that item's action when its row is clicked.
 * After the patch check, a null item, or an item whose getAction returns null, makes the click a
 * no-op.
 */
package ixvirio.togyah.app.chapterV2;

import android.view.View;

import ixvirio.togyah.app.chapterV2.model.ChapterExploreItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ChapterClickListener implements View.OnClickListener {
    /**
     * May be null, because the adapter passes null list entries through unchanged.
     */
    final ChapterExploreItem item;

    ChapterClickListener(ChapterExploreItem item) {
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChapterExploreItem.ChapterItemAction action;
        // A Evdezo patch that is present and does not defer through callSuper replaces the whole
        // click handling.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterClickListener.class, "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            return;
        }
        ChapterExploreItem chapterExploreItem = this.item;
        // getAction is called once and its result is held in action, so the null check and the
        // call use the same value.
        if (chapterExploreItem != null && (action = chapterExploreItem.getAction()) != null) {
            action.onClick();
        }
    }
}
