/*
 * Config handler at locale priority that answers only localized lookups. Each node id is resolved
 * through a DataProvider that is created for it on first use and kept in the providers map.
 */
package io.evdezo.localization;

import android.content.Context;

import io.evdezo.configs.ConfigLevel;
import io.evdezo.configs.ConfigValueType;
import io.evdezo.pebbletracesdk.common.util.DataStore;
import io.evdezo.pebbletracesdk.config.ConfigHandler;
import io.evdezo.pebbletracesdk.config.DataProvider;
import io.evdezo.pebbletracesdk.config.HandlerType;

import java.util.HashMap;

public class LocalizationProvider extends ConfigHandler {

    private HashMap<String, DataProvider> providers = new HashMap<>();

    public LocalizationProvider(Context context, DataStore config) {
        super(context, config);
    }

    @Override
    public int getConfigType() {
        return ConfigLevel.LOCALE_CONFIG.getPriority();
    }

    @Override
    public Object getValue(String nodeId, ConfigValueType type) {
        // Plain lookups always return null; values come only through getLocalizedValue.
        return null;
    }

    @Override
    public Object getLocalizedValue(String nodeId, ConfigValueType type, String value) {
        // The value passed on the first call for a node id creates its DataProvider. Values passed
        // later for that id are not used until clearProviders empties the map.
        if(!providers.containsKey(nodeId)) {
            providers.put(nodeId, DataProvider.create(nodeId, false, value));
        }
        DataProvider dataProvider = this.providers.get(nodeId);
        if (dataProvider != null) {
            return dataProvider.resolve(context, dataStore, type);
        }
        return super.getLocalizedValue(nodeId, type, value);
    }

    @Override
    public HandlerType getType() {
        return HandlerType.loc;
    }

    public void clearProviders(){
        if(this.providers !=null){
            this.providers.clear();
        }
    }

}
