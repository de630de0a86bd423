package io.evdezo.localization;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.configs.ConfigManager;
import io.evdezo.crypto.CryptoHelper;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.config.SdkConfig;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.events.EventBus;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.pebbletracesdk.callbacks.HttpResponse;

/**
 * Eagerly created singleton that resolves localized strings from the config and handles the locale
 * sync events named in getEventNames.
 */
public class EvdezoLocalization extends BaseEventHandler {

    /**
     * Set in init; until then it is null and the resource lookups receive a null context.
     */
    private Context appContext;
    private static EvdezoLocalization instance = new EvdezoLocalization();

    private EvdezoLocalization() {

    }

    /**
     * Get the localized value of a string resource.
     *
     * @param resource is a predefined resource
     * @return the selected string resource, or null if the resource name could not be resolved.
     */
    public String getString(int resource) {
        // Null when the id is not a string resource; otherwise the Android value is the default if
        // the config has no entry under the "#$xml" prefix.
        String resourceName = ResourceUtils.getResourceNameSuffix(appContext, resource , ":string/");

        //No string found.
        if (StringUtils.isEmpty(resourceName)) {
            return null;
        }

        //Get the string from config
        return getStringFromConfig(resourceName, "#$xml", ResourceUtils.getString(appContext, resource));
    }

    /**
     * Get the localized value of a quantity string resource.
     *
     * <p>Falls back to the Android resource if no localized value is found.
     *
     * @param resource is a predefined resource
     * @param quantity is the quantity to be displayed.
     * @return the selected string resource.
     */
    String getPluralString(int resource, int quantity) {

        //Get the resource name.
        String resourceName = ResourceUtils.getResourceNameSuffix(appContext, resource, ":plurals/");

        // Get the string from config
        String resourceValue = resolvePlural(resource, quantity, resourceName);

        // resolvePlural returns null for a blank name or when it failed before finding any value;
        // both fall back to the Android resource.
        if (resourceValue != null) {
            return resourceValue;
        }

        //No value for plural in localization. Default value returning.
        return ResourceUtils.getQuantityString(appContext, resource, quantity);
    }

    /**
     * Get the localized and formatted value of a quantity string resource.
     *
     * <p>Falls back to the Android resource if no localized value is found.
     *
     * @param id is a predefined resource
     * @param quantity is the quantity to be displayed.
     * @param formatArgs are the format arguments.
     * @return the selected string resource.
     */
    String getFormattedPluralString(int id, int quantity, Object... formatArgs) {

        String resourceName = ResourceUtils.getResourceNameSuffix(appContext, id, ":plurals/");

        // Get the string from config
        String resourceValue = resolvePlural(id, quantity, resourceName, formatArgs);

        if (resourceValue != null) {
            return resourceValue;
        }

        //No value for plural in localization.
        return ResourceUtils.getQuantityStringWithArgs(appContext, id, quantity, formatArgs);
    }

    /**
     * Get the localized and formatted value of a string resource.
     *
     * @param resource is a predefined resource
     * @param formatArgs are the format arguments.
     * @return the selected string resource, or null if the resource name could not be resolved.
     */
    String getFormattedString(int resource, Object... formatArgs) {
        // The result is formatted with the config locale, not the system default, so number
        // formatting follows the selected locale.
        String resourceName = ResourceUtils.getResourceNameSuffix(appContext, resource, ":string/");

        //No string found.
        if (StringUtils.isEmpty(resourceName)) {
            return null;
        }

        //Get the string from config
        String key = getStringFromConfig(resourceName, "#$xml", ResourceUtils.getString(appContext, resource));

        // Format the string.
        return String.format(ConfigManager.getInstance().getLocale(), key, formatArgs);
    }

    /**
     * Get string value for the given key for the current locale.
     *
     * @param key is the localization key.
     * @param defaultValue is the default value.
     * @return a string corresponding to given key.
     */
    public String getStringForKey(String key, String defaultValue) {
        return getStringFromConfig(key, null, defaultValue);
    }

    /**
     * Get string value for the given key and prefix for the current locale.
     *
     * @param key is the localization key.
     * @param defaultValue is the default value.
     * @return a string corresponding to given key.
     */
    public String getStringFromConfig(String key, String prefix, String defaultValue) {
        // The locale is read at call time, so a locale change applies to the next lookup.
        String localeString = ConfigManager.getInstance().getLocaleString();
        return getStringFromConfigWithLocale(key, prefix, defaultValue, localeString);
    }

