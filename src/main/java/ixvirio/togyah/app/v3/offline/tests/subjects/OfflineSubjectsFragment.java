/*
 * Shows a list of offline test items in a RecyclerView, or an empty layout reading "No downloads",
 * and opens TestsActivity when an item is tapped. onViewCreated sets up the views and then
 * subscribes to two LiveData streams of OfflineTestsViewModel: getStatus decides whether the list
 * or the empty layout is visible, and getTests fills the adapter. onStart calls loadTests each
 * time the fragment starts. Views are looked up by id through findCachedView, whose map is emptied
 * in onDestroyView. Each method, including those of the two anonymous observers, first checks for
 * an Evdezo patch.
 */
package ixvirio.togyah.app.v3.offline.tests.subjects;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.chapter.ui.list.DividerItemDecoration;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.offline.tests.adapter.OfflineTestsAdapter;
import ixvirio.togyah.app.v3.offline.tests.viewmodel.OfflineTestsViewModel;
import ixvirio.togyah.app.v3.tests.ui.activity.TestsActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.base.BaseViewModel;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Every method first asks EvdezoCrashReporter for a patch keyed by this class, a short name and
 * the parameter types. When a patch exists and callSuper() is false, the patch's result replaces
 * the method.
 */
@EvdezoInclude
public final class OfflineSubjectsFragment extends ViewModelLayoutFragment implements ItemClickListener {
    /**
     * Created together with the fragment and reused across view recreations. It receives this
     * fragment as its ItemClickListener, so item taps come back through onItemClick.
     */
    private final OfflineTestsAdapter adapter = new OfflineTestsAdapter(this);
    /**
     * Maps an Integer view id to the View found for it. It is created lazily by findCachedView, so
     * it is null until the first lookup.
     */
    private HashMap viewCache;

    /**
     * Returns the simple class name, here "OfflineSubjectsFragment", unless a patch supplies the
     * value.
     */
    @Override
    protected String getScreenName() {
        // A registered Evdezo patch runs instead of the method body
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            // The patch gets the fragment as target and an empty argument array, and its Object
            // result is cast to String.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return getClass().getSimpleName();
    }

