/*
 * Configuration levels that getPriority maps to 1 for EXPERIENCE up through 4 for LOCALE_CONFIG;
 * any other value would map to 5.
 */
package io.evdezo.configs;

public enum ConfigLevel {
    EXPERIENCE,
    DEFAULT_CONFIG,
    SUPER_CONFIG,
    LOCALE_CONFIG;

    public int getPriority(){
        switch (this){
            case LOCALE_CONFIG:
                return 4;
            case SUPER_CONFIG:
                return 3;
            case DEFAULT_CONFIG:
                return 2;
            case EXPERIENCE:
                return 1;
            default:
                return 5;
        }
    }
}