    /**
     * Get string value for the given key and prefix for the provided locale.
     *
     * @param key is the localization key.
     * @param defaultValue is the default value.
     * @return a string corresponding to given key.
     */
    public String getStringFromConfigWithLocale(String key, String prefix, String defaultValue, String locale) {
        return ConfigManager.getInstance().getLocalizedString(key, prefix, defaultValue, locale);
    }

    @Override
    public void init(SdkConfig sdkConfig, EventBus eventBus) {
        super.init(sdkConfig, eventBus);
        // Must run before any resource lookup, since those use this context.
        this.appContext = sdkConfig.application.getApplicationContext();
        getEventBus().dispatch(EventNames.LOCALE_HANDLER_ADDED, new LocalizationProvider(appContext, null));
    }

    void setLocale(String language, String country, EvdezoLocaleCallback callback) {
        Logger.debug("EvdezoLocalization",  "setLocale called with Language: " + language + ", Country: " + country + ", and strong callback: " + (callback == null ? "null" : "set"), LogLevel.mid);
        ConfigManager.getInstance().changeLocale(language, country, callback);
    }

    void setLocaleWithWeakCallback(String language, String country, WeakReference<EvdezoLocaleCallback> callback) {
        Logger.debug("EvdezoLocalization",  "setLocale called with Language: " + language + ", Country: " + country + ", and weak callback: " + (callback == null ? "null" : "set"), LogLevel.mid);
        ConfigManager.getInstance().changeLocale(language, country, callback);
    }

    void setLocaleFromLocale(Locale locale, EvdezoLocaleCallback callback) {
        Logger.debug("EvdezoLocalization", "setLocale called with Locale: " + locale + ", and strong callback: " + (callback == null ? "null" : "set"), LogLevel.mid);
        ConfigManager.getInstance().changeLocale(locale, callback);
    }

    void setLocaleFromLocaleWeak(Locale locale, WeakReference<EvdezoLocaleCallback> callback) {
        Logger.debug("EvdezoLocalization", "setLocale called with Locale: " + locale + ", and weak callback: " + (callback == null ? "null" : "set"), LogLevel.mid);
        ConfigManager.getInstance().changeLocale(locale, callback);
    }

    String getLocale() {
        String localeString = ConfigManager.getInstance().getLocaleString();
        Logger.debug("EvdezoLocalization",  "getLocale called, returning: " + localeString, LogLevel.mid);
        return localeString;
    }

    void clearLocale() {
        Logger.debug("EvdezoLocalization",  "clearLocale called", LogLevel.mid);
        ConfigManager.getInstance().clearLocale();
    }

