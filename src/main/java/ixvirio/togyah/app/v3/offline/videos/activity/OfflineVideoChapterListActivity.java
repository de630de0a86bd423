/*
 * Shows the downloaded chapters of one subject and opens the video list for a chapter the user
 * taps. Companion.start puts the subject name and id into an Intent, and setupViews reads them
 * back. setupViews then fills the header, builds the ChapterAdapter and RecyclerView, and
 * registers LiveData observers, throttled click streams and a scroll listener. onResume asks the
 * OfflineVideosViewModel to load chapters; load-state changes switch between the list, the empty
 * layout and the retry layout, and each chapter list goes into the adapter. The nested observers
 * and listeners reach back through findCachedView, the static bridges getViewModelOf,
 * getChapterAdapterOf and updateHeaderAlphaOf, or the enclosing instance, so the adapter must
 * exist before any loading or chapter event arrives.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.chapter.ui.list.DividerItemDecoration;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;
import ixvirio.togyah.app.v3.offline.videos.adapter.ChapterAdapter;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideosViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Every method below first asks EvdezoCrashReporter for a patch keyed by this class, a short
 * method key and the exact parameter types. If a patch exists and callSuper() is false,
 * patch.apply replaces the whole body. Otherwise the local body runs. Keep the key string and type
 * list in step with each signature, or the lookup no longer matches.
 */
@EvdezoInclude
public final class OfflineVideoChapterListActivity extends ViewModelActivity implements ItemClickListener {

    /**
     * Created on first use by the local body of findCachedView and keyed by view id; nothing in
     * this class removes entries from it.
     */
    private HashMap viewCache;
    /**
     * Image loader used once in setupViews for the subject icon. Nothing in this class assigns it,
     * so it must be set from outside before setupViews runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    public ImageLoader glideDelegate;
    /**
     * Assigned in setupViews and read through getChapterAdapterOf or the RecyclerView. It stays
     * unset when setupViews finishes early because an extra is missing.
     */
    private ChapterAdapter chapterAdapter;

