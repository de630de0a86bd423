/*
 * Singleton map from subject slug to hex color string, filled once in a static block. It extends a
 * raw HashMap and overrides the lookup, removal and view methods so that non-String keys or values
 * are treated as absent. Each override delegates through a named helper that calls the HashMap
 * version via super. colorForSlug is the main lookup and returns a default color for unknown
 * slugs.
 */
package drarorex.library.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SubjectColors extends HashMap{
    /**
     * Static initializers run in textual order, so this instance exists before the puts in the
     * static block below fill it.
     */
    public static final SubjectColors INSTANCE = new SubjectColors();

    /**
     * Goes through the overridden get, so a missing slug yields the default. Keys are matched
     * case-sensitively: physics gets its own color, while Physics gets the default.
     */
    public final String colorForSlug(String iconSlug) {
        String color = (String) this.get(iconSlug);
        return color == null ? "#55bbea" : color;
    }

    /**
     * Private, so INSTANCE is the only map.
     */
    private SubjectColors() {}

    /**
     * The helpers must call super; calling the overridden methods here would recurse back into
     * them.
     */
    public String getColorOrDefault(String key, String defaultValue) {
        return (String) super.getOrDefault(key, defaultValue);
    }

    public Set entries() {
        return super.entrySet();
    }

    public Set keys() {
        return super.keySet();
    }

    public  boolean containsColor(String value) {
        return super.containsValue(value);
    }

    public  boolean removeEntry(String key, String value) {
        return super.remove(key, value);
    }

    public Collection colors() {
        return super.values();
    }

    public  boolean hasSubject(String key) {
        return super.containsKey(key);
    }

    public  int count() {
        return super.size();
    }

    public String getColor(String key) {
        return (String) super.get(key);
    }

    public String removeColor(String key) {
        return (String) super.remove(key);
    }

    @Override
    public final boolean containsKey(Object key) {
        // Non-String keys, including null, return false without the map being consulted.
        return key instanceof String ? this.hasSubject((String) key) : false;
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof String ? this.containsColor((String) value) : false;
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return this.entries();
    }

    @Override
    public final Object get(Object key) {
        return key instanceof String ? this.getColor((String) key) : null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-String key returns the default unchanged. A String key with a non-String default
        // throws ClassCastException from the cast.
        return key instanceof String ? this.getColorOrDefault((String) key, (String) defaultValue) : defaultValue;
    }

    @Override
    public final Set<String> keySet() {
        return this.keys();
    }

    @Override
    public final Object remove(Object key) {
        return key instanceof String ? this.removeColor((String) key) : null;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Removes an entry only when both arguments are Strings and the pair matches; otherwise
        // nothing changes and the result is false.
        return key instanceof String && value instanceof String ? this.removeEntry((String) key, (String) value) : false;
    }

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Collection<String> values() {
        return this.colors();
    }

    static {
        // put is not overridden, so these go straight into HashMap. Several slugs share one color,
        // such as evs, evs-i and evs-ii.
        INSTANCE.put("physics", "#FFB62E");
        INSTANCE.put("chemistry", "#ff7272");
        INSTANCE.put("maths", "#58bfc2");
        INSTANCE.put("biology", "#5dc644");
        INSTANCE.put("english", "#84bdf3");
        INSTANCE.put("civics", "#d7923c");
        INSTANCE.put("geography", "#7280d8");
        INSTANCE.put("history", "#ff875c");
        INSTANCE.put("mental-ability", "#dc6946");
        INSTANCE.put("logical-reasoning", "#d37794");
        INSTANCE.put("sociology", "#aa6ce1");
        INSTANCE.put("science", "#7299de");
        INSTANCE.put("evs", "#4caf79");
        INSTANCE.put("evs-i", "#4caf79");
        INSTANCE.put("evs-ii", "#4caf79");
        INSTANCE.put("economics", "#b873d2");
        INSTANCE.put("accountancy", "#595f8a");
        INSTANCE.put("business-studies", "#3d7778");
        INSTANCE.put("political-science", "#ffa231");
        INSTANCE.put("social-science", "#67AB7D");
        INSTANCE.put("legal-studies", "#74bfd6");
        INSTANCE.put("general-knowledge", "#ea5970");
        INSTANCE.put("book-keeping-and-accountancy", "#2bb097");
        INSTANCE.put("organization-of-commerce-and-management", "#7d60bb");
        INSTANCE.put("principles-and-practice-of-accounting", "#5b49d6");
        INSTANCE.put("business-and-commercial-knowledge", "#00a6af");
        INSTANCE.put("business-organization-and-correspondence", "#299ab9");
        INSTANCE.put("business-economics-and-quantitative-methods", "#3d7778");
    }
}
