/*
 * Shows a school's leaderboard as a horizontal list of users and opens a user's profile when one
 * is tapped. The host must implement two callback interfaces, or attaching fails. The load path
 * has four steps: set up the list, mark the adapter as loading, schedule a delayed redraw, then
 * ask the presenter to fetch. Results come back through showLeaderBoard, which fills the adapter
 * or reports an empty board, or through showConfirmation, which ends loading and gives the host a
 * callback that starts the load again. Every method first asks EvdezoCrashReporter for a patch; if
 * one exists and callSuper() is false, the patch runs instead and the body below it is skipped.
 */
package ixvirio.togyah.app.newDesign.school.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService;
import ixvirio.togyah.app.newDesign.school.adapter.LeaderBoardAdapter;
import ixvirio.togyah.app.newDesign.school.b.SchoolView;
import ixvirio.togyah.app.newDesign.school.presenter.LeaderBoardPresenter;
import ixvirio.togyah.app.newDesign.school.view.SchoolLeaderBoardView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Gets its presenter from BaseFragment, typed as LeaderBoardPresenter, and is also the
 * SchoolLeaderBoardView that the presenter's results are shown through.
 */
@EvdezoInclude
public final class SchoolLeaderBoardFragment extends BaseFragment<LeaderBoardPresenter> implements SchoolLeaderBoardView {
    /**
     * The single Companion instance, which is the way other code creates this fragment.
     */
    public static final SchoolLeaderBoardFragment.Companion Companion = new SchoolLeaderBoardFragment.Companion();
    /**
     * Created only in setupRecyclerView, so it is null until then; that is why every use below
     * checks it for null.
     */
    private LeaderBoardAdapter adapter;
    /**
     * The attached context cast to SchoolView; showConfirmation uses it to hand a reload callback
     * to the host.
     */
    private SchoolView callbackListener;
    /**
     * The attached context cast to the listener; it is told when a loaded board has no users.
     */
    private SchoolLeaderBoardInteractionListener leaderBoardListener;
    // Views looked up by id, cached until the view is destroyed
    private HashMap viewCache;

    @Override
    protected String getScreenName() {
        // Same patch check as every method here: a non-null patch with callSuper() false replaces
        // the body entirely.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Fixed name this screen reports under.
        return "school_profile_leader_board";
    }

    @Override
    public void onAttach(Context context) {
        // A patch that skips the body also skips super.onAttach and leaves both listener fields
        // null.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        super.onAttach(context);
        // The host must implement both interfaces, and they are checked in order; a host missing
        // both fails on this first check.
        if (!(context instanceof SchoolLeaderBoardInteractionListener)) {
            throw new RuntimeException(context + " must implement SchoolLeaderBoardInteractionListener");
        }
        leaderBoardListener = (SchoolLeaderBoardInteractionListener) context;
        // Only reached once the first cast has passed, so a failure here leaves
        // leaderBoardListener already set.
        if (!(context instanceof SchoolView)) {
            throw new RuntimeException(context.toString() + " must implement FragmentCallbackListener");
        }
        callbackListener = (SchoolView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // attachToRoot is false, so the fragment framework adds the inflated view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_school_leader_board, container, false);
    }

    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // setupRecyclerView must run first: it creates the adapter that loadLeaderBoard marks as
        // loading, and it needs the inflated view to exist.
        setupRecyclerView();
        loadLeaderBoard();
    }

    /**
     * Lets the host react when the fetched board has no users, for example by hiding this section.
     */
    public interface SchoolLeaderBoardInteractionListener {
        void onEmptyLeaderBoard();
    }

