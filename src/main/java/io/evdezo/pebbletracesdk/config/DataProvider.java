package io.evdezo.pebbletracesdk.config;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.configs.ConfigValueType;
import io.evdezo.localization.LocaleStore;
import io.evdezo.pebbletracesdk.common.util.DataStore;

/**
 * The value of one localized config node in one locale: the "value" of the node's "details", as
 * the locale sync stored them.
 */
public class DataProvider {

    private final String nodeId;
    private final String locale;

    private DataProvider(String nodeId, String locale) {
        this.nodeId = nodeId;
        this.locale = locale;
    }

    public static DataProvider create(String nodeId, boolean compressed, String locale) {
        return nodeId == null ? null : new DataProvider(nodeId, locale);
    }

    public Object resolve(Context context, DataStore dataStore, ConfigValueType type) {
        EvdezoJsonObject node = LocaleStore.getInstance().readLocaleConfig(nodeId, locale);
        EvdezoJsonObject details = node == null ? null : node.optJsonObject("details");
        Object value = details == null ? null : details.opt("value");
        return value == EvdezoJsonObject.NULL ? null : value;
    }
}
