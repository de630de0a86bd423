/*
 * Shows the subjects that have offline videos and opens a subject's chapter list when one is
 * tapped. onViewCreated sets up the empty-state layout and the RecyclerView, then subscribes to
 * two streams from VideoSubjectsViewModel: a LoadState that switches between the empty layout and
 * the list, and the subject list that fills the adapter. onStart asks the view model to fetch
 * subjects. The single adapter is built with the fragment as its click listener, so taps reach
 * onItemClick and then openChapterList. Views are found through a per-fragment id cache that
 * onDestroyView empties.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.chapter.ui.list.DividerItemDecoration;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;
import ixvirio.togyah.app.v3.offline.videos.adapter.OfflineVideoSubjectAdapter;
import ixvirio.togyah.app.v3.offline.videos.download.VideoSubjectsViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.base.BaseViewModel;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Screen listing the subjects that have offline videos. Every method first asks
 * EvdezoCrashReporter for a patch; when one is returned and its callSuper() is false,
 * patch.apply() runs instead of the body below.
 */
@EvdezoInclude
public final class OfflineSubjectsFragment extends ViewModelLayoutFragment implements ItemClickListener {
    /**
     * Single instance of the nested Companion, whose constructor is private and which declares no
     * members here.
     */
    public static final Companion Companion = new Companion();
    /**
     * Map from view id to the View found for it, created on first use by findCachedView and
     * emptied by clearViewCache; it stays null until the first lookup.
     */
    private HashMap viewCache99;

    /**
     * One adapter for the fragment's whole lifetime, built with this fragment as its
     * ItemClickListener so taps come back to onItemClick; setupViews attaches it and the observers
     * fill or clear it.
     */
    private final OfflineVideoSubjectAdapter adapter = new OfflineVideoSubjectAdapter(this);

