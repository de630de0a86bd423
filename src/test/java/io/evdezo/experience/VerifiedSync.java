package io.evdezo.experience;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.localization.LocaleManager;

/**
 * What the SDK's syncs do with an answer once its signature verifies (ExperienceSyncHandler's and
 * EvdezoLocalization's callbacks, past CryptoHelper.verify): tests store configs and locales here, behind the
 * check, since no answer that this machine can make is signed with the maker's key.
 */
public final class VerifiedSync {

    private VerifiedSync() {
    }

    /** Stores an answer's "experiences" part, with the filters its request sent, and picks the variants. */
    public static void storeExperiences(Context context, EvdezoJsonObject experienceData, EvdezoJsonArray filters) {
        ExperiencePrefs.setRequestTtl(context, ConfigContext.EXPERIENCE,
                System.currentTimeMillis() + experienceData.optLong("api_silence_interval") * 60 * 1000);
        EvdezoJsonObject experiences = ExperienceManager.getFilteredExperiences(experienceData,
                ExperiencePrefs.isExperienceEnabled(context), ExperiencePrefs.isFeaturesEnabled(context));
        ExperienceManager.getInstance().clearCache();
        ExperiencePrefs.clearAll(context, ConfigContext.EXPERIENCE);
        ExperiencePrefs.saveConfig(context, experiences, ConfigContext.EXPERIENCE);
        ExperiencePrefs.setPatchListVersion(context, ConfigContext.EXPERIENCE, experienceData.optString("version"));
        ExperiencePrefs.saveRequest(context, ConfigContext.EXPERIENCE, filters);
        ExperienceManager.getInstance().refresh(context);
    }

    /** Stores an answer's "locale_config" part; gives the locales it brought. */
    public static java.util.ArrayList<String> storeLocales(Context context, EvdezoJsonObject localeConfig) {
        return LocaleManager.parseLocaleData(context, localeConfig);
    }
}
