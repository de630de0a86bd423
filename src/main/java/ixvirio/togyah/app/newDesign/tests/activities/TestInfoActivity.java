/*
 * Shows the details of one attempted test and hands off to the test tool. start serializes an
 * AttemptedTestItem into the launching Intent, and createPresenter reads it back to build a
 * TestSeriesDetailPresenter with an API service. onDetach2 sets the layout, binds the view fields
 * and creates the two list adapters. Each onStart then asks the presenter from getPresenter2 to
 * bindDetails, and the SyllabusView methods below fill the screen. A CTA tap goes back to the
 * presenter, and showSyllabusItem opens TestToolActivity and closes this screen.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesDetailPresenter;
import ixvirio.togyah.app.newDesign.tests.view.SyllabusView;
import ixvirio.togyah.app.testSeries.adapters.InstructionsAdapter;
import ixvirio.togyah.app.testSeries.test.SyllabusAdapter;
import ixvirio.togyah.app.testSeries.test.TestToolActivity;
import ixvirio.togyah.app.testSeries.test.models.Syllabus;
import ixvirio.togyah.app.widget.FontCache;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;
import drarorex.library.widgets.CustomTypeFaceSpan;

/**
 * Screen showing one test's details (date badge, name, paper flags, participants, and a list that
 * switches between syllabus and instructions). Every method first asks EvdezoCrashReporter for a
 * patch; if one exists and does not request the original body, the patch runs instead and the body
 * below is skipped.
 */
@EvdezoInclude
public class TestInfoActivity extends BaseActivity<TestSeriesDetailPresenter> implements SyllabusView {

    @BindView(R.id.test_month)
    TextView testMonthTv;

    @BindView(R.id.test_date)
    TextView testDateTv;

    @BindView(R.id.test_name)
    TextView testNameTv;

    @BindView(R.id.short_overview)
    TextView shortOverviewTv;

    @BindView(R.id.paper_1)
    TextView paper1Tv;

    @BindView(R.id.paper_2)
    TextView paper2Tv;

    @BindView(R.id.cta)
    TextView ctaTv;

    @BindView(R.id.test_syllabus)
    RecyclerView testSyllabusRv;

    @BindView(R.id.loader)
    ProgressWheel loader;

    @BindView(R.id.participants_images)
    LinearLayout participantsImagesParent;

    @BindView(R.id.participants_message)
    TextView participantsMessageTv;

    @BindView(R.id.active_indicator)
    View activeIndicator;

    @BindView(R.id.user1)
    ImageView user1Iv;

    @BindView(R.id.user2)
    ImageView user2Iv;

    @BindView(R.id.user3)
    ImageView user3Iv;

    @BindView(R.id.paper_1_dot)
    AppCompatImageView paper1DotIv;

    @BindView(R.id.paper_2_dot)
    AppCompatImageView paper2DotIv;

    @BindView(R.id.participants_parent)
    View participantsParentV;

    @BindView(R.id.syllabus_title)
    TextView titleTv;

    /**
     * Both adapters are created empty in onDetach2 and take turns on testSyllabusRv.
     * showSyllabusList installs syllabusAdapter and showSyllabusSection installs
     * instructionsAdapter, so whichever ran last decides what the list shows.
     */
    private SyllabusAdapter syllabusAdapter;
    private InstructionsAdapter instructionsAdapter;

