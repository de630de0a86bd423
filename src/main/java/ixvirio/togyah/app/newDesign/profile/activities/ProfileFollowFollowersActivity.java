/*
 * Shows either the followers or the following list of one user in a single container, chosen by
 * the "screen_type" extra, with the toolbar title set to match. onCreate inflates the layout and
 * binds the views before a() writes the title and places the list fragment. The two click handlers
 * open the invite screen or go back.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.inviteFriends.InviteFriendsActivity;
import ixvirio.togyah.app.profile.password.FollowersFragment;
import ixvirio.togyah.app.profile.password.FollowingFragment;
import ixvirio.togyah.app.profile.password.FollowListFragment;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ProfileFollowFollowersActivity extends AppCompatActivity {

    @BindView(R.id.follow_followers_container)
    FrameLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextViewPlus title;
    private int followingCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When a patch exists but defers to super, only super.onCreate runs, and the layout,
        // binding and list setup are all skipped.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileFollowFollowersActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_follow_followers);
        // Binding must follow setContentView so the views exist, and precede a(), which writes to
        // title.
        ButterKnife.bind(this);
        a();
    }

    private void a() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileFollowFollowersActivity.class, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A missing "screen_type" defaults to 1, the followers list; 2 selects following, and
        // these are the only two values handled.
        int screenType = getIntent().getIntExtra("screen_type", 1);
        long userId = getIntent().getLongExtra("user_id", 0);
        followingCount = getIntent().getIntExtra("n_following", 0);
        Bundle bundle = new Bundle();
        // The same bundle goes to whichever fragment is chosen; a missing "user_id" is passed on
        // as 0.
        bundle.putLong("user_id", userId);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        FollowListFragment followFragment = null;
        switch (screenType) {
            case 1:
                title.setText(getString(R.string.followersText));
                followFragment = FollowersFragment.newInstance(bundle);
                break;
            case 2:
                title.setText(getString(R.string.followingText));
                followFragment = FollowingFragment.newInstance(bundle);
                break;
        }
        // Replace discards any fragment already sitting in the container instead of stacking a
        // second list on top of it.
        transaction.replace(R.id.follow_followers_container, followFragment);
        transaction.commit();
    }

    @OnClick(R.id.invite_friends)
    public void inviteFriends() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileFollowFollowersActivity.class, "inviteFriends", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Starts the invite screen with no extras; this list stays beneath it and is shown again
        // on return.
        startActivity(new Intent(this, InviteFriendsActivity.class));
    }

    @OnClick(R.id.back_arrow)
    public void backArrowPress() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileFollowFollowersActivity.class, "backArrowPress", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Routes the toolbar arrow through the same handling as the system back button.
        onBackPressed();
    }

}
