/*
 * Fans each query out to the registered providers in the order they were added, skipping null
 * entries. Until attachContext runs, every query returns an empty array, an empty string or null
 * without touching a provider. Array queries merge all providers' results with StringUtils.merge,
 * the summary joins non-empty ids with commas, and resolveFirst and findDescriptor stop at the
 * first non-empty or non-null answer.
 */
package io.evdezo.tracker.providers;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.common.util.StringUtils;

import java.util.ArrayList;

public class ProviderAggregator {
    /**
     * May hold nulls and duplicates; a provider added twice is queried twice.
     */
    private ArrayList<DataProvider> providers = new ArrayList<>();
    /**
     * Set only by attachContext and never cleared, so once true every query reaches the providers.
     */
    private boolean started;
    private Context context;

    public EvdezoJsonArray collectData(String feature) {
        EvdezoJsonArray data = new EvdezoJsonArray();
        if (!started) {
            return data;
        }

        for (int i = 0; i < providers.size(); i++) {
            DataProvider provider = providers.get(i);
            if(provider != null) {
                // Each provider's array is merged into the accumulated one; the empty array
                // created above is the starting value.
                data = StringUtils.merge(data, provider.collectData(feature));
            }
        }

        return data;
    }

    public EvdezoJsonArray collectData(String feature, boolean isExperimentlist) {
        EvdezoJsonArray data = new EvdezoJsonArray();
        if (!started) {
            return data;
        }

        for (int i = 0; i < providers.size(); i++) {
            DataProvider provider = providers.get(i);
            if(provider != null) {
                data = StringUtils.merge(data, provider.collectData(feature, isExperimentlist));
            }
        }

        return data;
    }

    /**
     * Example: ids "a", "" and "b" give "a,b"; the comma goes in only once something is already
     * written, so empty ids leave no stray commas.
     */
    public String collectSummary() {
        StringBuilder builder = new StringBuilder();
        if (!started) {
            return builder.toString();
        }

        for (int i = 0; i < providers.size(); i++) {
            DataProvider provider = providers.get(i);
            if(provider != null) {
                String value = provider.resolveId(context);
                if (!StringUtils.isEmpty(value)) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }

                    builder.append(value);
                }
            }
        }

        return builder.toString();
    }

    /**
     * When no provider gives a non-empty value, the last non-null provider's answer is returned,
     * so the result can be an empty string rather than null; with no providers it is null.
     */
    public String resolveFirst(String feature, String name) {
        String resolved = null;
        if (!started) {
            return resolved;
        }

        for (int i = 0; i < providers.size(); i++) {
            DataProvider provider = providers.get(i);
            if(provider != null) {
                resolved = provider.resolveValue(feature, name);
                if (!StringUtils.isEmpty(resolved)) {
                    return resolved;
                }
            }
        }

        return resolved;
    }

    /**
     * Calling it again replaces the context used by collectSummary.
     */
    public void attachContext(Context context) {
        this.context = context;
        started = true;
    }

    public void addProvider(DataProvider provider) {
        providers.add(provider);
    }

    /**
     * Merges each provider's no-argument collectData, while collectDefaults below merges their
     * collectMetadata.
     */
    public EvdezoJsonArray collectMetadata() {
        EvdezoJsonArray data = new EvdezoJsonArray();
        if (!started) {
            return data;
        }

        for (int i = 0; i < providers.size(); i++) {
            DataProvider provider = providers.get(i);
            if(provider != null) {
                data = StringUtils.merge(data, provider.collectData());
            }
        }

        return data;
    }

    public EvdezoJsonObject findDescriptor(String name) {
        EvdezoJsonObject object = null;
        if (!started) {
            return object;
        }

        for (int i = 0; i < providers.size(); i++) {
            DataProvider provider = providers.get(i);
            if(provider != null) {
                object = provider.findDescriptor(name);
                if (object != null) {
                    return object;
                }
            }
        }

        return object;
    }

    public EvdezoJsonArray collectDefaults() {
        EvdezoJsonArray data = new EvdezoJsonArray();
        if (!started) {
            return data;
        }

        for (int i = 0; i < providers.size(); i++) {
            DataProvider provider = providers.get(i);
            if(provider != null) {
                data = StringUtils.merge(data, provider.collectMetadata());
            }
        }

        return data;
    }

    public EvdezoJsonArray collectData2(String key) {
        return collectData(key, false);
    }
}
