/*
 * Fills a home navigation view on start from whichever optional input it was built with: a
 * notebook, a chapter with its subject, or a subject alone. onStart first asks the crash reporter
 * for a patch keyed "a"; a patch that does not call super runs instead of the body and the method
 * returns. Otherwise the base start runs, then the first non-null input picks the view calls.
 */
package ixvirio.togyah.app.newDesign.home.chapter;

import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.views.HomeNavigationView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.base.BasePresenter;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class HomePresenter extends BasePresenter<HomeNavigationView> {

    private Subject2 item;
    private Notebook bookmark;
    private Chapter section;


    /**
     * Leaves bookmark and section null, so onStart uses the subject branch.
     */
    public HomePresenter(Subject2 item) {
        this.item = item;
    }

    public HomePresenter(Subject2 item, Notebook bookmark, Chapter section) {
        this.item = item;
        this.bookmark = bookmark;
        this.section = section;
    }


    @Override
    public void onStart() {
        // A hot patch registered for this method replaces the body below
        Patch patch = EvdezoCrashReporter.getPatch(HomePresenter.class, "a", null);
        if (patch != null) {
            // A patch that asks to call super falls through to the normal body.
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                return;
            }
        }
        super.onStart();
        // Fill the view from the notebook, else the chapter, else the subject
        if (bookmark != null) {
            getView().setTitle(bookmark.getName());
            // In this branch the subtitle shows the notebook's colour, not a subject key.
            getView().setSubtitle(bookmark.getColor());
            getView().showNotebook(bookmark);
            getView().loadNotebook(bookmark);
        } else if (section != null) {
            // Reads item's name below, so item must be non-null whenever section is set.
            getView().showChapter(item, section);
            getView().setTitle(section.getName());
            getView().setSubtitle(AppUtils.normalizeSubjectKey(item.getName()));
        } else if (item != null) {
            getView().showSubject(item);
            getView().setTitle(item.getName());
            getView().setSubtitle(AppUtils.normalizeSubjectKey(item.getName()));
            getView().loadSubject(item);
        }
    }
}
