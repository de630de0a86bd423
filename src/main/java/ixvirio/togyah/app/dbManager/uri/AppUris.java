/*
 * Builds content URIs under authority ixvirio.togyah.app; insert uses it to turn a new row ID into
 * the URI it returns.
 */
package ixvirio.togyah.app.dbManager.uri;

import android.content.ContentUris;
import android.net.Uri;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class AppUris {
    public static final Uri baseUri = Uri.parse("content://ixvirio.togyah.app");
    public static final Uri appUri = baseUri.buildUpon().appendPath("app").build();

    public static Uri buildItemUri(long id) {
        Patch patch = EvdezoCrashReporter.getPatch(AppUris.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            return (Uri) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(AppUris.class).setArguments(new Object[]{id}).toPatchJoinPoint());
        }
        return ContentUris.withAppendedId(appUri, id);
    }
}
