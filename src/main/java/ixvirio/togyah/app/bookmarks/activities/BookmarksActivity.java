/*
 * Picks a bookmark tab fragment for a subject, a subject plus chapter, or a notebook from the
 * launch extras, and tints the status bar with that item's color. onDetach2 must run before
 * showNotebooks, onBackPressed, updateItems or reset, because it stores the fragment manager those
 * methods read; if it is still unset they throw an uninitialized property exception. showNotebooks
 * lays a filters fragment over the tabs as a back stack entry, and updateItems and reset pop that
 * entry, with updateItems also passing the chosen filters to the tabs fragment. The nested
 * Launcher builds the matching intent for each mode and starts the activity for a result.
 */
package ixvirio.togyah.app.bookmarks.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.fragments.BookmarkTabsFragment;
import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.bookmarks.presenter.BookmarkPresenter;
import ixvirio.togyah.app.bookmarks.view.NotebookListView;
import ixvirio.togyah.app.newDesign.filters.FiltersFragment;
import ixvirio.togyah.app.newDesign.filters.listener.FilterCallback;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.utils.AppUtils;

/**
 * Hosts the bookmark tabs for a subject, a subject and chapter, or a notebook, chosen from the
 * launch extras. Filters open as a second fragment over the tabs. Every method first asks
 * EvdezoCrashReporter for a patch. When one is returned and its callSuper() is false, the patch's
 * apply() runs instead of the body.
 */
@EvdezoInclude
public final class BookmarksActivity extends AuthenticatedActivity<BookmarkPresenter> implements NotebookListView, FilterCallback {
    /**
     * Created once by onDetach2 from the launch extras and reused on later calls; showNotebooks
     * hides it and updateItems sends the chosen filters to it.
     */
    private BookmarkTabsFragment bookmarksFragment;
    /**
     * Created on the first showNotebooks call and kept, so later calls refresh the filters of the
     * same instance.
     */
    private FiltersFragment filtersFragment;
    /**
     * Null until onDetach2 assigns the support fragment manager; every method that reads it checks
     * first and throws an uninitialized property exception named fm if it is still unset.
     */
    private FragmentManager fragmentManager;
    /**
     * Maps a view id to the view found for it; created on the first findCachedView call.
     */
    private HashMap viewCache2;

