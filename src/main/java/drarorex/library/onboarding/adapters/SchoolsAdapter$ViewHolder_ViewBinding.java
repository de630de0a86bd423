/*
 * Extends the search row binding. The parent constructor first binds the text views, the parent
 * view and its click, and then this binding adds the radio button.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.internal.Utils;

import drarorex.library.R;

public class SchoolsAdapter$ViewHolder_ViewBinding extends SchoolsAdapter$SearchDialogViewHolder_ViewBinding {
    private SchoolsAdapter.ViewHolder target;

    public SchoolsAdapter$ViewHolder_ViewBinding(SchoolsAdapter.ViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioBtn'", AppCompatRadioButton.class);
    }
}
