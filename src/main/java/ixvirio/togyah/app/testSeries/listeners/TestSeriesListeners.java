/*
 * Groups three callback interfaces: a refresh callback, a page-change callback that also includes
 * refresh, and a general action callback.
 */
package ixvirio.togyah.app.testSeries.listeners;

import androidx.viewpager.widget.ViewPager;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TestSeriesListeners {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnPageChangeListener extends OnRefreshListener {
        void onPageSelected(ViewPager mViewPager);
    }

    public interface OnActionListener {
        void onAction();
    }
}
