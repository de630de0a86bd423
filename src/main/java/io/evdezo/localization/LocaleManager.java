/*
 * Keeps locale state in shared preferences. The requested, selected and default locale names and
 * the synced locale list live in the LOCALE_CONFIG config prefs. Each locale's entries and version
 * go to a "locale_<name>" file, and a name-to-id index goes to "locale_nid_<name>".
 * buildLocaleCandidates and getLocaleVersions assemble locale names with their stored versions.
 * parseLocaleData takes a locale payload, either Base64 gzip text streamed through JsonReader or a
 * plain JSON map that processPlainLocales reshapes for applyLocaleConfigs; both paths write
 * entries, apply deletions, record versions and the default, and merge the synced list.
 * setRequestedLocale, markSelectedLocale and clearRequestedLocale form a handshake in which a
 * request becomes the selected locale only while it is still the current request.
 */
package io.evdezo.localization;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.util.Base64;
import android.util.JsonReader;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.experience.ConfigContext;
import io.evdezo.experience.ExperiencePrefs;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.json.JsonObjectParser;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public final class LocaleManager {

    /**
     * Each locale keeps its entries, keyed by id, plus its "version" string in its own private
     * preference file named "locale_" followed by the locale name, for example "locale_en_US".
     */
    public static SharedPreferences getLocalePreferences(Context context, String locale) {
        return context.getSharedPreferences("locale_" + locale, Context.MODE_PRIVATE);
    }

    /**
     * Reverse index for the same locale: it maps an entry's key, with "_" and its suite appended
     * when the suite is not blank, to the entry id stored in the locale file.
     */
    public static SharedPreferences getLocaleNidPreferences(Context context, String locale) {
        return context.getSharedPreferences("locale_nid_" + locale, Context.MODE_PRIVATE);
    }

    /**
     * The %S conversion upper-cases the country, so ("en", "us") gives "en_US"; a country that
     * StringUtils.isEmpty rejects leaves just the language.
     */
    public static String formatLocale(String language, String country) {
        if (StringUtils.isEmpty(country)) {
            return language;
        }
        return String.format("%s_%S", language, country);
    }

    /**
     * Same format as the string overload, fed from getLanguage and getCountry; a Locale with only
     * a language, such as new Locale("de"), yields "de".
     */
    public static String formatLocale(Locale locale) {
        if (StringUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return String.format("%s_%S", locale.getLanguage(), locale.getCountry());
    }

    /**
     * Returns the fallback when context is null; otherwise it returns the stored selected locale,
     * or defs when none is stored.
     */
    public static String resolveSelectedLocale(Context context, String defs) {
        if (context != null) {
            return getSelectedLocale(context, defs);
        } else {
            return defs;
        }
    }

    /**
     * Orders locale names by priority: the requested locale if one is stored, otherwise the
     * selected one, then the device locales. Example: requested "fr_FR" and device list [en_US,
     * fr_FR] give ["fr_FR", "en_US"].
     */
    public static EvdezoJsonArray buildLocaleCandidates(Context context) {
        EvdezoJsonArray jsonArray = new EvdezoJsonArray();
        Set<String> localeNames = new HashSet<>(); // to stop duplicates in priority list

        String requestedLocale = getRequestedLocale(context);
        if (!StringUtils.isEmpty(requestedLocale)) {
            if (!localeNames.contains(requestedLocale)) {
                localeNames.add(requestedLocale);
                jsonArray.put(requestedLocale);
            }
        } else {
            // The selected locale is only a fallback and is not consulted when a requested locale
            // exists.
            String selectedLocale = resolveSelectedLocale(context, null);

            if (!StringUtils.isEmpty(selectedLocale)) {
                if (!localeNames.contains(selectedLocale)) {
                    localeNames.add(selectedLocale);
                    jsonArray.put(selectedLocale);
                }
            }
        }

        // LocaleList exists from API 24; older devices contribute only the default locale. With a
        // null context on API 24 and above, the result is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (context != null) {
                LocaleList deviceLocales = context.getResources().getConfiguration().getLocales();
                for (int i = 0; i < deviceLocales.size(); i++) {
                    Locale locale = deviceLocales.get(i);

                    //filter already checked localeName
                    if (!formatLocale(locale).equalsIgnoreCase(requestedLocale)) {
                        String localeName = formatLocale(locale);
                        // The set catches exact repeats, including the selected locale; only the
                        // requested locale is also matched ignoring case.
                        if (!localeNames.contains(localeName)) {
                            localeNames.add(localeName);
                            jsonArray.put(localeName);
                        }
                    }
                }
            }
        } else {
            // Below API 24, Locale.getDefault() stands in for the device list and is filtered and
            // deduplicated the same way.
            Locale deffLocale = Locale.getDefault();
            if (!formatLocale(deffLocale).equalsIgnoreCase(requestedLocale)) {
                String localeName = formatLocale(deffLocale);
                if (!localeNames.contains(localeName)) {
                    localeNames.add(localeName);
                    jsonArray.put(localeName);
                }
            }
        }

        return jsonArray;
    }

    /**
     * Pairs each candidate and each synced locale with the version stored in its locale file, for
     * example {"name":"en_US","version":""} when no version was saved. A null context yields an
     * empty array.
     */
    public static EvdezoJsonArray getLocaleVersions(Context context) {
        EvdezoJsonArray jsonArray = new EvdezoJsonArray();

        if (context != null) {
            EvdezoJsonArray candidates = buildLocaleCandidates(context);
            // getSyncedLocaleList returns null when nothing was stored, and that null is passed to
            // mergeArrays as is.
            EvdezoJsonArray localesToFecth = StringUtils.mergeArrays(candidates, getSyncedLocaleList(context));
            if (localesToFecth != null && localesToFecth.length() > 0) {
                for (int i = 0; i < localesToFecth.length(); i++) {
                    String localeName = localesToFecth.getString(i);
                    try {
                        EvdezoJsonObject jsonObject = new EvdezoJsonObject();
                        jsonObject.put("name", localeName);
                        jsonObject.put("version", getLocaleVersion(context, localeName));
                        jsonArray.put(jsonObject);
                    } catch (JsonException e) {
                        // the locale is left out of the list
                    }
                }
            }
        }

        return jsonArray;
    }

    /**
     * Synchronized on the class together with setRequestedLocale and clearRequestedLocale, so this
     * read-compare-write cannot interleave with a change made through those methods.
     */
    public static synchronized void markSelectedLocale(Context context, String locale) {

        if (context != null) {
            // Only confirm to use  the locale if requested locale hasn't changed
            String requestedLocale = getRequestedLocale(context);
            // Both values must be non-null and equal case-sensitively; otherwise the call has no
            // effect.
            if (locale != null && requestedLocale != null &&
                    requestedLocale.equals(locale)) {
                ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG)
                        .edit()
                        .putString("selected_locale", locale)
                        .apply();
            }
        }
    }

    /**
     * A null locale is written as is, which SharedPreferences treats the same as removing the key.
     */
    public static synchronized void setRequestedLocale(Context context, String locale) {
        if (context != null) {
            ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG)
                    .edit()
                    .putString("requested_locale", locale)
                    .apply();
        }
    }

    /**
     * Removes the request only while it still equals the given locale, so a newer request set in
     * the meantime survives.
     */
    public static synchronized void clearRequestedLocale(Context context, String locale) {
        if (context != null) {
            // clear requested locale if required
            String requestedLocale = getRequestedLocale(context);
            if (requestedLocale != null && locale != null &&
                    locale.equals(requestedLocale))
                ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG)
                        .edit()
                        .remove("requested_locale")
                        .apply();
        }
    }

    /**
     * Null when context is null or nothing was requested.
     */
    public static String getRequestedLocale(Context context) {
        if (context != null) {
            return ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG)
                    .getString("requested_locale", null);
        } else {
            return null;
        }
    }

    /**
     * True only when a stored list exists and parses to at least one name; an unparseable list
     * counts as empty.
     */
    public static boolean hasSyncedLocales(Context context) {
        if (context != null) {
            EvdezoJsonArray syncedLocaleList = getSyncedLocaleList(context);
            if (syncedLocaleList != null && syncedLocaleList.length() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes an empty string instead of removing the key, so later reads get "" rather than their
     * default value.
     */
    public static void clearSelectedLocale(Context context) {
        if (context != null) {
            SharedPreferences.Editor editor = ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG)
                    .edit();
            editor.putString("selected_locale", "");
            editor.apply();
        }
    }

    /**
     * Falls back to Locale.getDefault() when no selected locale is stored. Only the part before
     * the first "_" is used, so "pt_BR" becomes a Locale with language "pt" and no country.
     */
    public static Locale getCurrentLocale(Context context) {
        Locale locale = Locale.getDefault();
        String selectedLocale = resolveSelectedLocale(context, null);

        if (!StringUtils.isEmpty(selectedLocale)) {
            String[] localeComponent = selectedLocale.split("_");
            // Locale.Builder validates the language and throws IllformedLocaleException for an
            // ill-formed value; the constructor used before API 21 accepts any string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // build the locale from the language part only
                locale = new Locale.Builder().setLanguage(localeComponent[0]).build();
            } else {
                locale = new Locale(localeComponent[0]);
            }
        }

        return locale;
    }

    /**
     * Writes under the given config context, while getDefaultLocale reads LOCALE_CONFIG, which is
     * also what every caller here passes. A null locale is ignored rather than clearing the value.
     */
    private static void setDefaultLocale(Context context, ConfigContext configContext, String locale) {
        if (context != null && locale != null) {
            ExperiencePrefs.getConfigPrefs(context, configContext).edit().putString("default_locale", locale).apply();
        }
    }

    private static void clearDefaultLocale(Context context, ConfigContext configContext) {
        if (context != null) {
            ExperiencePrefs.getConfigPrefs(context, configContext).edit().remove("default_locale").apply();
        }
    }

    /**
     * Null when context is null or no default has been stored.
     */
    public static String getDefaultLocale(Context context) {
        if (context != null) {
            return ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG).getString("default_locale", null);
        } else {
            return null;
        }
    }

    /**
     * Matches ignoring case, so "en_us" counts as synced when "en_US" is stored; an empty locale
     * or a missing list gives false.
     */
    public static boolean isSyncedLocale(Context context, String locale) {
        if (context != null && !StringUtils.isEmpty(locale)) {
            EvdezoJsonArray syncedLocaleList = getSyncedLocaleList(context);
            if (syncedLocaleList != null && syncedLocaleList.length() > 0) {
                for (int i = 0; i < syncedLocaleList.length(); i++) {
                    if (locale.equalsIgnoreCase(syncedLocaleList.getString(i))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Three outcomes: null when context is null or no list was saved, an empty array when the
     * saved text fails to parse (the error is logged), otherwise the parsed list.
     */
    public static EvdezoJsonArray getSyncedLocaleList(Context context) {
        if (context != null) {
            String jsonString = ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG).getString("synced_locale_list", null);
            if (jsonString != null) {
                try {
                    return new EvdezoJsonArray(jsonString);
                } catch (JsonException e) {
                    Logger.logThrowable(e, LogLevel.all);
                    return new EvdezoJsonArray();
                }
            }
        }

        return null;
    }

    /**
     * Merges with the stored list instead of replacing it, so names only accumulate here;
     * removeSyncedLocale is the only path that drops one. A null array is ignored.
     */
    private static void saveSyncedLocaleList(Context context, EvdezoJsonArray syncedLocales) {
        if (context != null && syncedLocales != null) {
            EvdezoJsonArray current = StringUtils.mergeArrays(getSyncedLocaleList(context), syncedLocales);
            ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG).edit().putString("synced_locale_list", current.toString()).apply();
        }
    }

    /**
     * Nothing is written when removeFromArray returns null.
     */
    private static void removeSyncedLocale(Context context, String locale) {
        if (context != null && !StringUtils.isEmpty(locale)) {
            EvdezoJsonArray current = StringUtils.removeFromArray(getSyncedLocaleList(context), locale);
            if (current != null) {
                ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG).edit().putString("synced_locale_list", current.toString()).apply();
            }
        }
    }

    /**
     * Empty string when the locale is empty or has no saved version. The version shares the locale
     * file with the entries, so clearing that file erases it too.
     */
    private static String getLocaleVersion(Context context, String locale) {
        if (context != null && !StringUtils.isEmpty(locale)) {
            return getLocalePreferences(context, locale).getString("version", "");
        }

        return "";
    }

    /**
     * The locale is not checked here; callers pass either the map key or the payload's name field.
     */
    private static void saveLocaleVersion(Context context, String locale, String version) {
        if (context != null) {
            getLocalePreferences(context, locale).edit().putString("version", version).apply();
        }
    }

    /**
     * Unlike resolveSelectedLocale, a null context gives null, not defaultValue.
     */
    private static String getSelectedLocale(Context context, String defaultValue) {
        if (context != null) {
            return ExperiencePrefs.getConfigPrefs(context, ConfigContext.LOCALE_CONFIG)
                    .getString("selected_locale", defaultValue);
        } else {
            return null;
        }
    }

    /**
     * The boolean "gzip" flag picks the format. Both paths return the names of locales that
     * received entries; a null payload gives null.
     */
    public static ArrayList<String> parseLocaleData(Context context, EvdezoJsonObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.optBoolean("gzip")) {
                return processGzipLocales(context, jsonObject);
            } else {
                return processPlainLocales(context, jsonObject);
            }
        } else {
            return null;
        }
    }

    /**
     * Inflates the bytes and decodes them as UTF-8, appending chunks of up to 4096 chars until
     * read returns -1. Input that is not valid gzip raises an IOException, which
     * processGzipLocales catches.
     */
    private static String decompressGzip(byte[] compressed) throws IOException {
        final int BUFFER_SIZE = 4096;

        GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(compressed));
        BufferedReader bf = new BufferedReader(new InputStreamReader(gzipInputStream, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[BUFFER_SIZE];
        int read;
        while ((read = bf.read(buffer)) != -1) {
            sb.append(buffer, 0, read);
        }

        return sb.toString();
    }

    /**
     * Expects locales_map to map each locale name to Base64 text of a gzip-compressed JSON array
     * of objects, each with optional key_data_pairs, deleted, name, version and
     * api_silence_interval fields. Each locale is streamed and written as it is read, so work on
     * earlier locales is kept if a later one fails.
     */
    private static ArrayList<String> processGzipLocales(Context context, EvdezoJsonObject jsonObject) {
        EvdezoJsonObject compressedLocales = jsonObject.optJsonObject("locales_map");
        ArrayList<String> localesWorthSyncing = new ArrayList<>();
        if (compressedLocales != null && compressedLocales.length() > 0) {
            try {
                String defaultLocale = null;
                if (!jsonObject.isNull("default")) {
                    defaultLocale = jsonObject.getString("default");
                }

                // An empty or null default clears the stored one instead of leaving the previous
                // value in place.
                if (!StringUtils.isEmpty(defaultLocale)) {
                    setDefaultLocale(context, ConfigContext.LOCALE_CONFIG, defaultLocale);
                } else {
                    clearDefaultLocale(context, ConfigContext.LOCALE_CONFIG);
                }

                // The store gets the context before any readLocaleConfig call in applyDeletedKeys,
                // and its configs and strings are cleared once for the whole batch.
                LocaleStore.getInstance().setContext(context);
                LocaleStore.getInstance().clearConfigs();
                LocaleStore.getInstance().clearStrings();

                // Works from a copy of the keys while removing each entry from the caller's
                // locales_map as it is consumed, so the passed object is emptied as the loop runs.
                ArrayList<String> keys = new ArrayList<>(compressedLocales.keySet());
                // Collects every locale in this batch that received entries; the whole list is
                // merged into the stored synced list after each locale.
                EvdezoJsonArray syncedList = new EvdezoJsonArray();

                while (keys.size() > 0) {
                    String key = keys.remove(0);
                    String localeData = compressedLocales.getString(key);
                    compressedLocales.remove(key);

                    String decodedData = decompressGzip(Base64.decode(localeData.getBytes(), Base64.DEFAULT));
                    JsonReader localeReader = new JsonReader(new InputStreamReader(new ByteArrayInputStream(decodedData.getBytes())));

                    // Each payload is a JSON array. Every object in it is read field by field, and
                    // values that are not kept are still consumed so the reader stays aligned.
                    localeReader.beginArray();
                    String version = "";
                    while (localeReader.hasNext()) {
                        localeReader.beginObject();

                        while (localeReader.hasNext()) {
                            String reads = localeReader.nextName();
                            if ("key_data_pairs".equals(reads)) {
                                if (parseKeyDataPairs(context, localeReader, key)) {
                                    syncedList.put(key);
                                    localesWorthSyncing.add(key);
                                }
                            } else if ("deleted".equals(reads)) {
                                applyDeletedKeys(context, localeReader, key);
                            } else if ("name".equals(reads)) {
                                // The name field is read and discarded; the map key serves as the
                                // locale name.
                                localeReader.nextString();
                            } else if ("version".equals(reads)) {
                                // Saved immediately, and saved again after the whole array is
                                // read.
                                version = JsonObjectParser.readString(localeReader, "");
                                saveLocaleVersion(context, key, version);
                            } else if ("api_silence_interval".equals(reads)) {
                                // Read only to advance the reader; the value is not kept.
                                localeReader.nextLong();
                            } else {
                                localeReader.skipValue();
                            }
                        }

                        localeReader.endObject();
                    }

                    localeReader.endArray();

                    try {
                        // Repeats the version write after the array, so a deleted.all clear of the
                        // locale file that came after the version field does not leave it erased;
                        // if no object had a version, an empty string is stored.
                        saveLocaleVersion(context, key, version);
                        saveSyncedLocaleList(context, syncedList);
                        localeReader.close();
                    } catch (Exception e) {
                        Logger.logThrowable(e, LogLevel.all);
                    }
                }

            } catch (IOException | JsonException exception) {
                // An IOException or JsonException from any locale ends the loop here. Locales
                // already written stay saved and remain in the returned list, and later ones are
                // skipped.
                Logger.logThrowable(exception, LogLevel.all);
            }
        }

        return localesWorthSyncing;
    }

    /**
     * Each entry is stored as JSON text under its id in the locale file, and its key (plus "_" and
     * the suite when the suite is not blank) maps back to the id in the nid file. Example: id "a1"
     * with key "title" and suite "home" gives "a1" → entry JSON and "title_home" → "a1". Returns
     * true when at least one entry was read.
     */
    private static boolean parseKeyDataPairs(Context context, JsonReader localeReader, String locale) throws IOException {
        // Read the key data pairs of the locale from the reader
        boolean dataSaved = false;
        if (localeReader != null) {
            localeReader.beginObject();
            // Add string content to the locale preferences
            SharedPreferences.Editor localeEditor = getLocalePreferences(context, locale).edit();
            SharedPreferences.Editor localeNidEditor = getLocaleNidPreferences(context, locale).edit();
            while (localeReader.hasNext()) {
                String key = localeReader.nextName();
                localeReader.beginObject();

                String name = null;
                String suite = null;
                EvdezoJsonObject jsonObject = new EvdezoJsonObject();
                while (localeReader.hasNext()) {
                    String reads = localeReader.nextName();
                    if ("key".equals(reads)) {
                        name = localeReader.nextString();
                        jsonObject.put("key", name);
                    } else if ("data_type".equals(reads)) {
                        jsonObject.put("data_type", localeReader.nextString());
                    } else if ("details".equals(reads)) {
                        jsonObject.put("details", JsonObjectParser.parseObject(localeReader));
                    } else if ("suite".equals(reads)) {
                        suite = localeReader.nextString();
                        jsonObject.put("suite", suite);
                    } else {
                        localeReader.skipValue();
                    }
                }

                name = StringUtils.isBlank(suite) ? name : name + "_" + suite;
                localeEditor.putString(key, jsonObject.toString());
                localeNidEditor.putString(name, key);

                dataSaved = true;
                localeReader.endObject();
            }

            localeReader.endObject();

            // Both editors are applied only after the whole object is read, so a reader error
            // midway leaves none of this locale's entries written.
            localeEditor.apply();
            localeNidEditor.apply();
        }

        return dataSaved;
    }

    /**
     * Reads the deleted object. all=true wipes both files, drops the locale's LocaleStore table
     * and removes the locale from the synced list, while keys lists entry ids to remove. Other
     * fields are skipped.
     */
    private static void applyDeletedKeys(Context context, JsonReader localeReader, String locale) throws IOException {

        if (localeReader != null) {
            SharedPreferences.Editor localeEditor = getLocalePreferences(context, locale).edit();
            SharedPreferences.Editor localeNidEditor = getLocaleNidPreferences(context, locale).edit();
            localeReader.beginObject();

            while (localeReader.hasNext()) {
                String reads = localeReader.nextName();
                if ("all".equals(reads)) {
                    boolean deleteAll = localeReader.nextBoolean();
                    if (deleteAll) {
                        // This clear also erases the version saved in the locale file, which
                        // processGzipLocales writes again after the array.
                        localeEditor.clear();
                        localeNidEditor.clear();
                        LocaleStore.getInstance().removeTable(locale);
                        removeSyncedLocale(context, locale);
                    }
                } else if ("keys".equals(reads)) {
                    EvdezoJsonArray deletedArray = JsonObjectParser.parseArray(localeReader);
                    if (deletedArray != null && deletedArray.length() > 0) {
                        for (int i = 0; i < deletedArray.length(); i++) {
                            String key = deletedArray.getString(i);
                            // The stored entry is needed to rebuild the nid key from its key and
                            // suite; an id with no stored entry is skipped entirely, so neither
                            // file changes for it.
                            EvdezoJsonObject config = LocaleStore.getInstance().readLocaleConfig(key, locale);
                            if (config != null) {
                                String name = config.getString("key");
                                String suite = config.getString("suite");
                                name = StringUtils.isBlank(suite) ? name : name + "_" + suite;
                                localeEditor.remove(key);
                                localeNidEditor.remove(name);
                            }
                        }
                    }

                } else {
                    localeReader.skipValue();
                }
            }

            localeReader.endObject();
            localeEditor.apply();
            localeNidEditor.apply();
        }
    }

    /**
     * Applies the reshaped payload built by processPlainLocales: default_locale,
     * synced_locale_list, and locale_sanitized, an array of {name, localeConfig} where
     * localeConfig carries all, configs_to_delete, locale, config_id_name_suite_map and version.
     * Returns the names whose locale object has at least one entry; a null payload or context
     * gives an empty list.
     */
    public static ArrayList applyLocaleConfigs(Context context, EvdezoJsonObject jsonObj) {

        ArrayList localesWorthSyncing = new ArrayList();


        if (jsonObj != null && context != null) {

            ConfigContext config = ConfigContext.LOCALE_CONFIG;
            String defaultLocale = jsonObj.optString("default_locale", null);

            if (!StringUtils.isEmpty(defaultLocale)) {
                setDefaultLocale(context, config, defaultLocale);
            } else {
                clearDefaultLocale(context, config);
            }


            // This merge runs before the per-locale loop, so a locale whose config has all=true is
            // removed again below even when it was just listed.
            saveSyncedLocaleList(context, jsonObj.optJsonArray("synced_locale_list"));

            EvdezoJsonArray jsonArray = jsonObj.optJsonArray("locale_sanitized");
            if (jsonArray != null && jsonArray.length() > 0) {

                LocaleStore.getInstance().setContext(context);
                for (int i = 0; i < jsonArray.length(); i++) {


                    EvdezoJsonObject obj = jsonArray.getJsonObject(i);
                    String name = obj.getString("name");

                    // Cleared on every iteration, unlike the gzip path, which clears once per
                    // batch.
                    LocaleStore.getInstance().clearConfigs();
                    LocaleStore.getInstance().clearStrings();

                    EvdezoJsonObject validJsonObject = obj.optJsonObject("localeConfig");
                    SharedPreferences.Editor localeEditor = getLocalePreferences(context, name).edit();
                    SharedPreferences.Editor localeNidEditor = getLocaleNidPreferences(context, name).edit();

                    // When all=true, both files are cleared and configs_to_delete is ignored.
                    if (validJsonObject.optBoolean("all", false)) {
                        localeEditor.clear();
                        localeNidEditor.clear();
                        // The clear is committed now and a fresh editor is opened, so the apply at
                        // the end of the iteration does not clear again after saveLocaleVersion
                        // has written the new version into the same file.
                        localeEditor.apply();
                        localeEditor = getLocalePreferences(context, name).edit();
                        LocaleStore.getInstance().removeTable(name);
                        removeSyncedLocale(context, name);
                    } else {
                        EvdezoJsonArray deletedKeys = validJsonObject.optJsonArray("configs_to_delete");
                        if (deletedKeys != null && deletedKeys.length() > 0) {
                            for (int j = 0; j < deletedKeys.length(); j++) {
                                String key = deletedKeys.getString(j);
                                // As in applyDeletedKeys, the stored entry supplies the key and
                                // suite for the nid removal, and ids without a stored entry are
                                // left alone.
                                EvdezoJsonObject config2 = LocaleStore.getInstance().readLocaleConfig(key, name);
                                if (config2 != null) {
                                    String key2 = config2.getString("key");
                                    String suite = config2.getString("suite");
                                    key2 = StringUtils.isBlank(suite) ? key2 : key2 + "_" + suite;
                                    localeEditor.remove(key);
                                    localeNidEditor.remove(key2);
                                }
                            }
                        }
                    }

                    EvdezoJsonObject validLocaleObject = validJsonObject.optJsonObject("locale");
                    if (validLocaleObject != null) {

                        // A locale counts as worth syncing when its locale object has entries,
                        // whatever the deletions did.
                        if (validLocaleObject.keySet().size() > 0) {
                            localesWorthSyncing.add(name);
                        }

                        for (String key : validLocaleObject.keySet()) {
                            // Stored as JSON text under the entry id, the same layout that
                            // parseKeyDataPairs writes.
                            localeEditor.putString(key, validLocaleObject.optJsonObject(key).toString());
                        }
                    }
                    EvdezoJsonObject nodeIdsByName = validJsonObject.optJsonObject("config_id_name_suite_map");
                    if (nodeIdsByName != null) {
                        for (String key : nodeIdsByName.keySet()) {
                            // Copies the prebuilt key-and-suite to id map into the nid file.
                            localeNidEditor.putString(key, nodeIdsByName.optString(key));
                        }
                    }

                    // A null version is stored as an empty string and overwrites any previous
                    // version.
                    String version = validJsonObject.isNull("version") ? "" : validJsonObject.getString("version");
                    saveLocaleVersion(context, name, version);

                    // Entries and nid changes are committed only after the version write above.
                    localeEditor.apply();
                    localeNidEditor.apply();
                }
            }
        }


        return localesWorthSyncing;
    }

    /**
     * Unlike the gzip path, nothing is written until every locale has been reshaped, and the
     * result is applied in a single applyLocaleConfigs call. Each locales_map value is an object
     * with name, key_data_pairs, version, api_silence_interval and deleted.
     */
    private static ArrayList<String> processPlainLocales(Context context, EvdezoJsonObject jsonObject) {
        EvdezoJsonObject localesObject = jsonObject.optJsonObject("locales_map");
        ArrayList<String> localesWorthSyncing = new ArrayList<>();
        if (localesObject != null && localesObject.length() > 0) {
            try {
                String defaultLocale = null;
                if (!jsonObject.isNull("default")) {
                    defaultLocale = jsonObject.getString("default");
                }

                EvdezoJsonObject mainJsonObject = new EvdezoJsonObject();
                EvdezoJsonArray jsonArray = new EvdezoJsonArray();
                EvdezoJsonArray deletedArray = new EvdezoJsonArray();
                ArrayList<String> keys = new ArrayList<>(localesObject.keySet());
                while (keys.size() > 0) {
                    String key = keys.remove(0);
                    EvdezoJsonObject localeObject = localesObject.optJsonObject(key);
                    localesObject.remove(key);
                    if (localeObject != null) {

                        EvdezoJsonObject validJsonObject = new EvdezoJsonObject();

                        // The name field, not the map key, becomes the locale name for every write
                        // below.
                        String name = localeObject.getString("name");
                        // a failing locale is logged and the remaining locales are still processed
                        try {
                            EvdezoJsonObject localeKeys = localeObject.optJsonObject("key_data_pairs");
                            EvdezoJsonObject nsStringsObject = new EvdezoJsonObject();

                            if (localeKeys != null && localeKeys.keySet().size() > 0) {
                                Iterator<String> iterator = localeKeys.keySet().iterator();
                                while (iterator.hasNext()) {
                                    String ids = iterator.next();
                                    EvdezoJsonObject kdp = localeKeys.optJsonObject(ids);
                                    if (kdp != null) {
                                        String suite = kdp.getString("suite");
                                        String keyName = kdp.getString("key");
                                        // Uses the same key-and-suite naming as parseKeyDataPairs,
                                        // mapped to the id for the nid file.
                                        keyName = StringUtils.isBlank(suite) ? keyName : keyName + "_" + suite;
                                        nsStringsObject.put(keyName, ids);
                                    }
                                }

                                // Only locales with at least one entry are added to the synced
                                // list.
                                jsonArray.put(name);
                            }
                            validJsonObject.put("api_silence_interval", localeObject.optLong("api_silence_interval"));
                            String version = localeObject.isNull("version") ? "" : localeObject.getString("version");
                            validJsonObject.put("version", version);
                            EvdezoJsonObject deletedKeys = localeObject.optJsonObject("deleted");
                            // A missing deleted object becomes an empty one, so all defaults to
                            // false.
                            if (deletedKeys == null) {
                                deletedKeys = new EvdezoJsonObject();
                            }
                            validJsonObject.put("config_id_name_suite_map", nsStringsObject);
                            validJsonObject.put("locale", localeKeys);
                            validJsonObject.put("all", deletedKeys.optBoolean("all"));
                            validJsonObject.put("configs_to_delete", deletedKeys.optJsonArray("keys"));
                            EvdezoJsonObject validJsonObject2 = new EvdezoJsonObject();
                            validJsonObject2.put("name", name);
                            validJsonObject2.put("localeConfig", validJsonObject);
                            deletedArray.put(validJsonObject2);
                        } catch (Exception e) {
                            Logger.logThrowable(e, LogLevel.all);
                        }
                    }
                }
                // The default locale travels with the per-locale configs, and applyLocaleConfigs
                // stores or clears the default from this value.
                mainJsonObject.put("default_locale", defaultLocale);
                mainJsonObject.put("synced_locale_list", jsonArray);
                mainJsonObject.put("locale_sanitized", deletedArray);
                // Any exception outside the per-locale try, including one thrown inside
                // applyLocaleConfigs, lands in the catch below and leaves the returned list empty,
                // while writes made before it stay in place.
                localesWorthSyncing.addAll(applyLocaleConfigs(context, mainJsonObject));
            } catch (Exception exception) {
                exception.printStackTrace();
                Logger.logThrowable(exception, LogLevel.all);
            }

        }

        return localesWorthSyncing;
    }
}
