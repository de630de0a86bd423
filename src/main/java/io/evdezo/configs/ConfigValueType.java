package io.evdezo.configs;

public enum ConfigValueType {
    /**
     * Type hint passed to each handler lookup. num serves both getDouble and getInteger; json
     * serves both arrays and objects.
     */
    bool, num, str, json,
    hashmap,
    linkedlist,
    array
}
