/*
 * Shows a newly built bookmarks tab fragment when the activity is created and tints the status bar
 * from a color resource. BackNavigationListener routes the fragment's nav drawer toggle to this
 * activity's onBackPressed, so a toggle acts as going back. findCachedView keeps a lazily created
 * map from view id to view, and the page name reported is Bookmarks.
 */
package ixvirio.togyah.app.bookmarks.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.fragments.BookmarksTabFragment;
import ixvirio.togyah.app.common.activity.BaseActivity;
import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

@EvdezoInclude
public final class BookmarksTabActivity extends BaseActivity {
    /**
     * Maps a view id to the view found for it; created on the first findCachedView call.
     */
    private HashMap viewCache3;

    @Override
    protected void onCreate(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksTabActivity.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
            return;
        }
        // The layout is set before showBookmarksFragment so that R.id.container exists when the
        // committed transaction runs.
        super.onCreate(bundle);
        setContentView(R.layout.activity_tab_bookmarks);
        Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.bookmarks_status_bar_bg);
        showBookmarksFragment();
    }

    /**
     * Builds a new fragment on each call and uses replace, so anything already in R.id.container
     * is removed first. commit, unlike commitAllowingStateLoss, throws if called after the
     * activity's state was saved, which cannot happen during onCreate.
     */
    private final void showBookmarksFragment() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksTabActivity.class, "a", (Class<?>[]) null);
        if (patch == null || patch.callSuper()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            BookmarksTabFragment bookmarksTabFragment = new BookmarksTabFragment();
            // The listener holds this activity, so the fragment's toggle reaches this activity's
            // back handling.
            bookmarksTabFragment.setNavDrawerListener(new BackNavigationListener(this));
            transaction.replace(R.id.container, bookmarksTabFragment, BookmarksTabFragment.class.getSimpleName()).commit();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same miss-then-store lookup as BookmarksActivity: findViewById runs only when the map has no
     * non-null view for the id.
     */
    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksTabActivity.class, "b", new Class[]{Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            if (this.viewCache3 == null) {
                this.viewCache3 = new HashMap();
            }
            View view = (View) this.viewCache3.get(Integer.valueOf(i));
            if (view != null) {
                return view;
            }
            View foundView = findViewById(i);
            this.viewCache3.put(Integer.valueOf(i), foundView);
            return foundView;
        }
        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksTabActivity.class, "d", (Class<?>[]) null);
        if (patch == null || patch.callSuper()) {
            return "Bookmarks";
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Keeps a strong reference to the activity for as long as the fragment holds this listener.
     */
    static final class BackNavigationListener implements BookmarksTabFragment.NavDrawerListener {
        final BookmarksTabActivity activity;

        BackNavigationListener(BookmarksTabActivity bookmarksTabActivity) {
            this.activity = bookmarksTabActivity;
        }

        /**
         * A toggle from the fragment is treated exactly like a back press on the activity.
         */
        @Override
        public final void onToggle() {
            Patch patch = EvdezoCrashReporter.getPatch(BackNavigationListener.class, "a", (Class<?>[]) null);
            if (patch == null || patch.callSuper()) {
                this.activity.onBackPressed();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
    }
}