    /**
     * Java passes an empty array, not null, when no format arguments are given, so calls from
     * getPluralString also take the formatting branch.
     */
    private String resolvePlural(int resource, int quantity, String resourceName, Object... formatArgs) {
        String resolvedString = null;

        try {
            // 1/2 Get the string from config
            if(!StringUtils.isBlank(resourceName)) {
                String localeString = ConfigManager.getInstance().getLocaleString();
                // Null when the config has no plural object for this name; then the Android
                // quantity string is used below.
                JSONObject jsonObject = ConfigManager.getInstance().getLocalizedJSONObject(resourceName, "#$xml", null, localeString);

                if (jsonObject != null) {

                    //2/2 - If found, format.
                    String pluralKey = null;
                    // Maps the quantity to a plural category key, e.g. 5 becomes "few"; a quantity
                    // with no key here leaves pluralKey null and relies on "other".
                    if (quantity == 0) {
                        pluralKey = "zero";
                    } else if (quantity == 1) {
                        pluralKey = "one";
                    } else if (quantity == 2) {
                        pluralKey = "two";
                    } else if (quantity > 2 && quantity < 11) {
                        pluralKey = "few";
                    } else if (quantity >= 11 && quantity <= 99) {
                        pluralKey = "many";
                    }

                    // isNull is true for a missing key and for a JSON null, so neither is read.
                    if (pluralKey != null && !jsonObject.isNull(pluralKey)) {
                        resolvedString = jsonObject.optString(pluralKey);
                    }

                    // If no resolved string, check if other key exists, if so, use that.
                    try {
                        // A blank category value also falls back to "other".
                        if (StringUtils.isBlank(resolvedString) && !jsonObject.isNull("other")) {
                            resolvedString = jsonObject.optString("other");
                        }
                    } catch(Exception ignored) {
                        Logger.error("EvdezoLocalizationInternal", "Exception : Get quantity string from Config");
                        // Returns what the category lookup found, possibly null, leaving the
                        // fallback to the caller.
                        return resolvedString;
                    }

                    // Format the string.
                    if (formatArgs != null) {
                        // Blank here means neither key had text; the Android resource is used,
                        // formatted the same way.
                        return StringUtils.isBlank(resolvedString) ?
                                ResourceUtils.getQuantityStringWithArgs(appContext, resource, quantity, formatArgs) :
                                String.format(ConfigManager.getInstance().getLocale(), resolvedString, formatArgs);
                    } else {
                        return StringUtils.isBlank(resolvedString) ?
                                ResourceUtils.getQuantityString(appContext, resource, quantity) : resolvedString;
                    }
                }

                // No localized value: use the Android resource.
                if (formatArgs != null) {
                    return ResourceUtils.getQuantityStringWithArgs(appContext, resource, quantity, formatArgs);
                }
                resolvedString = ResourceUtils.getQuantityString(appContext, resource, quantity);
            }
            return resolvedString;
        } catch (Exception e) {
            // Any failure returns what was resolved so far, possibly null, so the caller falls
            // back to the Android resource.
            Logger.error("EvdezoLocalizationInternal", "Exception : Get quantity string from Config");
        }

        return resolvedString;
    }

    private void syncLocale(CallbackRef request) {
        Context context = sdkContext.application.getApplicationContext();

        // With localization off, the request is reported as successful without a network call, so
        // the callback still fires.
        boolean isLocalizationEnabled = LocalizationPrefs.isLocalizationEnabled(context);
        if (!isLocalizationEnabled) {
            // Localization is disabled: report the request as done without syncing.
            notifyLocaleSync(request, true, request.getKey(), null);
            return;
        }
        // The stored TTL is an absolute time in ms; a sync is allowed only once now is past it,
        // and zero always allows it.
        long delta = System.currentTimeMillis() - LocalizationPrefs.getRequestTtl(context);
        boolean canSyncData = delta > 0;

        final TraceRecord cache = sdkContext.record;

        if (canSyncData) {
            // Get the config details from the server
            SyncListener listener = new SyncListener(context, cache, request);
            LocalizationRequest configRequest = new LocalizationRequest(context, cache, listener);
            // The result arrives in SyncListener.handle, whose every path ends in
            // notifyLocaleSync.
            sdkContext.scheduler.execute(configRequest);

            Logger.info("Evdezo", "Trying to sync locale configs with Evdezo servers.", LogLevel.min);
        } else {
            // delta is not positive here; e.g. a TTL 45,000 ms ahead gives delta -45000 and 45
            // sec.
            long delta_sec = delta * -1 / 1000;

            String message = "Won't sync the locale configs for another " + delta_sec +
                    " sec. If you want to sync the configs right away, please delete your application cache or reinstall the application";
            Logger.info("Evdezo", message, LogLevel.min);
        }
    }

    private void notifyLocaleSync(CallbackRef callbackRef, boolean status, String lang, LocalizationError error) {

        // error must be non-null whenever status is false, since its name and message are read.
        EvdezoLocaleCallback callback = callbackRef.getCallback();

        // A null lang, as in the SYNC_LOCALE request, skips the locale bookkeeping.
        if (lang != null) {
            if (status) {
                // Only a successful sync marks the locale as selected; the requested marker is
                // cleared either way.
                LocaleManager.markSelectedLocale(sdkContext.application, lang);
                Logger.debug("EvdezoLocalization",  "Requested locale synced successfully : " + lang, LogLevel.mid);
            } else {
                Logger.debug("EvdezoLocalization",  "Requested locale sync failed: " +lang+ ". LocaleError"  + error.name() + ": " + error.getMessage(), LogLevel.mid);
            }
            LocaleManager.clearRequestedLocale(sdkContext.application, lang);
        }

        if (callback != null) {
            if (status) {
                callback.onSuccess(lang);
            } else {
                callback.onFailure(error.name(), error.getMessage());
            }
        }

        //clear request.
        callbackRef.clear();

        // Fired on every outcome, including the disabled case, after the callback has run and the
        // request was cleared.
        getEventBus().dispatch(EventNames.LOCALES_UPDATED, status);

    }

