package ixvirio.togyah.app.common.urls;

import android.content.Context;
import android.net.Uri;

import config.ServerConfig;
import config.UrlConfig;

/**
 * Addresses of the pictures the feed, comments and notifications show, and of the upgrade web
 * flow. Picture addresses are formats taking an id ("%s"); they are built on the server the app
 * talks to, and reset() drops them when that server is switched.
 */
public final class ImageUrls {

    // The version of the upgrade web flow the app speaks
    public static int upgradeVersion = 1;

    // The upgrade page last built for the web view
    public static String upgradeUrl;

    private static String userPhotoFormat;

    private ImageUrls() {
    }

    // A user's photo by user id
    public static String getUserImageUrlFormat(Context context) {
        if (userPhotoFormat == null) {
            userPhotoFormat = ServerConfig.getBaseUrl(context) + "api/v5.0/profile/%s/photo/";
        }
        return userPhotoFormat;
    }

    // The small version of a user's photo, for avatars in lists
    public static String getUserThumbUrlFormat(Context context) {
        return getUserImageUrlFormat(context) + "?size=thumb";
    }

    public static String getUserThumbUrl(Context context) {
        return getUserThumbUrlFormat(context);
    }

    public static String getUserThumbnailUrlFormat(Context context) {
        return getUserThumbUrlFormat(context);
    }

    public static String getProfileThumbUrl(Context context) {
        return getUserThumbUrlFormat(context);
    }

    // A lecture video's still, by YouTube video id
    public static String getYoutubeThumbnailUrlFormat(Context context) {
        return "https://img.youtube.com/vi/%s/mqdefault.jpg";
    }

    public static String getVideoThumbUrl(Context context) {
        return getYoutubeThumbnailUrlFormat(context);
    }

    // An exam's icon: a format taking the exam's image key and the file suffix (e.g. "@2x.png")
    public static String getBaseUrl(Context context) {
        return ServerConfig.getBaseUrl(context) + "static/v2/images/web/icons/exams/%s%s";
    }

    // The first step of the upgrade flow
    public static String buildUpgradeUrl(Context context) {
        return UrlConfig.getWebBaseUrl(context) + "upgrade/?version=" + upgradeVersion + "&step=1";
    }

    // The upgrade flow for a given class and year, starting from the user's current plan
    public static String buildUpgradeUrl(Context context, String year, String klass, String currentPlan) {
        Uri.Builder builder = Uri.parse(buildUpgradeUrl(context)).buildUpon();
        if (year != null) {
            builder.appendQueryParameter("year", year);
        }
        if (klass != null) {
            builder.appendQueryParameter("klass", klass);
        }
        if (currentPlan != null) {
            builder.appendQueryParameter("current_plan", currentPlan);
        }
        return builder.build().toString();
    }

    // Called when the server is switched: addresses are built again on the new one
    public static void reset() {
        userPhotoFormat = null;
        upgradeUrl = null;
    }
}
