/*
 * Describes one row of the settings list: a heading or an item, the resource ids for its title and
 * icon, an optional text title, visibility and enabled flags, and the listener and action object
 * its taps go to. ProfileItemBuilder fills one instance field by field, and build() returns it.
 * After that, the item's own setters change only the title resource and the checked state.
 */
package ixvirio.togyah.app.newDesign.profile.models;

import ixvirio.togyah.app.newDesign.profile.SettingsListener;

/**
 * One row of the settings list: a heading or an item with its title and icon resources, its
 * switch state and the listener that a tap or a switch goes to. Built with ProfileItemBuilder.
 */
public class ProfileItem {
    private ItemType type;
    /** The title's string resource. */
    private int index;
    /** The icon's drawable resource. */
    private int count;
    private String title;
    /**
     * -1 means nothing is selected. No setter here changes it, so every built item reports -1.
     */
    private int selectedId = -1;
    /**
     * enabled and visible stay false unless the builder sets them, and checked has no builder
     * step, so it starts false.
     */
    private boolean enabled;
    private boolean visible;
    private boolean checked;
    private SettingsListener category;
    private ixvirio.togyah.app.newDesign.profile.SettingsActions details;

    public ItemType getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Relabels the row with another title string resource. */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public SettingsListener getCategory() {
        return category;
    }

    public ixvirio.togyah.app.newDesign.profile.SettingsActions getDetails() {
        return details;
    }

    public enum ItemType {
        CATEGORY_HEADING, ITEM
    }

    public static class ProfileItemBuilder {
        /**
         * The builder changes this one instance, and build() hands out that same object. Builder
         * calls made after build() still change the returned item, and calling build() twice gives
         * the same item.
         */
        private final ProfileItem item = new ProfileItem();

        public ProfileItemBuilder setType(ItemType type) {
            item.type = type;
            return this;
        }

        public ProfileItemBuilder setIndex(int index) {
            item.index = index;
            return this;
        }

        public ProfileItemBuilder setCount(int count) {
            item.count = count;
            return this;
        }

        public ProfileItemBuilder setTitle(String title) {
            item.title = title;
            return this;
        }

        public ProfileItemBuilder setEnabled(boolean enabled) {
            item.enabled = enabled;
            return this;
        }

        public ProfileItemBuilder setVisible(boolean visible) {
            item.visible = visible;
            return this;
        }

        public ProfileItemBuilder setCategory(SettingsListener category) {
            item.category = category;
            return this;
        }

        public ProfileItemBuilder setDetails(ixvirio.togyah.app.newDesign.profile.SettingsActions details) {
            item.details = details;
            return this;
        }

        /**
         * Does no checks: a type or listener that was never set stays null.
         */
        public ProfileItem build() {
            return item;
        }
    }
}
