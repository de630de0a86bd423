package io.evdezo.configs;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static facade over the ConfigManager singleton. Every call goes to the instance at call time, so
 * results reflect whatever handlers are registered by then.
 */
public class EvdezoConfigs {

  /* Get values from store */


  /**
   * Return the boolean value if exists for the key
   */
  public static boolean getBoolean(String key, boolean defaultVal){
    // Lookup errors fall back to defaultVal rather than throw. A stored value other than "true"
    // (any case) yields false, not defaultVal.
    return ConfigManager.getInstance().getBoolean(key, defaultVal);
  }

  /**
   * Returns double value if exists for the key
   */
  public static double getDouble(String key, double defaultVal){
    // An unparseable stored value yields defaultVal.
    return ConfigManager.getInstance().getDouble(key, defaultVal);
  }

  /**
   * Gets the HashMap from store if exists.
   */
  public static HashMap getHashMap(String key, HashMap defaultValue) {
    // defaultValue is returned unless the stored value really is a HashMap.
    return ConfigManager.getInstance().getHashMap(key, defaultValue);
  }

  /**
   * Returns integer value if exists for the key
   */
  public static int getInteger(String key, int defaultVal){
    // A stored value such as "3.5" fails Integer parsing and yields defaultVal.
    return ConfigManager.getInstance().getInteger(key, defaultVal);
  }

  /**
   * Returns the json array if exists for the key
   */
  public static JSONArray getJSONArray(String key, JSONArray defaultVal){
    // Arrays are looked up under the json value type and parsed from their string form; invalid
    // JSON yields defaultVal.
    return ConfigManager.getInstance().getJSONArray(key, defaultVal);
  }

  /**
   * Returns the json object if exists for the key
   */
  public static JSONObject getJSONObject(String key, JSONObject defaultVal){
    return ConfigManager.getInstance().getJSONObject(key, defaultVal);
  }

  /**
   * Return LinkedList from store if exists.
   */
  public static LinkedList getLinkedList(String key, LinkedList defaultValue) {
    // defaultValue is returned unless the stored value really is a LinkedList.
    return ConfigManager.getInstance().getLinkedList(key, defaultValue);
  }

  /**
   * Returns localized string for the key in the resolved locale, without a value table.
   */
  public static String getLocalizedString(String key, String defaultVal) {
    return getLocalizedString(key, null, defaultVal);
  }

  /**
   * Returns localised string for the key in the resolved locale.
   */
  public static String getLocalizedString(String key, String valueTable, String defaultVal) {
    // The locale is resolved on every call rather than kept here.
    return getLocalizedString(key, valueTable, defaultVal, ConfigManager.getInstance().getLocaleString());
  }

  /**
   * Returns localized string for the key in the locale specified
   */
  public static String getLocalizedString(String key, String valueTable, String defaultVal, String locale) {
    // If nothing is found for locale, the saved default locale is tried, provided it is non-empty
    // and differs.
    return ConfigManager.getInstance().getLocalizedString(key, valueTable, defaultVal, locale);
  }

  /**
   * Returns array of localised strings for the key in the resolved locale.
   */
  public static String[] getLocalizedStringArray(String key, String valueTable, String[] defaultValue) {
    String locale = ConfigManager.getInstance().getLocaleString();
    return getLocalizedStringArray(key, valueTable, defaultValue, locale);
  }

  /**
   * Returns array of localised strings for the key in the specified locale.
   */
  public static String[] getLocalizedStringArray(String key, String valueTable, String[] defaultValue, String locale) {
    return ConfigManager.getInstance().getLocalizedStringArray(key, valueTable, defaultValue, locale);
  }

  /**
   * Returns array of localised strings for the key in the resolved locale, without a value table.
   */
  public static String[] getLocalizedStringArray(String key, String[] defaultVal){
    return getLocalizedStringArray(key, null, defaultVal);
  }

  /**
   * Returns string value if exist for the key
   */
  public static String getString(String key, String defaultVal){
    return ConfigManager.getInstance().getString(key, defaultVal);
  }

  /* Set values to store */

  /**
   * Set boolean values to the store, if succeeded returns true, else false.
   */
  public static boolean setBoolean(String key, boolean value, CacheExpiry cacheExpiryCode){
    // Returns false before the module's init has created a store, and on any error thrown by the
    // store.
    boolean isSet = ConfigManager.getInstance().setBoolean(key, value, cacheExpiryCode);
    return isSet;
  }

  /**
   * Set double value to the store, if succeeded returns true, else false.
   */
  public static boolean setDouble(String key, double value, CacheExpiry cacheExpiryCode){
    boolean isSet = ConfigManager.getInstance().setDouble(key, value, cacheExpiryCode);
    return isSet;
  }

  /**
   * Sets a HashMap to the store, if succeeded returns true, else false.
   */
  public static boolean setHashMap(String key, HashMap hashMap, CacheExpiry cacheExpiry) {
    boolean isSet = ConfigManager.getInstance().setHashMap(key, hashMap, cacheExpiry);
    return isSet;
  }

  /**
   * Set integer value to the store, if succeeded returns true, else false.
   */
  public static boolean setInteger(String key, int value, CacheExpiry cacheExpiryCode){
    boolean isSet = ConfigManager.getInstance().setInteger(key, value, cacheExpiryCode);
    return isSet;
  }

  /**
   * Set json object to the store, if succeeded returns true, else false.
   */
  public static boolean setJSON(String key, JSONObject value, CacheExpiry cacheExpiryCode){
    boolean isSet = ConfigManager.getInstance().setJSON(key, value, cacheExpiryCode);
    return isSet;
  }

  /**
   * Sets a LinkedList to the store, if succeeded returns true, else false.
   */
  public static boolean setLinkedList(String key, LinkedList linkedList, CacheExpiry cacheExpiry) {
    boolean isSet = ConfigManager.getInstance().setLinkedList(key, linkedList, cacheExpiry);
    return isSet;
  }

  /**
   * Set string value to the store, if succeeded returns true, else false.
   */
  public static boolean setString(String key, String value, CacheExpiry cacheExpiryCode){
    boolean isSet = ConfigManager.getInstance().setString(key, value, cacheExpiryCode);
    return isSet;
  }

}
