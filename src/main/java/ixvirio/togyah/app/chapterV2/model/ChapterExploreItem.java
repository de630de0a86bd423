/*
 * The builder gathers the fields one setter at a time, and build copies them into an item whose
 * fields are final. A field left unset keeps the builder's default: 0 for the ints and null for
 * the action. An item built earlier does not change when its builder is changed or used again.
 */
package ixvirio.togyah.app.chapterV2.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One tile of the chapter screen (skill test, videos, goals, concepts...): its title and icon, its
 * colour, how much of it is done out of its total (-1 when not counted), and what a tap does.
 */
@EvdezoInclude
public class ChapterExploreItem {

    /**
     * What a tap on the tile does.
     */
    public interface ChapterItemAction {
        /**
         * Runs when the tile is tapped.
         */
        void onClick();
    }

    private final int titleRes;
    private final int iconRes;
    private final int colorRes;
    private final int completed;
    private final int total;
    private final ChapterItemAction action;

    /**
     * The values are copied once here, so later calls on the same builder do not reach this item.
     */
    private ChapterExploreItem(ChapterItemBuilder builder) {
        this.titleRes = builder.titleRes;
        this.iconRes = builder.iconRes;
        this.colorRes = builder.colorRes;
        this.completed = builder.completed;
        this.total = builder.total;
        this.action = builder.action;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * getAction is null when the builder never had setAction called, so callers must check before
     * calling onClick.
     */
    public ChapterItemAction getAction() {
        return action;
    }

    /**
     * Each setter returns the builder, so calls chain, for example new
     * ChapterItemBuilder().setTitle(title).setTotal(10).build().
     */
    public static class ChapterItemBuilder {
        private int titleRes;
        private int iconRes;
        private int colorRes;
        /**
         * completed and total start at 0, not -1, so a tile with no count must be given -1
         * explicitly.
         */
        private int completed;
        private int total;
        private ChapterItemAction action;

        public ChapterItemBuilder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public ChapterItemBuilder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public ChapterItemBuilder setColor(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public ChapterItemBuilder setCompleted(int completed) {
            this.completed = completed;
            return this;
        }

        public ChapterItemBuilder setTotal(int total) {
            this.total = total;
            return this;
        }

        public ChapterItemBuilder setAction(ChapterItemAction action) {
            this.action = action;
            return this;
        }

        public ChapterExploreItem build() {
            return new ChapterExploreItem(this);
        }
    }
}
