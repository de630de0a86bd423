/*
 * Base class for event handlers. Subclasses supply only their event names and onEvent. init stores
 * the config and the bus, then subscribes this handler on the bus under every name that
 * getEventNames returns. The nested EventNames class holds string constants, each whose value
 * equals its own field name.
 */
package io.evdezo.pebbletracesdk.events;

import io.evdezo.pebbletracesdk.config.SdkConfig;

public abstract class BaseEventHandler implements EventHandler {

    /**
     * Set through setEventBus, which init calls before registering. It stays null until then.
     */
    private EventBus eventBus;

    /**
     * Config passed to init, which subclasses read directly. It is null before init runs.
     */
    protected SdkConfig sdkContext;

    public abstract String getModuleName();

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Calling init twice registers this handler twice, because addListener keeps duplicates. Each
     * event would then reach this handler twice.
     */
    public void init(SdkConfig sdkContext, EventBus eventBus) {
        this.sdkContext = sdkContext;
        setEventBus(eventBus);
        register(eventBus);
    }

    /**
     * Subscribes on the given bus without updating the stored eventBus field. An empty array
     * registers nothing, and a null array throws in the for-each loop.
     */
    public void register(EventBus eventBus) {
        String[] eventName = getEventNames();
        for (String s : eventName) {
            eventBus.addListener(s, this);
        }
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public static class EventNames {
        public static String EVDEZO_PUSH_DATA = "EVDEZO_PUSH_DATA";
        public static String APPLICATION_DID_MOVE_TO_FOREGROUND = "APPLICATION_DID_MOVE_TO_FOREGROUND";
        public static String APPLICATION_DID_MOVE_TO_BACKGROUND = "APPLICATION_DID_MOVE_TO_BACKGROUND";
        public static String REGISTER_CONFIG_SOURCE = "REGISTER_CONFIG_SOURCE";
        public static String REGISTER_LOCALE_CONFIG = "REGISTER_LOCALE_CONFIG";
        public static String SUPER_CONFIGS = "SUPER_CONFIGS";
        public static String REGISTER_EVENTS_SOURCE = "REGISTER_EVENTS_SOURCE";
        public static String USER_ID_CHANGED = "USER_ID_CHANGED";
        public static String APP_LOCALE_CHANGED = "APP_LOCALE_CHANGED";
        public static String LOCALE_CONFIGS_SYNCED = "LOCALE_CONFIGS_SYNCED";
        public static String AEP_GET_DATA = "AEP_GET_DATA";
        public static String AEP_ADD_EVENTS = "AEP_ADD_EVENTS";
        public static String AEP_TRACK_EVENTS = "AEP_TRACK_EVENTS";
        public static String AEP_LOCALIZATION = "AEP_LOCALIZATION";
        public static String FILTER_CHANGED = "FILTER_CHANGED";
        public static String SDK_VERSION_UPDATED = "SDK_VERSION_UPDATED";
        public static String APP_VERSION = "APP_VERSION";
        public static String CACHED_URL = "CACHED_URL";
        public static String CONFIG_HANDLER_ADDED = "CONFIG_HANDLER_ADDED";
        public static String DATA_PROVIDER = "DATA_PROVIDER";
        public static String DEEP_CONFIG = "DEEP_CONFIG";
        public static String EVENTS_URL = "EVENTS_URL";
        public static String EXPERIMENTS_URL = "EXPERIMENTS_URL";
        public static String LOCALES_UPDATED = "LOCALES_UPDATED";
        public static String LOCALES_URL = "LOCALES_URL";
        public static String LOCALE_HANDLER_ADDED = "LOCALE_HANDLER_ADDED";
        public static String MESSAGE_RECEIVED = "MESSAGE_RECEIVED";
        public static String PEBBLE_VERSION = "PEBBLE_VERSION";
        public static String PUSH_MESSAGE = "PUSH_MESSAGE";
        public static String REFRESH_EXPERIENCES = "REFRESH_EXPERIENCES";
        public static String RESET_EXPERIENCES = "RESET_EXPERIENCES";
        public static String SET_LOCALE = "SET_LOCALE";
        public static String SYNC_CONFIGS = "SYNC_CONFIGS";
        public static String SYNC_EVENTS = "SYNC_EVENTS";
        public static String SYNC_LOCALE = "SYNC_LOCALE";
    }
}
