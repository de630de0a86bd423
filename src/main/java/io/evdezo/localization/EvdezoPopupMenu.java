/*
 * PopupMenu subclass whose getMenuInflater hands out an EvdezoMenuInflater, so menus inflated
 * through it get localized titles when ConfigManager reports the feature enabled.
 */
package io.evdezo.localization;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import io.evdezo.configs.ConfigManager;

class EvdezoPopupMenu extends PopupMenu {

    private EvdezoMenuInflater evdezoMenuInflater;
    Context context;

    EvdezoPopupMenu(Context context, View anchor) {
        super(context, anchor);
        this.context = context;
    }

    /**
     * This PopupMenu constructor with gravity requires API 19.
     */
    @TargetApi(19)
    EvdezoPopupMenu(Context context, View anchor, int gravity) {
        super(context, anchor, gravity);
        this.context = context;
    }

    /**
     * This PopupMenu constructor with style attributes requires API 22.
     */
    @TargetApi(22)
    EvdezoPopupMenu(Context context, View anchor, int gravity, int popupStyleAttr, int popupStyleRes) {
        super(context, anchor, gravity, popupStyleAttr, popupStyleRes);
        this.context = context;
    }

    @Override
    public MenuInflater getMenuInflater() {
        try {
            if (!ConfigManager.getInstance().isEnabled()) {
                return super.getMenuInflater();
            } else {
                // One wrapper is created on first use and reused, wrapping the platform inflater
                // obtained at that moment. When the feature is off, or any exception occurs, the
                // platform inflater is returned instead.
                if (evdezoMenuInflater == null) {
                    evdezoMenuInflater = new EvdezoMenuInflater(context, super.getMenuInflater());
                }
                return evdezoMenuInflater;
            }
        }catch (Exception e){
            return super.getMenuInflater();
        }
    }
}
