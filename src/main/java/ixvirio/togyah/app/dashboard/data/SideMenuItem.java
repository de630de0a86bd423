package ixvirio.togyah.app.dashboard.data;

/**
 * One row of the dashboard side menu: a section header (title only) or an entry with an icon, an
 * optional badge (the unread count) and an optional "new" label. What a tap does is set by whoever
 * builds the menu.
 */
public class SideMenuItem {

    /** What a tap on the row does. */
    public interface ClickAction {
        void onClick();
    }

    private final int titleRes;
    private final int iconRes;
    private final boolean header;
    private final boolean badge;
    private final boolean isNew;
    private ClickAction clickAction;

    /** A section header when {@code header} is true, else an entry without an icon. */
    public SideMenuItem(int titleRes, boolean header) {
        this(titleRes, 0, header, false, false);
    }

    public SideMenuItem(int titleRes, int iconRes) {
        this(titleRes, iconRes, false, false, false);
    }

    public SideMenuItem(int titleRes, int iconRes, boolean badge, boolean isNew) {
        this(titleRes, iconRes, false, badge, isNew);
    }

    private SideMenuItem(int titleRes, int iconRes, boolean header, boolean badge, boolean isNew) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.header = header;
        this.badge = badge;
        this.isNew = isNew;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean hasBadge() {
        return badge;
    }

    public boolean isNew() {
        return isNew;
    }

    public ClickAction getClickAction() {
        return clickAction;
    }

    public SideMenuItem setClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
        return this;
    }
}
