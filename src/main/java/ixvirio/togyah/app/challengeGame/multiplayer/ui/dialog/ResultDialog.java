/*
 * Shows a configurable prompt whose content is held in plain fields instead of fragment arguments.
 * A caller obtains a blank instance from the Companion, fills it through the setters, and shows
 * it; onCreateView then reads the fields once to build the view. Each button dismisses first and
 * then calls back into the caller.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ixvirio.togyah.app.R;
import kotlin.jvm.functions.Function0;

/**
 * The multiplayer game's prompt (pause or failure): icon, title and message, a primary action
 * (its text is set by the caller, e.g. "Resume" or "Start again") and an optional secondary quit
 * action. Each button dismisses the prompt and runs its action.
 */
public final class ResultDialog extends DialogFragment {
    /**
     * Gives callers a static handle; newInstance returns a bare dialog that has to be filled
     * through the setters before it is shown.
     */
    public static final Companion Companion = new Companion();

    /**
     * Read only in onCreateView, so each setter has to be called before the view is created; a
     * value set after that is never shown.
     */
    private String title;
    private String message;
    private String actionText;
    private boolean secondaryActionVisible;
    private int icon;
    private Function0<?> onPrimaryAction;
    private Function0<?> onSecondaryAction;

    public static final class Companion {
        private Companion() {
        }

        public ResultDialog newInstance() {
            return new ResultDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_multiplayer_result, container, false);
        // An icon of 0 leaves the image from the layout in place instead of setting a resource.
        if (icon != 0) {
            ((ImageView) view.findViewById(R.id.iv_multiplayer_result_icon)).setImageResource(icon);
        }
        ((TextView) view.findViewById(R.id.tv_multiplayer_result_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_multiplayer_result_message)).setText(message);
        TextView primary = view.findViewById(R.id.btn_multiplayer_result_primary);
        primary.setText(actionText);
        primary.setOnClickListener(v -> {
            // Allows state loss so that a tap arriving after the host has saved its state does not
            // throw; a null action means the button only dismisses the prompt.
            dismissAllowingStateLoss();
            if (onPrimaryAction != null) {
                onPrimaryAction.invoke();
            }
        });
        View secondary = view.findViewById(R.id.btn_multiplayer_result_secondary);
        // GONE rather than INVISIBLE, so a hidden quit button takes up no room and the primary
        // button lays out by itself.
        secondary.setVisibility(secondaryActionVisible ? View.VISIBLE : View.GONE);
        secondary.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onSecondaryAction != null) {
                onSecondaryAction.invoke();
            }
        });
        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setSecondaryActionVisible(boolean secondaryActionVisible) {
        this.secondaryActionVisible = secondaryActionVisible;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setOnPrimaryAction(Function0<?> onPrimaryAction) {
        this.onPrimaryAction = onPrimaryAction;
    }

    public void setOnSecondaryAction(Function0<?> onSecondaryAction) {
        this.onSecondaryAction = onSecondaryAction;
    }
}