    public static EvdezoLocalization getInstance() {
        return instance;
    }

    @Override
    public boolean onEvent(String s, Object data) {

        if (EventNames.PUSH_MESSAGE.equals(s)) {

            String msgType = "";
            String msgData = "";

            if(data != null) {
                if(data instanceof Map) {
                    Map map = (Map) data;
                    msgType = (String) map.get("m_ty");
                    msgData = (String) map.get("m_data");
                }
                else if(data instanceof Bundle) {
                    Bundle b = (Bundle) data;
                    msgType = b.getString("m_ty");
                    msgData = b.getString("m_data");
                }
            }

            // This push type resets the TTL to zero so the next syncLocale goes to the server, and
            // marks the sync as push initiated.
            if (msgType != null && msgType.equals("evdezo_expr-loc_ttl")) {
                if(sdkContext != null) {
                    LocalizationPrefs.setRequestTtl(sdkContext.application, 0);
                    LocalizationPrefs.setPushInitiated(sdkContext.application, true);
                }
            }

            // Handled event names return true; any other name returns false.
            return true;
        }
        else if (EventNames.CACHED_URL.equals(s)) {
            if(data instanceof String) {
                LocalizationPrefs.setCachedUrl(sdkContext.application, (String)data);
            }

            return true;
        }
        else if (EventNames.SYNC_LOCALE.equals(s)) {

            Locale currentSystemLocale = Locale.getDefault();
            if (currentSystemLocale != null) {
                String systemLanguage = currentSystemLocale.getLanguage();
                String systemCountry = currentSystemLocale.getCountry();
                // e.g. en and US give en_US; with no country only the language is logged.
                if (systemCountry != null && systemCountry.length() > 0) {
                    systemLanguage = systemLanguage + "_" + systemCountry;
                }

                Logger.debug("EvdezoLocalization", "Current System Locale : " + systemLanguage, LogLevel.mid);
            }

            // No key and no callback, so the result only updates prefs and fires LOCALE_SYNCED.
            CallbackRef request = new CallbackRef(null, null, null);
            this.syncLocale(request);
            return true;
        }
        else if (EventNames.SET_LOCALE.equals(s)) {
        // data must be a CallbackRef for this event.
        CallbackRef request = (CallbackRef) data;
        // Clearing the TTL forces a server sync unless the locale is already synced, which answers
        // at once.
        LocalizationPrefs.setRequestTtl(sdkContext.application, 0);
        if (LocaleManager.isSyncedLocale(sdkContext.application, request.getKey())) {
            notifyLocaleSync(request, true, request.getKey(), null);
        } else {
            this.syncLocale(request);
        }
        return true;
    }

        return false;
    }

    /**
     * Each branch returns after notifying, so the E03 call at the end runs only when data is null.
     */
    private class SyncListener implements EventCallback {

        private CallbackRef request;

        private final Context context;
        private final TraceRecord cache;

        public SyncListener(Context context, TraceRecord cache, CallbackRef request) {

            this.context = context;
            this.cache = cache;
            this.request = request;
        }

        @Override
        public void handle(HttpResponse response, String data) {

            if(data != null) {
                try {
                    EvdezoJsonObject jsonObject = new EvdezoJsonObject(data);

                    // Outcomes: is_error gives E08; any exception, including bad JSON, missing
                    // data or a signature mismatch, gives E09.
                    if(!jsonObject.getBoolean("is_error")) {
                        //Check Signature valid.
                        EvdezoJsonObject api_response = jsonObject.getObject("api_response");
                        String value = api_response.getString("data",null);

                        if(value != null) {
                            byte[] encrypted = Base64.decode(value, Base64.DEFAULT);
                            byte[] sign = Base64.decode(api_response.getString("signature"), Base64.DEFAULT);
                            CryptoHelper helper = CryptoHelper.getInstance(context, this.cache);

                            // The signature is checked on the encrypted bytes before anything is
                            // decrypted.
                            if(helper.verify(encrypted, sign)) {

                                // Decoded with the platform default charset, UTF-8 on Android.
                                String responseData = new String(helper.decrypt(encrypted));
                                processLocaleConfig(new EvdezoJsonObject(responseData));
                                return;
                            }
                            else {
                                throw new Exception("Response from unknown server. Signature mismatch.");
                            }
                        }
                        else {
                            throw new Exception("No encrypted data found.");
                        }
                    }
                    else {
                        EvdezoLocalization.this.notifyLocaleSync(request, false, request.getKey(), LocalizationError.E08);
                        return;
                    }

                } catch (Exception e) {
                    Logger.logThrowable(e, LogLevel.all);
                    EvdezoLocalization.this.notifyLocaleSync(request, false, request.getKey(), LocalizationError.E09);
                    return;
                }
            }

            EvdezoLocalization.this.notifyLocaleSync(request, false, request.getKey(), LocalizationError.E03);
        }

