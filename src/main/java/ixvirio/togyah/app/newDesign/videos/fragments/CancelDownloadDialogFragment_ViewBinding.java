/*
 * ButterKnife binding that fills CancelDownloadDialogFragment's three view fields from its
 * inflated layout and clears them again on unbind.
 */
package ixvirio.togyah.app.newDesign.videos.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class CancelDownloadDialogFragment_ViewBinding implements Unbinder {
    private CancelDownloadDialogFragment target;

    /**
     * Each lookup throws IllegalStateException if its id is absent from source or the view has a
     * different type, so the layout must contain all three views.
     */
    public CancelDownloadDialogFragment_ViewBinding(CancelDownloadDialogFragment target, View source) {
        this.target = target;

        target.positiveCta = Utils.findRequiredViewAsType(source, R.id.tv_positive_dl_cancel_dialog, "field 'positiveCta'", TextViewPlus.class);
        target.negativeCta = Utils.findRequiredViewAsType(source, R.id.tv_negative_dl_cancel_dialog, "field 'negativeCta'", TextViewPlus.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_video_dl_cancel_dialog_close, "field 'closeIv'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        CancelDownloadDialogFragment target = this.target;
        // A second unbind call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.positiveCta = null;
        target.negativeCta = null;
        target.closeIv = null;
    }
}
