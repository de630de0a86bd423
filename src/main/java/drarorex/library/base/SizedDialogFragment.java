/*
 * Dialog-fragment base that removes the title bar and sizes its window from two abstract values
 * each time it starts. It shows only when no fragment with the same tag is already present.
 */
package drarorex.library.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class SizedDialogFragment extends DialogFragment {

    protected void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract int getDialogWidth();

    protected abstract int getDialogHeight();

    @Override
    public void onStart() {
        super.onStart();
        applyLayoutSize();
    }

    public void applyLayoutSize() {
        int width = getDialogWidth();
        int height = getDialogHeight();
        // Before the dialog exists, the sizes are read but not applied.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager is ignored. An IllegalStateException from show, such as after state has
        // been saved, is logged under the tag and not thrown.
        if (manager == null) return;
        if (manager.findFragmentByTag(tag) == null) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                String message = "IllegalStateException while showing DialogFragment - " + e.getMessage();
                Log.d(tag, message);
            }
        }
    }
}