    /**
     * Turns a tapped item into a TestsActivity launch. The context is read first, so a fragment
     * that is not attached launches nothing.
     */
    public void bindItem(int position, TestsItemModel data) {
        // The patch name "a" is shared by several methods here, so the lookup also passes the
        // parameter types (int, TestsItemModel) to tell them apart.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "a", int.class,
                TestsItemModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position), data}).toPatchJoinPoint());
            return;
        }
        Context $receiver = getContext();
        // getContext() is null once the fragment is detached; in that case the tap is ignored.
        if ($receiver != null) {
            TestSeriesType testTypeId = data.getTestTypeId();
            int i;
            // A test type of TEST_SERIES is passed on as 1; every other type is passed on as 3.
            switch (testTypeId) {
                case TEST_SERIES:
                    i = 1;
                    break;
                default:
                    i = 3;
                    break;
            }
            int type = i;
            TestsActivity.Companion companion = TestsActivity.companion;
            // The third argument is always true for launches from this screen.
            companion.launch($receiver, type, true);
        }
    }

    /**
     * Called by the base fragment to get its view model; the work is passed to obtainViewModel.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (BaseViewModel) obtainViewModel();
    }

    /**
     * Static accessor that the anonymous observers use to reach the private adapter. It takes the
     * fragment explicitly, and its patch target is the class rather than an instance.
     */
    public static final OfflineTestsAdapter getAdapter(OfflineSubjectsFragment offlineSubjectsFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "a", OfflineSubjectsFragment.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineTestsAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineSubjectsFragment.class).setArguments(new Object[]{offlineSubjectsFragment})
                    .toPatchJoinPoint());
        }
        return offlineSubjectsFragment.adapter;
    }

    /**
     * Gets the view model through the factory supplied by the base class.
     */
    public OfflineTestsViewModel obtainViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (OfflineTestsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        ViewModelProvider.Factory viewModelFactory = getViewModelFactory();
        // ViewModelProviders scopes the instance to this fragment, so repeated calls, and calls
        // after a configuration change, return the same OfflineTestsViewModel.
        ViewModel t = ViewModelProviders.of((Fragment) this, viewModelFactory).get(OfflineTestsViewModel.class);
        return (OfflineTestsViewModel) t;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "onViewCreated", View.class,
                Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
            return;
        }
        // super runs first so the base class has finished its view work before the views are
        // configured here.
        super.onViewCreated(view, savedInstanceState);
        // The views are set up before the observers are registered, because LiveData can deliver a
        // stored value at once; the adapter is then already attached and the empty layout already
        // filled in.
        setupViews();
        observeState();
        observeSubjects();
    }

    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "onStart", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // loadTests runs on every start, not only on the first, so returning to the screen reloads
        // the list.
        super.onStart();
        ((OfflineTestsViewModel) getViewModel()).loadTests();
    }

    /**
     * Fills the empty layout with a download icon and fixed texts, then prepares the RecyclerView.
     * It needs a created view, because findCachedView returns null when getView() is null.
     */
    private final void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        View layoutEmpty = findCachedView(R.id.layoutEmpty);
        ((AppCompatImageView) layoutEmpty.findViewById(R.id.iv_empty_logo)).setImageResource(R.drawable.ic_download_empty);
        TextViewPlus textViewPlus = (TextViewPlus) layoutEmpty.findViewById(R.id.tv_empty_title);
        textViewPlus.setText("No downloads");
        TextViewPlus textViewPlus2 = (TextViewPlus) layoutEmpty.findViewById(R.id.tv_empty_description);
        textViewPlus2.setText("Your downloads will appear here");
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents do not
        // change its own size.
        recyclerView.setHasFixedSize(true);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Context context2 = recyclerView.getContext();
        // The divider takes its context from the RecyclerView and gets 1 as its second argument.
        DividerItemDecoration $receiver = new DividerItemDecoration(context2, 1);
        Context context3 = recyclerView.getContext();
        // A left inset of 26 dp is turned into pixels for the screen density; the other insets
        // stay at 0.
        $receiver.setInsets(ExtensionsKt.dpToPx(context3, 26.0F), 0, 0, 0);
        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) $receiver);
        // The same adapter instance is attached every time the view is created, so it keeps its
        // items across view recreations.
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Switches between the list and the empty layout as the view model's load status changes.
     */
    private final void observeState() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        CommonUtilsKt.reObserve(((OfflineTestsViewModel) getViewModel()).getStatus(), this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The patch is looked up under the observer's own anonymous class rather than the
                // fragment, and its target is the observer.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                            .toPatchJoinPoint());
                    return;
                }
                // LiveData delivers an untyped Object here, so it is cast to LoadState before it
                // is handled.
                onStatusChanged((LoadState) o);
            }

            public final void onStatusChanged(LoadState status) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LoadState.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{status})
                            .toPatchJoinPoint());
                    return;
                }
                // A status can arrive when the fragment's view is missing; views are touched only
                // once isViewReady() is true.
                if (!OfflineSubjectsFragment.this.isViewReady()) {
                    return;
                }
                // A null status changes nothing. The switch covers four cases; any other value
                // also leaves the views as they are.
                if (status != null) {
                    switch (status) {
                        case LOADING: {
                            View layoutEmpty = OfflineSubjectsFragment.this.findCachedView(R.id.layoutEmpty);
                            ExtensionsKt.hide(layoutEmpty);
                            RecyclerView recyclerView = (RecyclerView) OfflineSubjectsFragment.this.findCachedView(R.id.recyclerView);
                            ExtensionsKt.show((View) recyclerView);
                            // While loading, the list stays visible but its items are replaced by
                            // CollectionsKt.emptyList().
                            getAdapter(OfflineSubjectsFragment.this).setItems(kotlin.collections.CollectionsKt.emptyList());
                            break;
                        }
                        // FAILED and EMPTY share one branch: the empty layout is shown and the
                        // list is hidden. The adapter's items are left untouched.
                        case FAILED:
                        case EMPTY: {
                            View layoutEmpty = OfflineSubjectsFragment.this.findCachedView(R.id.layoutEmpty);
                            ExtensionsKt.show(layoutEmpty);
                            RecyclerView recyclerView = (RecyclerView) OfflineSubjectsFragment.this.findCachedView(R.id.recyclerView);
                            ExtensionsKt.hide((View) recyclerView);
                            break;
                        }
                        // SUCCESS only swaps visibility back to the list; the items themselves
                        // come from the tests observer.
                        case SUCCESS: {
                            View layoutEmpty = OfflineSubjectsFragment.this.findCachedView(R.id.layoutEmpty);
                            ExtensionsKt.hide(layoutEmpty);
                            RecyclerView recyclerView = (RecyclerView) OfflineSubjectsFragment.this.findCachedView(R.id.recyclerView);
                            ExtensionsKt.show((View) recyclerView);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Keeps the adapter's items in step with the view model's tests LiveData. Unlike the other
     * methods, it uses an else branch instead of an early return after the patch.
     */
    private final void observeSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            CommonUtilsKt.reObserve(((OfflineTestsViewModel) getViewModel()).getTests(), this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                                .toPatchJoinPoint());
                        return;
                    }
                    onTestsChanged((List) o);
                }

                // Receives the list after the untyped Object from onChanged has been cast to List.
                public final void onTestsChanged(List<TestsItemModel> tests) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tests})
                                .toPatchJoinPoint());
                        return;
                    }
                    // Same guard as for status changes: no adapter update while the view is not
                    // ready.
                    if (!OfflineSubjectsFragment.this.isViewReady()) {
                        return;
                    }
                    // A null list is ignored, so the previously shown items stay in the adapter.
                    if (tests != null) {
                        getAdapter(OfflineSubjectsFragment.this).setItems(tests);
                    }
                }
            });
        }
    }

    /**
     * Callback from the adapter. The item is cast to TestsItemModel and handed to bindItem
     * together with its position.
     */
    @Override
    public void onItemClick(int position, Object data) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "a", int.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position), data}).toPatchJoinPoint());
            return;
        }
        bindItem(position, (TestsItemModel) data);
    }

    /**
     * Without a patch, it destroys the view and then empties the view cache, so views of the
     * destroyed layout are not returned after the view is recreated.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // When a patch exists but callSuper() is true, only super.onDestroyView() runs and
            // clearViewCache is not called from here.
            super.onDestroyView();
            return;
        }
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Empties the id-to-view map but keeps the map instance itself. With no map yet created, there
     * is nothing to clear.
     */
    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
        } else if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Looks up views by id once and caches them
    @Override
    public View findCachedView(int i) {
        // With a patch whose callSuper() is true, the lookup is passed to the base class and the
        // local cache is not used.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "a", int.class);
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)})
                    .toPatchJoinPoint()) : super.findCachedView(i));
        }
        // The map is created on the first lookup, whether that comes before or after a
        // clearViewCache call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached view is returned directly. For example, once R.id.recyclerView has been found,
        // later calls reuse it without calling findViewById.
        if (view != null) {
            return view;
        }
        View $receiver = getView();
        // With no root view, null is returned and nothing is stored, so a later call after the
        // view exists searches again.
        if ($receiver == null) {
            return null;
        }
        View findViewById = $receiver.findViewById(i);
        // The result is stored even when findViewById returns null; because get() then yields
        // null, that id is searched again on the next call.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectsFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // The patch returns an Object, which Conversions.intValue turns into the int layout
            // id.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The layout inflated for this fragment, which must contain layoutEmpty and recyclerView
        // for setupViews and the observers to work.
        return R.layout.fragment_offline_subjects;
    }
}
