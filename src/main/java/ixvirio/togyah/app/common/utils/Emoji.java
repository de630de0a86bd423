package ixvirio.togyah.app.common.utils;

import android.graphics.drawable.Drawable;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One option of an emoji rating row: its label, its face and whether the user picked it.
 */
@EvdezoInclude
public class Emoji {
    private final String title;
    private final Drawable icon;
    private boolean selected;

    public Emoji(String title, Drawable icon, Boolean selected) {
        this.title = title;
        this.icon = icon;
        this.selected = selected != null && selected;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