    /**
     * Builds a new presenter on every call; nothing here caches it.
     */
    @Override
    public BookmarkPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "a", (Class<?>[]) null);
        if (patch == null || patch.callSuper()) {
            return new BookmarkPresenter();
        }
        return (BookmarkPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Only sets the layout; no fragment is added here, since the tabs fragment is attached by
     * onDetach2.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "onCreate", Bundle.class);
        // When a patch exists and callSuper() is true, super.onCreate runs and the layout is set
        // as well.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
                return;
            }
            super.onCreate(bundle);
            setContentView(R.layout.activity_subject);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_subject);
    }

    /**
     * Resolves the mode and color from the intent, builds the tabs fragment if it is absent, tints
     * the status bar and adds the fragment to R.id.container under its class name. The color is
     * read only while the fragment is being created, so on a later call bookmarksFragment is
     * already set, i stays 0 and setStatusBarColor receives 0.
     */
    @Override
    public void onDetach2() {
        String str = null;
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "ax_", (Class<?>[]) null);
        int i = 0;
        if (patch == null || patch.callSuper()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            this.fragmentManager = supportFragmentManager;
            if (this.bookmarksFragment == null) {
                // Notebook mode wins whenever this extra is true; any other launch, including one
                // with no extras, takes the subject branch.
                if (getIntent().getBooleanExtra("show_notebook_bookmarks", false)) {
                    Notebook notebook = (Notebook) getIntent().getSerializableExtra("notebook");
                    if (notebook != null) {
                        str = notebook.getColor();
                    }
                    // The notebook's color string goes to Color.parseColor unchanged, while the
                    // subject branch first runs its string through AppUtils.formatColor.
                    i = Color.parseColor(str);
                    this.bookmarksFragment = BookmarkTabsFragment.Companion.forNotebook((Notebook) getIntent().getSerializableExtra("notebook"));
                } else {
                    Subject2 subject = (Subject2) getIntent().getSerializableExtra("subject");
                    Chapter chapter = (Chapter) getIntent().getSerializableExtra("chapter");
                    if (subject != null) {
                        str = subject.getColor();
                    }
                    i = Color.parseColor(AppUtils.formatColor(str));
                    // A chapter extra narrows the tabs to that chapter; without one the fragment
                    // covers the whole subject.
                    if (chapter != null) {
                        BookmarkTabsFragment.Companion companion = BookmarkTabsFragment.Companion;
                        this.bookmarksFragment = companion.forSubjectAndChapter(subject, chapter);
                    } else {
                        BookmarkTabsFragment.Companion companion = BookmarkTabsFragment.Companion;
                        this.bookmarksFragment = companion.forSubject(subject);
                    }
                }
            }
            setStatusBarColor(i);
            FragmentManager fragmentManager = this.fragmentManager;
            if (fragmentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fm");
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fm.beginTransaction()");
            BookmarkTabsFragment bookmarkTabsFragment = this.bookmarksFragment;
            if (bookmarkTabsFragment == null) {
                Intrinsics.throwNpe();
            }
            transaction.add(R.id.container, bookmarkTabsFragment, BookmarkTabsFragment.class.getName());
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // was saved, at the cost that this change can be lost if that saved state is later
            // restored.
            transaction.commitAllowingStateLoss();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Opens the filters screen with the given groups. The filters are refreshed on every call, but
     * the fragment is added at most once, so a second call while it is shown only updates its
     * content.
     */
    @Override
    public void showNotebooks(ArrayList<FilterGroup> arrayList) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "a", new Class[]{ArrayList.class});
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(arrayList, "filters");
            if (this.filtersFragment == null) {
                this.filtersFragment = FiltersFragment.newInstance(getString(R.string.filter_questions), "bookmarks_filters");
            }
            FiltersFragment.setFilters(this.filtersFragment, arrayList);
            // Runs queued transactions now so that isAdded and the tag lookup below also see a
            // filters fragment whose add is still pending, which keeps two quick calls from adding
            // it twice.
            getSupportFragmentManager().executePendingTransactions();
            FiltersFragment currentFilters = this.filtersFragment;
            if (currentFilters == null) {
                Intrinsics.throwNpe();
            }
            // Both checks are needed: isAdded covers the kept instance, and the tag lookup covers
            // any FiltersFragment already registered under the same tag.
            if (!currentFilters.isAdded() && !(getSupportFragmentManager().findFragmentByTag(FiltersFragment.class.getName()) instanceof FiltersFragment)) {
                FragmentManager fragmentManager = this.fragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fm");
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(transaction, "fm.beginTransaction()");
                FiltersFragment filtersToAdd = this.filtersFragment;
                if (filtersToAdd == null) {
                    Intrinsics.throwNpe();
                }
                transaction.add(R.id.container, filtersToAdd, FiltersFragment.class.getName());
                BookmarkTabsFragment bookmarkTabsFragment = this.bookmarksFragment;
                if (bookmarkTabsFragment == null) {
                    Intrinsics.throwNpe();
                }
                // The tabs are hidden rather than removed, so they keep their state and reappear
                // when this back stack entry is popped by onBackPressed, updateItems or reset.
                transaction.hide(bookmarkTabsFragment);
                transaction.addToBackStack((String) null);
                transaction.commitAllowingStateLoss();
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arrayList}).toPatchJoinPoint());
    }

    /**
     * With the filters entry on the back stack, back closes the filters and shows the tabs again;
     * with an empty back stack the activity handles back as usual. Example: after one
     * showNotebooks call the count is 1, so the first press pops and the second reaches
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "onBackPressed", (Class<?>[]) null);
        if (patch == null || patch.callSuper()) {
            FragmentManager fragmentManager = this.fragmentManager;
            if (fragmentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fm");
            }
            if (fragmentManager != null) {
                FragmentManager manager = this.fragmentManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fm");
                }
                if (manager.getBackStackEntryCount() > 0) {
                    FragmentManager backStackManager = this.fragmentManager;
                    if (backStackManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fm");
                    }
                    backStackManager.popBackStack();
                    return;
                }
                super.onBackPressed();
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Sets the status bar to the given ARGB color on API 21 and above and does nothing on older
     * versions. Example: 0xFF2196F3 gives an opaque blue bar, while 0 gives a fully transparent
     * one.
     */
    public final void setStatusBarColor(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "a", new Class[]{Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Draw the system bar backgrounds and drop the translucent status flag
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(67108864);
                Window window = getWindow();
                Intrinsics.checkExpressionValueIsNotNull(window, "window");
                window.setStatusBarColor(i);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
    }

    @Override
    public void showError() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "e", (Class<?>[]) null);
        if (patch == null || patch.callSuper()) {
            // The activity is not finished here; only the result
            // returned to the caller is set.
            setResult(RESULT_OK);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Closes the filters screen and hands the chosen groups to the tabs fragment. popBackStack is
     * asynchronous, so the filters fragment is still present when applyFilters runs; if
     * bookmarksFragment is null the pop still happens and the groups are dropped.
     */
    @Override
    public void updateItems(ArrayList<FilterGroup> arrayList) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "b", new Class[]{ArrayList.class});
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(arrayList, "filters");
            FragmentManager fragmentManager = this.fragmentManager;
            if (fragmentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fm");
            }
            fragmentManager.popBackStack();
            BookmarkTabsFragment bookmarkTabsFragment = this.bookmarksFragment;
            if (bookmarkTabsFragment != null) {
                bookmarkTabsFragment.applyFilters(arrayList);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arrayList}).toPatchJoinPoint());
    }

    /**
     * Closes the filters screen without applying anything, so the tabs keep whatever filters they
     * already had.
     */
    @Override
    public void reset() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "f", (Class<?>[]) null);
        if (patch == null || patch.callSuper()) {
            FragmentManager fragmentManager = this.fragmentManager;
            if (fragmentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fm");
            }
            fragmentManager.popBackStack();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns the view for an id and calls findViewById only on a miss. A null result is stored as
     * well, but get then returns null, so the next call searches again. Example: the first call
     * for R.id.container stores the view, and the second returns it from the map.
     */
    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "b", new Class[]{Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            if (this.viewCache2 == null) {
                this.viewCache2 = new HashMap();
            }
            View view = (View) this.viewCache2.get(Integer.valueOf(i));
            if (view != null) {
                return view;
            }
            View foundView = findViewById(i);
            this.viewCache2.put(Integer.valueOf(i), foundView);
            return foundView;
        }
        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksActivity.class, "d", (Class<?>[]) null);
        if (patch == null || patch.callSuper()) {
            return "";
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Builds the intent for each mode and starts BookmarksActivity for a result from the activity
     * held by the weak reference. The extra keys here must match the ones onDetach2 reads.
     */
    @EvdezoInclude
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Takes a marker argument so the private constructor can be reached; the class keeps its
         * instance in the static launcher field.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void startWithSubject(WeakReference<Activity> weakReference, Subject2 subject2) {
            Patch patch = EvdezoCrashReporter.getPatch(Launcher.class, "a", WeakReference.class, Subject2.class);
            if (patch == null || patch.callSuper()) {
                Intrinsics.checkParameterIsNotNull(weakReference, "activityWeakReference");
                Intrinsics.checkParameterIsNotNull(subject2, "subject");
                // A cleared reference means the calling activity is gone, so nothing is started.
                if (weakReference.get() == null) return;
                Intent intent = new Intent(weakReference.get(), BookmarksActivity.class);
                intent.putExtra("show_bookmarks", true);
                intent.putExtra("subject", (Serializable) subject2);
                // Read again because the referent can be cleared between the two reads.
                Activity activity = weakReference.get();
                if (activity != null) {
                    // Each mode uses its own request code (2130 here, 2132 for subject and
                    // chapter, 2131 for a notebook), so the caller's result handling can tell them
                    // apart.
                    activity.startActivityForResult(intent, 2130);
                    return;
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{weakReference, subject2}).toPatchJoinPoint());
        }

        public final void startWithSubjectAndChapter(WeakReference<Activity> weakReference, Subject2 subject2, Chapter chapter) {
            Patch patch = EvdezoCrashReporter.getPatch(Launcher.class, "a", WeakReference.class, Subject2.class, Chapter.class);
            if (patch == null || patch.callSuper()) {
                Intrinsics.checkParameterIsNotNull(weakReference, "activityWeakReference");
                Intrinsics.checkParameterIsNotNull(subject2, "subject");
                Intrinsics.checkParameterIsNotNull(chapter, "chapter");
                if (weakReference.get() == null) return;
                Intent intent = new Intent(weakReference.get(), BookmarksActivity.class);
                intent.putExtra("show_bookmarks", true);
                intent.putExtra("subject", (Serializable) subject2);
                // With both extras present, onDetach2 chooses forSubjectAndChapter.
                intent.putExtra("chapter", (Serializable) chapter);
                Activity activity = weakReference.get();
                if (activity != null) {
                    activity.startActivityForResult(intent, 2132);
                    return;
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{weakReference, subject2, chapter}).toPatchJoinPoint());
        }

        public final void startWithNotebook(WeakReference<Activity> weakReference, Notebook notebook) {
            Patch patch = EvdezoCrashReporter.getPatch(Launcher.class, "a", WeakReference.class, Notebook.class);
            if (patch == null || patch.callSuper()) {
                Intrinsics.checkParameterIsNotNull(weakReference, "activityWeakReference");
                Intrinsics.checkParameterIsNotNull(notebook, "notebookModel");
                if (weakReference.get() == null) return;
                Intent intent = new Intent(weakReference.get(), BookmarksActivity.class);
                // This flag sends onDetach2 into the notebook branch, which reads the notebook
                // extra set next.
                intent.putExtra("show_notebook_bookmarks", true);
                intent.putExtra("notebook", (Serializable) notebook);
                Activity activity = weakReference.get();
                if (activity != null) {
                    activity.startActivityForResult(intent, 2131);
                    return;
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{weakReference, notebook}).toPatchJoinPoint());
        }
    }

    /**
     * Shared entry point for starting this activity, for example
     * BookmarksActivity.launcher.startWithNotebook(ref, notebook).
     */
    public static final Launcher launcher = new Launcher((DefaultConstructorMarker) null);
}
