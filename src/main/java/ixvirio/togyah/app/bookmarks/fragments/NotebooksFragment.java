/*
 * Shows the user's notebooks in a list, loading them through a BookmarksPresenter and switching
 * between the list and an empty-state view as results come back. The presenter answers through the
 * FolderListView callbacks (showFolders, showEmpty, showMessage, showFolder). The adapter reports
 * page changes through onPageChanged, which goes on to the presenter. Every view lookup goes
 * through a per-fragment id cache that is emptied when the view hierarchy is destroyed, so lookups
 * only succeed while a view exists. Notebooks are reloaded on every resume and after an OK result
 * for request code 1.
 */
package ixvirio.togyah.app.bookmarks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.BookmarksService;
import ixvirio.togyah.app.bookmarks.activities.BookmarksActivity;
import ixvirio.togyah.app.bookmarks.adapters.NotebookAdapter;
import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.bookmarks.presenter.BookmarksPresenter;
import ixvirio.togyah.app.bookmarks.view.FolderListView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Fragment that implements FolderListView for the presenter and OnPageChangedListener for the
 * adapter, so it sits between the two in both directions.
 */
@EvdezoInclude
public final class NotebooksFragment extends BaseFragment<BookmarksPresenter> implements FolderListView, OnPageChangedListener {

    /**
     * Request code that onActivityResult matches before reloading; the method's parameter of the
     * same name shadows it, so the field is reached as this.requestCode.
     */
    private final int requestCode = 1;
    /**
     * Stays null until onDetach2 runs; showFolders checks for null, so notebooks delivered before
     * then are not shown.
     */
    private NotebookAdapter notebooksAdapter;
    /**
     * Raw map from boxed view id to View, created lazily by getCachedView and emptied by
     * clearViewCache.
     */
    private HashMap viewCache;

