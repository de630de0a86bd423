/*
 * Hosts a ViewPager of detailed report pages. onCreateView inflates the layout and binds
 * viewPager, then calls b(), which creates the page provider and the adapter and attaches them to
 * the pager. onActivityCreated then passes the pager to the activity, which must implement
 * OnPageChangeListener. a() asks each attached child page to reload. Each method first checks for
 * a patch under its own key. A patch with callSuper() true makes the lifecycle methods run only
 * the superclass version, which skips this class's setup.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.listeners.TestSeriesListeners;
import ixvirio.togyah.app.testSeries.report.detailed.DetailedReportPageProvider;
import ixvirio.togyah.app.testSeries.report.detailed.adapter.ReportPagerAdapter;
import ixvirio.togyah.app.testSeries.report.detailed.base.EventTrackingFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class DetailedReportFragment extends Fragment{

    /**
     * Set only in onActivityCreated, by casting the activity, so it stays null before that call.
     */
    TestSeriesListeners.OnPageChangeListener host;
    DetailedReportPageProvider pages;
    /**
     * Stays null until b() runs, and a() uses that to tell whether the pager has been set up.
     */
    ReportPagerAdapter adapter;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
            }
            // A patch that defers to super skips the inflation, the binding and b(), so viewPager,
            // pages and adapter stay unset.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.view_view_pager, container, false);
        // Binding has to come before b(), because b() calls setAdapter on viewPager, which is null
        // until it is bound.
        ButterKnife.bind(this, view);
        b();
        return  view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportFragment.class, "onActivityCreated", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onActivityCreated(savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the hosting activity does not implement
        // OnPageChangeListener. viewPager is already bound here, because onCreateView runs earlier
        // in the lifecycle.
        host = (TestSeriesListeners.OnPageChangeListener) getActivity();
        host.onPageSelected(viewPager);
    }

    private void b() {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        pages = new DetailedReportPageProvider();
        // The child fragment manager keeps the pages nested in this fragment, and the application
        // context is used only to look up the title strings.
        adapter = new ReportPagerAdapter(getChildFragmentManager(), getActivity().getApplicationContext(), pages);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current page alive, so moving to a neighbour
        // does not rebuild its fragment.
        viewPager.setOffscreenPageLimit(2);
    }

    public void a() {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Does nothing before the view is created, because adapter is null. Reloads the pages the
        // pager attached, which after a recreation are the restored ones, not the provider's.
        // Every page must be an EventTrackingFragment, or the cast throws.
        if (adapter != null)
            for (Fragment page : getChildFragmentManager().getFragments()) ((EventTrackingFragment)page).reload();
    }
}
