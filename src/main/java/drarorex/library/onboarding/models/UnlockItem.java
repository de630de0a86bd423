package drarorex.library.onboarding.models;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

/**
 * One unlocked item of the finished onboarding (chapters, videos, questions...): the count and
 * title come from the server, the icons are set by the screen that shows it.
 */
public class UnlockItem {

    @SerializedName("title")
    private String title;

    @SerializedName("count")
    private String count;

    private transient Drawable icon;

    private transient Drawable iconBg;

    public UnlockItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIconBg() {
        return iconBg;
    }

    public void setIconBg(Drawable iconBg) {
        this.iconBg = iconBg;
    }
}
