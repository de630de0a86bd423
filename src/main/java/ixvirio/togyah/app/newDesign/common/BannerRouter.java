package ixvirio.togyah.app.newDesign.common;

import android.net.Uri;

/**
 * Holds the deep link the app was opened with until a screen routes to it (the dashboard host,
 * read by the home tab to open a subject's page).
 */
public interface BannerRouter {
    /** The pending deep link, or null. */
    Uri getDeepLink();

    /** Consumes the pending deep link, so getDeepLink returns null until a new one arrives. */
    void clearDeepLink();
}
