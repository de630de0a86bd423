/*
 * Gives out an empty property map through a fresh builder; build returns the builder's own map,
 * not a copy.
 */
package io.evdezo.tracker;

/**
 * Builds an event's properties.
 */
public class EvdezoPropertiesBuilder {

    private final EvdezoProperties<String, Object> properties = new EvdezoProperties<String, Object>();

    public static EvdezoPropertiesBuilder prepare() {
        return new EvdezoPropertiesBuilder();
    }

    public EvdezoProperties<String, Object> build() {
        return properties;
    }
}
