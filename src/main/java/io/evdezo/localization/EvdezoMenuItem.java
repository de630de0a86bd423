package io.evdezo.localization;

/**
 * A menu item of a menu resource: its id name and its title's string key.
 */
class EvdezoMenuItem {

    private final String name;
    private final String title;

    EvdezoMenuItem(String name, String title) {
        this.name = name;
        this.title = title;
    }

    String getName() {
        return name;
    }

    String getTitle() {
        return title;
    }
}
