package ixvirio.togyah.app.newDesign.tests;

/** An entry of the challenges home menu: a title, an icon and what a tap does. */
public class ChallengeMenuItem {
    private String title;
    private int iconRes;
    private ChallengeMenuItemAction action;

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ChallengeMenuItemAction getAction() {
        return action;
    }

    /** What a tap on the entry does: the menu builds it as onClick, the click listener runs perform. */
    public interface ChallengeMenuItemAction {
        void onClick();

        default void perform() {
            onClick();
        }
    }

    public static class ChallengeMenuItemBuilder {
        private final ChallengeMenuItem item = new ChallengeMenuItem();

        public ChallengeMenuItemBuilder setTitle(String title) {
            item.title = title;
            return this;
        }

        public ChallengeMenuItemBuilder setIcon(int iconRes) {
            item.iconRes = iconRes;
            return this;
        }

        public ChallengeMenuItemBuilder setAction(ChallengeMenuItemAction action) {
            item.action = action;
            return this;
        }

        public ChallengeMenuItem build() {
            return item;
        }
    }
}
