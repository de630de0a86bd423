/*
 * Counts uses per patch name in one JSON object, stored through StringUtils under
 * KEY_PATCH_USAGE_DATA. recordUsage queues an increment on a lazily created TaskExecutor.
 * takeUsageData returns the current counts and removes them from storage. The load, increment and
 * take methods are static synchronized, so they share the class lock and a take cannot fall
 * between an increment's read and its write.
 */
package io.evdezo.pebbletracesdk.codepatch;

import android.content.Context;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;
import io.evdezo.pebbletracesdk.common.util.StringUtils;

public class PatchUsageTracker {
    private static TaskExecutor executor;
    private final static String KEY_PATCH_USAGE_DATA = "KEY_PATCH_USAGE_DATA";

    /**
     * An increment after the take starts from an empty object. For example, a take returns
     * {"p":3}, and the next recorded use of p stores {"p":1}.
     */
    public static synchronized EvdezoJsonObject takeUsageData(Context context) {
        EvdezoJsonObject data = loadUsageData(context);
        StringUtils.removeValue(context, KEY_PATCH_USAGE_DATA);
        return data;
    }

    private static TaskExecutor getExecutor() {
        if (executor == null) {
            executor = new TaskExecutor();
        }
        return executor;
    }

    public static void recordUsage(Context context, String name) {
        // Null names are dropped before any task is queued.
        if (name != null) {
            UsageTask task = new UsageTask(context, name);
            getExecutor().execute(task);
        }
    }

    private static synchronized EvdezoJsonObject loadUsageData(Context context) {
        String dataString = StringUtils.getValue(context, KEY_PATCH_USAGE_DATA, null);
        EvdezoJsonObject data = null;
        if (dataString != null) {
            try {
                data = new EvdezoJsonObject(dataString);
            } catch (JsonException e) {
            }
        }
        // Absent or unparseable stored text yields an empty object, so counting restarts from
        // zero.
        if (data == null) {
            data = new EvdezoJsonObject();
        }
        return data;
    }

    private static synchronized void incrementUsageCount(Context context, String name) {
        try {
            EvdezoJsonObject usageData = loadUsageData(context);
            // A name with no entry yet starts from zero; any JsonException drops only this increment.
            int count = usageData.optInt(name);
            count++;
            usageData.put(name, count);
            // The whole object is rewritten on each increment.
            StringUtils.putValue(context, KEY_PATCH_USAGE_DATA, usageData.toString());
        } catch (JsonException e) {
        }
    }

    static class UsageTask implements Runnable {

        private final String eventName;
        private final Context context;

        UsageTask(Context context, String name) {
            this.eventName = name;
            this.context = context;
        }

        @Override
        public void run() {
            incrementUsageCount(context, eventName);
        }
    }
}
