/*
 * Shows a paged list of friends for one achievement group, which arrives as a serializable intent
 * extra. The presenter is built from the profile API service, that group and the screen density
 * folder. It reports back through the ProfileDetailsView methods to toggle the loader, set the
 * title, append rows or show the empty state. onDetach2 sets up the layout, views, adapter and a
 * scroll listener that asks for the next page at the list's end. Tapping a row opens that friend's
 * user profile.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.adapters.FriendsAchievementsAdapter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.models.FriendAchievementItem;
import ixvirio.togyah.app.newDesign.profile.presenters.FriendsAchievementsPresenter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileDetailsView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.List;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class FriendsAchievementsActivity extends AuthenticatedActivity<FriendsAchievementsPresenter> implements ProfileDetailsView {

    private FriendsAchievementsAdapter adapter;

    @BindView(R.id.recycler_view) RecyclerView friendsRv;
    @BindView(R.id.progress_wheel) ProgressWheel loader;
    @BindView(R.id.title) TextView titleTv;
    @BindView(R.id.zero_case) TextView zeroCaseTv;

    @Override
    protected String getPageName() {
        return "friends_achievements_activity";
    }

    /**
     * Builds a new presenter through createPresenter on every call rather than returning a stored
     * instance.
     */
    @Override public FriendsAchievementsPresenter getPresenter() {
        return createPresenter();
    }

    /**
     * The referenced activity must still be alive, because ref.get() is dereferenced with no null
     * check.
     */
    public static void launch(WeakReference<Activity> ref, AchievementGroup achievementGroup) {
        Intent intent = new Intent(ref.get(), FriendsAchievementsActivity.class);
        intent.putExtra("achievement_group", achievementGroup);
        ref.get().startActivity(intent);
    }

    public FriendsAchievementsPresenter createPresenter() {
        ProfileApiService apiService =
                ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(
                        getApplicationContext())));
        // The group is read back with getSerializableExtra under the same "achievement_group" key
        // that launch writes.
        return new FriendsAchievementsPresenter(apiService,
                (AchievementGroup) getIntent().getSerializableExtra("achievement_group"), AppUtils.getDensityFolder(getResources()));
    }

    @Override public void onDetach2() {
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_friends_achievements);

        ButterKnife.bind(this);

        // Draw the status bar background in the app's own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ActivityCompat.getColor(this, R.color.home_status_bar_color));
        }

        // The listener reads the adapter field only when a row is tapped, so the field is already
        // set by then.
        adapter = new FriendsAchievementsAdapter(getApplicationContext(), new OnPageChangedListener() {
            @Override public void onPageChanged(int position) {
                ProfileActivity.launchForUser(new WeakReference<Activity>(FriendsAchievementsActivity.this), adapter.getFriend(position)
                        .getUser());
            }
        });
        friendsRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        friendsRv.setAdapter(adapter);

        friendsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = friendsRv.getLayoutManager().getChildCount();
                int totalItemCount = friendsRv.getLayoutManager().getItemCount();
                // For example, with 10 rows visible, the first visible at index 40 and 50 items in
                // all, 10 + 40 >= 50 triggers loadMore. The check fires again on every scroll
                // event while the end stays in view.
                int pastVisibleItems = ((LinearLayoutManager) friendsRv.getLayoutManager()).findFirstVisibleItemPosition();

                // Request the next page once the end of the list is reached.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                    getPresenter2().loadMore();
                }
            }
        });
    }

    @OnClick public void onClickBack() {
        onBackPressed();
    }

    @Override public void showLoadingState() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoadingState() {
        loader.setVisibility(View.GONE);
    }

    /**
     * The message text is not displayed; any message switches the screen to the zero-case view and
     * hides the list.
     */
    @Override public void showMessage(String message) {
        friendsRv.setVisibility(View.GONE);
        zeroCaseTv.setVisibility(View.VISIBLE);
    }

    @Override public void showTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Appends rather than replaces, so each page loaded through loadMore adds to the rows already
     * shown.
     */
    @Override public void showDetails(List<FriendAchievementItem> list) {
        adapter.addFriends(list);
    }
}
