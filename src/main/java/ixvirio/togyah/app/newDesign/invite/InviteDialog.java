package ixvirio.togyah.app.newDesign.invite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.newDesign.common.model.SharingInfoRequest;
import ixvirio.togyah.app.newDesign.common.services.ShareApiService;
import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Invite dialog opened from the video screen's share request. Its arguments carry
 * "header-message" (the dialog's title), "feedback_source" (the share medium), "feedback_feature"
 * (what is shared) and "object_id" (its id); the invite button asks the server for the share link of
 * that item and hands its message to the system share sheet (the title alone when there is none).
 */
public final class InviteDialog extends DialogFragment {

    public static InviteDialog newInstance(Bundle data) {
        InviteDialog dialog = new InviteDialog();
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final String message = args.getString("header-message");
        final Context context = requireContext().getApplicationContext();
        return new AlertDialog.Builder(requireContext())
                .setTitle(message)
                .setPositiveButton("Invite", (d, which) -> {
                    ShareApiService shareApi = ApiClient.createService(ShareApiService.class,
                            ApiClient.getClient(context, PreferenceDataHelper.getInstance(context)));
                    new SharingDetailsInteractor(shareApi)
                            .fetchSharingDetails(new SharingInfoRequest(args.getString("feedback_source"),
                                    args.getString("feedback_feature"), args.getString("object_id")))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(sharing -> share(context, sharing.getMessage() != null ? sharing.getMessage() : message),
                                    error -> share(context, message));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
