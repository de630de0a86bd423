package ixvirio.togyah.app.newDesign.alert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A coachmark: an AlertCard (title, message and a button) shown over the screen in a popup, at the
 * centre of the anchor's window. Built with {@link Builder}; show() puts it up and dismiss() takes
 * it down.
 */
public class CoachmarkManager {

    /** Where the card is placed. */
    public enum Position {
        /** In the middle of the anchor's window. */
        center
    }

    /** Which button the card offers. */
    public enum ButtonStyle {
        /** One button that runs the button listener (which usually dismisses the coachmark). */
        dismissBtn
    }

    private final Context context;
    private final View anchorView;
    private final Position position;
    private final PopupWindow popupWindow;

    private CoachmarkManager(Builder builder) {
        this.context = builder.context;
        this.anchorView = builder.anchorView;
        this.position = builder.position;

        AlertCard card = new AlertCard(builder.context);
        card.setTitle(builder.title);
        card.setContentText(builder.message);
        card.setBtnText(builder.buttonText);
        if (builder.buttonBackground != 0) {
            card.setButtonBackground(builder.buttonBackground);
        }
        card.setDismissBtnVisibility(builder.buttonStyle == ButtonStyle.dismissBtn);
        card.setButtonOnclickListner(builder.buttonClickListener);

        popupWindow = new PopupWindow(card, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
    }

    /**
     * True while the coachmark can be put up: it is not showing already and its screen is alive.
     */
    public boolean shouldShow() {
        if (isVisible()) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public void show() {
        if (!shouldShow() || anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        if (position == Position.center) {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
    }

    public boolean isVisible() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private Position position = Position.center;
        private ButtonStyle buttonStyle = ButtonStyle.dismissBtn;
        private String title;
        private String message;
        private String buttonText;
        private int buttonBackground;
        private AlertCard.ButtonClickListener buttonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        public Builder setButtonStyle(ButtonStyle buttonStyle) {
            this.buttonStyle = buttonStyle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setButtonBackground(int buttonBackground) {
            this.buttonBackground = buttonBackground;
            return this;
        }

        public Builder setButtonClickListener(AlertCard.ButtonClickListener buttonClickListener) {
            this.buttonClickListener = buttonClickListener;
            return this;
        }

        public CoachmarkManager build() {
            return new CoachmarkManager(this);
        }
    }
}
