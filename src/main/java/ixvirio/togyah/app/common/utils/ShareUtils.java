/*
 * Shares a plain-text message through an ACTION_SEND intent, pointed at WhatsApp when shareTo asks
 * for it. If no installed app can take the intent, a toast is shown instead.
 */
package ixvirio.togyah.app.common.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ShareCompat;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.File;
import java.net.URL;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ShareUtils {

    public static final void shareText(Activity activity, String message, String shareTo) {
        Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setText((CharSequence) message)
                .setChooserTitle("You've been challenged at Quizmaster Arena")
                .getIntent();

        // The match ignores case, because the third argument to equals is true.
        if(StringsKt.equals(shareTo, "whatsapp-share",true)){
            shareIntent.setPackage("com.whatsapp");
        }

        // resolveActivity returns null when no installed activity handles the intent, for example
        // when WhatsApp is not installed, so startActivity is only reached when a target exists.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(shareIntent);
        } else {
            if (StringsKt.equals(shareTo, "whatsapp-share",true)){
                ExtensionsKt.showToast(activity, "Whatsapp is not available on your device", 0, 2, null);
            }
            else{
                ExtensionsKt.showToast(activity, "App not available", 0, 2, null);
            }
        }

        // Reads a class-loader resource as text; created here but never invoked.
        final class ResourceReader extends Lambda implements Function1 {
            ResourceReader() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                return readResource((String) p1);
            }

            /**
             * Finds the resource through the activity's class loader and reads the file at the
             * URL's path as UTF-8, so it works only when that path names a file on disk.
             */
            public final String readResource(String path) {
                URL uri = activity.getClass().getClassLoader().getResource(path);
                return new String(FilesKt.readBytes(new File(uri.getPath())), Charsets.UTF_8);
            }
        }
        new ResourceReader();
    }
}
