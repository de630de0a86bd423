package io.evdezo.hanselsdk;

import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;

/**
 * Use to manage the user of the SDK: the user id and the user attributes.
 *
 * <p>Use {@link #clearAttribute(String)}  to remove a specific attribute.
 */
public class User {

    /**
     * Package-private, so code outside this package cannot construct a User and must use the
     * instance the SDK provides.
     */
    User() { }

    /**
     * Removes the user data from the SDK.
     */
    public void clear() {
        // Acts on the EvdezoCore singleton, so every User instance shares the same user state.
        EvdezoCore.getInstance().clear();
    }

    /**
     * Removes an attribute with the given key.
     * @param key The key whose associated value is to be removed.
     */
    public void clearAttribute(String key) {
        // Removes from the shared AttributeManager, not from this object; all instances see the
        // change.
        AttributeManager.getInstance().removeAttribute(key);
    }

    /**
     * Attaches an attribute to the user.
     *
     * @param key The key with which the specified attribute is to be associated.
     * @param value The double value to be associated with the specified key.
     */
    public void putAttribute(String key, double value) {
        // Each overload keeps the value's own type; the private variants differ only by the
        // trailing true flag.
        AttributeManager.getInstance().putAttribute(key,value);
    }

    /**
     * Attaches an attribute to the user.
     *
     * @param key The key with which the specified attribute is to be associated.
     * @param value The value to be associated with the specified key.
     */
    public void putAttribute(String key, String value) {
        AttributeManager.getInstance().putAttribute(key,value);
    }

    /**
     * Attaches an attribute to the user.
     *
     * @param key The key with which the specified attribute is to be associated.
     * @param value The value to be associated with the specified key.
     */
    public void putAttribute(String key, boolean value) {
        AttributeManager.getInstance().putAttribute(key,value);
    }

    /**
     * Attaches an attribute to the user, marked as private. Is different from {@link #putAttribute(String, double)}
     * in that the attribute is flagged as private.
     *
     * @param key The key with which the specified attribute is to be associated.
     * @param value The attribute to be associated with the specified key.
     */
    public void putPrivateAttribute(String key, double value) {
        // The trailing true is the private flag; otherwise this matches putAttribute(String,
        // double).
        AttributeManager.getInstance().putAttribute(key,value, true);
    }

    /**
     * Attaches an attribute to the user, marked as private. Is different from {@link #putAttribute(String, String)}
     * in that the attribute is flagged as private.
     *
     * @param key The key with which the specified attribute is to be associated.
     * @param value The attribute to be associated with the specified key.
     */
    public void putPrivateAttribute(String key, String value) {
        AttributeManager.getInstance().putAttribute(key,value, true);
    }

    /**
     * Attaches an attribute to the user, marked as private. Is different from {@link #putAttribute(String, boolean)}
     * in that the attribute is flagged as private.
     *
     * @param key The key with which the specified attribute is to be associated.
     * @param value The attribute to be associated with the specified key.
     */
    public void putPrivateAttribute(String key, boolean value) {
        AttributeManager.getInstance().putAttribute(key,value, true);
    }

    /**
     * Id to uniquely identify the user.
     * @param identifier An unique identifier for the user.
     */
    public void setUserId(final String identifier) {
        // Passed straight to EvdezoCore; no null or empty check is made here.
        EvdezoCore.getInstance().setUserId(identifier);
    }

}
