package ixvirio.togyah.app.testSeries.report.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One tile of a report overview: a title and icon, the value the user reached, what follows it
 * (the total, a unit) and, once the averages are out, a detail line with them.
 * Screens build tiles with either form of the builder's setters (title(..) or setTitle(..)).
 */
@EvdezoInclude
public class ReportItem {
    private final String title;
    private final String value;
    private final String subtitle;
    private final int iconResId;
    private String detail;
    private boolean disabled;

    private ReportItem(Builder builder) {
        this.title = builder.title;
        this.value = builder.value;
        this.subtitle = builder.subtitle;
        this.iconResId = builder.iconResId;
        this.disabled = builder.disabled;
    }

    public String getTitle() {
        return title;
    }

    public String getActual() {
        return value;
    }

    public String getActualMarks() {
        return value;
    }

    public String getTotal() {
        return subtitle;
    }

    public String getTotalMarks() {
        return subtitle;
    }

    public int getIconRes() {
        return iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getAvgMarks() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /** Greys the tile out: it has no value to show. */
    public void hide() {
        this.disabled = true;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {
        private String title;
        private String value;
        private String subtitle;
        private int iconResId;
        private boolean disabled;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(String title) {
            return title(title);
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder setValue(String value) {
            return value(value);
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            return subtitle(subtitle);
        }

        public Builder suffix(String suffix) {
            return subtitle(suffix);
        }

        public Builder icon(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setIcon(int iconResId) {
            return icon(iconResId);
        }

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public ReportItem build() {
            return new ReportItem(this);
        }
    }
}
