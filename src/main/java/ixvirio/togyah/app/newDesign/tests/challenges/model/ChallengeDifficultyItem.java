package ixvirio.togyah.app.newDesign.tests.challenges.model;

/** One difficulty choice of the challenge dialog: its heading (HTML), description and icon. */
public class ChallengeDifficultyItem {
    private String title;
    private String description;
    private int iconRes;

    /** The heading, as set by setTitle. */
    public String getHead() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }
}
