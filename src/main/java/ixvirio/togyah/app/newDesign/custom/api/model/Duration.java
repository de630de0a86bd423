package ixvirio.togyah.app.newDesign.custom.api.model;

/**
 * One row of the custom test's duration step: its id, label, icon, colour, whether it is the
 * chosen one, and its length in minutes.
 */
public class Duration {
    private final int durationId;
    private final String testDuration;
    private final int drawableRes;
    private final String colorRes;
    private boolean selected;
    private final int durationTime;

    public Duration(int durationId, String testDuration, int drawableRes, String colorRes, boolean selected, int durationTime) {
        this.durationId = durationId;
        this.testDuration = testDuration;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
        this.selected = selected;
        this.durationTime = durationTime;
    }

    public int getDurationId() {
        return durationId;
    }

    public String getTestDuration() {
        return testDuration;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getColorRes() {
        return colorRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDurationTime() {
        return durationTime;
    }
}
