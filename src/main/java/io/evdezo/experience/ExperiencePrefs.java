/*
 * Stores and reads experience configuration and per-session assignment state across several
 * Android SharedPreferences files, most named with the ConfigContext name as a suffix. saveConfig
 * splits one received config object into experience, allocation, selection, id-list,
 * context-property and event-map entries, each saved as a JSON string. The readers parse those
 * strings back, log parse failures, and return either null or an empty value depending on the
 * method. Per-session state files, named from a cleaned session id, hold the experiences recorded
 * by saveExperiences and the markers from recordUniqueEvent. getExperienceInfo and
 * isExperienceAssigned read that state back. One shared file, not tied to any context, holds the
 * app version.
 */
package io.evdezo.experience;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.experiment.VariantRef;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ExperiencePrefs {
    /**
     * Used only in the shared "experiences_cf" file, so one stored app version covers every
     * ConfigContext.
     */
    public static final String appVersionKey = BaseEventHandler.EventNames.APP_VERSION;

    /**
     * Holds the "un_ids" set, which saveExperiences fills with every session id that has saved
     * experiences for this context.
     */
    public static SharedPreferences getStPrefs(Context context, ConfigContext configContext){
        return context.getSharedPreferences("experiences_st_" + configContext.getName(),Context.MODE_PRIVATE);
    }
    /**
     * Each session gets its own state file, for example an id "a-b:1" is cleaned to "ab1" and
     * gives "experiences_ab1_st_" plus the context name; ids differing only in non-alphanumeric
     * characters therefore share one file. Mode 0 is the value of Context.MODE_PRIVATE.
     */
    public static SharedPreferences getStatePrefs(Context context, ConfigContext configContext, String sessionId) {
        // Remove all non alphanumeric chars so the id is safe to use in a prefs file name.
        final String sessionIdCleaned = sessionId.replaceAll("[^a-zA-Z0-9]", "");
        String spFileName = "experiences_" + sessionIdCleaned + "_st_" + configContext.getName();
        return context.getSharedPreferences(spFileName, 0);
    }

    /**
     * Holds request_ttl, patch_list_version and push_initiated; clearAll leaves this file alone,
     * and only clearConfigPrefs empties it.
     */
    public static SharedPreferences getConfigPrefs(Context context, ConfigContext configContext){
        return context.getSharedPreferences("experiences_cf_" + configContext.getName(),Context.MODE_PRIVATE);
    }

    /**
     * Holds experiences and allocations keyed by experience id, experience configs, "sel",
     * "experience_ids_list" and "saved_req", all as JSON strings.
     */
    private static SharedPreferences getExperiencePrefs(Context context, ConfigContext configContext){
        return context.getSharedPreferences("experiences_" + configContext.getName(),Context.MODE_PRIVATE);
    }

    /**
     * Holds the event maps, event JSON keyed by event id, and the context property list with its
     * version.
     */
    private static SharedPreferences getTrPrefs(Context context, ConfigContext configContext){
        return context.getSharedPreferences("experiences_tr_" + configContext.getName(),Context.MODE_PRIVATE);
    }

    /**
     * Nothing in this class writes here; the file is only emptied, by clearTags and clearAll.
     */
    private static SharedPreferences getTagPrefs(Context context, ConfigContext configContext){
        return context.getSharedPreferences("experiences_tag_" + configContext.getName(),Context.MODE_PRIVATE);
    }

    /**
     * Has no context suffix, so its contents are shared by all ConfigContext values.
     */
    private static SharedPreferences getSharedConfigPrefs(Context context){
        return context.getSharedPreferences("experiences_cf",Context.MODE_PRIVATE);
    }

    /**
     * Returns null for a null key, a missing entry or a string that fails to parse as an array;
     * parse failures are logged before returning null.
     */
    static EvdezoJsonArray readJsonArrayFromPrefs(final Context context, final String k, final ConfigContext configContext){
        SharedPreferences prefs = getExperiencePrefs(context, configContext);

        if (k != null) {
            String j = prefs.getString(k, null);
            if (j != null) {
                EvdezoJsonArray ret;
                try {
                    ret = new EvdezoJsonArray(j);
                    return ret;
                } catch (JsonException e) {
                    Logger.logThrowable(e, LogLevel.all);
                }
            }
        }
        return null;
    }

    /**
     * Behaves the same as readJsonArrayFromPrefs and reads the same experience file.
     */
    static EvdezoJsonArray readJsonArray(final Context context, final String k, final ConfigContext configContext){
        if (k != null) {
            String j = getExperiencePrefs(context, configContext).getString(k, null);
            if (j != null) {
                EvdezoJsonArray ret;
                try {
                    ret = new EvdezoJsonArray(j);
                    return ret;
                } catch (JsonException e) {
                    Logger.logThrowable(e, LogLevel.all);
                }
            }
        }
        return null;
    }

    /**
     * Reads entries such as an experience object stored by saveExperiencesAndAllocations,
     * returning null when the key is null, the entry is missing or parsing fails.
     */
    static EvdezoJsonObject readJsonObject(final Context context, final String k, final ConfigContext configContext){
        if (k != null) {
            String j = getExperiencePrefs(context, configContext).getString(k, null);
            if (j != null) {
                EvdezoJsonObject ret;
                try {
                    ret = new EvdezoJsonObject(j);
                    return ret;
                } catch (JsonException e) {
                    Logger.logThrowable(e, LogLevel.all);
                }
            }
        }
        return null;
    }

    /**
     * Reads from the tr file, for example an event JSON that saveEventMaps stored under its event
     * id; returns null when absent or unparsable.
     */
    public static EvdezoJsonObject readTrObject(final Context context, final String k, final ConfigContext configContext) {
        String j = getTrPrefs(context,configContext).getString(k, null);
        if (j != null) {
            EvdezoJsonObject ret;
            try {
                ret = new EvdezoJsonObject(j);
                return ret;
            } catch (JsonException e) {
                Logger.logThrowable(e, LogLevel.all);
            }
        }
        return null;
    }

    /**
     * Null when no version was ever stored or when setAppVersion last received an empty value.
     */
    static String getStoredAppVersion(Context context){
        return getSharedConfigPrefs(context).getString(appVersionKey, null);
    }

    /**
     * A null or empty version, as judged by StringUtils.isEmpty, removes the key rather than
     * storing it, so getStoredAppVersion reads null again.
     */
    static void setAppVersion(Context context, String appVersion){
        (StringUtils.isEmpty(appVersion) ? getSharedConfigPrefs(context).edit().remove(appVersionKey) : getSharedConfigPrefs(context).edit().putString(appVersionKey, appVersion)).apply();
    }

    /**
     * The id is the plain concatenation of the name and the timestamp, for example "click" and
     * "123" give "click123". It is kept in the current session's state file, so the same event in
     * a new session counts as new.
     */
    static boolean recordUniqueEvent(final Context context, final ConfigContext configContext, final String eventName, String timeStamp) {
        String uniqueId = eventName+timeStamp;
        SharedPreferences stateSharedPrefs = getStatePrefs(context, configContext, EvdezoCore.getInstance().getSessionId());
        // Returns true if the id was already recorded; otherwise stores it with the current
        // time, adds it to the set of unique event ids and returns false.
        Set<String> uniqueIds = stateSharedPrefs.getStringSet("unique_evids", null);
        if (uniqueIds == null) {
            uniqueIds = new HashSet<>();
        } else {
            // The set returned by getStringSet must not be modified in place, so a copy is edited
            // and written back.
            uniqueIds = new HashSet<>(uniqueIds);
        }

        // Presence is decided by the per-id timestamp key, not by membership in the "unique_evids"
        // set.
        if(!stateSharedPrefs.contains(uniqueId)) {
            uniqueIds.add(uniqueId);
            // apply writes to disk asynchronously but updates the in-memory prefs at once, so an
            // immediate second call with the same id already returns true.
            stateSharedPrefs.edit()
                    .putLong(uniqueId, System.currentTimeMillis())
                    .putStringSet("unique_evids", uniqueIds)
                    .apply();
            return false;
        }
        return true;
    }

    public static void setRequestTtl(final Context context, final ConfigContext configContext, long ttl) {
        getConfigPrefs(context, configContext).edit().putLong("request_ttl", ttl).apply();
    }

    /**
     * Returns 0 when no TTL has been set for this context.
     */
    public static long getRequestTtl(final Context context, ConfigContext configContext) {
        return getConfigPrefs(context, configContext).getLong("request_ttl", 0L);
    }

    public static void setPatchListVersion(final Context context, final ConfigContext configContext, String listVersion) {
        getConfigPrefs(context, configContext).edit().putString("patch_list_version", listVersion).apply();
    }

    /**
     * Returns an empty string, not null, when no version has been stored.
     */
    public static String getPatchListVersion(final Context context, final ConfigContext configContext) {
        return getConfigPrefs(context, configContext).getString("patch_list_version", "");
    }

    /**
     * True is the default passed to StringUtils.getBoolean, so the flag counts as enabled unless
     * it is set otherwise.
     */
    public static boolean isExperienceEnabled(Context context) {
        return StringUtils.getBoolean(context, "is_exp_enabled", true);
    }


    public static boolean isFeaturesEnabled(Context context) {
        return StringUtils.getBoolean(context, "is_features_enabled", true);
    }

    /**
     * Only EXPERIENCE can be enabled, and it is when either the experience or the features flag is
     * on; every other context returns false.
     */
    public static boolean isEnabled(Context context, ConfigContext configContext) {
        switch (configContext) {
            case EXPERIENCE:
                return isExperienceEnabled(context) || isFeaturesEnabled(context);
            default:
                return false;
        }
    }

    public static void setPushInitiated(final Context context, final ConfigContext configContext, boolean isInitiated) {
        getConfigPrefs(context, configContext).edit().putBoolean("push_initiated", isInitiated).apply();
    }

    /**
     * Defaults to false when never set.
     */
    public static boolean isPushInitiated(final Context context, final ConfigContext configContext) {
        return getConfigPrefs(context, configContext).getBoolean("push_initiated", false);
    }

    /**
     * Each section is written with its own apply, so the steps are not atomic. A missing section
     * generally leaves the stored value as it was; the exception is "sel", which is removed when
     * absent.
     */
    static void saveConfig(Context context, EvdezoJsonObject config, ConfigContext configContext) {
        saveExperiencesAndAllocations(context, config.optJsonObject("experiences"), config.optJsonObject("experience_set_allocation"), configContext);
        setSelections(context, config.optJsonObject("sel"), configContext);
        saveExperienceConfigs(context, config.optJsonObject("experiences_configs"), configContext);
        saveExperienceIds(context, config.optJsonArray("experience_ids"), configContext);
        String contextPropsVersion = config.optString("context_prop_version");
        // Context props are only replaced when the received version differs from the stored one.
        if (contextPropsVersion == null || contextPropsVersion.length() == 0 || !contextPropsVersion.equals(getContextPropsVersion(context, configContext))) {
            // saveContextProps skips a null list, so an absent list keeps the old one even though
            // the version below may still be updated.
            saveContextProps(context, config.optJsonArray("context_prop_list"), configContext);
            saveContextPropsVersion(context, contextPropsVersion, configContext);
        }
        saveEventMaps(context, config.optJsonObject("eventname_id_map"), config.optJsonObject("eventid_json_map"),
                config.optJsonObject("eventid_contextids_map"), config.optJsonObject("eventid_experienceids_map"), configContext);
    }

    /**
     * Configs share the key space of the experience file with the experiences saved just before; a
     * config under the same id replaces that entry.
     */
    private static void saveExperienceConfigs(Context context, EvdezoJsonObject experiencesConfigs, ConfigContext configContext) {
        SharedPreferences.Editor editor = getExperiencePrefs(context, configContext).edit();
        if(experiencesConfigs != null) {
            for (String eid : experiencesConfigs.keySet()) {
                editor.putString(eid, experiencesConfigs.optJsonArray(eid).toString());
            }
            editor.apply();
        }
    }

    /**
     * A null selection removes the key, after which getSelection returns an empty object.
     */
    private static void setSelections(Context context, EvdezoJsonObject sel, ConfigContext configContext) {
        (sel != null ? getExperiencePrefs(context, configContext).edit().putString("sel", sel.toString()) : getExperiencePrefs(context, configContext).edit().remove("sel")).apply();
    }

    private static void saveContextPropsVersion(Context context, String contextPropsVersion, ConfigContext configContext) {
        // A null version leaves the stored one untouched, but an empty string is written as is.
        if (contextPropsVersion != null)
            getTrPrefs(context, configContext).edit().putString("context_props_list_version", contextPropsVersion).apply();
    }

    /**
     * A null array keeps the previously stored id list.
     */
    private static void saveExperienceIds(Context context, EvdezoJsonArray expIdTickPrefs, ConfigContext configContext) {
        if(expIdTickPrefs != null) {
            getExperiencePrefs(context, configContext).edit().putString("experience_ids_list", expIdTickPrefs.toString()).apply();
        }
    }

    /**
     * All four maps are written through one editor and a single apply. Maps that are absent keep
     * their earlier stored values.
     */
    private static void saveEventMaps(Context context, EvdezoJsonObject eventNameIdMap, EvdezoJsonObject eventJsonMap, EvdezoJsonObject eventContextIdsMap, EvdezoJsonObject eventExperienceIdsMap, final ConfigContext configContext) {
        SharedPreferences.Editor editor = getTrPrefs(context, configContext).edit();

        if(eventNameIdMap != null) {
            editor.putString("eventname_id_map", eventNameIdMap.toString());
        }
        if(eventJsonMap != null) {
            // Each event json is stored under its own event id.
            for (String eventId : eventJsonMap.keySet()) {
                editor.putString(eventId, eventJsonMap.optJsonObject(eventId).toString());
            }
        }
        if(eventContextIdsMap != null) {
            editor.putString("eventid_contextids_map", eventContextIdsMap.toString());
        }
        if(eventExperienceIdsMap != null) {
            editor.putString("eventid_experienceids_map", eventExperienceIdsMap.toString());
        }
        editor.apply();
    }

    private static void saveContextProps(Context context, EvdezoJsonArray contextProps, ConfigContext configContext) {
        if (contextProps != null) {
            getTrPrefs(context, configContext).edit().putString("context_props_list", contextProps.toString()).apply();
        }
    }

    /**
     * Allocations are written only inside the experiences check, so an allocation section arriving
     * without experiences is not saved. Both sections use experience ids as keys in one editor,
     * and for the same id the later allocation put wins.
     */
    private static void saveExperiencesAndAllocations(Context context, EvdezoJsonObject experienceSetPrefs, EvdezoJsonObject experienceSetAllocationPrefs, ConfigContext configContext) {
        SharedPreferences.Editor editor = getExperiencePrefs(context, configContext).edit();
        if(experienceSetPrefs != null) {
            for(String eid : experienceSetPrefs.keySet()) {
                editor.putString(eid,experienceSetPrefs.optJsonObject(eid).toString());
            }
            if(experienceSetAllocationPrefs != null) {
                for(String eid : experienceSetAllocationPrefs.keySet()) {
                    editor.putString(eid, experienceSetAllocationPrefs.optJsonArray(eid).toString());
                }
            }
            editor.apply();
        }
    }

    /**
     * Integer.MIN_VALUE stands for "not stored"; the value is written under the "_v" suffix by
     * saveExperiences.
     */
    private static int getExperienceVersion(final Context context, final ConfigContext configContext, String id, String sessionId) {
        SharedPreferences prefs = getStatePrefs(context, configContext, sessionId);
        return prefs.getInt(id + "_v", Integer.MIN_VALUE);
    }

    /**
     * Returns null unless both the "_v" and "_s" values exist for this session; the variant name
     * may still be null.
     */
    static VariantRef getExperienceInfo(final Context context, final ConfigContext configContext, String id) {
        // Returns the stored experience info for the current session id
        final String sessionId = EvdezoCore.getInstance().getSessionId();
        int version = getExperienceVersion(context, configContext, id, sessionId);
        int status = getExperienceStatus(context, configContext, id, sessionId);
        String variantName = getExperienceValueName(context, configContext, id, sessionId);

        if (version != Integer.MIN_VALUE && status != Integer.MIN_VALUE)
            return new VariantRef(status, version, variantName);
        else
            return null;
    }

    /**
     * Whether the experience was already saved for this user's session.
     */
    static boolean isExperienceAssigned(final Context context, final ConfigContext configContext, String userId, String experienceId) {
        // Checks only the "exp_ids" set of the current session's state file.
        Set<String> ids = getStatePrefs(context, configContext, EvdezoCore.getInstance().getSessionId()).getStringSet("exp_ids", null);
        return ids != null && ids.contains(experienceId);
    }

    private static int getExperienceStatus(final Context context, final ConfigContext configContext, String id, String sessionId) {
        SharedPreferences prefs = getStatePrefs(context, configContext, sessionId);
        // Integer.MIN_VALUE again marks absence; saveExperiences writes the priority under "_s".
        return prefs.getInt(id + "_s", Integer.MIN_VALUE);
    }

    private static String getExperienceValueName(final Context context, final ConfigContext configContext, String id, String sessionId) {
        SharedPreferences prefs = getStatePrefs(context, configContext, sessionId);
        // Null when saveExperiences never stored a variant name for this id in the session.
        return prefs.getString(id + "_vn", null);
    }

    /**
     * A null array removes the saved request, so getSavedRequest returns null afterwards.
     */
    public static void saveRequest(final Context context, final ConfigContext configContext, EvdezoJsonArray jsonArray) {
        (jsonArray != null ? getExperiencePrefs(context, configContext).edit().putString("saved_req", jsonArray.toString()) : getExperiencePrefs(context, configContext).edit().remove("saved_req")).apply();
    }

    /**
     * Returns one of three results: null when no list is stored, an empty array when the stored
     * string fails to parse, or the parsed list otherwise.
     */
    public static EvdezoJsonArray getContextPropsList(final Context context, final ConfigContext configContext) {
        String str = getTrPrefs(context, configContext).getString("context_props_list", null);
        if (str != null) {
            try {
                EvdezoJsonArray jsonArray = new EvdezoJsonArray(str);
                return jsonArray;
            } catch (JsonException e) {
                Logger.logThrowable(e, LogLevel.all);
                return new EvdezoJsonArray();
            }
        }
        return null;
    }

    public static String getContextPropsVersion(final Context context, final ConfigContext configContext) {
        return getTrPrefs(context, configContext).getString("context_props_list_version", null);
    }

    /**
     * Never null: both a missing entry and an unparsable one yield an empty array.
     */
    public static EvdezoJsonArray getExperienceIds(final Context context, final ConfigContext configContext) {
        String str = getExperiencePrefs(context, configContext).getString("experience_ids_list", null);
        if (str != null) {
            try {
                EvdezoJsonArray jsonArray = new EvdezoJsonArray(str);
                return jsonArray;
            } catch (JsonException e) {
                Logger.logThrowable(e, LogLevel.all);
            }
        }
        return new EvdezoJsonArray();
    }

    public static EvdezoJsonObject getEventNameIdMap(final Context context, final ConfigContext configContext) {
        // eventName to eventId mapping.
        String str = getTrPrefs(context, configContext).getString("eventname_id_map", null);
        if (str != null) {
            try {
                EvdezoJsonObject jsonObject = new EvdezoJsonObject(str);
                return jsonObject;
            } catch (JsonException e) {
                Logger.logThrowable(e, LogLevel.all);
            }
        }
        // Missing or unparsable maps give an empty object, so callers can look up keys without a
        // null check.
        return new EvdezoJsonObject();
    }

    public static EvdezoJsonObject getEventContextIdsMap(final Context context, final ConfigContext configContext) {
        // eventId to contextIds mapping.
        String str = getTrPrefs(context, configContext).getString("eventid_contextids_map", null);
        if (str != null) {
            try {
                EvdezoJsonObject jsonObject = new EvdezoJsonObject(str);
                return jsonObject;
            } catch (JsonException e) {
                Logger.logThrowable(e, LogLevel.all);
            }
        }
        return new EvdezoJsonObject();
    }

    public static EvdezoJsonObject getEventExperienceIdsMap(final Context context, final ConfigContext configContext) {
        // eventId to experienceIds mapping.
        String str = getTrPrefs(context, configContext).getString("eventid_experienceids_map", null);
        if (str != null) {
            try {
                EvdezoJsonObject jsonObject = new EvdezoJsonObject(str);
                return jsonObject;
            } catch (JsonException e) {
                Logger.logThrowable(e, LogLevel.all);
            }
        }
        // As with the other map readers, a missing or unparsable entry yields an empty object.
        return new EvdezoJsonObject();
    }

    /**
     * First records the session id in "un_ids" in the st file, then updates that session's state
     * file. For example, id "e1" with variant index 2, priority 5 and name "B" is stored as
     * e1_v=2, e1_s=5, e1_vn="B", plus e1_dts holding the save time in milliseconds.
     */
    public static void saveExperiences(final Context context, final ConfigContext configContext, HashMap<String, VariantRef> experience) {
        if(experience != null)
        {
            // Add sessionId to the set of unique ids
            String sessionId = EvdezoCore.getInstance().getSessionId();
            Set<String> idSet = getStPrefs(context, configContext).getStringSet("un_ids", null);
            // The stored set is copied before it is changed, because sets returned by getStringSet
            // must not be modified.
            idSet = idSet == null ? new HashSet<>() : new HashSet<>(idSet);
            idSet.add(sessionId);
            getStPrefs(context, configContext).edit().putStringSet("un_ids", idSet).apply();

            SharedPreferences.Editor editor = getStatePrefs(context,configContext,sessionId).edit();
            // Add experienceIds to the set of experiences ids
            Set<String> eidSet = getStatePrefs(context, configContext, sessionId).getStringSet("exp_ids", null);
            // The new ids are merged with those already assigned in this session, so earlier
            // assignments stay listed.
            eidSet = eidSet == null ? new HashSet<>() : new HashSet<>(eidSet);
            Set<String> ids = experience.keySet();
            eidSet.addAll(ids);
            editor.putStringSet("exp_ids", eidSet);

            ArrayList<String> experienceIds = new ArrayList<>(ids);
            for (int i = 0; i < experienceIds.size(); ++i) {
                String experienceId = experienceIds.get(i);
                VariantRef inf = experience.get(experienceId);
                // The "_v" and "_s" values written here are what getExperienceInfo later requires
                // before it returns a VariantRef.
                editor.putInt(experienceId + "_v", inf.getVariantIndex())
                        .putInt(experienceId + "_s", inf.getPriority())
                        .putString(experienceId + "_vn", inf.getVariantName())
                        .putLong(experienceId + "_dts", System.currentTimeMillis());
            }

            // One apply commits the id set and every per-experience key together.
            editor.apply();
        }
    }

    /**
     * Unlike the other readers, parse failures are not logged; both a missing entry and an
     * unparsable one return null.
     */
    public static EvdezoJsonArray getSavedRequest(final Context context, final ConfigContext configContext) {
        String str = getExperiencePrefs(context, configContext).getString("saved_req", null);
        EvdezoJsonArray request = null;
        if (str != null) {
            try {
                request = new EvdezoJsonArray(str);
            } catch (JsonException e) {
                // Do nothing
            }
        }
        return request;
    }

    /**
     * Returns an empty object when no selection is stored or it fails to parse.
     */
    public static EvdezoJsonObject getSelection(final Context context, final ConfigContext configContext) {
        String str = getExperiencePrefs(context, configContext).getString("sel", null);
        if (str != null) {
            try {
                EvdezoJsonObject jsonObject = new EvdezoJsonObject(str);
                return jsonObject;
            } catch (JsonException e) {
                Logger.logThrowable(e, LogLevel.all);
            }
        }
        return new EvdezoJsonObject();
    }

    /**
     * Clears the tr, experience and tag files only. Config prefs, the st and session state files,
     * and the shared app version are kept.
     */
    public static void clearAll(final Context applicationContext, ConfigContext configContext) {
        getTrPrefs(applicationContext, configContext).edit().clear().apply();
        getExperiencePrefs(applicationContext, configContext).edit().clear().apply();
       clearTags(applicationContext, configContext);
    }

    public static void clearConfigPrefs(final Context context, final ConfigContext configContext) {
        // Removes request_ttl, patch_list_version and push_initiated for this context only.
        getConfigPrefs(context, configContext).edit().clear().apply();
    }

    public static void clearTags(final Context applicationContext, final ConfigContext configContext) {
        getTagPrefs(applicationContext, configContext).edit().clear().apply();
    }

}
