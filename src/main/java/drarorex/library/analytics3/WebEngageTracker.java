/*
 * Connects the AnalyticsTracker operations to the WebEngage SDK. One instance is built when the
 * class is first used, and each call goes either to the analytics handle captured at that point or
 * to WebEngage.get(). trackEvent attaches the numeric stored user id to every event.
 * updateUserProfile logs the user in and fills in contact fields once, using the user JSON stored
 * in preferences, and after that only refreshes an app-installed attribute.
 */
package drarorex.library.analytics3;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import kotlin.text.Regex;

import java.util.LinkedHashMap;
import java.util.Map;

import drarorex.library.data.preferences.PreferenceDataHelper;

public final class WebEngageTracker implements AnalyticsTracker {

    public static final Companion Companion = new Companion();

    /**
     * Captured once in the constructor and used by trackEvent for every event.
     */
    private final Analytics analytics;


    @Override
    public void login2(@NonNull String userId) {
        WebEngage.get().user().login(userId);
    }

    @Override
    public boolean isWebEngage(String provider) {
        // The match is exact and case-sensitive, so "WebEngage" returns false and a null provider
        // returns false.
        return provider != null && "webengage".equals(provider);
    }

    @Override
    public void receiveMessage(@NonNull Map<String, String> data) {
        WebEngage.get().receive(data);
    }


    @Override
    public void setRegistrationId(String registrationId) {
        WebEngage.get().setRegistrationID(registrationId);
    }
    @Override
    public void logout2(){
        WebEngage.get().user().logout();
    }

    public static final class Companion {
        @NonNull
        public final AnalyticsTracker getTracker() {
            // Returns the singleton from getInstance. Companion is initialised before `instance`
            // in class order, but this is only called after class loading has finished, so
            // `instance` is already set.
            return (AnalyticsTracker)WebEngageTracker.getInstance();
        }

        private Companion() {
        }
    }

    private WebEngageTracker() {
        Analytics analytics = WebEngage.get().analytics();
        this.analytics = analytics;
    }

    @Override
    public void trackEvent(@NonNull String eventName, @Nullable Map<String, Object> properties, @NonNull PreferenceDataHelper preferenceDataHelper) {
        // The stored user id is attached as an Integer under user_id only when Regex.matches accepts it
        // against the pattern "-?\\d+".
        String userId = null;
       // An empty or null id skips the attachment step and the event is tracked as given. The
       // example "123" becomes Integer 123 under user_id, and "12a" fails the regex and is left
       // out.
       userId = preferenceDataHelper.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (new Regex("-?\\d+").matches(userId)) {
                if (properties == null) {
                   // A fresh map is only created when there is something to attach. If the caller
                   // passed a map, user_id is written into that same map.
                   properties = new LinkedHashMap();
                }
                // An all-digit id outside the int range is not attached, and the event is still
                // tracked.
                try {
                    properties.put("user_id", Integer.parseInt(userId));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        this.analytics.track(eventName, properties);
    }



    /**
     * The login and contact fields run only while the preference flag says the user is not yet
     * updated. The flag is set only after a non-empty id is logged in, so a missing user JSON or
     * an empty id leaves it false and the step is tried again on the next call.
     */
    public void updateUserProfile(@NonNull PreferenceDataHelper preferenceDataHelper, @Nullable PackageManager packageManager) {
        boolean isUserUpdated = preferenceDataHelper.isUserUpdated();
        User user = WebEngage.get().user();
        if (!isUserUpdated) {
            // The stored JSON is parsed into the onboarding User model. A null result skips the
            // login block.
            drarorex.library.onboarding.models.User localUser = (new Gson()).fromJson(preferenceDataHelper.getUserJson(), drarorex.library.onboarding.models.User.class);
            if (localUser != null) {
                    String userId;
                    CharSequence id = (CharSequence)localUser.getId();
                    boolean isIdEmpty;
                    if (id != null && id.length() != 0) {
                        isIdEmpty = false;
                    } else {
                        isIdEmpty = true;
                    }

                    if (!isIdEmpty) {
                        userId = localUser.getId();
                        this.login2(userId);
                        // The phone is passed as it is, even if empty, while the email is set only
                        // when non-empty.
                        user.setPhoneNumber(localUser.getPhone());
                        String email = localUser.getEmail();
                        if (!TextUtils.isEmpty(email)) {
                            user.setEmail(email);
                        }

                        preferenceDataHelper.setUserUpdated(true);
                    }
            }
        }

        // This runs on every call, whatever the update flag says, so the attribute follows the
        // current install state whenever a PackageManager is provided.
        if  (packageManager != null ) {
            user.setAttribute("is_doubts_app_installed", this.isPackageInstalled("com.drarorex.dubbio", packageManager));
        }

    }

    /**
     * A package counts as installed only if it has a launch intent, so an installed package
     * without a launcher entry reports false.
     */
    private boolean isPackageInstalled(@NonNull String packageName, @NonNull PackageManager packagemanager) {
        Intent wtIntent = packagemanager.getLaunchIntentForPackage(packageName);
        return wtIntent != null;
    }

    private static WebEngageTracker instance = new WebEngageTracker();

    @NonNull
    public static final WebEngageTracker getInstance() {
        return instance;
    }



}
