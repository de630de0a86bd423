package drarorex.library.utils;

import android.content.DialogInterface;

/**
 * Confirm dialog click listener.
 * Used to handle the click event fired on confirm dialog buttons.
 */
public abstract class ConfirmClickListener implements DialogInterface.OnClickListener {

    public String title;
    public String message;

    public ConfirmClickListener(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (DialogInterface.BUTTON_POSITIVE == which) {
            onPositiveClick();
        } else {
            onNegativeClick();
        }
    }

    protected abstract void onPositiveClick();

    protected abstract void onNegativeClick();
}
