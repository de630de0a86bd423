/*
 * Provides one shared session object backed by a SharedPreferences file, along with the work done
 * when a user is saved or their data is cleared. getInstance2 creates the instance lazily, and
 * clearInstance drops it so the next call builds a fresh one. saveUser reports the user to the
 * crash reporter, records a launch for the app rater, resets the provider's doc database for that
 * user id and schedules the daily job. clearUserData wipes the preferences and the feed, follow
 * and mini-score rows. The editor is created lazily and then shared by the writing methods.
 */
package ixvirio.togyah.app.common.session;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.jobs.DailyJob;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.utils.AppRater;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;
import ixvirio.togyah.app.dbManager.contentProvider.DrarorexProvider;
import ixvirio.togyah.app.testSeries.uri.MiniScoreUri;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.SessionManager;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.StringUtils;

/**
 * Handles Session of the user.
 * Manages data in SharedPreferences.
 * No instantiation necessary as its a singleton class.
 */
@EvdezoInclude
public class UserSession extends SessionManager {

    private Context appContext;
    private boolean active;
    private SharedPreferences.Editor editor = null;
    private SharedPreferences prefs;
    private static UserSession instance2;

    public static UserSession getInstance2(Context context) {
        // Only the first caller's context is used; later calls ignore their argument.
        if (instance2 == null)
            instance2 = new UserSession(context);

        return instance2;
    }
    public static void clearInstance() {
        instance2 = null;
    }

    private UserSession(Context context) {
        super(context);
        // Keeps the application context, which outlives any activity passed in.
        this.appContext = context.getApplicationContext();
        this.prefs = Utils.getSharedPreferences(context, "Overview");
        editor = null;
    }

    public void saveUser(User user) {
        // The id must be numeric as well as non-empty, or Long.valueOf throws
        // NumberFormatException.
        if (user != null && !StringUtils.isEmpty(user.getId())) {
            CrashReporter.setUser(isProfileComplete(),
                    Long.valueOf(user.getId()),
                    user.getPhone());
        }
        AppRater.recordLaunch(appContext);

        ContentProviderClient provider = appContext.getContentResolver().acquireContentProviderClient("ixvirio.togyah.app");
        if (provider != null) {
            // getLocalContentProvider returns null when the provider runs in another process,
            // hence the null check.
            DrarorexProvider drarorexProvider = (DrarorexProvider) provider.getLocalContentProvider();
            if (drarorexProvider != null && user != null && !StringUtils.isEmpty(user.getId()))
                drarorexProvider.resetDocDatabase(Long.valueOf(user.getId()));
            // The acquired client has to be released once the reset is done.
            provider.release();
        }

        DailyJob.scheduleDailyJob();
    }

    public void clearUserData() {
        if (editor == null)
            editor = prefs.edit();
        editor.clear();
        editor.apply();

        ContentResolver contentResolver = appContext.getContentResolver();
        // A null selection deletes every row at each of these URIs.
        contentResolver.delete(ActivityFeedUris.FeedUris.uri, null, null);
        contentResolver.delete(ActivityFeedUris.FollowUris.uri, null, null);
        contentResolver.delete(MiniScoreUri.miniScoreUri, null, null);
    }

    public boolean isActive() {
        // Held only in memory, so it is not persisted and resets when the instance is cleared.
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public void saveLastPingTime(long time) {
        if (editor == null)
            editor = prefs.edit();
        editor.putLong("last_ping_time", time).apply();
    }

    /**
     * A ping is due when none was recorded within the daily job's shortest period (20 hours).
     */
    public boolean isPingDue() {
        // The default of 0 means a ping that was never recorded is due immediately; the threshold
        // is 20 × 3,600,000 = 72,000,000 ms.
        long lastPingTime = prefs.getLong("last_ping_time", 0L);
        return System.currentTimeMillis() - lastPingTime >= 20 * android.text.format.DateUtils.HOUR_IN_MILLIS;
    }

    public long getUserId() {
        DrarorexApplication mApplication = (DrarorexApplication) appContext.getApplicationContext();
        // Reads the user from the application rather than from preferences, and parses its string
        // id.
        return Long.valueOf(mApplication.getUser().getId());
    }

}
