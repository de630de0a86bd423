// Stand-in for BottomBar's BottomBarTab (com.roughike:bottom-bar, not served).
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One tab of a BottomBar: icon, title and a count badge. */
public class BottomBarTab extends LinearLayout {

    final ImageView iconView;
    final TextView titleView;
    /** The title's colours when the tab is not the active one. */
    ColorStateList inactiveTitleColors;
    private final TextView badgeView;
    private final GradientDrawable badgeBackground = new GradientDrawable();

    BottomBarTab(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(10f);
        badgeView.setGravity(Gravity.CENTER);
        badgeBackground.setShape(GradientDrawable.OVAL);
        badgeBackground.setColor(Color.RED);
        badgeView.setBackground(badgeBackground);
        badgeView.setVisibility(GONE);
        iconFrame.addView(badgeView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        addView(iconFrame);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        inactiveTitleColors = titleView.getTextColors();
        addView(titleView);
    }

    void setTitleTypeface(Typeface typeface) {
        titleView.setTypeface(typeface);
    }

    /** A count of zero or less removes the badge. */
    public void setBadgeCount(int count) {
        if (count <= 0) {
            removeBadge();
            return;
        }
        // The badge stays visible while its tab is active, while the library hides it by default
        // then.
        badgeView.setText(String.valueOf(count));
        badgeView.setVisibility(VISIBLE);
    }

    public void removeBadge() {
        badgeView.setText(null);
        badgeView.setVisibility(GONE);
    }

    public void setBadgeBackgroundColor(int color) {
        badgeBackground.setColor(color);
    }
}
