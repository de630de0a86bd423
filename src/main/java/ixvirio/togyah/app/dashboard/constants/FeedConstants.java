/*
 * Holds a single public static int, threshold, which any code can reassign at runtime.
 */
package ixvirio.togyah.app.dashboard.constants;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FeedConstants {
    public static int threshold = 765;
}
