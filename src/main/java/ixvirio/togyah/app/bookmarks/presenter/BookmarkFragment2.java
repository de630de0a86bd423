/*
 * Presents the bookmarks tab view: on start it has the view set up its view pager, and
 * setBookmarked shows or hides the view's badge. Both methods look for a runtime patch first.
 */
package ixvirio.togyah.app.bookmarks.presenter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.bookmarks.view.BookmarksTabView;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class BookmarkFragment2 extends BasePresenter<BookmarksTabView> {

    /**
     * With a patch that defers to super, only super.onStart() runs and setupViewPager is skipped. With
     * no patch, both run, in that order.
     */
    @Override
    public void onStart() {
        // A runtime patch registered for this method replaces its body
        Patch patch = EvdezoCrashReporter.getPatch(BookmarkFragment2.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            } else {
                super.onStart();
                return;
            }

        }
        super.onStart();
        // Runs only after the base class's onStart has returned.
        getView().setupViewPager();

    }

    public void setBookmarked(boolean bookmarked) {
        // The lookup name is the same as in onStart, so only the boolean parameter type tells the
        // two lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(BookmarkFragment2.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            // The flag is boxed so it fits the Object argument array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(bookmarked)})
                    .toPatchJoinPoint());
            return;
        }
        // Nothing happens while no view is attached, so the badge call never reaches a detached
        // view.
        if (!isViewAttached()) return;
        if (bookmarked) {
            getView().showBadge();
        } else {
            getView().hideBadge();
        }
    }
}
