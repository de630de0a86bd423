/*
 * Hosts a ReferDialogFragment built from the "modal_info" bundle extra. It finishes when the
 * dialog reports dismissal, or when a result with request code 3 arrives while a dialog is held.
 * Without that extra it finishes at once. On recreation it reattaches to the dialog the fragment
 * manager restored under the class's simple name instead of showing a second one.
 */
package drarorex.library.referAndEarn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import drarorex.library.base.AppActivity;

public final class ReferralPopUpTransperentActivity extends AppActivity implements
        ReferDialogFragment.DismissListener {

    private ReferDialogFragment modalDialog;
    private HashMap viewCache;

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle modalInfo = null;
        if ((intent != null ? intent.getBundleExtra("modal_info") : null) != null) {
            if (intent != null)
                modalInfo = intent.getBundleExtra("modal_info");
            ReferDialogFragment restored = (ReferDialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(ReferDialogFragment.class.getSimpleName());
            // A restored dialog gets this activity set again as its listener so its dismissal
            // still finishes the activity.
            if (restored != null) {
                restored.setListener(this);
                modalDialog = restored;
            } else
                showModalDialog(modalInfo);
        } else
            finish();
    }

    private void showModalDialog(Bundle notificationInfo) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ReferDialogFragment dialog = ReferDialogFragment.ReferralModalDialogFactory.newInstance(notificationInfo);
        dialog.setListener(this);
        // Not cancelable, so back presses and outside taps do not close it.
        dialog.setCancelable(false);
        dialog.show(transaction, ReferDialogFragment.class.getSimpleName());
        modalDialog = dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored apart from the superclass. dismissAllowingStateLoss is
        // used because results arrive before the activity resumes, when its state may already be
        // saved.
        if (requestCode == 3) {

            if (modalDialog != null) {
                if (modalDialog != null)
                    modalDialog.dismissAllowingStateLoss();
                finish();
            }
        }
    }

    @Override
    public void onDismissed() {
        finish();
    }

    // Looks up a view by id once and caches it for later calls.
    @Override
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

}
