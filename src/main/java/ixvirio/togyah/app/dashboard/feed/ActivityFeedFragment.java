/*
 * Shows a paged activity feed, either for the signed-in user (no arguments) or for another user's
 * profile (a bundle with "user_id"). Pages are requested through ApiService with the timestamp of
 * the last loaded row. FeedPageCallback passes each JSON reply to ActivityFeedSyncer. A
 * CursorLoader over the local feed table, filtered by source and user, supplies the cursor that
 * FeedAdapter shows. Scrolling to the end asks for the next page, and the isLoading and isLastPage
 * flags stop duplicate or extra requests. When the syncer reports a zero case for the user's own
 * feed, a list of suggestions in a second RecyclerView replaces the feed.
 */
package ixvirio.togyah.app.dashboard.feed;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.fragments.FeedFragment;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CleverTapHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.dashboard.adapters.FeedAdapter;
import ixvirio.togyah.app.dashboard.adapters.FeedZeroCaseAdapter;
import ixvirio.togyah.app.dashboard.constants.FeedConstants;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;
import ixvirio.togyah.app.dashboard.data.SuggestionSync;
import ixvirio.togyah.app.dashboard.feedsync.ActivityFeedSyncer;
import ixvirio.togyah.app.message.AnnouncementMessage;
import ixvirio.togyah.app.newDesign.inviteFriends.InviteFriendsActivity;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;
import ixvirio.togyah.app.widget.TextView.FeedLayoutManager;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;

/**
 * Receives the local feed cursor through loader callbacks, reloads on pull-to-refresh, and gets
 * empty or non-empty notices from FeedAdapter; clicks on the zero-case button arrive through
 * onClick.
 */
