/*
 * Fills the fragment's three annotated view fields from an inflated view and later clears them.
 * The constructor looks up each id in source and casts the view to the field's type; unbind nulls
 * those fields and drops the target.
 */
package ixvirio.togyah.app.newDesign.profile.dialogue;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ProfileSecuredDialogFragment_ViewBinding implements Unbinder {
    private ProfileSecuredDialogFragment target;

    public ProfileSecuredDialogFragment_ViewBinding(ProfileSecuredDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout.
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close_congrats_secured_profile, "field 'closeIv'", AppCompatImageView.class);
        target.profileIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_congrats_secured_profile, "field 'profileIv'", AppCompatImageView.class);
        target.congratsCtaTv = Utils.findRequiredViewAsType(source, R.id.tv_cta_profile_secured_congrats, "field 'congratsCtaTv'", TextViewPlus.class);
    }

    @Override
    public void unbind() {
        ProfileSecuredDialogFragment target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeIv = null;
        target.profileIv = null;
        target.congratsCtaTv = null;
    }
}
