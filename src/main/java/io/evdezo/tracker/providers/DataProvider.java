/*
 * Abstract source of tracking data tied to an Android Context and a ConfigContext;
 * ProviderAggregator calls these methods on each registered provider and combines the results.
 */
package io.evdezo.tracker.providers;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.experience.ConfigContext;

public abstract class DataProvider {

    protected Context context;
    protected ConfigContext settings;

    public DataProvider(Context context, ConfigContext configContext) {
        this.context = context;
        this.settings = configContext;
    }

    public abstract EvdezoJsonArray collectData();
    public abstract EvdezoJsonArray collectData(String feature);
    public abstract EvdezoJsonArray collectData(String feature, boolean b);
    /**
     * ProviderAggregator passes the Context from its own attachContext call.
     */
    public abstract String resolveId(Context context);
    public abstract String resolveValue(String key, String field);
    public abstract EvdezoJsonArray collectMetadata();
    public abstract EvdezoJsonObject findDescriptor(String key);
}