        private void processLocaleConfig(EvdezoJsonObject data) {

            EvdezoJsonObject localeConfig = data.optObject("locale_config");
            data.remove("locale_config");

            boolean didLocalizeForKey = false;
            // E01 remains only on the success path; with status true the error is not read.
            LocalizationError localeError = LocalizationError.E01;

            if(localeConfig != null) {
                // api_silence_interval is given in minutes.
                long ttl = System.currentTimeMillis() + (60 * 1000 * localeConfig.getLong("api_silence_interval"));
                LocalizationPrefs.setRequestTtl(context, ttl);
                LocalizationPrefs.setPushInitiated(context, false);
                ArrayList<String> locales = LocaleManager.parseLocaleData(context, localeConfig);

                if (Logger.threshold == LogLevel.mid) {
                    if (locales != null && locales.size() > 0) {
                        Logger.debug("EvdezoLocalization",  "Locales Synced : " + TextUtils.join(",", locales), LogLevel.mid);
                    } else {
                        Logger.debug("EvdezoLocalization",  "No Locales Synced", LogLevel.mid);
                    }
                }

                if(request.getKey() != null) {
                    // Success if the requested key came in this response or had already been
                    // synced.
                    if ((locales != null && locales.contains(request.getKey())) || LocaleManager.isSyncedLocale(EvdezoLocalization.this.sdkContext.application, request.getKey())) {
                        didLocalizeForKey = true;
                    } else {
                        localeError = LocalizationError.E02;
                    }
                }
                else {
                    localeError = LocalizationError.E07;
                }
            }
            else {
                localeError = LocalizationError.E10;
            }

            EvdezoLocalization.this.notifyLocaleSync(request, didLocalizeForKey, request.getKey(), localeError);
        }
    }

    @Override
    public String getModuleName() {
        return "hl";
    }

    @Override
    public String[] getEventNames() {
        // onEvent branches on exactly these four names.
        return new String[] { EventNames.CACHED_URL, EventNames.SET_LOCALE , EventNames.PUSH_MESSAGE, EventNames.SYNC_LOCALE};
    }

    public String[] getStringArrayFromConfig(String key, String prefix, String[] defaultValue) {
        String localeString = ConfigManager.getInstance().getLocaleString();
        return getStringArrayWithLocale(key, prefix, defaultValue, localeString);
    }

    /**
     * Get string array value for the given key and prefix for the provided locale.
     *
     * @param key is the localization key.
     * @param defaultValue is the default value.
     * @return a string array corresponding to given key.
     */
    public String[] getStringArrayWithLocale(String key, String prefix, String[] defaultValue, String locale) {
        return ConfigManager.getInstance().getLocalizedStringArray(key, prefix, defaultValue, locale);
    }

    /**
     * Get string array value for the given key for the current locale.
     *
     * @param key is the localization key.
     * @param defaultValue is the default value.
     * @return a string array corresponding to given key.
     */
    public String[] getStringArrayForKey(String key, String[] defaultValue) {
        return getStringArrayFromConfig(key, null, defaultValue);
    }
    /**
     * Null when the id is not an array resource; otherwise the Android array is the default.
     */
    String[] getArrayResource(int resource) {
        String resourceName = ResourceUtils.getResourceNameSuffix(appContext, resource, ":array/");

        //No string found.
        if (StringUtils.isEmpty(resourceName)) {
            return null;
        }

        return getStringArrayFromConfig(resourceName, "#$xml", ResourceUtils.getStringArray(appContext, resource));
    }
}
