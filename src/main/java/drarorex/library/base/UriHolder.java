/*
 * Keeps one Uri in a static field that starts as Uri.EMPTY and is set through the single public
 * instance.
 */
package drarorex.library.base;

import android.net.Uri;

public final class UriHolder {

    public static final UriHolder instance = new UriHolder();

    private static Uri uri = Uri.EMPTY;

    private UriHolder() { /* hidden constructor */ }

    public final void setUri(Uri uri) {
        UriHolder.uri = uri;
    }
}
