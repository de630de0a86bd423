/*
 * Connects an OnboardingDetailsAdapter.ViewHolder to its row by finding the title, value and icon
 * views by id and storing them in the holder. unbind clears those fields again and refuses a
 * second call.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;

public class OnboardingDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OnboardingDetailsAdapter.ViewHolder target;

    public OnboardingDetailsAdapter$ViewHolder_ViewBinding(OnboardingDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or has another type; the text names the field
        // in that message.
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'labelTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'valueTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnboardingDetailsAdapter.ViewHolder target = this.target;
        // target is nulled first, so any repeat call fails at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.labelTv = null;
        target.valueTv = null;
        target.iconIv = null;
    }
}
