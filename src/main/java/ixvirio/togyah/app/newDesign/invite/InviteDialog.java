package ixvirio.togyah.app.newDesign.invite;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Invite dialog opened from the video screen's share request. Its arguments carry
 * "header-message" (the dialog's title and the shared text), "feedback_source",
 * "feedback_feature" and "object_id"; the invite button hands the text to the system share sheet.
 */
public final class InviteDialog extends DialogFragment {

    public static InviteDialog newInstance(Bundle data) {
        InviteDialog dialog = new InviteDialog();
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final String message = args != null ? args.getString("header-message") : null;
        return new AlertDialog.Builder(requireContext())
                .setTitle(message)
                .setPositiveButton("Invite", (d, which) -> {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_TEXT, message);
                    startActivity(Intent.createChooser(send, message));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
