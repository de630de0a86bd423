/*
 * Builds a fixed Uri from the app's base Uri, with the path segment test_mini_score and the
 * fragment app.
 */
package ixvirio.togyah.app.testSeries.uri;

import android.net.Uri;

import ixvirio.togyah.app.dbManager.uri.AppUris;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class MiniScoreUri {

    public static final Uri miniScoreUri = AppUris.baseUri.buildUpon()
            .appendPath("test_mini_score").encodedFragment("app").build();

}
