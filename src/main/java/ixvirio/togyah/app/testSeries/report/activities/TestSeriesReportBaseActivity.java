package ixvirio.togyah.app.testSeries.report.activities;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;

/**
 * Base of the test-series report screens: a toolbar in an app bar, a tab strip and the container
 * the report pages are shown in. TestSeriesReportBaseActivity_ViewBinding fills these views when a
 * screen binds itself with ButterKnife.
 */
public abstract class TestSeriesReportBaseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.main_view_container)
    FrameLayout mainViewContainer;
}