    @EvdezoInclude
    public static final class Companion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }

        /**
         * Builds a plain fragment with no arguments bundle; it needs nothing else, since all its
         * data comes from the presenter.
         */
        public final SchoolLeaderBoardFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.Companion.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (SchoolLeaderBoardFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return new SchoolLeaderBoardFragment();
        }
    }

    @Override
    public LeaderBoardPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Builds a new presenter on every call instead of caching one, so each call creates its
        // own API service.
        return createPresenter();
    }

    @Override
    public void showLeaderBoard(LeaderBoard leaderBoard) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "a", LeaderBoard.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{leaderBoard})
                    .toPatchJoinPoint());
            return;
        }
        // A null board or a null user list does nothing at all: the loading flag stays set and the
        // host is not told.
        if (leaderBoard != null) {
            final List users = leaderBoard.getUsers();
            if (leaderBoard.getUsers() != null) {
                // A non-empty list fills the adapter; an empty list leaves the adapter untouched
                // and notifies the host instead.
                if (users.size() > 0) {
                    // The listener captures this same users list, so taps map to positions in the
                    // list that was shown.
                    OnPageChangedListener clickListener = new OnPageChangedListener() {
                        @Override
                        public final void onPageChanged(int position) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                                return;
                            }
                            // Guards against stale or odd positions: with 3 users, position 3 or
                            // -1 is ignored, and only 0 to 2 open a profile.
                            if (users != null && users.size() > position && position >= 0) {
                                // The tap is tracked first, then the profile is opened with the
                                // user's numeric id as a string, e.g. 42 becomes "42".
                                int userId = ((LeaderBoardUser) users.get(position)).getId();
                                UiEventTracker.trackTap(SchoolLeaderBoardFragment.this.getContext(), "school_profile",
                                        "tap_profile_leaderboard", new String[]{""});
                                Utils.openProfile(SchoolLeaderBoardFragment.this.getContext(), String.valueOf(userId));
                            }
                        }
                    };
                    // The listener is set before the users and the refresh, so rows bound by
                    // notifyDataSetChanged already have it.
                    if (adapter != null) {
                        adapter.setClickListener(clickListener);
                    }
                    if (adapter != null) {
                        // Loading is switched off before the refresh so the redraw shows users
                        // instead of the loading state.
                        adapter.setLoading(false);
                    }
                    if (adapter != null) {
                        adapter.setUsers(users);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Called only for a non-null but empty user list.
                    if (leaderBoardListener != null) {
                        leaderBoardListener.onEmptyLeaderBoard();
                    }
                }
            }
        }
    }

    @Override
    public void showConfirmation(String message, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "a", String.class, Function0.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message, function})
                    .toPatchJoinPoint());
            return;
        }
        // Ends the loading state and redraws before asking the host, so the list does not stay
        // stuck in loading while the host shows the message.
        if (adapter != null) {
            adapter.setLoading(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Without a SchoolView host nothing is shown, and no reload is offered.
        if (callbackListener != null) {
            @EvdezoInclude
            final class ReloadCallback extends Lambda implements Function0 {
                ReloadCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    Patch patch = EvdezoCrashReporter.getPatch(ReloadCallback.class, "b", null);
                    if (patch != null && !patch.callSuper()) {
                        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                    // Returns Unit.INSTANCE, which is what a Kotlin no-result function gives back.
                    reload();
                    return Unit.INSTANCE;
                }

                public final void reload() {
                    Patch patch = EvdezoCrashReporter.getPatch(ReloadCallback.class, "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }
                    // Goes through loadLeaderBoard, so a retry sets the loading flag again and
                    // schedules another delayed redraw.
                    SchoolLeaderBoardFragment.this.loadLeaderBoard();
                }
            }
            // The host receives the message and decides when to call the callback, if ever.
            callbackListener.requestData(message, new ReloadCallback());
        }
    }

    public LeaderBoardPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The API client is built from the activity and its stored preferences, so this needs the
        // fragment attached; getActivity() is null otherwise.
        SchoolProfileApiService mySchoolProfileApiService = ApiClient.createService(SchoolProfileApiService.class,
                ApiClient.getClient(getActivity(), PreferenceDataHelper.getInstance(getActivity())));
        return new LeaderBoardPresenter(mySchoolProfileApiService);
    }

    public final void loadLeaderBoard() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Marks the adapter as loading without redrawing it; the redraw comes from the delayed
        // runnable below.
        if (adapter != null) {
            adapter.setLoading(true);
        }
        // Handler() with no argument is bound to the calling thread's Looper, so this must be
        // called on a thread with one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // Reads the field when the runnable runs, 300 ms later, not when it was posted; a
                // null adapter at that time is simply skipped.
                LeaderBoardAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }
            }
        }, 300L);
        // The fetch starts right after the redraw is scheduled, so a fast response can reach
        // showLeaderBoard before the 300 ms redraw; that redraw then just repaints the loaded
        // users.
        getAttachedPresenter().loadLeaderBoard();
    }

    private final void setupRecyclerView() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // _$_findCachedViewById returns null when there is no view, so calling this before
        // onCreateView or after onDestroyView ends in a NullPointerException.
        RecyclerView leaderBoardsRecycler = (RecyclerView) _$_findCachedViewById(R.id.leaderBoardsRecycler);
        // Horizontal and not reversed, so users run left to right in list order.
        leaderBoardsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Any earlier adapter, with its users and click listener, is dropped in favour of this
        // empty one.
        adapter = new LeaderBoardAdapter();
        // The second lookup is answered from viewCache, not from the view tree.
        RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.leaderBoardsRecycler);
        recycler.setAdapter(adapter);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint());
        }
        // The map is made lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null entry, whether missing or stored as null, always leads to a fresh search of the
        // view tree.
        if (view == null) {
            View root = getView();
            // With no view yet, or after it is destroyed, nothing is cached and null comes back.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // Stores even a null result from findViewById; the next call for that id searches the
            // tree again.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A null map means no lookup has happened yet, so there is nothing to clear.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolLeaderBoardFragment.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The cache is cleared after the view is destroyed, so a view created later does not get
        // views from the old tree.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
