package ixvirio.togyah.app.branch;

import android.os.Bundle;

/**
 * The process-wide state of a Branch deep link: whether the app was launched by a link, whether
 * that link has been handled yet, and the link's parameters for the screen that routes it.
 */
public class AppSession {
    private static AppSession instance;

    private boolean autoDeepLinkLaunch;
    private boolean deepLinkHandled;
    private Bundle deepLinkBundle;

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /** Starts a fresh session for a new link. */
    public static synchronized void init() {
        instance = new AppSession();
    }

    /** Drops the session once its link is handled. */
    public static synchronized void reset() {
        instance = null;
    }

    public boolean isDeepLinkPending() {
        return autoDeepLinkLaunch;
    }

    public void setAutoDeepLinkLaunch(boolean autoDeepLinkLaunch) {
        this.autoDeepLinkLaunch = autoDeepLinkLaunch;
    }

    public boolean isDeepLinkHandled() {
        return deepLinkHandled;
    }

    public void setDeepLinkHandled(boolean deepLinkHandled) {
        this.deepLinkHandled = deepLinkHandled;
    }

    public Bundle getDeepLinkBundle() {
        return deepLinkBundle;
    }

    public void setDeepLinkBundle(Bundle deepLinkBundle) {
        this.deepLinkBundle = deepLinkBundle;
    }
}