    /**
     * Looks up a patch keyed "b" with no parameter types. Without one it returns the result of
     * createPresenter, which builds a new presenter on every call; nothing here caches it.
     */
    @Override
    public TestSeriesDetailPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (TestSeriesDetailPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            return createPresenter();
        }
    }

    /**
     * The activity inside the WeakReference is read twice with no null check, so the caller must
     * still hold the launching activity while this runs.
     */
    public static void start(WeakReference<Activity> activity, AttemptedTestItem data, String courseSlug) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", WeakReference.class,
                AttemptedTestItem.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(TestInfoActivity.class)
                    .setArguments(new Object[]{activity, data, courseSlug})
                    .toPatchJoinPoint());
        } else {
            Intent intent = new Intent(activity.get(), TestInfoActivity.class);
            // The item travels as Gson JSON under "test" and the slug under "course_slug".
            // createPresenter reads back exactly these two keys, so a renamed key on either side
            // leaves the presenter with null values.
            intent.putExtra("test", new Gson().toJson(data));
            intent.putExtra("course_slug", courseSlug);
            activity.get().startActivity(intent);
        }
    }

    /**
     * Only forwards to BaseActivity. No layout is set here; the content view is inflated in
     * onDetach2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Builds the TestSeriesApi service from an ApiClient client made with the application context
     * and its PreferenceDataHelper. It then rebuilds the test item from the "test" extra. If the
     * screen was opened without that extra, Gson's fromJson gets null and returns null, so the
     * presenter receives a null item.
     */
    public TestSeriesDetailPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (TestSeriesDetailPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            TestSeriesApi testSeriesApi = ApiClient.createService(TestSeriesApi.class,
                    ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
            AttemptedTestItem testItem = new Gson().fromJson(getIntent().getStringExtra("test"), AttemptedTestItem.class);
            return new TestSeriesDetailPresenter(testItem, getIntent().getStringExtra("course_slug"), new ResourcesProvider(this), testSeriesApi);
        }
    }


    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());

        } else {
            setContentView(R.layout.activity_testinfo);
            ButterKnife.bind(this);
            // The list needs a LinearLayoutManager, because the scroll posted in
            // showSyllabusSection casts the layout manager to that class.
            testSyllabusRv.setLayoutManager(new LinearLayoutManager(this));
            instructionsAdapter = new InstructionsAdapter(LayoutInflater.from(this), new ArrayList<>());
            syllabusAdapter = new SyllabusAdapter(this, new ArrayList<>());
        }
    }

    /**
     * bindDetails runs after super.onStart on every start, so the screen is filled again each time
     * it returns to the foreground, not only on first creation.
     */
    @Override
    protected void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "onStart", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            super.onStart();
            getPresenter2().bindDetails();
        }
    }

    /**
     * Ends this activity. The binding class wires it to the close view.
     */
    @OnClick(R.id.close)
    public void onClickClose() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "onClickClose", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            finish();
        }
    }

    /**
     * Passes the tap to the presenter's onCtaClicked; the next step is decided there, not in this
     * activity.
     */
    @OnClick(R.id.cta)
    public void onClickCta() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "onClickCta", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());

        } else {
            getPresenter2().onCtaClicked();
        }
    }

    /**
     * This implementation closes the screen with finish() and shows no loader.
     */
    @Override
    public void showSyllabusLoader() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());

        } else {
            finish();
        }
    }

    /**
     * Records a "take_test" tap under "ts_syllabus". It then opens TestToolActivity with the
     * item's id and name, the course slug, is_challenge false and test_series_type 1. Finishing
     * afterwards keeps Back from the test tool from returning to this screen.
     */
    @Override
    public void showSyllabusItem(AttemptedTestItem testItem, String courseSlug) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", AttemptedTestItem.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{testItem, courseSlug})
                    .toPatchJoinPoint());
        } else {
            AnalyticsHelper.trackTap("ts_syllabus", "take_test", new String[0]);
            Intent intent = new Intent(this, TestToolActivity.class);
            intent.putExtra("test_id", testItem.getTestId());
            intent.putExtra("course_slug", courseSlug);
            intent.putExtra("test_name", testItem.getTestName());
            intent.putExtra("is_challenge", false);
            intent.putExtra("test_series_type", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat.getColor. The month badge is
     * filled with it and the date badge is only outlined with it. Both backgrounds are cast to
     * GradientDrawable, so the layout must give these views shape backgrounds or the cast throws
     * ClassCastException.
     */
    @Override
    public void showSyllabusProgress(String month, String date, int color) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", String.class, String.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{month, date, color})
                    .toPatchJoinPoint());

        } else {
            Drawable background = testMonthTv.getBackground();
            Drawable background2 = testDateTv.getBackground();
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            GradientDrawable gradientDrawable2 = (GradientDrawable) background2;
            gradientDrawable.setColor(ContextCompat.getColor(this, color));
            // The stroke is 0.75 dp converted to pixels and truncated by the int cast. Density 2.0
            // gives 1.5, drawn as 1 px, and density 3.0 gives 2.25, drawn as 2 px.
            double dp = (double) getResources().getDisplayMetrics().density * 0.75d;
            gradientDrawable2.setStroke((int) dp, ContextCompat.getColor(this, color));
            testMonthTv.setBackground(gradientDrawable);
            testDateTv.setBackground(gradientDrawable2);
            testMonthTv.setText(month);
            testDateTv.setText(date);
        }
    }

    /**
     * Writes the name as the CTA button's text, not into testNameTv. showSyllabusSection also sets
     * the CTA text through this method.
     */
    @Override
    public void showSyllabusName(String name) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{name})
                    .toPatchJoinPoint());
        } else {
            ctaTv.setText(name);
        }
    }

    /**
     * Puts subtitle into testNameTv with the title portion in semibold and the text after it in
     * bold. Both typefaces come from FontCache by their string-resource names.
     */
    @Override
    public void showMessage(String subtitle, String title) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{subtitle, title})
                    .toPatchJoinPoint());
        } else {
            // indexOf runs only when StringUtils.isEmpty reports the title non-empty; otherwise
            // idx is -1. idx is also -1 when the title does not occur in subtitle. In both cases
            // no span is added and subtitle shows in the view's own font.
            int idx = StringUtils.isEmpty(title) ? -1 : subtitle.indexOf(title);
            SpannableStringBuilder str = new SpannableStringBuilder(subtitle);
            Typeface titleFont = FontCache.loadTypeface(getString(R.string.font_proxima_nova_semibold), getApplicationContext());
            Typeface titleDescFont = FontCache.loadTypeface(getString(R.string.font_proxima_nova_bold), getApplicationContext());
            if (idx >= 0 && title.length() > 0) {
                str.setSpan(new CustomTypeFaceSpan("", titleFont), idx, idx + title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The bold span starts one character past the end of the title, so the character
                // right after the title keeps the default font. For subtitle "Mock Test 3:
                // Prelims" (20 chars) and title "Mock Test 3", idx is 0 and semibold covers 0 to
                // 11. Since 11 < 20, bold covers 12 to 20 and the colon at index 11 stays plain.
                // When the title ends the subtitle, no bold span is set.
                if (title.length() + idx < subtitle.length()) {
                    str.setSpan(new CustomTypeFaceSpan("", titleDescFont), title.length() + idx + 1, subtitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            testNameTv.setText(str);
        }
    }

    /**
     * The header text goes into the short overview line under the test name.
     */
    @Override
    public void showSyllabusHeader(String header) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{header})
                    .toPatchJoinPoint());

        } else {
            shortOverviewTv.setText(header);
        }
    }

    /**
     * Only makes activeIndicator visible; the progress wheel is not touched here.
     */
    @Override
    public void hideSyllabusLoader() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            activeIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the progress wheel visible.
     */
    @Override
    public void showSyllabusEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            loader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the progress wheel; no error text or retry control is shown by this method.
     */
    @Override
    public void showSyllabusError() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * All four paper views are made visible whatever the flags are. Each flag only chooses the
     * tint, black_50 when true and black_30 when false, applied to the label's text and as a color
     * filter on its dot.
     */
    @Override
    public void showSyllabusFlags(boolean paper1, boolean paper2) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", boolean.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{paper1, paper2})
                    .toPatchJoinPoint());
        } else {
            paper1Tv.setVisibility(View.VISIBLE);
            paper2Tv.setVisibility(View.VISIBLE);
            paper1DotIv.setVisibility(View.VISIBLE);
            paper2DotIv.setVisibility(View.VISIBLE);
            if (paper1) {
                paper1Tv.setTextColor(ContextCompat.getColor(this, R.color.black_50));
                paper1DotIv.setColorFilter(ContextCompat.getColor(this, R.color.black_50));
            } else {
                paper1Tv.setTextColor(ContextCompat.getColor(this, R.color.black_30));
                paper1DotIv.setColorFilter(ContextCompat.getColor(this, R.color.black_30));
            }
            if (paper2) {
                paper2Tv.setTextColor(ContextCompat.getColor(this, R.color.black_50));
                paper2DotIv.setColorFilter(ContextCompat.getColor(this, R.color.black_50));
            } else {
                paper2Tv.setTextColor(ContextCompat.getColor(this, R.color.black_30));
                paper2DotIv.setColorFilter(ContextCompat.getColor(this, R.color.black_30));
            }
        }
    }

    /**
     * Shows the participants block and message, then loads up to three small photos as circles
     * into user1Iv, user2Iv and user3Iv in list order. Entries past the third are ignored. These
     * image views are only ever made visible here, so a later call with fewer images leaves
     * earlier ones showing. images must be non-null because size() is read directly.
     */
    @Override
    public void showSyllabusImages(String participantsMessage, List<PhotoUrlSizes> images) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", String.class, List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{participantsMessage, images})
                    .toPatchJoinPoint());
        } else {
            participantsParentV.setVisibility(View.VISIBLE);
            ImageLoader loader = new ImageLoader(getApplicationContext());
            participantsMessageTv.setText(participantsMessage);
            for (int i = 0; i < images.size(); i++) {
                if (i == 0) {
                    user1Iv.setVisibility(View.VISIBLE);
                    loader.loadCircle(user1Iv, images.get(i).getSmall());
                } else if (i == 1) {
                    user2Iv.setVisibility(View.VISIBLE);
                    loader.loadCircle(user2Iv, images.get(i).getSmall());
                } else if (i == 2) {
                    user3Iv.setVisibility(View.VISIBLE);
                    loader.loadCircle(user3Iv, images.get(i).getSmall());
                }
            }
        }
    }

    /**
     * Titles the list as the syllabus, hands the items to syllabusAdapter and attaches it. This
     * replaces the instructions adapter if that one was showing.
     */
    @Override
    public void showSyllabusList(List<Syllabus> syllabus) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{syllabus})
                    .toPatchJoinPoint());
        } else {
            titleTv.setText(getString(R.string.ts_syllabus));
            syllabusAdapter.setSyllabus(syllabus);
            testSyllabusRv.setAdapter(syllabusAdapter);
        }
    }

    /**
     * Switches the list to instructions: it sets the title, puts name on the CTA through
     * showSyllabusName, loads the instruction strings and attaches instructionsAdapter.
     */
    @Override
    public void showSyllabusSection(String name, List<String> instructions) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "b", String.class, List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{name, instructions})
                    .toPatchJoinPoint());
        } else {
            titleTv.setText(getString(R.string.ts_instructions));
            showSyllabusName(name);
            instructionsAdapter.setItems(instructions);
            testSyllabusRv.setAdapter(instructionsAdapter);
            // The scroll to the top is posted so that it runs after the RecyclerView has taken the
            // new adapter. The Runnable looks up its own patch keyed "run" by its anonymous class
            // rather than by TestInfoActivity.
            testSyllabusRv.post(new Runnable() {
                @Override
                public void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[0])
                                .toPatchJoinPoint());
                    } else {
                        ((LinearLayoutManager) testSyllabusRv.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                }
            });
        }
    }

    /**
     * Returns the fixed page name "TestInfoActivity" unless a patch keyed "d" supplies another.
     */
    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            return "TestInfoActivity";
        }
    }
}
