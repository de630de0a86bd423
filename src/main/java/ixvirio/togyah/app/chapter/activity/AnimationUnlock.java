/*
 * Shows a lock screen saying that a goal, video, question set or other feature is locked, and
 * offers an upgrade. onCreate reads the launching intent's extras into fields, derives screenType
 * from the IS_TEST extra and fills the heading. addTrackingProperties later reads those same
 * fields when an upgrade tap is logged, so they are set before any click can arrive. Tapping the
 * modal logs an event, opens the subscription screen and closes this one. The cross behaves like
 * back, and each resume logs a view event.
 */
package ixvirio.togyah.app.chapter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.segment.analytics.Properties;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.analytics.EventTracker;
import ixvirio.togyah.app.common.activity.BaseActivity;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class AnimationUnlock extends BaseActivity {

    private TextView headingView;
    private TextViewPlus subheadingView;
    private RelativeLayout upgradeModal;
    private ImageView crossButton;

    private String title;
    private String headline;
    private String subjectSlug;
    private String chapterSlug;
    private int goalId;
    private String testName;
    private String screenType;
    private boolean isFromTestSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swaps the window transition animations as this screen opens, so the lock screen fades
        // rather than sliding in.
        this.overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        setContentView(R.layout.p_unlock_screen);
        upgradeModal = findViewById(R.id.modal_upgrade);
        crossButton = findViewById(R.id.upgrade_cross);
        headingView = findViewById(R.id.upgrade_screen_heading);
        subheadingView = findViewById(R.id.upgrade_screen_subheading);

        Intent intent = getIntent();
        // A missing flag reads as false, and a missing goal_id reads as 0 below.
        isFromTestSeries = intent.getBooleanExtra("is_from_test_series", false);

        headline = getString(R.string.report_upgrade_headline);
        testName = intent.getStringExtra("test_name");
        title = getString(R.string.report_upgrade_title);
        intent.getStringExtra("title");
        subjectSlug = intent.getStringExtra("subject_slug");
        chapterSlug = intent.getStringExtra("chapter_slug");
        goalId = intent.getIntExtra("goal_id",0);
        getIntent().getStringExtra("GOAL_NAME");
        // IS_TEST is matched ignoring case, and a missing extra never matches, so it falls to
        // Feature. For example, "QUESTION_SETS" gives "Question Set", and the heading then reads
        // "This question set is Locked".
        if ("GOAL".equalsIgnoreCase(intent.getStringExtra("IS_TEST"))) {
            screenType = "GOAL";
        } else if("VIDEO".equalsIgnoreCase(intent.getStringExtra("IS_TEST"))) {
            screenType = "VIDEO";
        } else if("question_sets".equalsIgnoreCase(intent.getStringExtra("IS_TEST"))) {
            screenType = "Question Set";
        } else if("VIDEO".equalsIgnoreCase(intent.getStringExtra("IS_TEST"))) {
            screenType = "Video";
        } else {
            screenType = "Feature";
        }
        headingView.setText("This " + screenType.toLowerCase() + " is Locked");
        // Html.fromHtml turns the font tag into a coloured span, and SPANNABLE keeps that styling
        // as a span-capable buffer.
        subheadingView.setText(Html.fromHtml("Buy <font color='#55bbea'>Ultimate</font> package to get full access to:"), TextView.BufferType.SPANNABLE);

        // Both the modal and the cross send their taps to onClick below.
        upgradeModal.setOnClickListener(this);
        crossButton.setOnClickListener(this);
    }

    /**
     * Anything that is neither GOAL nor VIDEO, including Question Set and Feature, is tracked as
     * test_locked with goal_id. String.valueOf turns a missing slug into the text "null" instead
     * of dropping the key.
     */
    private void addTrackingProperties(Properties properties) {
        if ("GOAL".equalsIgnoreCase(screenType)) {
            properties.put("ui_screen_name", "goal_locked");
            properties.put("goal_id", goalId);

        } else if ("VIDEO".equalsIgnoreCase(screenType)) {
            properties.put("ui_screen_name", "this_video_is_locked");
        } else {
            properties.put("ui_screen_name", "test_locked");
            properties.put("goal_id", goalId);
        }
        properties.put("subject", String.valueOf(subjectSlug));
        properties.put("chapter",String.valueOf(chapterSlug));
    }

    /**
     * The upgrade tap calls finish after launching the subscription screen, so going back from
     * there skips this lock screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modal_upgrade) {
            Properties properties = new Properties();
            properties.put("ui_element_name", "upgrade_now");
            addTrackingProperties(properties);
            EventTracker.trackEvent(this, "ui.tapped",properties);
            SubscriptionActivity.launch(new WeakReference<Context>(this));
            finish();
        } else if (v.getId() == R.id.upgrade_cross) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs the view again.
        AnalyticsHolder.getTracker().trackEvent("viewed_upgrade_to_unlock_app", null , PreferenceDataHelper.getUserProperties(this));
    }

    @Override
    protected String getPageName() {
        return "animation_unlock";
    }
}
