/*
 * Maps question-set slugs to Android color resource IDs. A single shared instance is filled by the
 * static block with three slugs, and colorFor returns the mapped ID or falls back to R.color.blue.
 * The Map overrides check the types of keys and values first, so a non-String key or a non-Integer
 * value returns null, false or the default. Only values that pass the check go on to the helper
 * methods, which call HashMap's own code through super.
 */
package ixvirio.togyah.app.v3.questionBank.colors;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Color Mapping
 */
@EvdezoInclude
public final class ColorMap extends HashMap<String, Integer> {
    /**
     * Shared map used for every lookup; the private constructor means no other instance can be
     * made, and the static block fills this one when the class loads.
     */
    public static final ColorMap instance = new ColorMap();

    private ColorMap() {
    }


    /**
     * Static Initializer
     */
    static {
        /**
         * Color Mapping
         */
        ColorMap map = instance;
        // Values are resource IDs from R.color, not ARGB colors, and a repeated slug would replace
        // the earlier entry.
        map.put("ncert-solutions", R.color.blue);
        map = instance;
        map.put("crash-course", R.color.question_set_crash_course_color);
        map = instance;
        map.put("previous-papers", R.color.previous_paper_test_tab);
    }

    /**
     * For example, "crash-course" gives question_set_crash_course_color, while an unknown slug or
     * a null slug (get returns null) gives R.color.blue.
     */
    public final int colorFor(String slug) {
        Integer color = get(slug);
        return color != null && color != null ? color.intValue() : R.color.blue;
    }

    /**
     * The helpers call HashMap through super so that the final overrides below can delegate to
     * them without calling themselves again.
     */
    public Integer getColor(String key) {
        return super.get(key);
    }

    public Integer findColor(String key, Integer defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public boolean removeEntry(String key, Integer value) {
        return super.remove(key, value);
    }

    public boolean containsSlug(String it) {
        return super.containsKey(it);
    }

    public boolean containsColor(Integer it) {
        return super.containsValue(it);
    }

    public Integer removeSlug(String slug) {
        return super.remove(slug);
    }

    @Override
    public final boolean containsKey(Object key) {
        return key instanceof String ? this.containsSlug((String)key) : false;
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof Integer ? this.containsColor((Integer)value) : false;
    }

    public Set getEntries() {
        return super.entrySet();
    }

    public Set getKeys() {
        return super.keySet();
    }

    public Collection getValues() {
        return super.values();
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final Set<Map.Entry<String, Integer>> entrySet() {
        return getEntries();
    }

    /**
     * A null key fails the instanceof test, so it returns null without reaching HashMap.
     */
    @Override
    public final Integer get(Object key) {
        return key instanceof String ? this.getColor((String)key) : null;
    }

    @Override
    public final Integer getOrDefault(Object key, Integer defaultValue) {
        return key instanceof String ? this.findColor((String)key, defaultValue) : defaultValue;
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final Integer remove(Object key) {
        return key instanceof String ? this.removeSlug((String)key) : null;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both the key and the value must have the right type; otherwise nothing is removed and
        // false is returned.
        return key instanceof String && value instanceof Integer ? this.removeEntry((String)key, (Integer)value) : false;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<Integer> values() {
        return getValues();
    }
}
