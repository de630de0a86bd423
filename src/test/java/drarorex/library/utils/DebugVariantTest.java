/*
 * Creating the debug activity shows its server dialog. The test types a host with surrounding
 * spaces, confirms, and checks the stored base URL.
 */
package drarorex.library.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import config.ServerConfig;
import drarorex.library.R;
import drarorex.library.TestBaseApplication;

/**
 * The debug server switch: the host typed in its dialog, after the chosen scheme, becomes the
 * app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class DebugVariantTest {
    @Test
    public void setsTheServerTypedInTheDialog() {
        ActivityController<DebugVariant> screen = Robolectric.buildActivity(DebugVariant.class);
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // Only create is run; the dialog is expected to appear during onCreate.
        screen.create();

        // ShadowDialog returns the most recently shown dialog, which is the server dialog here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.new_server_url)).setText(" localhost:9000 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The spaces are trimmed, and with no scheme chosen the https prefix and a trailing slash
        // are added.
        assertEquals("https://localhost:9000/", ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication()));
    }
}
