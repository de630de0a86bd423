package ixvirio.togyah.app.newDesign.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import ixvirio.togyah.app.newDesign.common.model.SharingModel;

/**
 * Fetches the invite's sharing details through ShareInviteViewModel and hands the message and
 * link to the system share sheet. A host implementing ShareInviteCallback hears whether the
 * sharing details came back. ShareInviteFragmentInjector sets viewModelFactory.
 */
public class ShareInviteFragment extends Fragment {

    ViewModelProvider.Factory viewModelFactory;

    private ShareInviteViewModel viewModel;
    private ShareInviteCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ShareInviteCallback) {
            callback = (ShareInviteCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ShareInviteViewModel.class);
        viewModel.b().observe(this, new Observer<SharingModel>() {
            @Override
            public void onChanged(SharingModel sharing) {
                share(sharing);
            }
        });
        viewModel.c().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
        viewModel.f();
    }

    // The link goes after the message: the short link when the server made one, else the long one.
    private void share(SharingModel sharing) {
        String message = TextUtils.isEmpty(sharing.getMessage()) ? viewModel.e() : sharing.getMessage();
        String link = !TextUtils.isEmpty(sharing.getShortUrl()) ? sharing.getShortUrl() : sharing.getLongUrl();
        String text = TextUtils.isEmpty(link) ? message : message + " " + link;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, viewModel.e()));
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
