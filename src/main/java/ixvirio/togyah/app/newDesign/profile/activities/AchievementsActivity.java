/*
 * Shows one achievement group, picked by index from a list passed in the launching intent, plus
 * the friends who unlocked it. The user whose achievements are shown comes from a deep link path
 * first, then the intent extra, then the logged-in user. onDetach2 inflates and binds the layout,
 * then fills the header and the three-column grid from the intent's group list. The presenter
 * built in getPresenter gets the resolved user id and reports friend data back through
 * showSectionsWithHeaders. The position field indexes both the group list and that friend list.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.crashlytics.android.Crashlytics;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.profile.adapters.AchievementGroupsAdapter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.AchievementFriends;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.models.PhotoUrls;
import ixvirio.togyah.app.newDesign.profile.presenters.AchievementsPresenter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileSectionView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import io.branch.referral.Branch;
import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class AchievementsActivity extends AuthenticatedActivity<AchievementsPresenter> implements ProfileSectionView {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.recyclerview)
    RecyclerView achievementRv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.achievement_group_icon)
    AppCompatImageView achievementGrpIcon;
    @BindView(R.id.achievement_grp_name)
    TextViewPlus achievementGrpName;
    @BindView(R.id.achievement_grp_desc)
    TextViewPlus achievementGrpDesc;
    @BindView(R.id.achievements_friends_parent)
    CardView friendsAchievementCard;
    @BindView(R.id.user_images)
    LinearLayout userImagesLayout;
    @BindView(R.id.unlocked_friends)
    TextViewPlus unlockedFrnsTv;

    /**
     * Read from the intent in onDetach2; friendsLayoutClicked indexes it, so it must be filled
     * before a click arrives.
     */
    private List<AchievementGroup> achievementGroups;
    private GridLayoutManager layoutManager;
    private AchievementGroupsAdapter adapter;

    /**
     * User whose achievements are shown: set in setupViews, replaced in onNewIntent, and compared
     * with the logged-in id in getPresenter.
     */
    private String userId;

    /**
     * Index of the selected group, used on the group list and on the presenter's friend list
     * alike; it must be below both sizes or get() throws.
     */
    private int position;

    /**
     * Packs the three extras under the keys that setupViews, getPresenter and onDetach2 read back;
     * renaming a key on one side only loses the value.
     */
    public static void start(WeakReference<Activity> context, String id, ArrayList<AchievementGroup> chapters, int pos) {
        Intent intent = new Intent(context.get(), AchievementsActivity.class);
        intent.putExtra("achievementGroups", chapters);
        intent.putExtra("position", pos);
        intent.putExtra("user_id", id);
        context.get().startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "achievements_activity";
    }

    @Override
    public void setupViews() {
        super.setupViews();
        Uri data = this.getIntent().getData();

        // fall back to the deep link path delivered by Branch
        if (data == null && Branch.isAutoDeepLinkLaunch(this)) {

            // Prefixing a scheme makes the decoded path parse as a hierarchical URI; any exception
            // here is swallowed and data stays null.
            try {
                data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
            } catch (Exception e) {

            }

        }

        // Intent extras give the defaults; a deep link path checked below can override userId.
        userId = getIntent().getStringExtra("user_id");
        position = getIntent().getIntExtra("position", 0);

        if (data != null && data.getPath() != null) {
            // Needs at least three segments; for a path achievements/user/42 the segments are
            // achievements, user and 42, so index 2 gives 42.
            if (data.getPathSegments().size() > 2) {

                userId = data.getPathSegments().get(2);
            }
        }

        // With no id from the extra or the link, the logged-in user's id is used; if the
        // application has no user, the NullPointerException goes to Crashlytics and userId keeps
        // its empty value.
        if (TextUtils.isEmpty(userId)) {
            try {
                userId = ((DrarorexApplication) getApplicationContext()).getUser().getId();
            } catch (NullPointerException ne) {
                Crashlytics.logException(ne);
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {

        Uri data = intent.getData();

        if (data == null && Branch.isAutoDeepLinkLaunch(this)) {

            try {
                data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
            } catch (Exception e) {

            }

        }

        // Unlike setupViews, a link with fewer than three segments clears userId here; with no
        // data at all the previous userId is kept.
        if (data != null && data.getPath() != null) {
            if (data.getPathSegments().size() > 2) {

                userId = data.getPathSegments().get(2);
            } else {
                userId = "";
            }
        }

        // This instance is finished instead of refreshed in place, and the resolved id is
        // re-dispatched as a new ACTION_VIEW intent for the achievements path.
        finish();

        Intent intentBranch = new Intent();
        intentBranch.setAction(Intent.ACTION_VIEW);
        intentBranch.setData(Uri.parse("exampleapp://app/achievements/user/" + userId));
        startActivity(intentBranch);

    }

    @Override
    public AchievementsPresenter getPresenter() {
        // The third argument tells the presenter whether the viewed user is the logged-in one; it
        // uses whatever userId holds at call time, and equals(null) gives false.
        return new AchievementsPresenter(ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext()))),
                userId, ((DrarorexApplication) getApplicationContext()).getUser().getId().equals(userId),
                (List<AchievementGroup>) getIntent().getSerializableExtra("achievementGroups"), AppUtils.getDensityFolder(getResources()));
    }

    private void setupAdapter(List<AchievementGroup> items) {

        layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        achievementRv.setLayoutManager(layoutManager);


        // Both callbacks are empty, so taps on grid items do nothing in this screen.
        adapter = new AchievementGroupsAdapter(getApplicationContext(), new AchievementGroupsAdapter.ItemCallback() {
        }, new AchievementGroupsAdapter.ItemListener() {

        });

        achievementRv.setAdapter(adapter);
        // Only the group at position reaches the adapter, not the whole list.
        adapter.setGroup(items.get(position));

    }

    @OnClick(R.id.back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onDetach2() {
        // The layout must be set before ButterKnife.bind, and binding must come before showGroup
        // and setupAdapter, which write to the bound views.
        setContentView(R.layout.activity_achievements);
        ButterKnife.bind(this);
        achievementGroups = (ArrayList<AchievementGroup>) getIntent().getSerializableExtra("achievementGroups");
        showGroup(achievementGroups);
        setupAdapter(achievementGroups);
    }

    @Override
    public void showSectionsWithHeaders(List<AchievementFriends> data, List<AchievementGroup> groups) {

        // The card is made visible only when the friend entry at position has at least one photo;
        // otherwise its visibility stays as the layout declares.
        if (data.get(position).getFriendPhotos() != null && data.get(position).getFriendPhotos().size() > 0) {
            showFriendAvatars(userImagesLayout, data.get(position).getFriendPhotos());
            friendsAchievementCard.setVisibility(View.VISIBLE);
            // The count comes from the friends array length, which can exceed the three avatars
            // drawn.
            unlockedFrnsTv.setText(getUnlockedFriendsText(data.get(position).getFriends().length));
        }


    }

    @Override
    public void showSections(List<AchievementGroup> list) {
    }

    @Override
    public void showLoading() {
        progressWheel.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    private void showGroup(List<AchievementGroup> items) {
        AchievementGroup group = items.get(position);
        titleTv.setText(group.getTitle());
        achievementGrpName.setText(group.getTitle());
        achievementGrpDesc.setText(group.getDescription() + " " + group.getDescriptionSuffix());
        // The icon path is built from the group slug and the screen density folder, so each
        // density loads its own asset size.
        Glide.with(this).load("https://assets.example/icons/achievements/v2/" + group.getSlug() + "/info/" + AppUtils.getDensityFolder(getResources()) + "/info.png").dontAnimate().into(achievementGrpIcon);
    }


    /**
     * From four friends up, the text counts only those beyond the three drawn avatars: 4 gives "+1
     * Friend who got these", 6 gives "+3 Friends who got these"; below four there is no number, 1
     * is singular and 0, 2 or 3 plural.
     */
    private String getUnlockedFriendsText(int nofOfExtraFriend) {

        if (nofOfExtraFriend < 4) {
            return nofOfExtraFriend == 1 ? "Friend who got these" : "Friends who got these";
        } else {
            int count = nofOfExtraFriend - 3;
            return count == 1 ? "+" + (count) + " Friend who got these" : "+" + (count) + " Friends who got these";
        }
    }

    // shows at most three overlapping avatars
    private void showFriendAvatars(LinearLayout layout, List<PhotoUrls> data) {

        for (int i = 0; i < data.size(); i++) {

            if (i > 2) {
                break;
            }

            CircleTransform circleTransform = new CircleTransform(this);
            // Inflated without attaching so it can receive its own layout params before addView.
            View userImageView = LayoutInflater.from(this).inflate(R.layout.view_user_image_circular, layout, false);

            // From the second avatar on, fresh params with a negative left margin of spacing_small
            // pull each avatar over the previous one; the first keeps the inflated params.
            if (i > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(-getResources().getDimensionPixelSize(R.dimen.spacing_small), 0, 0, 0);
                userImageView.setLayoutParams(params);
            }

            // Appends to whatever children the layout already holds; nothing is removed first.
            layout.addView(userImageView);

            ImageView profileIcon = userImageView.findViewById(R.id.user_profile_icon);
            // CircleTransform crops the loaded photo to a circle, and dontAnimate skips Glide's
            // crossfade.
            Glide.with(this).load(data.get(i).getPhotoUrlSizes().getUrl()).dontAnimate().transform(new BitmapTransformation[]{circleTransform}).into(profileIcon);
        }

    }

    @OnClick(R.id.achievements_friends_parent)
    public void friendsLayoutClicked() {

        // Opens the friends list for the group currently shown, taken from the same position
        // index.
        FriendsAchievementsActivity.launch(new WeakReference<>(this), achievementGroups.get(position));
    }
}
