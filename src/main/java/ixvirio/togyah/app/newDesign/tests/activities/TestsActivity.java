/*
 * Hosts the tests screen. onCreate picks which TestsFragment to show in test_container from a tab
 * extra or a deep link, and keeps the deep link in pendingDeepLink. When subjects arrive through
 * onSubjectsLoaded, the link's id query parameter is matched against the loaded tests. The
 * matching test opens in TestSeriesActivity or PreviousYearPapersHomeActivity, and the link is
 * then dropped. A new intent sent to a running instance restarts the activity so that onCreate
 * reads it afresh.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.TestsFragment;
import ixvirio.togyah.app.newDesign.tests.callbacks.SubjectsCallback;
import ixvirio.togyah.app.newDesign.tests.models.TestGroup;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.List;

@EvdezoInclude
public class TestsActivity extends AppCompatActivity implements SubjectsCallback {

    /**
     * Bound by ButterKnife.bind in onCreate; fragments are placed into this container by its id.
     */
    @BindView(R.id.test_container)
    FrameLayout container;
    /**
     * Set from the launching intent's data in onCreate, read by onSubjectsLoaded and cleared there
     * after the first load.
     */
    private Uri pendingDeepLink = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Evdezo hot-patch hook: a patch may replace this method or only run super
        Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            // When the patch calls super, only the framework onCreate runs; no layout is set and
            // no fragment is added.
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tests);
        ButterKnife.bind(this);
        // Null when the extra is absent; equalsIgnoreCase(null) below is then false for both tabs.
        String selectedTabCode = getIntent().getStringExtra("test_tab_clicked");
        if (getIntent().getData() != null) {
            pendingDeepLink = getIntent().getData();
        }
        // A deep link overrides the requested tab
        if (pendingDeepLink != null && pendingDeepLink.getPathSegments().size() > 1) {
            // Only the second path segment decides: a path /a/test-series-exams gives segments [a,
            // test-series-exams], so index 1 matches and the test series tab is chosen. Any other
            // second segment selects previous papers. A path with fewer than two segments leaves
            // the extra in force.
            if (pendingDeepLink.getPathSegments().get(1).equals("test-series-exams")) {
                selectedTabCode = getString(R.string.testSeries);
            } else {
                selectedTabCode = getString(R.string.previous_papers_text);
            }
        }
        // If neither string matches, no fragment is added and the container stays empty.
        if (getString(R.string.testSeries).equalsIgnoreCase(selectedTabCode)) {
            // The test series tab passes argument 1 to the fragment, and previous papers passes 3.
            TestsFragment fragment = TestsFragment.newInstance(1);
            androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.test_container, fragment);
            ft.commit();
        } else if (getString(R.string.previous_papers_text).equalsIgnoreCase(selectedTabCode)) {
            TestsFragment fragment = TestsFragment.newInstance(3);
            androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.test_container, fragment);
            ft.commit();
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "onNewIntent", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newIntent})
                    .toPatchJoinPoint());
        } else {
            super.onNewIntent(newIntent);
            // Restart with the new intent's data and tab
            Intent intent = new Intent(this, TestsActivity.class);
            String selectedTab = newIntent.getStringExtra("test_tab_clicked");
            intent.setData(newIntent.getData());
            intent.putExtra("test_tab_clicked", selectedTab);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSubjectsLoaded(List<? extends TestGroup> groups) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{groups})
                    .toPatchJoinPoint());
        } else {
            // Open the test whose id the deep link names
            if (pendingDeepLink != null && pendingDeepLink.getPathSegments().size() > 1
                    && pendingDeepLink.getQueryParameterNames().contains("id")) {
                // Type 1 marks a test-series link and type 2 any other second segment; it decides
                // which screen opens below.
                int type;
                if (pendingDeepLink.getPathSegments().get(1).equals("test-series-exams")) {
                    type = 1;
                } else {
                    type = 2;
                }
                // Stays -1 when the id is not a number, so the search below then looks for a test
                // with id -1.
                int testId = -1;
                try {
                    testId = Integer.valueOf(pendingDeepLink.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    Log.e(TestsActivity.class.getName(), e.getMessage());
                }
                // Only the tests returned by getTests(0) are searched. The break below leaves just
                // the inner loop, so later groups are still scanned.
                for (TestGroup testGroup : groups) {
                    for (TestItem testItem : testGroup.getTests(0)) {
                        if (testItem.getId() == testId) {
                            // Example: category slug ssc, test slug mock-1 and group slug tier-1
                            // give /tests/test-series/ssc/mock-1/tier-1/.
                            String quizMoreInfoLink = new StringBuilder().append("/tests/test-series/").append(testItem.getCategorySlug()).append("/").append(testItem.getSlug()).append("/").append(testGroup.getSlug()).append("/").toString();
                            if (type == 1) {
                                // This copy carries the group slug and the built link; the
                                // previous-papers branch uses the shorter constructor, which takes
                                // neither.
                                TestItem demoTestItem = new TestItem(testItem.getName(), testItem.getId(),
                                        testItem.getDescription(), testItem.getSlug(), testItem.getCategorySlug(), testItem.getImageUrl(),
                                        testGroup.getSlug(), quizMoreInfoLink, type);
                                TestSeriesActivity.start(new WeakReference(this), demoTestItem);
                            } else if (type == 2) {
                                PreviousYearPapersHomeActivity.start(new WeakReference<Activity>(this),
                                        new TestItem(testItem.getName(), testItem.getId(), testItem.getDescription(),
                                                testItem.getSlug(), testItem.getCategorySlug(), testItem.getImageUrl(),
                                                2));
                            }
                            break;
                        }
                    }
                }
            }
            // Cleared whether or not a test matched, so a later call to this method does nothing
            // with the link.
            pendingDeepLink = null;
        }
    }


}
