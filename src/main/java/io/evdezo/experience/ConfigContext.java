package io.evdezo.experience;

/**
 * The kinds of config the server sends, each stored in its own preference files named with
 * getName(): experiences, deep (default) configs and the locale config.
 */
public enum ConfigContext {
    EXPERIENCE("ex"),
    DEFAULT("f"),
    LOCALE_CONFIG("l");

    private final String name;

    ConfigContext(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
