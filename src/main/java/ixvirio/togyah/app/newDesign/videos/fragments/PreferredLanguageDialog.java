/*
 * Dialog that lets the user pick English or Hindi for videos and report the choice to the host
 * activity. onViewCreated binds the views, preselects a language from the arguments, optionally
 * hides the set-default checkbox and then attaches click listeners. The two select methods share
 * selectedLanguage and swap the two indicator images. Submit passes selectedLanguage and the
 * checkbox state to the activity. Every method first asks EvdezoCrashReporter for a patch, and
 * when one exists and callSuper() is false, patch.apply runs in place of the body.
 */
package ixvirio.togyah.app.newDesign.videos.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class PreferredLanguageDialog extends SizedDialogFragment {

    @BindView(R.id.opt_lang_eng)
    View optLangEng;
    @BindView(R.id.opt_lang_hin)
    View optLangHin;
    @BindView(R.id.iv_lang_pref_eng)
    AppCompatImageView langPrefEngImg;
    @BindView(R.id.iv_lang_pref_hin)
    AppCompatImageView langPrefHinImg;
    @BindView(R.id.cb_lang_pref)
    AppCompatCheckBox langPrefCheckbox;
    @BindView(R.id.tv_submit_lang_pref)
    TextViewPlus langPrefButton;
    @BindView(R.id.iv_video_lang_pref_dialog_close)
    AppCompatImageView closeIcon;
    /**
     * onViewCreated always calls selectHindi or selectEnglish, which overwrites this value with
     * "english" or "hindi" before any click can read it.
     */
    private String selectedLanguage = "ic_video_lang_eng";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a patch replaces this method, its return value is cast to View and used as the
        // dialog's content.
        Patch patch = EvdezoCrashReporter.getPatch(PreferredLanguageDialog.class, "onCreateView", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // attachToRoot is false, so the fragment machinery adds the view to container itself.
        return inflater.inflate(R.layout.pref_dialog_language, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(PreferredLanguageDialog.class, "onViewCreated", new Class[]{View.class, Bundle.class});
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before the select calls and setupClickListeners below, because they use
        // the bound view fields.
        ButterKnife.bind(this, view);
        // getArguments() must not be null here, so the dialog has to be created with an arguments
        // Bundle; "title" may be absent, in which case language is null.
        String language = getArguments().getString("title");
        // If "set_default" is missing, the checkbox stays visible.
        boolean showCheckbox = getArguments().getBoolean("set_default", true);
        // The match is exact and case-sensitive on the argument, so "Hindi" or a null language
        // falls through to English.
        if ("hindi".toLowerCase().equals(language)) {
            selectHindi();
        } else {
            selectEnglish();
        }
        if (!showCheckbox) {
            langPrefCheckbox.setVisibility(View.GONE);
        }
        setupClickListeners();

        // A view event is recorded each time the view is created.
        AnalyticsHelper.trackView("language_change_popup","","video_language");
    }

    private void setupClickListeners() {
        Patch patch = EvdezoCrashReporter.getPatch(PreferredLanguageDialog.class, "a", null);
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // Tapping either option row only moves the selection; nothing is reported until submit.
        this.optLangEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous listener, getClass() and this refer to the listener class
                // and its instance rather than to the dialog, so patches are looked up and applied
                // against the listener.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                //Check if patch available
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    return;
                }
                selectEnglish();
            }
        });
        this.optLangHin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                //Check if patch available
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    return;
                }
                selectHindi();
            }
        });
        this.langPrefButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                //Check if patch available
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    return;
                }
                // The checkbox is read even when it is hidden, and a hidden box reports its last
                // checked state.
                boolean setAsDefault = langPrefCheckbox.isChecked();
                FragmentActivity activity = getActivity();
                // If the host activity does not implement LanguageSelectionListener, the tap does
                // nothing and the dialog stays open.
                if (activity instanceof LanguageSelectionListener) {
                    ((LanguageSelectionListener) activity).onLanguageSelected(selectedLanguage, setAsDefault);
                    // The state-loss variant dismisses even if the activity has already saved its
                    // state, where a plain dismiss would throw.
                    dismissAllowingStateLoss();
                }
            }
        });
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                //Check if patch available
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    return;
                }
                // Closing reports nothing to the activity.
                dismissAllowingStateLoss();
            }
        });
    }

    private void selectEnglish() {
        Patch patch = EvdezoCrashReporter.getPatch(PreferredLanguageDialog.class, "b", null);
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // The chosen option gets the green image and the other gets the grey one, so exactly one
        // looks selected.
        this.langPrefEngImg.setImageResource(R.drawable.ic_rounded_green_latest);
        this.langPrefHinImg.setImageResource(R.drawable.ic_circle_grey_v3);
        // This string is the value later passed to onLanguageSelected.
        selectedLanguage = "english";

    }

    private void selectHindi() {
        Patch patch = EvdezoCrashReporter.getPatch(PreferredLanguageDialog.class, "c", null);
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        this.langPrefHinImg.setImageResource(R.drawable.ic_rounded_green_latest);
        this.langPrefEngImg.setImageResource(R.drawable.ic_circle_grey_v3);
        selectedLanguage = "hindi";

    }

    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(PreferredLanguageDialog.class, "onStart", null);
        //Check if patch available
        if (patch != null) {
            // When a patch exists but defers to super, only super.onStart() runs, and the
            // outside-touch and background settings below are skipped.
            if(!patch.callSuper()){
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                return;
            } else{
                super.onStart();
            }

        } else {
            super.onStart();
            Dialog dialog = getDialog();
            // getDialog() can be null, for example when the fragment is not shown as a dialog, so
            // the window setup is guarded.
            if (dialog != null) {
                // A touch outside the dialog closes it the same way the close icon does.
                dialog.setCanceledOnTouchOutside(true);
                // android.R.color.transparent
                dialog.getWindow().setBackgroundDrawableResource(17170445);
            }
        }

    }

    @Override
    protected int getDialogWidth() {
        Patch patch = EvdezoCrashReporter.getPatch(PreferredLanguageDialog.class, "e", null);
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // Width is 70% of the screen width, truncated toward zero; for a 1080 px screen, 1080 ×
        // 0.7 = 756.0, which gives 756.
        return (int) (((double) AppUtils.getScreenWidth(getContext())) * 0.7d);
    }

    @Override
    protected int getDialogHeight() {
        Patch patch = EvdezoCrashReporter.getPatch(PreferredLanguageDialog.class, "f", null);
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // ViewGroup.LayoutParams.WRAP_CONTENT
        return -2;
    }

    /**
     * Implemented by the host activity. language is "english" or "hindi", as set by selectEnglish
     * and selectHindi, and setAsDefault is the checkbox state at the time of submit.
     */
    public interface LanguageSelectionListener {
        void onLanguageSelected(String language, boolean setAsDefault);
    }
}