    // Each method first asks Evdezo for a hot patch; if one is present it runs instead of the body.
    @Override
    public BookmarksPresenter getPresenter() {
        // When a patch exists but callSuper() returns true, the body below still runs, and the
        // patch result is ignored.
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (BookmarksPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{

                    }).toPatchJoinPoint());
        }

        // Delegates to createPresenter, so a fresh presenter is built each time this is called
        // rather than one being kept here.
        return this.createPresenter();
    }

    public BookmarksPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (BookmarksPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{

                    }).toPatchJoinPoint());
        }
        // Builds the network service from an ApiClient client that is configured with this
        // fragment's context and a PreferenceDataHelper. It then wraps the service in a new
        // presenter.
        Class<BookmarksService> serviceClass = BookmarksService.class;
        Context context = this.getContext();
        // getContext() is read a second time for the preferences helper, so both values come from
        // the same host as long as the fragment stays attached.
        Context preferencesContext = this.getContext();
        Object service = ApiClient.createService(serviceClass, ApiClient.getClient(context, new PreferenceDataHelper(preferencesContext)));
        Intrinsics.checkExpressionValueIsNotNull(service, "bookmarksService");
        BookmarksService bookmarksService = (BookmarksService) service;
        return new BookmarksPresenter(bookmarksService);
    }

    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{

            }).toPatchJoinPoint());
            return;
        }
        // The same ResourcesProvider instance is shared by IconUrls and the adapter, so both
        // resolve resources against one context.
        ResourcesProvider resourcesProvider = new ResourcesProvider(this.getContext());
        IconUrls iconUrls = new IconUrls(resourcesProvider);
        this.notebooksAdapter = new NotebookAdapter((OnPageChangedListener) this, new ImageLoader(
                this.getContext()), resourcesProvider, true, iconUrls);
        // getCachedView returns null when getView() is null, so this setup only works once
        // onCreateView has produced the layout.
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.notebooks_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "notebooks_recyclerview");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(
                this.getContext())));
        // This second lookup returns the instance already stored in the cache, so the layout
        // manager and the adapter end up on the same RecyclerView.
        recyclerView = (RecyclerView) this.getCachedView(R.id.notebooks_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "notebooks_recyclerview");
        recyclerView.setAdapter((RecyclerView.Adapter) this.notebooksAdapter);
        CardView createButton = (CardView) this.getCachedView(R.id.create_notebook_button);
        Intrinsics.checkExpressionValueIsNotNull(createButton, "create_notebook_button");
        // The create-notebook button is removed from this screen as part of the same setup that
        // attaches the adapter.
        ExtensionsKt.remove((View) createButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "onActivityResult", new Class[]{
                Integer.TYPE, Integer.TYPE, Intent.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                    new Integer(requestCode), new Integer(resultCode), data}).toPatchJoinPoint());
            return;
        }
        // Reloads only when the request matches and resultCode is Activity.RESULT_OK. For
        // example, request 1 with RESULT_OK reloads, while request 1 with RESULT_CANCELED
        // does nothing.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            this.loadNotebooks();
        }

    }

    /**
     * Public so callers outside the lifecycle can trigger a refresh. The results come back later
     * through showFolders, showEmpty or showMessage.
     */
    public final void loadNotebooks() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{

            }).toPatchJoinPoint());
            return;
        }
        this.getAttachedPresenter().loadNotebooks();
    }

    @Override
    public void onPageChanged(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "d_", new Class[]{Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                    new Integer(position)}).toPatchJoinPoint());
            return;
        }
        this.getAttachedPresenter().openNotebook(position);
    }

    @Override
    public void showFolder(Notebook notebookModel) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "a", new Class[]{Notebook.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                    notebookModel}).toPatchJoinPoint());
            return;
        }
        // The null check on getActivity() skips navigation when the fragment is no longer
        // attached. The activity is passed as a WeakReference, so the starter does not hold it
        // strongly.
        Intrinsics.checkParameterIsNotNull(notebookModel, "notebookModel");
        if (this.getActivity() != null) {
            BookmarksActivity.launcher.startWithNotebook(new WeakReference<Activity>(this.getActivity()),
                    notebookModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "onCreateView", new Class[]{
                LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{
                            inflater, container, savedInstanceState}).toPatchJoinPoint());
        }

        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        int layoutId = R.layout.notebooks_list;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{

            }).toPatchJoinPoint());
            return;
        }
        // super.onResume() must run first. Loading here means the list refreshes every time the
        // screen comes back into view, not only on first display.
        super.onResume();
        this.loadNotebooks();
    }

    @Override
    public void showMessage(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "a", new Class[]{String.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                    message}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(message, "message");
        Context context = this.getContext();
        CharSequence text = (CharSequence) message;
        // The toast uses getContext(), which is null once the fragment is detached.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFolders(ArrayList<Notebook> notebooks) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "a", new Class[]{ArrayList.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                    notebooks}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(notebooks, "notebooks");
        // showFolders and showEmpty are mirror images. Each removes one of the zero-case view and
        // the RecyclerView and shows the other, so only one is visible after either call.
        View zeroCase = this.getCachedView(R.id.zerocase);
        Intrinsics.checkExpressionValueIsNotNull(zeroCase, "zerocase");
        ExtensionsKt.remove(zeroCase);
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.notebooks_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "notebooks_recyclerview");
        ExtensionsKt.show2((View) recyclerView);
        if (this.notebooksAdapter != null) {
            // The adapter receives the presenter's list as passed.
            this.notebooksAdapter.setNoteBookItems(notebooks);
        }

    }

    @Override
    public void showEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{

            }).toPatchJoinPoint());
            return;
        }
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.notebooks_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "notebooks_recyclerview");
        ExtensionsKt.remove((View) recyclerView);
        View zeroCase = this.getCachedView(R.id.zerocase);
        Intrinsics.checkExpressionValueIsNotNull(zeroCase, "zerocase");
        ExtensionsKt.show2(zeroCase);
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View getCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "a", new Class[]{Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{
                            new Integer(viewId)}).toPatchJoinPoint());
        }

        // The map is created on first use, so clearViewCache may run before any lookup without
        // failing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(viewId);
        // A null from findViewById is stored, but it reads back as null, so the next call looks
        // the id up again instead of trusting the miss.
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Returns without caching when there is no root view, so a later call made after
                // the view exists can still resolve and store the id.
                return null;
            }
            cachedView = rootView.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }
        return cachedView;
    }


    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{

                    }).toPatchJoinPoint());
        }
        // A fixed title string that the base fragment reads through this override.
        return "Notebooks";
    }

    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{

            }).toPatchJoinPoint());
            return;
        }
        // Guards against the map never having been created when no lookup happened before the view
        // was torn down.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebooksFragment.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{

            }).toPatchJoinPoint());
            return;
        }
        super.onDestroyView();
        // Clearing after super.onDestroyView() drops references to the old hierarchy. Without it,
        // a recreated view would get stale views from the cache.
        this.clearViewCache();
    }
}
