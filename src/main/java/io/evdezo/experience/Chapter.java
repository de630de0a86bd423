/*
 * Answers config lookups for one ConfigContext from stored experiences, not from a DataStore.
 * getValue reads the experience ids listed for the key in ExperiencePrefs and asks the shared
 * ExperienceManager for each in list order. Each experience is then asked for the key until one
 * gives a non-null value.
 */
package io.evdezo.experience;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.configs.ConfigLevel;
import io.evdezo.configs.ConfigValueType;
import io.evdezo.experiment.ExperimentConfig;
import io.evdezo.pebbletracesdk.config.ConfigHandler;
import io.evdezo.pebbletracesdk.config.HandlerType;

/**
 * The config handler of the user's experiences: a key's value comes from the variant of the
 * first experience, among those that set the key, that gives one.
 */
public class Chapter extends ConfigHandler {

    private final ConfigContext configContext;

    public Chapter(Context context, ConfigContext configContext) {
        // No DataStore: values come through ExperiencePrefs and ExperienceManager instead.
        super(context, null);
        this.configContext = configContext;
    }

    @Override
    public int getConfigType() {
        // Only DEFAULT gets the default priority and type; EXPERIENCE and LOCALE_CONFIG both count
        // as experience.
        return configContext == ConfigContext.DEFAULT ? ConfigLevel.DEFAULT_CONFIG.getPriority() : ConfigLevel.EXPERIENCE.getPriority();
    }

    @Override
    public HandlerType getType() {
        return configContext == ConfigContext.DEFAULT ? HandlerType.def : HandlerType.ex;
    }

    @Override
    public Object getValue(String nodeId, ConfigValueType type) {
        EvdezoJsonArray experienceIds = ExperiencePrefs.readJsonArray(context, nodeId, configContext);
        // A missing id list ends the loop at once and gives null; ids the manager returns nothing
        // for are skipped.
        for (int i = 0; experienceIds != null && i < experienceIds.length(); i++) {
            ExperimentConfig experience = ExperienceManager.getInstance().getExperience(context, experienceIds.optString(i), configContext);
            if (experience != null) {
                Object value = experience.getValue(context, this, nodeId, true);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Forgets the experiences read so far.
     */
    public void clear() {
        // The cache belongs to the ExperienceManager singleton, so this clears it for every
        // context, not just this handler's.
        ExperienceManager.getInstance().clearCache();
    }
}
