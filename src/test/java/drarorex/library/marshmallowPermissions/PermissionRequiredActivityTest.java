/*
 * Starts PermissionRequiredActivity with a PermissionRequiredData extra that asks for contact
 * access, then checks that the title and message views show the strings passed in and that tapping
 * the confirm button sets RESULT_OK and finishes the activity.
 */
package drarorex.library.marshmallowPermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import drarorex.library.R;
import drarorex.library.TestBaseApplication;

/**
 * The permission explainer: it shows the title and message it was opened with and answers OK
 * when the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class PermissionRequiredActivityTest {
    @Test
    public void explainsThePermissionAndAnswersOkOnConfirm() {
        // The drawable and both strings are resource ids, which the activity is expected to show
        // in its views.
        PermissionRequiredData data = new PermissionRequiredData(Manifest.permission.READ_CONTACTS, 1004,
                R.drawable.permission_contacts, R.string.enable_read_contact_permission, R.string.read_contacts_permission_message);
        // The extra key "data" has to match the key the activity reads its data from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionRequiredActivity.class).putExtra("data", data);
        ActivityController<PermissionRequiredActivity> screen = Robolectric.buildActivity(PermissionRequiredActivity.class, intent);
        // The theme is set on the built activity before setup runs onCreate, so the layout
        // inflates under an AppCompat theme.
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        PermissionRequiredActivity activity = screen.setup().get();

        assertEquals(activity.getString(R.string.enable_read_contact_permission), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.read_contacts_permission_message), ((TextView) activity.findViewById(R.id.message)).getText().toString());

        activity.findViewById(R.id.alright).performClick();
        // shadowOf exposes the result code passed to setResult, which the activity itself does not
        // make public.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