    /**
     * Static bridge that gives the nested observers and consumers the activity's view model. The
     * local body casts getViewModel() to OfflineVideosViewModel, so a base class that returned
     * another type would throw ClassCastException here.
     */
    public static final OfflineVideosViewModel getViewModelOf(
            OfflineVideoChapterListActivity offlineVideoChapterListActivity) {
        // Several methods of this class share the key "a", among them updateHeaderAlphaOf,
        // showError, onItemClick and findCachedView, so only the parameter-type list tells these
        // lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.class, "a",
                OfflineVideoChapterListActivity.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance receiver, so the class itself is the target and the
            // activity travels as the first argument.
            return (OfflineVideosViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoChapterListActivity.class)
                    .setArguments(new Object[]{offlineVideoChapterListActivity}).toPatchJoinPoint());
        } else {
            return (OfflineVideosViewModel) offlineVideoChapterListActivity.getViewModel();
        }
    }

    /**
     * Static bridge that lets HeaderOffsetListener, a static nested class, reach the private
     * updateHeaderAlpha of the activity it holds.
     */
    public static final void updateHeaderAlphaOf(OfflineVideoChapterListActivity offlineVideoChapterListActivity,
            int maxHeight, int verticalOffset) {
        // Uses the same key and int pair as updateHeaderAlpha; only the leading activity type
        // keeps the two lookups apart.
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "a", OfflineVideoChapterListActivity.class,
                        Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            offlineVideoChapterListActivity.updateHeaderAlpha(maxHeight, verticalOffset);
        } else {
            // The ints are boxed into Integer objects because the join point carries its arguments
            // as an Object array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoChapterListActivity.class)
                    .setArguments(new Object[]{offlineVideoChapterListActivity, new Integer(maxHeight), new Integer(verticalOffset)})
                    .toPatchJoinPoint());
        }
    }

    /**
     * Holds the static start helper, which callers reach through the Companion field.
     */
    @EvdezoInclude
    public static final class Companion {

        /**
         * Takes a DefaultConstructorMarker and ignores it, so the static Companion field can be
         * built with a null marker while the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Starts this activity from any Context. The two extra keys written here must match the
         * keys setupViews reads, or the new activity sees them as missing and finishes at once.
         */
        public final void start(Context context, String subjectName, String subjectId) {
            Patch patch = EvdezoCrashReporter
                    .getPatch(OfflineVideoChapterListActivity.Companion.class, "a", Context.class,
                            String.class, String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{context, subjectName, subjectId}).toPatchJoinPoint());
            } else {
                // Each check throws as soon as its argument is null, before any Intent is built.
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
                Intrinsics.checkParameterIsNotNull(subjectId, "subjectId");
                Intent intent = new Intent(context, OfflineVideoChapterListActivity.class);
                intent.putExtra("subject_name", subjectName);
                intent.putExtra("subject_id", subjectId);
                context.startActivity(intent);
            }
        }
    }

    /**
     * An inner class rather than a static one, so it can call onBackPressed on the enclosing
     * activity. setupClickListeners subscribes it to back-icon clicks.
     */
    final class BackClickConsumer implements Consumer<Object> {

        BackClickConsumer() {
        }

        public final void accept(Object obj) {
            Patch patch = EvdezoCrashReporter
                    .getPatch(OfflineVideoChapterListActivity.BackClickConsumer.class, "accept", Object.class);
            // The click value is ignored; each click that gets through the throttle in
            // setupClickListeners acts as one back press.
            if (patch == null || patch.callSuper()) {
                OfflineVideoChapterListActivity.this.onBackPressed();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{obj}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Stateless error handler for the back-click stream, shared through INSTANCE.
     */
    static final class BackClickErrorConsumer implements Consumer<Throwable> {

        public static final BackClickErrorConsumer INSTANCE = new BackClickErrorConsumer();

        BackClickErrorConsumer() {
        }

        /**
         * Only prints the stack trace. In RxJava an error is terminal, so the stream has already
         * ended when this runs and later clicks on the back icon no longer reach
         * BackClickConsumer.
         */
        public final void accept(Throwable th) {
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.BackClickErrorConsumer.class,
                    "accept", Throwable.class);
            if (patch == null || patch.callSuper()) {
                th.printStackTrace();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{th}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Handles taps on the refresh control inside the retry layout that showError makes visible.
     */
    final class RefreshClickConsumer implements Consumer<Object> {

        RefreshClickConsumer() {
        }

        public final void accept(Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.RefreshClickConsumer.class,
                    "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                // loadChapters is given whatever getSelectedChapterId returns, the same call
                // onResume makes, so a refresh repeats the resume-time load.
                OfflineVideosViewModel viewModel = OfflineVideoChapterListActivity
                        .getViewModelOf(OfflineVideoChapterListActivity.this);
                viewModel.loadChapters(OfflineVideoChapterListActivity
                        .getViewModelOf(OfflineVideoChapterListActivity.this).getSelectedChapterId());
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{obj}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Error handler for the refresh stream; like BackClickErrorConsumer, it only prints, and the
     * stream it served has ended.
     */
    static final class RefreshClickErrorConsumer implements Consumer<Throwable> {

        public static final RefreshClickErrorConsumer INSTANCE = new RefreshClickErrorConsumer();

        RefreshClickErrorConsumer() {
        }

        public final void accept(Throwable th) {
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.RefreshClickErrorConsumer.class,
                    "accept", Throwable.class);
            if (patch == null || patch.callSuper()) {
                th.printStackTrace();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{th}).toPatchJoinPoint());
            }
        }
    }

    /**
     * LiveData observer for the view model's loading state. As a static nested class it keeps its
     * own reference to the activity.
     */
    public static final class LoadStateObserver implements Observer {
        final OfflineVideoChapterListActivity activity;

        public LoadStateObserver(
                OfflineVideoChapterListActivity offlineVideoChapterListActivity) {
            this.activity = offlineVideoChapterListActivity;
        }

        @Override
        public void onChanged(Object obj) {
            // The value arrives untyped and is cast to LoadState, so a LiveData carrying another
            // type would throw ClassCastException here.
            Patch patch = EvdezoCrashReporter
                    .getPatch(OfflineVideoChapterListActivity.LoadStateObserver.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                onLoadStateChanged((LoadState) obj);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{obj}).toPatchJoinPoint());
            }
        }

        /**
         * Maps each LoadState to the views on screen. EMPTY removes the list and shows
         * layoutEmpty. LOADING shows the list and clears its items. SUCCESS removes the retry and
         * empty layouts and shows the list. FAILED removes the list and the empty layout, then
         * hands over to showError.
         */
        public final void onLoadStateChanged(LoadState loadState) {
            Patch patch = EvdezoCrashReporter
                    .getPatch(OfflineVideoChapterListActivity.LoadStateObserver.class, "a", LoadState.class);
            if (patch == null || patch.callSuper()) {
                // A null state changes nothing, and any enum value not listed falls to the default
                // branch, which also changes nothing.
                if (loadState != null) {
                    switch (loadState) {
                        // EMPTY does not touch retry_layout_videos; only SUCCESS removes it.
                        case EMPTY:
                            RecyclerView recyclerView = (RecyclerView) this.activity
                                    .findCachedView(R.id.chapterRv);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "chapterRv");
                            ExtensionsKt.remove((View) recyclerView);
                            View findCachedView = this.activity.findCachedView(R.id.layoutEmpty);
                            Intrinsics.checkExpressionValueIsNotNull(findCachedView, "layoutEmpty");
                            ExtensionsKt.show(findCachedView);
                            return;
                        case LOADING:
                            RecyclerView recyclerView2 = (RecyclerView) this.activity
                                    .findCachedView(R.id.chapterRv);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "chapterRv");
                            ExtensionsKt.show((View) recyclerView2);
                            // The adapter is read through getChapterAdapterOf, which throws if
                            // setupViews has not created it yet. observeLoadState is called only
                            // after the adapter is built, which keeps this read from throwing. The
                            // cleared list stays empty until ChaptersObserver receives the next
                            // list.
                            OfflineVideoChapterListActivity.getChapterAdapterOf(this.activity)
                                    .setItems(CollectionsKt.emptyList());
                            return;
                        case SUCCESS:
                            View findCachedView2 = this.activity.findCachedView(R.id.retry_layout_videos);
                            Intrinsics.checkExpressionValueIsNotNull(findCachedView2, "retry_layout_videos");
                            ExtensionsKt.remove(findCachedView2);
                            View findCachedView3 = this.activity.findCachedView(R.id.layoutEmpty);
                            Intrinsics.checkExpressionValueIsNotNull(findCachedView3, "layoutEmpty");
                            ExtensionsKt.remove(findCachedView3);
                            RecyclerView recyclerView3 = (RecyclerView) this.activity
                                    .findCachedView(R.id.chapterRv);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "chapterRv");
                            ExtensionsKt.show((View) recyclerView3);
                            return;
                        case FAILED:
                            RecyclerView recyclerView4 = (RecyclerView) this.activity
                                    .findCachedView(R.id.chapterRv);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "chapterRv");
                            ExtensionsKt.remove((View) recyclerView4);
                            View findCachedView4 = this.activity.findCachedView(R.id.layoutEmpty);
                            Intrinsics.checkExpressionValueIsNotNull(findCachedView4, "layoutEmpty");
                            ExtensionsKt.remove(findCachedView4);
                            // With a null message, showError uses the something_wentwrong string
                            // whenever StringUtils.isEmpty counts null as empty.
                            this.activity.showError(null);
                            return;
                        default:
                            return;
                    }
                }
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{loadState}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Observer for the view model's chapter list. Each non-null list replaces the adapter's items,
     * and a null list is ignored.
     */
    public static final class ChaptersObserver implements Observer {
        final OfflineVideoChapterListActivity activity;

        public ChaptersObserver(
                OfflineVideoChapterListActivity offlineVideoChapterListActivity) {
            this.activity = offlineVideoChapterListActivity;
        }

        @Override
        public void onChanged(Object obj) {
            // The value is cast to a raw List without checking its elements, so a wrong element
            // type only fails later, where items are read as OfflineChapterListDataItem.
            Patch patch = EvdezoCrashReporter
                    .getPatch(OfflineVideoChapterListActivity.ChaptersObserver.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                onChaptersChanged((List) obj);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{obj}).toPatchJoinPoint());
            }
        }

        public final void onChaptersChanged(List<OfflineChapterListDataItem> list) {
            Patch patch = EvdezoCrashReporter
                    .getPatch(OfflineVideoChapterListActivity.ChaptersObserver.class, "a", List.class);
            if (patch == null || patch.callSuper()) {
                if (list != null) {
                    // Needs the adapter already built, like the LOADING branch of
                    // LoadStateObserver; observeChapters runs after the adapter is assigned.
                    OfflineVideoChapterListActivity.getChapterAdapterOf(this.activity).setItems(list);
                }
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{list}).toPatchJoinPoint());
            }
        }
    }

    /**
     * An inner class so it can read views through the enclosing activity. setupScrollElevation
     * attaches it only on API 21 and later.
     */
    public final class ScrollElevationListener implements NestedScrollView.OnScrollChangeListener {

        ScrollElevationListener() {
        }

        @Override
        public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The local body decides from the view itself rather than from scrollY.
            // canScrollVertically(-1) is true while any content lies above the visible area.
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.ScrollElevationListener.class,
                    "a", NestedScrollView.class, Integer.TYPE, Integer.TYPE,
                    Integer.TYPE, Integer.TYPE);
            if (patch == null || patch.callSuper()) {
                // Lift the app bar only while the content is scrolled away from the top
                if (nestedScrollView != null && nestedScrollView.canScrollVertically(-1)) {
                    AppBarLayout appBarLayout = (AppBarLayout) OfflineVideoChapterListActivity.this
                            .findCachedView(R.id.appbarLayout);
                    Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "appbarLayout");
                    // The elevation is set again on every scroll event, not only when the top is
                    // crossed, so repeated calls with the same value are normal.
                    appBarLayout.setElevation(ExtensionsKt.dpToPx(OfflineVideoChapterListActivity.this, 4.0f));
                } else {
                    AppBarLayout appBarLayout2 = (AppBarLayout) OfflineVideoChapterListActivity.this
                            .findCachedView(R.id.appbarLayout);
                    Intrinsics.checkExpressionValueIsNotNull(appBarLayout2, "appbarLayout");
                    // A null NestedScrollView also lands here and sets the bar's elevation to
                    // zero.
                    appBarLayout2.setElevation(0.0f);
                }
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{nestedScrollView, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)})
                        .toPatchJoinPoint());
            }
        }
    }

    /**
     * Static nested listener that holds its activity directly and forwards each app-bar offset to
     * the header fade.
     */
    static final class HeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        final OfflineVideoChapterListActivity activity;

        HeaderOffsetListener(
                OfflineVideoChapterListActivity offlineVideoChapterListActivity) {
            this.activity = offlineVideoChapterListActivity;
        }

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.HeaderOffsetListener.class,
                    "onOffsetChanged", AppBarLayout.class, Integer.TYPE);
            if (patch == null || patch.callSuper()) {
                OfflineVideoChapterListActivity offlineVideoChapterListActivity = this.activity;
                Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "appBarLayout");
                // getTotalScrollRange is the full collapse distance. AppBarLayout reports offsets
                // from 0 when expanded down to minus that range when collapsed, which is why
                // updateHeaderAlpha takes the absolute value.
                OfflineVideoChapterListActivity.updateHeaderAlphaOf(offlineVideoChapterListActivity,
                        appBarLayout.getTotalScrollRange(), i);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{appBarLayout, new Integer(i)}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Static accessor to the private adapter, used by the nested observers. When setupViews has
     * not assigned the adapter, the local body throws UninitializedPropertyAccessException instead
     * of returning null.
     */
    public static final ChapterAdapter getChapterAdapterOf(
            OfflineVideoChapterListActivity offlineVideoChapterListActivity) {
        // Key "b"; a patch for it must return a ChapterAdapter, since its result is cast to that
        // type.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.class, "b",
                OfflineVideoChapterListActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (ChapterAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoChapterListActivity.class)
                    .setArguments(new Object[]{offlineVideoChapterListActivity}).toPatchJoinPoint());
        } else {
            ChapterAdapter chapterAdapter = offlineVideoChapterListActivity.chapterAdapter;
            if (chapterAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chapterAdapter");
            }
            return chapterAdapter;
        }
    }

    /**
     * Single shared instance through which callers reach start.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Adapter click callback. The item arrives untyped and is cast to OfflineChapterListDataItem,
     * so a source passing another item type would throw ClassCastException here.
     */
    @Override
    public void onItemClick(int i, Object obj) {
        // The key "a" with int and Object differs from openChapter's lookup only in the second
        // type, so the two can be patched separately.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.class, "a", Integer.TYPE, Object.class);
        if (patch == null || patch.callSuper()) {
            openChapter(i, (OfflineChapterListDataItem) obj);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(i), obj}).toPatchJoinPoint());
        }
    }

    /**
     * The local body only delegates to createViewModel, so a patch on key "f" also changes what
     * this returns, unless key "g" is patched too.
     */
    @Override
    public SchedulerViewModel getViewModel2() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "g", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            return (SchedulerViewModel) createViewModel();
        }
    }

    /**
     * Opens the video list of one chapter through OfflineVideoListActivity's companion, passing
     * the chapter name first and the chapter id second.
     */
    public void openChapter(int i, OfflineChapterListDataItem offlineChapterListDataItem) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.class, "a", Integer.TYPE,
                OfflineChapterListDataItem.class);
        if (patch == null || patch.callSuper()) {
            // A null item throws here, before anything is launched.
            Intrinsics.checkParameterIsNotNull(offlineChapterListDataItem, "data");
            OfflineVideoListActivity.Companion companion = OfflineVideoListActivity.companion;
            Context context = this;
            companion
                    .launch(context, offlineChapterListDataItem.getChapterName(), offlineChapterListDataItem.getChapterId());
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(i), offlineChapterListDataItem}).toPatchJoinPoint());
        }
    }

    /**
     * Runs the whole screen setup in an order the other methods depend on. The extras are checked
     * first. The adapter is created before the RecyclerView receives it and before
     * observeLoadState and observeChapters register observers that read it. The click and scroll
     * hooks are attached last.
     */
    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "e", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            // The extras are read under the same keys Companion.start writes; any other way of
            // starting this activity must supply both keys.
            String stringExtra = getIntent().getStringExtra("subject_id");
            String stringExtra2 = getIntent().getStringExtra("subject_name");
            CharSequence charSequence = stringExtra;
            CharSequence charSequence2 = stringExtra2;
            // Both the subject id and the subject name are required
            if (charSequence == null || StringsKt.isBlank(charSequence)
                    || charSequence2 == null || StringsKt.isBlank(charSequence2)) {
                // Returning right after finish() leaves chapterAdapter unset and registers no
                // observers, click streams or scroll listener.
                finish();
                return;
            }
            ((OfflineVideosViewModel) getViewModel()).setSubjectName(stringExtra);
            ((OfflineVideosViewModel) getViewModel()).setSelectedChapterId(stringExtra2);
            // The subject name goes into both titles; subjectNameHeaderTv is the one
            // updateHeaderAlpha fades in as the bar collapses.
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.subjectNameTv);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "subjectNameTv");
            textViewPlus.setText(charSequence2);
            TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.subjectNameHeaderTv);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "subjectNameHeaderTv");
            textViewPlus2.setText(charSequence2);
            TextViewPlus textViewPlus3 = (TextViewPlus) findCachedView(R.id.totalChapterTv);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus3, "totalChapterTv");
            // A fixed literal, so this label is the same whatever the number of chapters.
            textViewPlus3.setText("Downloads");
            // The status bar and app bar colours come from AppUtils.getSubjectColor, keyed by the
            // subject_name extra. The value must be a string Color.parseColor accepts, or it
            // throws IllegalArgumentException.
            ExtensionsKt
                    .setStatusBarWithColor(
                            this, Color.parseColor(AppUtils.getSubjectColor(stringExtra2)));
            // glideDelegate must already be assigned at this point; AppUtils.getDefaultSubjectIcon
            // is passed as the placeholder argument.
            ImageLoader imageLoader = this.glideDelegate;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.subjectIv);
            Context context = this;
            imageLoader
                    .loadWithPlaceholder(appCompatImageView, AppUtils.getSubjectImagePath(context, stringExtra2),
                            AppUtils.getDefaultSubjectIcon());
            // The same colour string is fetched again for the adapter, which takes it as a string
            // rather than as a parsed int.
            String subjectColor = AppUtils.getSubjectColor(stringExtra2);
            Intrinsics.checkExpressionValueIsNotNull(subjectColor, "AppUtils.getSubjectColor(subjectName)");
            // From here on getChapterAdapterOf returns this adapter instead of throwing.
            this.chapterAdapter = new ChapterAdapter(this, subjectColor);
            ((AppBarLayout) findCachedView(R.id.appbarLayout))
                    .setBackgroundColor(Color.parseColor(AppUtils.getSubjectColor(stringExtra2)));
            ((AppBarLayout) findCachedView(R.id.appbarLayout))
                    .addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) new HeaderOffsetListener(this));
            // If chapterRv is not found, list setup is skipped, while the rest of setupViews still
            // runs.
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.chapterRv);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents
                // do not change the RecyclerView's own size, so those updates need no new layout
                // of the view itself.
                recyclerView.setHasFixedSize(true);
                Context recyclerContext = recyclerView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(recyclerContext, "context");
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerContext, 1);
                Context insetContext = recyclerView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(insetContext, "context");
                // Only the first inset is non-zero: 21 dp converted to pixels for this display.
                dividerItemDecoration.setInsets(ExtensionsKt.dpToPx(insetContext, 21.0f), 0, 0, 0);
                recyclerView.addItemDecoration(dividerItemDecoration);
                ChapterAdapter chapterAdapter = this.chapterAdapter;
                if (chapterAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chapterAdapter");
                }
                recyclerView.setAdapter(chapterAdapter);
            }
            // The empty-state views are looked up inside layoutEmpty with plain findViewById, and
            // their image and texts are set here in code.
            View findCachedView = findCachedView(R.id.layoutEmpty);
            ((AppCompatImageView) findCachedView.findViewById(R.id.iv_empty_logo))
                    .setImageResource(R.drawable.ic_download_empty);
            TextViewPlus textViewPlus4 = (TextViewPlus) findCachedView.findViewById(R.id.tv_empty_title);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus4, "tv_empty_title");
            textViewPlus4.setText("No downloads");
            TextViewPlus textViewPlus5 = (TextViewPlus) findCachedView.findViewById(R.id.tv_empty_description);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus5, "tv_empty_description");
            textViewPlus5.setText("Your downloads will appear here");
            // These four calls come after the adapter and views above exist, which the observers,
            // streams and listener rely on.
            observeLoadState();
            observeChapters();
            setupClickListeners();
            setupScrollElevation();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Chapters are requested on every resume, not only on first start, and always after
     * super.onResume().
     */
    @Override
    protected void onResume() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "onResume", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            // Android throws SuperNotCalledException when an activity's onResume does not call
            // through to super, so this call must stay.
            super.onResume();
            ((OfflineVideosViewModel) getViewModel())
                    .loadChapters(((OfflineVideosViewModel) getViewModel()).getSelectedChapterId());
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Attaches the listener only on API 21 (LOLLIPOP) and later, where View.setElevation exists;
     * on older versions no scroll listener is set.
     */
    private final void setupScrollElevation() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "h", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((NestedScrollView) findCachedView(R.id.nestedScrollView))
                        .setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) new ScrollElevationListener());
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Shows the retry layout with a message. An empty message is replaced by the
     * something_wentwrong string. The connection-error line and the watch-offline link are
     * removed, the message goes into offline_tv, and the retry layout is shown last. Each lookup
     * is null-checked, so a missing view only skips its own step.
     */
    public final void showError(String str) {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            // The else-if matters only when isEmpty returns false for null; it turns that case
            // into a NullPointerException through Intrinsics.throwNpe.
            if (StringUtils.isEmpty(str)) {
                str = getResources().getString(R.string.something_wentwrong);
                Intrinsics.checkExpressionValueIsNotNull(str, "resources.getString(topp…ring.something_wentwrong)");
            } else if (str == null) {
                Intrinsics.throwNpe();
            }
            // retry_layout_videos is fetched four times through findCachedView; after the first
            // non-null lookup the map returns the cached view.
            View findCachedView = findCachedView(R.id.retry_layout_videos);
            if (findCachedView != null) {
                View findViewById = findCachedView.findViewById(R.id.connection_error_msg_tv);
                if (findViewById != null) {
                    ExtensionsKt.remove(findViewById);
                }
            }
            View findCachedView2 = findCachedView(R.id.retry_layout_videos);
            if (findCachedView2 != null) {
                TextViewPlus textViewPlus = (TextViewPlus) findCachedView2.findViewById(R.id.offline_tv);
                if (textViewPlus != null) {
                    textViewPlus.setText(str);
                }
            }
            View findCachedView3 = findCachedView(R.id.retry_layout_videos);
            if (findCachedView3 != null) {
                View findViewById2 = findCachedView3.findViewById(R.id.tv_watch_offline_videos);
                if (findViewById2 != null) {
                    ExtensionsKt.remove(findViewById2);
                }
            }
            View findCachedView4 = findCachedView(R.id.retry_layout_videos);
            if (findCachedView4 != null) {
                ExtensionsKt.show(findCachedView4);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str})
                    .toPatchJoinPoint());
        }
    }

    /**
     * Wires the back icon and the refresh control in the retry layout to throttled click streams.
     */
    private final void setupClickListeners() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "i", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            // throttleFirst passes the first click and drops any further clicks for the next 500
            // ms, so a fast double tap causes one back press.
            Disposable subscribe = RxView.clicks((AppCompatImageView) findCachedView(R.id.backIv))
                    .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new BackClickConsumer(),
                            BackClickErrorConsumer.INSTANCE);
            // Subscriptions go into the collection returned by getDisposables(); nothing else in
            // this class keeps them.
            getDisposables().add(subscribe);
            // The refresh control is found with findViewById inside retry_layout_videos, not
            // through the cache, and its stream is subscribed even while the retry layout is
            // hidden.
            Disposable subscribe2 = RxView.clicks(findCachedView(R.id.retry_layout_videos)
                    .findViewById(R.id.offline_refresh_layout)).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new RefreshClickConsumer(), RefreshClickErrorConsumer.INSTANCE);
            getDisposables().add(subscribe2);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Builds the view model through ViewModelProviders with the base class's factory. For the same
     * ViewModelStore the provider returns the existing instance, so the view model and its data
     * survive configuration changes.
     */
    public OfflineVideosViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideosViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, getViewModelFactory())
                    .get(OfflineVideosViewModel.class);
            // The message string is used only if the provider returned null.
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…terViewModel::class.java]");
            return (OfflineVideosViewModel) viewModel;
        }
    }

    /**
     * Registers LoadStateObserver on the view model's loading state through
     * CommonUtilsKt.reObserve, with this activity as the LifecycleOwner.
     */
    private final void observeLoadState() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "l", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            CommonUtilsKt
                    .reObserve(((OfflineVideosViewModel) getViewModel()).getLoadingState(), (LifecycleOwner) this,
                            (Observer) new LoadStateObserver(this));
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Turns the collapse fraction f = |offset| / maxHeight into two alphas: 1 - 1.5f for the
     * header and 2f - 1 for the header title. With maxHeight 300, an offset of -150 gives f 0.5,
     * header 0.25 and title 0; an offset of -300 gives f 1, header -0.5 and title 1. The header is
     * gone by f = 2/3, and the title only appears above f = 1/2.
     */
    private final void updateHeaderAlpha(int maxHeight, int verticalOffset) {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "a", Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Fade the header out and the collapsed title in as the app bar collapses
            float f = ((float) Math.abs(verticalOffset)) / ((float) maxHeight);
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.headerLayout);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "headerLayout");
            // The alphas are not clamped here; for f above 2/3 the header value is negative. With
            // maxHeight 0 the float division yields NaN or infinity instead of throwing.
            constraintLayout.setAlpha(1.0f - (1.5f * f));
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.subjectNameHeaderTv);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "subjectNameHeaderTv");
            textViewPlus.setAlpha((f * 2.0f) - 1.0f);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[]{new Integer(maxHeight), new Integer(verticalOffset)}).toPatchJoinPoint());
    }

    /**
     * Registers ChaptersObserver on the view model's chapter list in the same way observeLoadState
     * registers the loading-state observer.
     */
    private final void observeChapters() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "m", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            CommonUtilsKt
                    .reObserve(((OfflineVideosViewModel) getViewModel()).getChapters(), (LifecycleOwner) this,
                            (Observer) new ChaptersObserver(this));
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    /**
     * Looks views up by id and caches them in viewCache. Unlike the other methods, a patch that
     * asks for the super call sends this lookup to the base class's findCachedView instead of the
     * local body, and viewCache is then not used.
     */
    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivity.class, "a", Integer.TYPE);
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            if (view == null) {
                // A missing id stores null, which reads as a miss the next time, so an absent view
                // is searched for again on every call.
                view = findViewById(i);
                this.viewCache.put(Integer.valueOf(i), view);
            }
            return view;
        } else if (patch.callSuper()) {
            return super.findCachedView(i);
        } else {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        }
    }

    /**
     * Returns R.layout.activity_subject_v3; every id that this class reads through findCachedView
     * is looked up in that layout.
     */
    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter
                .getPatch(OfflineVideoChapterListActivity.class, "d", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            return R.layout.activity_subject_v3;
        }
        // patch.apply returns an Object, so Conversions.intValue turns its result back into the
        // int resource id.
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint()));
    }
}
