/*
 * Builds three content URIs under AppUris.baseUri, one per path: activity_feed,
 * activity_feed_comment and activity_feed_follow, each with the fragment "app". SuggestionSync
 * uses FollowUris for follow rows and FeedUris to remove suggestion feed rows.
 */
package ixvirio.togyah.app.dashboard.uris;

import android.net.Uri;

import ixvirio.togyah.app.dbManager.uri.AppUris;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Holds all the uris required in the module
 */

@EvdezoInclude
public class ActivityFeedUris {

    @EvdezoInclude
    public static class FeedUris {
        /**
         * Built once when the nested class is first loaded; encodedFragment appends "app" after
         * '#' without re-encoding it.
         */
        public final static Uri uri = AppUris.baseUri.buildUpon()
                .appendPath("activity_feed")
                .encodedFragment("app")
                .build();
    }

    @EvdezoInclude
    public static class CommentUris {
        public final static Uri uri = AppUris.baseUri.buildUpon()
                .appendPath("activity_feed_comment")
                .encodedFragment("app")
                .build();
    }

    @EvdezoInclude
    public static class FollowUris {
        public final static Uri uri = AppUris.baseUri.buildUpon()
                .appendPath("activity_feed_follow")
                .encodedFragment("app")
                .build();
    }
}
