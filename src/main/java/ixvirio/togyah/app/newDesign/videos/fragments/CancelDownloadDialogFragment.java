/*
 * Shows a confirmation dialog sized to part of the screen width and as tall as its content.
 * ButterKnife fills the view fields in onViewCreated, and onDestroyView releases them, so the
 * click listeners exist only while the view does. The dialog never touches the download itself: it
 * only reports the user's choice through the listener interface declared at the end.
 */
package ixvirio.togyah.app.newDesign.videos.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ixvirio.togyah.app.R;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;

/**
 * Asks whether a running video download should stop. Yes tells the host activity (a
 * CancelDownloadListener) and closes; No and the close icon only close.
 */
public class CancelDownloadDialogFragment extends SizedDialogFragment {

    /**
     * ButterKnife assigns these three fields in onViewCreated; they are null before that call and
     * must not be used after onDestroyView has unbound them.
     */
    @BindView(R.id.tv_positive_dl_cancel_dialog)
    TextViewPlus positiveCta;
    @BindView(R.id.tv_negative_dl_cancel_dialog)
    TextViewPlus negativeCta;
    @BindView(R.id.iv_video_dl_cancel_dialog_close)
    AppCompatImageView closeIv;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_video_download_cancel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding has to come before the listeners below, because the three view fields are
        // still null until bind returns.
        unbinder = ButterKnife.bind(this, view);
        positiveCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, and instanceof is then false,
                // so the tap just closes the dialog.
                FragmentActivity activity = getActivity();
                // A host that does not implement the listener gets no call at all, and the
                // confirmation is lost without any error.
                if (activity instanceof CancelDownloadListener) {
                    ((CancelDownloadListener) activity).onCancelDownloadConfirmed();
                }
                // This dismisses even if the activity has already saved its state, where a plain
                // dismiss would throw IllegalStateException. The dialog is then not brought back
                // if that state is restored.
                dismissAllowingStateLoss();
            }
        });
        // One listener object serves both the No button and the close icon, so the two always
        // behave alike.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        };
        negativeCta.setOnClickListener(close);
        closeIv.setOnClickListener(close);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if the view was destroyed before onViewCreated bound it. Clearing
        // it afterwards stops a second onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected int getDialogWidth() {
        // The cast truncates toward zero, so a screen 1081 pixels wide gives 756.7, stored as 756.
        return (int) (AppUtils.getScreenWidth(getContext()) * 0.7d);
    }

    @Override
    protected int getDialogHeight() {
        // ViewGroup.LayoutParams.WRAP_CONTENT
        return -2;
    }

    /**
     * Implemented by the host activity: the user confirmed that the download should stop.
     */
    public interface CancelDownloadListener {
        /**
         * Called on the main thread from the Yes click, before the dialog is dismissed.
         */
        void onCancelDownloadConfirmed();
    }
}
