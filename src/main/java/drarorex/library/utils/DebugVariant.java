/*
 * Screen that points the app at a different server base URL. When it is started with the boolean
 * extra "close" set, it instead cancels notification 1605 and exits without UI. The dialog shows
 * the URL held by BaseApplication, lets the user pick a scheme and type a host, and stores the
 * combined value back.
 */
package drarorex.library.utils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import drarorex.library.BaseApplication;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.AppActivity;

public class DebugVariant extends AppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("close", false)) {
            showChangeServerDialog();
        } else {
            NotificationManagerCompat mNotification = NotificationManagerCompat.from(getApplicationContext());
            mNotification.cancel(1605);
            finish();
        }
    }

    private void showChangeServerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Server Url");

        // Inflated with a null parent because AlertDialog supplies the container through setView.
        View dialog = getLayoutInflater().inflate(R.layout.view_change_server, null);
        TextViewPlus current = dialog.findViewById(R.id.current_server_url);
        final EditText newUrl = dialog.findViewById(R.id.new_server_url);
        newUrl.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        current.setText(((BaseApplication) getApplicationContext()).getServerUrl());

        builder.setView(dialog);

        final Spinner http_type = dialog.findViewById(R.id.spinner);

        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Joins the selected scheme text, the trimmed input and a trailing slash.
                String url = http_type.getSelectedItem().toString() + newUrl.getText().toString().trim() + "/";
                applyServerUrl(url);

            }
        });
        http_type.setAdapter(new DropdownAdapter(DebugVariant.this, "https://", "http://"));

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.show();
    }

    /**
     * Resets the stored URL before setting the new one; the application context must be a
     * BaseApplication or the cast throws.
     */
    private void applyServerUrl(String url) {
        ((BaseApplication) getApplicationContext()).resetServerUrl();
        ((BaseApplication) getApplicationContext()).setServerUrl(url);
    }

    @Override
    protected String getPageName() {
        return "debug_variant";
    }
}
