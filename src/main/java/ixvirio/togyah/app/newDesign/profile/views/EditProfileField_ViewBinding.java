/*
 * Binds the five child views of an EditProfileField by id, assigning each into the target's
 * package-visible fields the way ButterKnife.bind expects. Each lookup uses
 * findRequiredViewAsType, which fails with the quoted field description if the id is absent from
 * the source view or the view found has a different type.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class EditProfileField_ViewBinding implements Unbinder {

    /**
     * Kept for the binding's lifetime; unbind leaves both it and the view fields untouched.
     */
    private EditProfileField target;

    public EditProfileField_ViewBinding(EditProfileField editProfileField, View source) {
        this.target = editProfileField;
        editProfileField._leftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon_edit_profile_field,
                "field '_leftIcon'",
                AppCompatImageView.class);
        editProfileField._tickIcon = Utils.findRequiredViewAsType(source, R.id.iv_tick_icon_edit_profile_field,
                "field '_tickIcon'",
                AppCompatImageView.class);
        editProfileField._label = Utils.findRequiredViewAsType(source, R.id.tv_edit_profile_label,
                "field '_label'", TextViewPlus.class);
        editProfileField._contentView = Utils.findRequiredViewAsType(source, R.id.et_edit_profile_field_content,
                "field '_contentView'",
                AppCompatEditText.class);
        editProfileField._charecterCountView = Utils.findRequiredViewAsType(source, R.id.tv_edit_profile_char_count,
                "field '_charecterCountView'",
                TextViewPlus.class);
    }

    @Override
    public void unbind() {

    }
}
