/*
 * A list section whose adapter exists from construction; the adapter's click callback receives a
 * user id and opens that user's profile. BaseFragment supplies the presenter through
 * createPresenter(); in onDetach2() the fragment wires the horizontal list to the adapter, then
 * asks the attached presenter to load friends, which come back through showPlans(). Errors go to
 * the host's ProfileCallbacks, captured in onAttach and cleared in onDetach.
 */
package ixvirio.togyah.app.newDesign.profile.fragments.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.ProfileCallbacks;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.profile.adapters.upgrade.FriendsAdapter;
import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService;
import ixvirio.togyah.app.newDesign.profile.plan.FriendsPresenter;
import ixvirio.togyah.app.newDesign.profile.views.PlanListView;

import java.lang.ref.WeakReference;
import java.util.List;

import drarorex.library.MyPlan.c.FriendsUpgraded;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The plan screen's section of friends who upgraded: the presenter loads them, a tap opens that
 * friend's profile, and a failed load goes to the host's error view like the other sections.
 */
public final class FriendsFragment extends BaseFragment<FriendsPresenter> implements PlanListView {

    /**
     * Mirrors a Kotlin companion object so callers can write
     * FriendsFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    /**
     * Created with the fragment, so the click callback exists before any view; it returns
     * Unit.INSTANCE because Kotlin's Function1 must return a value.
     */
    private final FriendsAdapter friendsAdapter = new FriendsAdapter(true, new Function1<Integer, Unit>() {
        @Override
        public Unit invoke(Integer userId) {
            Activity activity = getActivity();
            // A tap after the fragment left its activity, or one with no id, is ignored.
            if (activity != null && userId != null) {
                ProfileActivity.launchForUser(new WeakReference<>(activity), userId.longValue());
            }
            return Unit.INSTANCE;
        }
    });
    private ProfileCallbacks listener;

    public static final class Companion {
        private Companion() {
        }

        public FriendsFragment newInstance() {
            // No arguments are set; the friends come from the presenter.
            return new FriendsFragment();
        }
    }

    @Override
    public FriendsPresenter createPresenter() {
        MyPlanApiService apiService = ApiClient.createService(MyPlanApiService.class,
                ApiClient.getClient(getActivity(), PreferenceDataHelper.getInstance(getActivity())));
        return new FriendsPresenter(apiService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_plan_friends, container, false);
    }

    @Override
    public void onDetach2() {
        // Needs the view to exist; getView() is not checked for null here.
        RecyclerView friendsList = getView().findViewById(R.id.friends_list);
        friendsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        friendsList.setAdapter(friendsAdapter);
        // The adapter is attached before loading so showPlans() has a list to fill.
        getAttachedPresenter().loadFriends();
    }

    @Override
    public void showPlans(List<FriendsUpgraded> friends) {
        // Replaces the adapter's data with the loaded friends.
        friendsAdapter.setFriends(friends);
    }

    @Override
    public void showError(String action, Function0<Unit> callback) {
        // Without a host listener, for example after onDetach, the error is dropped.
        if (listener != null) {
            listener.showError(action, callback);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProfileCallbacks) {
            listener = (ProfileCallbacks) context;
        } else {
            // The host must implement ProfileCallbacks, or attaching fails at once.
            throw new RuntimeException(context + " must implement ProfileCallbacks");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is neither kept nor called.
        listener = null;
    }

    @Override
    protected String getScreenName() {
        return "FriendsFragment";
    }
}