    /**
     * Static accessor that lets the anonymous observers below reach the private adapter of the
     * enclosing fragment passed as $this.
     */
    public static final OfflineVideoSubjectAdapter getAdapter$ixvirio_togyah_release(OfflineSubjectsFragment $this) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "a", OfflineSubjectsFragment.class);
        return (patch == null || patch.callSuper()) ? $this.adapter : (OfflineVideoSubjectAdapter)
                patch.apply( new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(OfflineSubjectsFragment.class)
                        .setArguments(new Object[]{$this})
                        .toPatchJoinPoint());
    }

    @Override
    public void onItemClick(int position, Object data) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "a", Integer.TYPE, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position), data}).toPatchJoinPoint());
        } else {
            // The cast throws ClassCastException if the adapter reports data that is not an
            // OfflineSubjectListDataItem; position is passed on, but openChapterList uses only the
            // item.
            this.openChapterList(position, (OfflineSubjectListDataItem) data);
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "h", null);
        // Hands back the VideoSubjectsViewModel from getViewModel22; ViewModelProviders keeps one
        // instance per fragment ViewModelStore, so repeated calls return the same object.
        return (patch == null || patch.callSuper()) ? this.getViewModel22() : (BaseViewModel) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public void openChapterList(int position, OfflineSubjectListDataItem data) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "a", Integer.TYPE, OfflineSubjectListDataItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position), data}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // A click that arrives while isViewReady() is false is dropped and no activity is
            // started.
            if (!this.isViewReady()) {
                return;
            }

            OfflineVideoChapterListActivity.Companion companion = OfflineVideoChapterListActivity.Companion;
            Context context = this.getContext();
            // getContext() is null when the fragment is not attached; throwNpe then throws a
            // NullPointerException instead of starting the chapter list.
            if (context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            // The chapter list activity receives the tapped subject's name and subject id.
            companion.start(context, data.getName(), data.getSubjectId());
        }

    }

    public VideoSubjectsViewModel getViewModel22() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoSubjectsViewModel) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The provider returns the VideoSubjectsViewModel already stored for this fragment if
            // there is one; otherwise the factory from getViewModelFactory() builds it.
            ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(VideoSubjectsViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…istViewModel::class.java]");
            return (VideoSubjectsViewModel) viewModel;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // super runs first, then setupViews, and only then are the two observers registered,
            // so the empty layout, layout manager and adapter are in place before render or
            // showSubjects touch them.
            super.onViewCreated(view, savedInstanceState);
            this.setupViews();
            this.observeState();
            this.observeChapters();
        }

    }

    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "onStart", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Subjects are requested on every start, not only when the view is first created, so
            // coming back to this screen fetches the list again.
            super.onStart();
            ((VideoSubjectsViewModel) this.getViewModel()).fetchSubjects();
        }
    }

    private final void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The empty-state icon, title and description are set once here; render later only
            // shows or removes that layout.
            View empty = this.findCachedView(R.id.layoutEmpty);
            ((AppCompatImageView) empty.findViewById(R.id.iv_empty_logo)).setImageResource(R.drawable.ic_download_empty);
            TextViewPlus titleView = (TextViewPlus) empty.findViewById(R.id.tv_empty_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_empty_title");
            titleView.setText((CharSequence) "No downloads");
            TextViewPlus descriptionView = (TextViewPlus) empty.findViewById(R.id.tv_empty_description);
            Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tv_empty_description");
            descriptionView.setText((CharSequence) "Your downloads will appear here");
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
            // Tells RecyclerView that its own size does not depend on the adapter contents, so
            // item changes need not re-lay out the parent.
            recyclerView.setHasFixedSize(true);

            Context layoutContext = recyclerView.getContext();

            recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));

            Context decorationContext = recyclerView.getContext();

            Intrinsics.checkExpressionValueIsNotNull(decorationContext, "context");
            DividerItemDecoration decoration = new DividerItemDecoration(decorationContext, 1);

            Context insetContext = recyclerView.getContext();

            Intrinsics.checkExpressionValueIsNotNull(insetContext, "context");
            // The divider is indented 21 dp on the left, converted to pixels with the
            // RecyclerView's context, and 0 on the other three sides.
            decoration.setInsets(ExtensionsKt.dpToPx(insetContext, 21.0F), 0, 0, 0);
            recyclerView.addItemDecoration(decoration);
            // The adapter is attached last, after the layout manager and decoration are in place.
            recyclerView.setAdapter(this.adapter);
        }
    }

    private final void observeState() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Each status change from the view model reaches onChanged, which casts it to
            // LoadState and hands it to render; the observer is registered with this fragment as
            // its LifecycleOwner.
            CommonUtilsKt.reObserve(((VideoSubjectsViewModel) this.getViewModel()).getStatus(), (LifecycleOwner) this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        this.render((LoadState) value);
                    }
                }

                // Does nothing when a patch takes over, when isViewReady() is false or when state
                // is null; otherwise it picks which of the two views is visible.
                public final void render(LoadState state) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LoadState.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                    } else if (!OfflineSubjectsFragment.this.isViewReady()) {
                    } else if (state != null) {
                        switch (state) {
                            // LOADING hides the empty layout, shows the list and empties the
                            // adapter, so subjects from an earlier fetch are not shown while the
                            // new one runs.
                            case LOADING: {
                                View emptyView = OfflineSubjectsFragment.this.findCachedView(R.id.layoutEmpty);
                                Intrinsics.checkExpressionValueIsNotNull(emptyView, "layoutEmpty");
                                ExtensionsKt.remove(emptyView);
                                RecyclerView recyclerView = (RecyclerView) OfflineSubjectsFragment.this.findCachedView(R.id.recyclerView);
                                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                                ExtensionsKt.show2((View) recyclerView);
                                getAdapter$ixvirio_togyah_release(OfflineSubjectsFragment.this).setItems(CollectionsKt.emptyList());
                                break;
                            }
                            // FAILED and EMPTY are handled the same way: the empty layout with its
                            // "No downloads" text is shown and the list is removed, while adapter
                            // items are left as they are.
                            case FAILED:
                            case EMPTY: {
                                View emptyView = OfflineSubjectsFragment.this.findCachedView(R.id.layoutEmpty);
                                Intrinsics.checkExpressionValueIsNotNull(emptyView, "layoutEmpty");
                                ExtensionsKt.show2(emptyView);
                                RecyclerView recyclerView = (RecyclerView) OfflineSubjectsFragment.this.findCachedView(R.id.recyclerView);
                                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                                ExtensionsKt.remove((View) recyclerView);
                                break;
                            }
                            // SUCCESS only switches visibility back to the list; the items
                            // themselves come separately through the subjects observer in
                            // observeChapters.
                            case SUCCESS: {
                                View emptyView = OfflineSubjectsFragment.this.findCachedView(R.id.layoutEmpty);
                                Intrinsics.checkExpressionValueIsNotNull(emptyView, "layoutEmpty");
                                ExtensionsKt.remove(emptyView);
                                RecyclerView recyclerView = (RecyclerView) OfflineSubjectsFragment.this.findCachedView(R.id.recyclerView);
                                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                                ExtensionsKt.show2((View) recyclerView);
                                break;
                            }
                            // Any other LoadState value leaves both views unchanged.
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    private final void observeChapters() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Each new subject list from the view model reaches showSubjects, cast from Object to
            // List.
            CommonUtilsKt.reObserve(((VideoSubjectsViewModel) this.getViewModel()).getSubjects(), (LifecycleOwner) this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        this.showSubjects((List) value);
                    }
                }

                public final void showSubjects(List<OfflineSubjectListDataItem> subjects) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjects}).toPatchJoinPoint());
                    } else if (!OfflineSubjectsFragment.this.isViewReady()) {
                    } else {
                        // A null list is ignored and the adapter keeps its current items, for
                        // example the empty list that the LOADING state set.
                        if (subjects != null) {
                            OfflineVideoSubjectAdapter subjectAdapter = getAdapter$ixvirio_togyah_release(OfflineSubjectsFragment.this);
                            subjectAdapter.setItems(subjects);
                        }
                    }
                }
            });
        }
    }

    /**
     * The class is final, so this is always
     * "ixvirio.togyah.app.v3.offline.videos.activity.OfflineSubjectsFragment".
     */
    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            String tn = this.getClass().getName();
            Intrinsics.checkExpressionValueIsNotNull((Object) tn, "this.javaClass.name");
            return tn;
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "E", null);
        // Here a patch whose callSuper() is true runs the superclass clearViewCache instead of
        // this class's body, so viewCache99 is not cleared on that path.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
        } else {
            // Only the entries are removed; the map itself stays allocated for later lookups.
            HashMap cache = this.viewCache99;
            if (cache != null) {
                cache.clear();
            }

        }
    }

    // Looks views up by id once and keeps them until clearViewCache().
    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "a", Integer.TYPE);
        if (patch != null) {
            return (View)(!patch.callSuper() ? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint()) : super.findCachedView(id));
        } else {
            // Example: the first call for R.id.recyclerView misses, finds the view under getView()
            // and stores it; later calls return the stored view with no new findViewById.
            if (this.viewCache99 == null) {
                this.viewCache99 = new HashMap();
            }

            HashMap cache = this.viewCache99;


            View cached = (View) cache.get(id);
            if (cached == null) {
                View content = this.getView();
               // getView() is null before the view hierarchy exists and after it is destroyed; the
               // method then returns null and caches nothing.
               if (content == null) {
                   return null;
               }
                cached = content.findViewById(id);

                HashMap viewCache = this.viewCache99;
               // The id is boxed to an Integer key; a null result from findViewById is stored too,
               // but because a null get counts as a miss, that id is looked up again on the next
               // call.
               viewCache.put(id, cached);
            }

            return cached;
        }
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "d", null);
        // A patch result is unboxed with Conversions.intValue; otherwise the layout is
        // fragment_offline_subjects.
        return (patch != null && !patch.callSuper()) ? Conversions.intValue(patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : R.layout.fragment_offline_subjects;
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "onDestroyView", null);
        // With a patch that defers, only super.onDestroyView runs, so the view cache is not
        // cleared on that path.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
        } else {
            super.onDestroyView();
            // The cache is cleared after super.onDestroyView, so when the view is created again
            // findCachedView searches the new hierarchy and does not return views from the
            // destroyed one.
            this.clearViewCache();
        }
    }


}
