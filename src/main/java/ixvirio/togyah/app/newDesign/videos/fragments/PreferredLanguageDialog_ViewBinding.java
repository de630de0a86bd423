/*
 * ButterKnife binding that assigns PreferredLanguageDialog's seven view fields from the inflated
 * layout and sets them back to null on unbind.
 */
package ixvirio.togyah.app.newDesign.videos.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class PreferredLanguageDialog_ViewBinding implements Unbinder {
    private PreferredLanguageDialog target;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws
     * IllegalStateException, so the layout must contain all seven views.
     */
    public PreferredLanguageDialog_ViewBinding(PreferredLanguageDialog target, View source) {
        this.target = target;

        // The two option rows are bound as plain View with no type check, so any view type works
        // for them; the remaining five are checked against their exact classes.
        target.optLangEng = Utils.findRequiredView(source, R.id.opt_lang_eng, "field 'optLangEng'");
        target.optLangHin = Utils.findRequiredView(source, R.id.opt_lang_hin, "field 'optLangHin'");
        target.langPrefEngImg = Utils.findRequiredViewAsType(source, R.id.iv_lang_pref_eng, "field 'langPrefEngImg'", AppCompatImageView.class);
        target.langPrefHinImg = Utils.findRequiredViewAsType(source, R.id.iv_lang_pref_hin, "field 'langPrefHinImg'", AppCompatImageView.class);
        target.langPrefCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_lang_pref, "field 'langPrefCheckbox'", AppCompatCheckBox.class);
        target.langPrefButton = Utils.findRequiredViewAsType(source, R.id.tv_submit_lang_pref, "field 'langPrefButton'", TextViewPlus.class);
        target.closeIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_lang_pref_dialog_close, "field 'closeIcon'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PreferredLanguageDialog target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the dialog from keeping references to views after they are
        // released.
        target.optLangEng = null;
        target.optLangHin = null;
        target.langPrefEngImg = null;
        target.langPrefHinImg = null;
        target.langPrefCheckbox = null;
        target.langPrefButton = null;
        target.closeIcon = null;
    }
}
