/*
 * launch puts a single boolean extra, and onCreate reads it back to choose the starting tab after
 * it sets up the toolbar, the pager and the tab strip. Challenges picked in the list arrive
 * through the ChallengeAttemptedListener callback. They are turned into an intent for
 * ChallengeInfoActivity that carries the challenge, its id and a school flag.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

import drarorex.library.base.AppActivity;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.challenges.ChallengesPagerAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChallengeInfoActivity;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChallengesAttemptedFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;

/**
 * The challenges the user attempted, in two tabs (ChallengesPagerAdapter): the regular challenges
 * and the live ones. It opens at the live tab when the user came from a live challenge. A picked
 * challenge opens its info screen.
 */
public class AllChallengesAttemptedActivity extends AppActivity implements ChallengesAttemptedFragment.ChallengeAttemptedListener {
    /**
     * Intent extra key written by launch and read in onCreate; both sides must use this constant.
     */
    private static final String EXTRA_OPEN_LIVE = "open_live_challenges";

    /**
     * If the referenced activity has already been garbage collected, the call returns without
     * starting anything.
     */
    public static void launch(WeakReference<Activity> activityRef, boolean openLiveChallenges) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AllChallengesAttemptedActivity.class);
        intent.putExtra(EXTRA_OPEN_LIVE, openLiveChallenges);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_challenges_attempted);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.attempted_challenges);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ViewPager pager = findViewById(R.id.attempted_pager);
        pager.setAdapter(new ChallengesPagerAdapter(getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.attempted_tabs);
        // The tab strip takes its tabs and titles from the pager's adapter, so it must be set up
        // after setAdapter.
        tabs.setupWithViewPager(pager);
        // The extra defaults to false, so without it the pager stays on its first page. With it,
        // the pager jumps to the page at Live's ordinal, which requires the enum order to match
        // the page order.
        if (getIntent().getBooleanExtra(EXTRA_OPEN_LIVE, false)) {
            pager.setCurrentItem(ChallengesPagerAdapter.ChallengeTab.Live.ordinal());
        }
    }

    @Override
    public void onChallengeSelected(OpenChallenges challenge) {
        Intent intent = new Intent(this, ChallengeInfoActivity.class);
        // The challenge goes in whole and its id also goes in on its own; is_from_school is always
        // false from this screen.
        intent.putExtra("open_challenge", challenge);
        intent.putExtra("challenge_id", challenge.getChallengeId());
        intent.putExtra("is_from_school", false);
        startActivity(intent);
    }

    @Override
    public void onFragmentDetached(String fragmentName) {
        // The tabs are this screen's only content: nothing to restore.
    }

    @Override
    protected String getPageName() {
        return "challenges_attempted";
    }
}
