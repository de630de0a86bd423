/*
 * A screen that explains why a permission is needed and returns RESULT_OK when the user taps the
 * confirm button. Callers launch it through start with a PermissionRequiredData. The presenter
 * reads that same parcelable back from the intent and pushes icon, title and message into the
 * views bound in onDetach2.
 */
package drarorex.library.marshmallowPermissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import drarorex.library.R;
import drarorex.library.base.DefaultPresenterActivity;

public class PermissionRequiredActivity extends DefaultPresenterActivity<PermissionRequiredPresenter> implements PermissionRequiredView {

    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;
    private TextView alrightButton;

    @Override
    protected String getPageName() {
        return "permission_required";
    }

    @Override
    public PermissionRequiredPresenter getPresenter() {
        // A new presenter is built from the intent extra on each call.
        return createPresenter();
    }

    public static void start(WeakReference<Activity> weakReference, PermissionRequiredData data){

        // The activity is taken from the weak reference, so the caller's activity must still be
        // alive here.
        Intent intent = new Intent(weakReference.get(), PermissionRequiredActivity.class);
        // The key "data" has to match the one createPresenter reads.
        intent.putExtra("data", data);

        // The request code comes from the data, so the caller can recognise this result in its
        // onActivityResult.
        weakReference.get().startActivityForResult(intent, data.getRequestCode());
    }

    @Override
    public void onDetach2() {
        // Inflates the layout and binds the views. The show methods and the button listener need
        // these fields to be set first.
        setContentView(R.layout.activity_permission_required);
        iconView = ((ImageView) findViewById(R.id.image));
        titleView = ((TextView) findViewById(R.id.title));
        messageView = ((TextView) findViewById(R.id.message));
        alrightButton =  ((TextView) findViewById(R.id.alright));
        applyStatusBarColor3(R.color.black_semi_transparent);
        alrightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap goes to the presenter, which answers with finishWithOk.
                PermissionRequiredActivity.this.getPresenter2().onConfirm();

            }
        });
    }

    /**
     * Below Lollipop nothing happens. From Lollipop up, the window has to draw system bar
     * backgrounds and must not have a translucent status bar for setStatusBarColor to take effect.
     */
    private void applyStatusBarColor3(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), color));
        }
    }

    public PermissionRequiredPresenter createPresenter() {
        return new PermissionRequiredPresenter((PermissionRequiredData) getIntent().getParcelableExtra("data"));
    }

    @Override
    public void showIcon(@DrawableRes int drawable) {
        iconView.setImageResource(drawable);
    }

    @Override
    public void showMessage(@StringRes int message) {
        messageView.setText(getString(message));

    }

    @Override
    public void showTitle(@StringRes int title) {
        titleView.setText(getString(title));
    }

    @Override
    public void finishWithOk() {
        // The result goes back to the activity that called start, under the request code it
        // supplied.
        setResult(RESULT_OK);
        finish();
    }
}
