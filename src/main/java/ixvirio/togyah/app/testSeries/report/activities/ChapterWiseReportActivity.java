/*
 * Shows a chapter-by-chapter breakdown of one subject's test result. onCreate reads the subject
 * name, test name and up to two PartReport extras from the launching Intent. It joins their
 * chapter lists into one list for ChapterWiseReportAdapter, tints a circular badge from the
 * subject name and loads the subject icon. onResume logs a view event and the close button logs a
 * tap before finishing; both go through trackEvent, which reports to AnalyticsHelper under the
 * name from getScreenName. Each method first asks EvdezoCrashReporter for a patch and, when one
 * applies, hands the call to it instead of running its own body.
 */
package ixvirio.togyah.app.testSeries.report.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.testSeries.report.model.ChapterReport;
import ixvirio.togyah.app.testSeries.report.model.PartReport;
import ixvirio.togyah.app.testSeries.report.adapters.ChapterWiseReportAdapter;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class ChapterWiseReportActivity extends AppCompatActivity {
    /**
     * Built once in onCreate, with part one's chapters followed by part two's; the adapter is
     * given this same list instance.
     */
    ArrayList<ChapterReport> chapterReports;
    ChapterWiseReportAdapter adapter;
    /**
     * Read from the Intent in onCreate and sent as "test_name" with every analytics event; it is
     * null if the launching Intent carried no "testName" extra.
     */
    String testName;


    /**
     * The bound view fields are assigned by ButterKnife.bind in onCreate, so they are null until
     * then and after the binding is cleared.
     */
    @BindView(R.id.chapter_report_recycler_view)
    RecyclerView chapterReportRecyclerView;

    @BindView(R.id.close_dialog)
    TextViewPlus closeDialog;

    @BindView(R.id.chapter_name)
    TextViewPlus chapterName;

    @BindView(R.id.icon_layout)
    RelativeLayout iconLayout;

    @BindView(R.id.chapter_icon)
    AppCompatImageView chapterIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Evdezo hot-patch hook: an active patch replaces the body below
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportActivity.class, "onCreate", Bundle.class);
        // With a patch whose callSuper() is true, only super.onCreate runs and the layout, binding
        // and list setup below are skipped; with callSuper() false, the patch runs in place of
        // both.
        if (patch != null) {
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
        setContentView(R.layout.fragment_chapter_wise_report);
        // Binding must follow setContentView because the views are looked up in the layout it
        // inflates; using a view field before this would throw NullPointerException.
        ButterKnife.bind(this);
        ResourcesProvider resourcesProvider = new ResourcesProvider(this);
        String subjectName = getIntent().getStringExtra("subject_name");
        testName = getIntent().getStringExtra("testName");
        PartReport reportOne = (PartReport) getIntent().getSerializableExtra("chapters_report_part_one_key");
        PartReport reportTwo = (PartReport) getIntent().getSerializableExtra("chapters_report_part_two_key");

        // Part one's chapters come first, so 3 chapters in part one and 2 in part two fill
        // positions 0–2 and 3–4. A missing part or a null chapter list adds nothing, and with both
        // missing the adapter gets an empty list.
        chapterReports = new ArrayList<>();
        if (reportOne != null) {
            ArrayList<ChapterReport> chapters = reportOne.getChapters();
            if (chapters != null) {
                chapterReports.addAll(chapters);
            }
        }

        if (reportTwo != null) {
            ArrayList<ChapterReport> chapters = reportTwo.getChapters();
            if (chapters != null) {
                chapterReports.addAll(chapters);
            }
        }

        Drawable backgroundDrawable = resourcesProvider.getDrawable(R.drawable.shape_circle_subject);
        // Color.parseColor throws IllegalArgumentException when the string from
        // normalizeSubjectKey is not a colour format it accepts, and that would abort onCreate.
        backgroundDrawable.setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(subjectName)), PorterDuff.Mode.SRC_ATOP);
        iconLayout.setBackground(backgroundDrawable);


        String iconPath = null;

        // The icon comes from part one whenever it exists; part two is used only when part one is
        // absent, and with neither the null path goes to getSubjectIconUrl.
        if(reportOne != null) {
            iconPath = reportOne.getIconPath();
        } else if (reportTwo != null) {
            iconPath = reportTwo.getIconPath();
        }

        new ImageLoader(this).loadCircleWithPlaceholder(chapterIcon, new IconUrls(resourcesProvider).getSubjectIconUrl(iconPath), Utils.getImagePlaceholder());

        chapterName.setText(subjectName);

        // A vertical list laid out top to bottom, not reversed.
        chapterReportRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));


        adapter = new ChapterWiseReportAdapter(getApplicationContext(), chapterReports);
        chapterReportRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportActivity.class, "onResume", null);
        // A patch that does not call super replaces both super.onResume and the view event.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onResume();
        // Fires on every resume, including a return from another screen, not only on first
        // display.
        trackEvent("event_viewed", "", new String[]{"test_name", testName});
    }

    @OnClick(R.id.close_dialog)
    public void onClickCloseReport() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportActivity.class, "onClickCloseReport", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The tap is logged before finish so it is sent while this screen is still the source.
        trackEvent("event_tapped", "close", new String[]{"test_name", testName});
        finish();
    }

    private void trackEvent(String event, String label, String[] extraData) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportActivity.class, "a", String.class, String.class,
                String[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event, label, extraData})
                    .toPatchJoinPoint());
            return;
        }
        // Only the two event strings shown are reported; any other value is dropped without
        // notice, and a null event throws NullPointerException at equals.
        if (event.equals("event_tapped")) {
            AnalyticsHelper.trackTap(getScreenName(), label, extraData);
        } else if (event.equals("event_viewed")) {
            AnalyticsHelper.trackView(getScreenName(), extraData);
        }
    }

    private String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A fixed screen name, unlike the subject-based name in SubjectReportActivity.
        return "chapter_report";
    }
}
