/*
 * Connects an ExamsAdapter.ViewHolder to its inflated row. The constructor looks up the logo, the
 * two text views, the parent layout and the check icon by id and stores them in the holder's
 * fields, and unbind later sets those fields back to null. Binding must happen once per holder
 * before the holder is used, and unbind may run only once.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class ExamsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExamsAdapter.ViewHolder target;

    public ExamsAdapter$ViewHolder_ViewBinding(ExamsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error message.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", AppCompatImageView.class);
        target.displayTv = Utils.findRequiredViewAsType(source, R.id.displayNameTv, "field 'displayTv'", TextViewPlus.class);
        target.fullNameTv = Utils.findRequiredViewAsType(source, R.id.name_fullTv, "field 'fullNameTv'", TextViewPlus.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
        target.checkIv = Utils.findRequiredViewAsType(source, R.id.checked_iv, "field 'checkIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExamsAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.displayTv = null;
        target.fullNameTv = null;
        target.parent = null;
        target.checkIv = null;
    }
}
