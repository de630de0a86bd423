/*
 * Base fragment for report pages: every page must give a screen name and a reload action, and
 * trackEvent sends analytics under that screen name. trackEvent picks a tap or a view event from
 * the event type string, unless a patch replaces it.
 */
package ixvirio.togyah.app.testSeries.report.detailed.base;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.common.utils.AnalyticsHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public abstract class EventTrackingFragment extends Fragment {

    /**
     * Sends a tap or view analytics event for this fragment's screen.
     */
    public void trackEvent(String eventType, String elementName, String[] eventProperties) {
        // The patch is looked up under key "a" with the three parameter types, and it is passed
        // the same three arguments. When it runs, it replaces the whole method.
        Patch patch = EvdezoCrashReporter.getPatch(EventTrackingFragment.class, "a", String.class, String.class,
                String[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{eventType, elementName, eventProperties}).toPatchJoinPoint());
            return;
        }
        // The literal comes first as the receiver of equals, so a null eventType throws here. Any
        // type other than the two checked sends no event. View events ignore elementName.
        if (eventType.equals("event_tapped"))
            AnalyticsHelper.trackTap(getScreenName(), elementName, eventProperties);
        else if (eventType.equals("event_viewed"))
            AnalyticsHelper.trackView(getScreenName(), eventProperties);
    }

    /**
     * Reloads the content shown by the fragment.
     */
    public abstract void reload();

    /**
     * @return the screen name used for the fragment's analytics events
     */
    public abstract String getScreenName();

}
