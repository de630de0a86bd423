package io.evdezo.pebbletracesdk.config;

/**
 * Which config handler a value comes from: the server's default configs, the host's config store,
 * experiences, or the locale config.
 */
public enum HandlerType {
    def,
    hc,
    ex,
    loc
}