@EvdezoInclude
public class ActivityFeedFragment extends FeedFragment implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener,
        FeedAdapter.DataStateListener {

    /**
     * Fills feedList with suggestions, with zeroCaseView as its header, when the feed has no
     * items.
     */
    FeedZeroCaseAdapter zeroCaseAdapter;
    /**
     * Holds the suggestions last parsed by SuggestionSync, kept so the zero-case list can be
     * filled from them.
     */
    AnnouncementMessage[] suggestions;
    private FeedAdapter feedAdapter;
    private boolean needsRefresh;
    private String feedSource;
    /**
     * Whose feed is shown: the signed-in user's id by default, replaced by the "user_id" argument
     * for a profile feed. It stays 0 if neither is available.
     */
    private long userId;
    Resources resources;
    /**
     * Inflated once and reused as the zero-case header; onItemsEmpty, onItemsAvailable and
     * SuggestionsCallback switch the visibility of its parts.
     */
    View zeroCaseView;
    private Button findFriendsButton;
    private ApiService apiService;

    /**
     * True for the first page and after a refresh; only then does loadFeed show the full-screen
     * loading state.
     */
    private boolean isInitialLoad;
    /**
     * Set once a reply marks the last page, which stops scroll paging; onRefresh clears it.
     */
    private boolean isLastPage;
    /**
     * Keeps the scroll listener from sending a second page request while one is in flight. Either
     * callback clears it, and so does the listener when no timestamp is found.
     */
    private boolean isLoading;
    /**
     * Timestamp sent as the "timestamp" parameter to fetch the page after the rows already loaded.
     */
    private String lastTimestamp;
    /**
     * Second list used only for suggestions; the code keeps either it or the feed's recyclerView
     * visible, not both.
     */
    private RecyclerView feedList;
    private boolean isProfileFeed;
    private FeedLayoutManager layoutManager;
    private HashMap<String, Object> analyticsParams;

    /**
     * Needs both extras on the broadcast, then marks the adapter's current activity id as seen in
     * the local table; an empty id is skipped.
     */
    private BroadcastReceiver testAttemptedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("test-id") && intent.hasExtra("is-attempted")) {
                if (!TextUtils.isEmpty(feedAdapter.getActivityId()))
                    markFeedItemSeen(feedAdapter.getActivityId());
            }
        }
    };
    /**
     * Set only by FeedPageCallback: true when the server reply is not a zero case. onLoadFinished
     * shows "There are no recent activities" only then, so the text does not appear while
     * suggestions are being fetched.
     */
    private boolean showEmptyState;

    public ActivityFeedFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ActivityFeedFragment.
     */
    public static ActivityFeedFragment newInstance(Bundle args) {
        // Null args give the user's own feed; a bundle makes it a profile feed, and onCreateView
        // reads its "user_id" long.
        ActivityFeedFragment fragment = new ActivityFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The recyclerView, swipeRefreshLayout and zeroCaseText fields used below come from the
        // parent class and are not declared in this file.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.feedbg));

        view.findViewById(R.id.back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        view.findViewById(R.id.invite_friends_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
            }
        });

        view.findViewById(R.id.shopping_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubscription();
            }
        });

        // The icon background is mutated first so the colour filter affects only this view's
        // drawable. DrawableCompat handles tinting from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById(R.id.invite_icon).getBackground().mutate().setColorFilter(Color.parseColor("#55BBEA"), PorterDuff.Mode.SRC_IN);
        } else {
            androidx.core.graphics.drawable.DrawableCompat.setTint(view.findViewById(R.id.invite_icon).getBackground(), Color.parseColor("#55BBEA"));
        }

        final FragmentActivity activity = getActivity();
        // Rebuilt on every view creation; loadFeed and the suggestions request both use this
        // instance.
        apiService = ApiClient.createService(ApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        resources = getResources();

        layoutManager = new FeedLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The application keeps the user id as a string, so it is parsed to a long. With no user
        // loaded, userId keeps its previous value.
        if (((DrarorexApplication) (getActivity()).getApplicationContext()).getUser() != null)
            userId = Long.valueOf(((DrarorexApplication) (getActivity()).getApplicationContext()).getUser().getId());
        Bundle bundle = getArguments();

        // No arguments means the user's own feed with toolbar and invite bar shown. Otherwise this
        // is a profile feed, and its source value keeps its rows apart in the shared local table.
        if (bundle == null) {
            //own activity feed
            view.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.invite_friends_layout).setVisibility(View.VISIBLE);
            feedSource = "activityFeed";
        } else {
            //profile feed of the given user
            isProfileFeed = true;
            view.findViewById(R.id.invite_friends_layout).setVisibility(View.GONE);
            userId = bundle.getLong("user_id");
            feedSource = "profileFeed";
        }
        // Inflated without a parent so it can be attached later as the header of zeroCaseAdapter.
        zeroCaseView = inflater.inflate(R.layout.p_feed_zerocase, null, false);
        findFriendsButton = zeroCaseView.findViewById(R.id.btn_find_friends);
        // The fragment is the listener; onClick below dispatches by view id.
        findFriendsButton.setOnClickListener(this);

        zeroCaseAdapter = new FeedZeroCaseAdapter(getActivity());
        // The adapter reports data state back through onItemsEmpty and onItemsAvailable because
        // this fragment is passed as its listener.
        feedAdapter = new FeedAdapter(getActivity(), getLoaderManager(), recyclerView, userId, feedSource, userId, this);
        recyclerView.setAdapter(feedAdapter);

        feedList = view.findViewById(R.id.recycler_view_suggestions);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Paging fires when the last item is reached. Example: 5 visible children, first
                // visible position 15 and 20 items give 5 + 15 >= 20, so the next page is
                // requested.
                int visibleCount = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                //Checks for is the user has scrolled down and the recycler view is about to end
                if (!isLoading && !isLastPage) {
                    if (visibleCount + pastVisibleItems >= totalCount) {
                        // A negative first position is skipped, so a list showing no items never
                        // starts paging.
                        if (pastVisibleItems >= 0) {
                            isInitialLoad = false;
                            isLoading = true;

                            // Posted so the loading footer is changed outside the scroll callback
                            // rather than during it.
                            ActivityFeedFragment.this.recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    feedAdapter.setShowLoading(true);
                                }
                            });

                            //Getting the last cursor and the lastTimestamp from it
                            Cursor cursor = feedAdapter.getLatestCursor();
                            try {
                                // Reads column 14 only when the cursor has a column named
                                // "timestamp".
                                if (cursor != null && cursor.getColumnIndex("timestamp") != -1) {
                                    lastTimestamp = cursor.getString(14);
                                }
                                //If it is empty, fall back to the timestamp of the previous row
                                if (TextUtils.isEmpty(lastTimestamp)) {
                                    if (cursor != null) {
                                        cursor.moveToPrevious();
                                        if (cursor.getColumnIndex("timestamp") != -1) {
                                            lastTimestamp = cursor.getString(14);
                                        }
                                    }
                                }
                                // With no timestamp no request is sent, and isLoading is cleared
                                // so a later scroll can try again.
                                if (!TextUtils.isEmpty(lastTimestamp))
                                    loadFeed(lastTimestamp);
                                else
                                    isLoading = false;
                            } catch (Exception e) {
                                isLoading = false;
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            }
        });

        // Starts the local cursor loader; if onCreateLoader returns null, no cursor is delivered.
        getLoaderManager().initLoader(FeedConstants.threshold, null, this);

        swipeRefreshLayout.setOnRefreshListener(this);

        // An empty timestamp asks for the first page and shows the full loading state.
        isInitialLoad = true;
        loadFeed("");

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Tracks the page view only when the fragment becomes visible while attached;
        // analyticsParams is rebuilt each time.
        if (isVisibleToUser && getActivity() != null) {
            analyticsParams = new HashMap<>();
            analyticsParams.put("screen_name", "friends");
            CleverTapHelper.trackPageView(getContext(), analyticsParams);
            AnalyticsHolder.Companion.getInstance().trackEvent("viewed_activity_feed_app", null,
                    PreferenceDataHelper.getInstance(getActivity()));
        }
    }

    /**
     * Empty feed: hide the suggestions heading and separator in the zero-case header and offer the
     * find-friends button.
     */
    @Override
    public void onItemsEmpty() {
        zeroCaseView.findViewById(R.id.separator).setVisibility(View.GONE);
        zeroCaseView.findViewById(R.id.suggestionText).setVisibility(View.GONE);
        findFriendsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Items present: the opposite of onItemsEmpty, showing the heading and hiding the button.
     */
    @Override
    public void onItemsAvailable() {
        zeroCaseView.findViewById(R.id.separator).setVisibility(View.VISIBLE);
        zeroCaseView.findViewById(R.id.suggestionText).setVisibility(View.VISIBLE);
        findFriendsButton.setVisibility(View.GONE);
    }

    /**
     * Sends one page request. The timestamp chooses between a first-page callback (empty) and a
     * next-page callback, and isProfileFeed chooses between the profile endpoint and the own-feed
     * endpoint.
     */
    private void loadFeed(String timestamp) {

        if (isInitialLoad) {
            showLoading();
        }

        // "page" is always "next"; only the timestamp changes between the first page ("") and
        // later pages.
        Map<String, String> params = new androidx.collection.ArrayMap<>(2);
        params.put("timestamp", timestamp);
        params.put("page", "next");

        FeedPageCallback feedPageCallback;
        if (TextUtils.isEmpty(timestamp)) {
            feedPageCallback = new FeedPageCallback(true, isProfileFeed);
        } else {
            feedPageCallback = new FeedPageCallback(false, isProfileFeed);
        }
        final Gson gson = new Gson();
        // Both come from JSON in stored preferences; if either parses to null, nothing is sent and
        // no callback runs.
        Course course = gson.fromJson(PreferenceDataHelper.getInstance(getContext()).getCourseJson(), Course.class);
        User user = gson.fromJson(PreferenceDataHelper.getInstance(getContext()).getUserJson(), User.class);

        if (user != null && course != null) {
            Call<ResponseBody> call;

            if (isProfileFeed)
                call = apiService.getProfileFeed(userId, params);
            else
                call = apiService.getFeed(params);

            // Must run before enqueue, because showSuccess builds its ActivityFeedSyncer from
            // these values.
            feedPageCallback.setRequestParams(params, user, course, feedSource, userId);
            call.enqueue(feedPageCallback);
        }
    }

    private void showEmptyMessage() {

        // Shows the text only when there is no adapter or it has zero items.
        if (feedAdapter == null || feedAdapter.getItemCount() == 0) {
            zeroCaseText.setVisibility(View.VISIBLE);
            zeroCaseText.setText("There are no recent activities");
        }
    }

    private void hideEmptyMessage() {
        zeroCaseText.setVisibility(View.GONE);
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Returns a loader only when "activityFeed" is kept in the local provider. Its rows are
        // filtered by feedSource and userId, so own and profile feeds in one table do not mix.
        if (Utils.isStoredInLocalProvider(getContext(), "activityFeed"))
            return new androidx.loader.content.CursorLoader(getActivity(), ActivityFeedUris.FeedUris.uri, null, "source=? AND user_id=?", new String[]{feedSource, String.valueOf(userId)}, null);
        else
            return null;
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader loader) {

    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, final Cursor cursor) {

        // While the RecyclerView is computing a layout, this result is not applied. Otherwise the
        // cursor swap is posted so it runs outside the layout pass.
        if (!recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    feedAdapter.setShowLoading(false);
                    feedAdapter.swapCursor(cursor);
                }
            });

            // An empty cursor shows the message only if the last reply set showEmptyState; a
            // non-empty one always hides it.
            if (cursor.getCount() == 0) {
                if (showEmptyState)
                    showEmptyMessage();
            } else {
                hideEmptyMessage();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the zero-case find-friends button is handled here.
        if (v.getId() == R.id.btn_find_friends)
            openInviteFriends();
    }

    private void openInviteFriends() {
        startActivity(new Intent(getContext(), InviteFriendsActivity.class));
        AnalyticsHelper.trackTap("activity_feed", "find_friends", new String[]{""});
    }

    @Override
    public void onRefresh() {
        // Resets all paging state before reloading, so scroll paging works again after the list
        // had reached its last page.
        isInitialLoad = true;
        isLastPage = false;
        isLoading = false;
        needsRefresh = true;
        hideEmptyMessage();
        loadFeed("");
    }

    /**
     * Both callbacks check this before touching views, because replies can arrive after the
     * fragment is detached.
     */
    public boolean isFragmentReady() {
        return getActivity() != null && isAdded();
    }

    private void openSubscription() {
        // The context is wrapped in a WeakReference before being passed on.
        SubscriptionActivity.launch(new WeakReference<Context>(getContext()));
    }


    /**
     * Marks one feed row as seen by setting its extra_field_3 column to "1" through the content
     * resolver.
     */
    private void markFeedItemSeen(String activityId) {
        String[] projection = {"extra_field_3"};
        String selection = "feed_id=?";
        String[] args = new String[]{activityId};

        Cursor cursor = getContext().getContentResolver().query(ActivityFeedUris.FeedUris.uri,
                projection, selection, args, null);
        // Updates only when the row exists and is not already "1", which avoids a needless write;
        // the cursor is closed either way.
        if (cursor != null && cursor.moveToFirst() && !"1".equals(cursor.getString(0))) {
            ContentValues cv = new ContentValues();
            cv.put("extra_field_3", "1");
            getContext().getContentResolver().update(ActivityFeedUris.FeedUris.uri, cv, selection, args);
        }
        if (cursor != null)
            cursor.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so it follows the fragment's lifetime
        // rather than its view's.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(testAttemptedReceiver,
                new IntentFilter("tes-attempted-receiver"));
    }

    @Override
    public void onDestroy() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(testAttemptedReceiver);
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "activity_feed";
    }

    /**
     * Handles the suggestions reply when the user's own feed is in its zero case.
     */
    @EvdezoInclude
    private class SuggestionsCallback extends JsonResponseCallback {

        boolean isFirstPage;
        private long userId;
        private boolean isProfile;

        public SuggestionsCallback(boolean isFirstPage, long userId, boolean isProfile) {
            this.isFirstPage = isFirstPage;
            this.userId = userId;
            this.isProfile = isProfile;
        }

        @Override
        protected void showError(String error) {

            if (getActivity() != null) {
                hideLoading();
            }
        }

        @Override
        protected void showSuccess(JSONObject response) {

            if (getActivity() != null) {
                hideLoading();

                // All the work happens only when isFirstPage is false, which is what the single
                // caller passes; otherwise only the loading state is hidden.
                if (!this.isFirstPage) {
                    swipeRefreshLayout.setRefreshing(false);

                    suggestions = new SuggestionSync(response, isProfile, userId).suggestions;

                    if (getActivity() != null) {
                        // Suggestions replace the feed only if it is still empty when the reply
                        // arrives.
                        if (feedAdapter != null && feedAdapter.getItemCount() == 0) {

                            zeroCaseAdapter.setItems(suggestions);
                            // With no suggestions either, the header falls back to the
                            // find-friends button alone.
                            if (suggestions.length == 0) {
                                zeroCaseView.findViewById(R.id.separator).setVisibility(View.GONE);
                                zeroCaseView.findViewById(R.id.suggestionText).setVisibility(View.GONE);
                                findFriendsButton.setVisibility(View.VISIBLE);
                            }
                            // feedList gets a fresh LinearLayoutManager and the zero-case adapter,
                            // then takes the feed's place on screen.
                            feedList.setLayoutManager(new LinearLayoutManager(getContext()));

                            zeroCaseAdapter.setHeaderView(zeroCaseView);
                            feedList.setAdapter(zeroCaseAdapter);
                            recyclerView.setVisibility(View.GONE);
                            feedList.setVisibility(View.VISIBLE);
                            hideEmptyMessage();
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles one page reply: it clears the paging guard, stops the loading indicators, passes the
     * JSON to ActivityFeedSyncer, and decides between feed and zero case.
     */
    @EvdezoInclude
    private class FeedPageCallback extends JsonResponseCallback {

        boolean isFirstPage;
        private String source;
        private String userIdText;
        private Map<String, String> params;
        private User user;
        private Course course;
        boolean isProfileFeed;

        public FeedPageCallback(boolean isFirstPage, boolean isProfileFeed) {
            this.isFirstPage = isFirstPage;
            this.isProfileFeed = isProfileFeed;
        }

        @Override
        protected void showError(String error) {

            // Cleared before the readiness check, so the guard is released even when the fragment
            // is already gone.
            isLoading = false;

            if (!isFragmentReady()) return;

            // On error only the indicators are stopped; the loaded rows and paging position stay
            // as they were.
            hideLoading();
            swipeRefreshLayout.setRefreshing(false);

            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    feedAdapter.setShowLoading(false);
                }
            });
        }

        @Override
        protected void showSuccess(JSONObject response) {

            isLoading = false;

            if (!isFragmentReady()) return;

            hideLoading();
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    feedAdapter.setShowLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            ActivityFeedSyncer activityFeedSyncer = new ActivityFeedSyncer(params, user, course, source, ActivityFeedFragment.this.userId);
            // Any non-null "is_last_page" entry in the syncer's result stops further scroll
            // paging.
            if ((activityFeedSyncer.syncActivityFeed(response).get("is_last_page")) != null)
                isLastPage = true;

            // Zero case: the empty text is suppressed, and what follows depends on whose feed this
            // is.
            if (activityFeedSyncer.syncActivityFeed(response).get("zero_case_status")) {
                showEmptyState = false;
                // This class has no userId field, so this compares the signed-in user's id with
                // the fragment's userId. Another user's empty profile just hides loading, while
                // the user's own feed fetches suggestions.
                if (!((DrarorexApplication) (getActivity()).getApplicationContext()).getUser().getId().equalsIgnoreCase(String.valueOf(userId)))
                    hideLoading();
                else {
                    hideEmptyMessage();
                    apiService.getSuggestions().enqueue(new SuggestionsCallback(false, userId, false));
                }
            } else {
                // Non-zero case: the feed list is shown again in place of suggestions, and
                // onLoadFinished may now show the empty text.
                showEmptyState = true;
                feedList.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                hideEmptyMessage();
                hideLoading();
            }
        }

        /**
         * Stores the request context that showSuccess passes to ActivityFeedSyncer.
         */
        public void setRequestParams(Map<String, String> params, User user, Course course, String source, long userId) {
            this.source = source;
            this.params = params;
            this.userIdText = String.valueOf(userId);
            this.user = user;
            this.course = course;
        }
    }
}
