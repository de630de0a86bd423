/*
 * Shows the detailed report of one test: it adds the pages fragment once, loads the report summary
 * with Retrofit and hands the summary to the pages. While loading, a progress view shows. On
 * failure, an error text shows, and a tap on it loads again. The pages ask this activity for the
 * data they show through DetailedReportView: JSON strings for the bull's-eye and easy-miss parts,
 * and a list of Question2 parsed from the time-wasters part. onRefresh and the error tap both
 * rerun the same load.
 */
package ixvirio.togyah.app.testSeries.report.detailed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.listeners.TestSeriesListeners;
import ixvirio.togyah.app.testSeries.report.data.remote.TestReportApiService;
import ixvirio.togyah.app.testSeries.report.detailed.fragments.DetailedReportFragment;
import ixvirio.togyah.app.testSeries.report.model.ReportData;
import ixvirio.togyah.app.testSeries.report.model.ReportDetail;
import ixvirio.togyah.app.testSeries.report.model.Question2;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The detailed report of one test (or of one part of a two-paper test): loads the report's summary
 * and shows its pages (time wasters, bull's eye, easy misses) as tabs. The pages read what they
 * show from this screen through DetailedReportView.
 */
public class DetailedReportActivity extends AppCompatActivity
        implements DetailedReportView, TestSeriesListeners.OnPageChangeListener {

    /**
     * The fragment is added under this tag, and setSummary finds it by the same tag.
     */
    private static final String PAGES_TAG = "detailed_report_pages";

    private int testId;
    private String courseSlug;
    private int reportPartNumber;
    /**
     * Null until a load succeeds; every getter built on it returns an empty result until then.
     */
    private ReportData summary;
    private TestReportApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_report);
        // Defaults to 0 when the intent carries no test id.
        testId = getIntent().getIntExtra("test_id", 0);
        courseSlug = getIntent().getStringExtra("course_slug");
        // -1 when the test has one paper; 1 or 2 names the part of a two-paper test.
        reportPartNumber = getIntent().getIntExtra("test_report_part_number", -1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("test_name"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // After a configuration change the fragment manager restores the pages, so adding them
        // again would create a second fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new DetailedReportFragment(), PAGES_TAG)
                    .commit();
        }
        apiService = ApiClient.createService(TestReportApiService.class,
                ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
        // The summary is not kept in saved state, so each onCreate loads it again.
        loadReport();
    }

    private void loadReport() {
        showProgress();
        // A retry hides the error left by the previous attempt before loading.
        hideError();
        apiService.getReportDetail(courseSlug, testId).enqueue(new Callback<ReportDetail>() {
            @Override
            public void onResponse(Call<ReportDetail> call, Response<ReportDetail> response) {
                // A reply that arrives after the screen has begun finishing is dropped, so the
                // views are not touched.
                if (isFinishing()) return;
                // A 2xx reply with a null body or null data counts as an error, the same as a
                // failed call.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    setSummary(response.body().getData());
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ReportDetail> call, Throwable t) {
                if (isFinishing()) return;
                showError();
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return summary != null;
    }

    @Override
    public void showProgress() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // The progress view is hidden here because a failed load ends the wait.
        findViewById(R.id.progress).setVisibility(View.GONE);
        TextView errorText = (TextView) findViewById(R.id.error_text);
        errorText.setVisibility(View.VISIBLE);
        // A tap on the message tries the load again.
        errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReport();
            }
        });
    }

    @Override
    public void hideError() {
        findViewById(R.id.error_text).setVisibility(View.GONE);
    }

    @Override
    public int getReportId() {
        return reportPartNumber;
    }

    @Override
    public String getCourseSlug() {
        return courseSlug;
    }

    @Override
    public String getBullsEyeData() {
        // Gives "" before the summary has loaded.
        return summary == null ? "" : toPageData(summary.getBullsEye());
    }

    @Override
    public String getSubtitle() {
        return summary == null ? "" : toPageData(summary.getEasyMisses());
    }

    /**
     * The JSON a page hands to its web view; "" (the page's zero case) when the part is missing or
     * an empty list.
     */
    private static String toPageData(JsonElement part) {
        // For example, a JSON null gives "", [] gives "", and [{"id":1}] gives its compact JSON
        // text.
        if (part == null || part.isJsonNull()) return "";
        if (part.isJsonArray() && part.getAsJsonArray().size() == 0) return "";
        return part.toString();
    }

    @Override
    public ReportData getSummary() {
        return summary;
    }

    /**
     * Keeps the summary and has every page reload from it.
     */
    @Override
    public void setSummary(ReportData summary) {
        // The progress view is hidden only after the summary is stored, so pages reloading from it
        // find it set.
        this.summary = summary;
        findViewById(R.id.progress).setVisibility(View.GONE);
        Fragment pages = getSupportFragmentManager().findFragmentByTag(PAGES_TAG);
        // The instanceof check also passes over a null result when no fragment holds the tag.
        if (pages instanceof DetailedReportFragment) {
            ((DetailedReportFragment) pages).a();
        }
    }

    /**
     * The time-wasters questions of the summary; empty before it has loaded or when it has none.
     */
    @Override
    public List<Question2> getParts() {
        // A new list is returned each time, so callers can change it freely.
        List<Question2> questions = new ArrayList<>();
        // A time-wasters part that is missing or not an array gives an empty list rather than a
        // parse error.
        if (summary == null || summary.getTimeWasters() == null || !summary.getTimeWasters().isJsonArray()) {
            return questions;
        }
        // Gson maps each array element to a Question2; the anonymous TypeToken keeps the
        // List<Question2> element type.
        return new Gson().fromJson(summary.getTimeWasters(), new TypeToken<List<Question2>>() {
        }.getType());
    }

    /**
     * Links the tab strip to the pager the fragment shows, so each page gets its tab.
     */
    @Override
    public void onPageSelected(ViewPager viewPager) {
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the summary with the same progress and error handling as the first
        // load.
        loadReport();
    }
}
