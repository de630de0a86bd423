/*
 * Shows one subject's score summary for up to two parts of a test, with a list of the part
 * reports, and opens ChapterWiseReportActivity for the chapter breakdown. onCreate reads testName
 * and the part reports from the Intent, applies a subject theme before inflating the layout, binds
 * views, then fills the toolbar, marks and list. Part one is needed throughout: the theme, toolbar
 * title, screen name and chapter Intent all call partOneReport.getSubjectName(). Part two is
 * optional and only adds views, list entries and an extra. Each method first checks
 * EvdezoCrashReporter for a patch that replaces its body.
 */
package ixvirio.togyah.app.testSeries.report.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.testSeries.report.model.PartReport;
import ixvirio.togyah.app.testSeries.report.adapters.SubjectReportListAdapterNew;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class SubjectReportActivity extends AppCompatActivity {

    /**
     * These views are bound in onCreate after setContentView, so setupToolbar and setupReportList
     * may only run after that point.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.subject_part_one_marks_scored) TextViewPlus partOneMarksScored;
    @BindView(R.id.subject_part_two_marks_scored) TextViewPlus partTwoMarksScored;
    @BindView(R.id.subject_part_one_marks_total) TextViewPlus partOneMarksTotal;
    @BindView(R.id.subject_part_two_marks_total) TextViewPlus partTwoMarksTotal;
    @BindView(R.id.subject_report_part_one_title) TextViewPlus partOneTitle;
    @BindView(R.id.subject_report_part_two_title) TextViewPlus partTwoTitle;
    @BindView(R.id.subject_report_list) RecyclerView reportListView;
    /**
     * May be null when the Intent has no "testName" extra; it is sent with analytics events and
     * forwarded to the chapter screen.
     */
    private String testName;
    /**
     * Set in setupToolbar; setToolbarTitle and setNavigationIcon dereference it, so they only work
     * once setSupportActionBar has run.
     */
    private ActionBar actionBar;

    private SubjectReportListAdapterNew reportAdapter;
    /**
     * partTwoReport stays null when the Intent lacks the part-two key, and null is the one-part
     * case checked by setupToolbar, setupReportList and onClickViewChapterWiseReport.
     */
    private PartReport partOneReport, partTwoReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Evdezo hot-patch hook: an active patch replaces the body below
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "onCreate", Bundle.class);
        // A present patch ends the method only when callSuper() is false; otherwise the normal
        // body below runs.
        if (patch != null && !patch.callSuper()) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        testName = getIntent().getStringExtra("testName");
        // readIntent must run before applyTheme, which reads partOneReport's subject name; a
        // missing part-one extra leaves it null and throws NullPointerException there.
        readIntent(getIntent());
        // The theme is set before setContentView because setTheme only affects views inflated
        // after it.
        applyTheme();
        setContentView(R.layout.activity_subject_report);
        // setupToolbar and setupReportList use bound views, so they must come after this call.
        ButterKnife.bind(this);
        setupToolbar(partOneReport.getSubjectName());
        setupReportList();
    }

    private void readIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "a", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
            return;
        }
        partOneReport = (PartReport) intent.getSerializableExtra("subject_part_one_key");
        // When the key is absent, partTwoReport is left as it was, which is null on a fresh
        // instance; a key present with a null value also yields null.
        if(intent.hasExtra("subject_part_two_key")) {
            partTwoReport = (PartReport) intent.getSerializableExtra("subject_part_two_key");
        }
    }

    @Override
    protected void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onResume();
        // Logged on every resume, so returning from the chapter screen logs another view.
        trackEvent("event_viewed", "", new String[]{"test_name", testName});
    }

    /**
     * The screen name is computed for each event through getScreenName, so it needs partOneReport
     * to be set.
     */
    public void trackEvent(String event, String label, String[] extraData) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "a", String.class, String.class,
                String[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event, label, extraData})
                    .toPatchJoinPoint());
            return;
        }
        if (event.equals("event_tapped")) {
            AnalyticsHelper.trackTap(getScreenName(), label, extraData);
        } else if (event.equals("event_viewed")) {
            AnalyticsHelper.trackView(getScreenName(), extraData);
        }
    }

    private void applyTheme() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The theme resource is chosen from part one's subject name by AppUtils.getSubjectTheme.
        setTheme(AppUtils.getSubjectTheme(partOneReport.getSubjectName()));
    }

    private void setupReportList() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The list holds part one and then part two if present, so the adapter sees one or two
        // entries in that order.
        List<PartReport> partReports = new ArrayList<>();
        partReports.add(partOneReport);
        if(partTwoReport != null) {
            partReports.add(partTwoReport);
        }
        reportAdapter = new SubjectReportListAdapterNew(getApplicationContext(), partReports);
        reportListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        reportListView.setAdapter(reportAdapter);
    }

    private void setupToolbar(String subjectName) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectName})
                    .toPatchJoinPoint());
            return;
        }
        // setSupportActionBar must come first; before it, getSupportActionBar returns null and the
        // calls below would fail.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        setToolbarTitle(subjectName);
        setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // Scored and total marks go to separate views, for example scored 42 and max 60 show "42"
        // next to " / 60". Part one's views are always made visible; part two's only when that
        // part exists, otherwise they keep the layout's visibility.
        partOneMarksScored.setText(String.valueOf(partOneReport.getMarksScored()));
        partOneMarksTotal.setText(" / " + partOneReport.getMaxMarks());
        partOneTitle.setVisibility(View.VISIBLE);
        partOneMarksScored.setVisibility(View.VISIBLE);
        partOneMarksTotal.setVisibility(View.VISIBLE);
        if(partTwoReport != null) {
            partTwoMarksScored.setText(String.valueOf(partTwoReport.getMarksScored()));
            partTwoMarksTotal.setText(" / " + partTwoReport.getMaxMarks());
            partTwoTitle.setVisibility(View.VISIBLE);
            partTwoMarksScored.setVisibility(View.VISIBLE);
            partTwoMarksTotal.setVisibility(View.VISIBLE);
        }
    }

    private void setToolbarTitle(String title) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{title})
                    .toPatchJoinPoint());
            return;
        }
        actionBar.setTitle(title);
    }

    private void setNavigationIcon(int icon) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(icon)})
                    .toPatchJoinPoint());
            return;
        }
        // Replaces the drawable used for the up arrow in the action bar.
        actionBar.setHomeAsUpIndicator(icon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "onOptionsItemSelected", MenuItem.class);
        if (patch != null && !patch.callSuper()) {
            // The patch's Object result is passed through Conversions.booleanValue to produce this
            // method's boolean return.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{item}).toPatchJoinPoint()));
        }
        // Tapping the up arrow behaves like the back button; the call still falls through, so the
        // return value comes from super.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.view_chapter_wise_report)
    public void onClickViewChapterWiseReport(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "onClickViewChapterWiseReport",
                View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                    .toPatchJoinPoint());
            return;
        }
        // The extra keys match those read in ChapterWiseReportActivity. The part-two key is left
        // out when there is no part two, so the chapter screen reads null for it and shows part
        // one's chapters only.
        Intent intent = new Intent(this, ChapterWiseReportActivity.class);
        intent.putExtra("subject_name", partOneReport.getSubjectName());
        intent.putExtra("chapters_report_part_one_key", partOneReport);
        if(partTwoReport != null) {
            intent.putExtra("chapters_report_part_two_key", partTwoReport);
        }
        // The tap is logged before startActivity, while this screen is still in front.
        trackEvent("event_tapped", "view_chapter_report", new String[]{"test_name", testName});
        intent.putExtra("testName", testName);
        startActivity(intent);
    }

    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Builds the name from the subject, for example "Physics" becomes "physics_report";
        // toLowerCase() without arguments uses the device's default locale.
        return partOneReport.getSubjectName().toLowerCase() + "_report";
    }
}
