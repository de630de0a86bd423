/*
 * Boolean comparisons for conditions. The value at path in the lookup map is turned into text and
 * then into a Boolean, which is compared with the operand list. A null map, a missing key, an
 * operand that is not a list, or any exception all give false, and every other operator keeps
 * DefaultMatcher's false.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.ArrayList;
import java.util.HashMap;

public class BooleanMatcher extends DefaultMatcher {
    @Override
    public boolean equal(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        boolean rv = false;
        if (hashMapLookup != null && hashMapLookup.containsKey(path)) {
            try {
                // Boolean.valueOf gives true only for "true" in any letter case; any other value,
                // even null once turned into "null", becomes false, so target is never null.
                Boolean target = Boolean.valueOf(String.valueOf(hashMapLookup.get(path)));
                if (target != null && operand instanceof ArrayList) {
                    ArrayList<Object> values = (ArrayList<Object>) operand;

                    if (values.size() > 0) {
                        // Only the first element counts, and it must be a Boolean to be equal, as
                        // parseValue produces for bool; a String "true" never matches.
                        rv = target.equals(values.get(0));
                    }
                }
            } catch (Exception e) {
            }
        }

        return rv;
    }

    @Override
    public boolean notEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        boolean rv = false;
        if (hashMapLookup != null && hashMapLookup.containsKey(path)) {
            try {
                Boolean target = Boolean.valueOf(String.valueOf(hashMapLookup.get(path)));
                if (target != null && operand instanceof ArrayList) {
                    ArrayList<Object> values = (ArrayList<Object>) operand;

                    if (values.size() > 0) {
                        // An empty operand list gives false here too, not true.
                        rv = !target.equals(values.get(0));
                    }
                }
            } catch (Exception e) {
            }
        }

        return rv;
    }

    @Override
    public boolean contains2(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        boolean rv = false;
        if (hashMapLookup != null && hashMapLookup.containsKey(path)) {
            try {
                Boolean target = Boolean.valueOf(String.valueOf(hashMapLookup.get(path)));

                if (target != null && operand instanceof ArrayList) {
                    ArrayList<Object> values = (ArrayList<Object>) operand;

                    // The whole list is searched; for example, a lookup value "yes" becomes false,
                    // and false is not in [true], so the result is false.
                    rv = values.contains(target);
                }
            } catch (Exception e) {
            }
        }

        return rv;
    }

    @Override
    public boolean notContains(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        boolean rv = false;
        if (hashMapLookup != null && hashMapLookup.containsKey(path)) {
            try {
                Boolean target = Boolean.valueOf(String.valueOf(hashMapLookup.get(path)));

                if (target != null && operand instanceof ArrayList) {
                    ArrayList<Object> values = (ArrayList<Object>) operand;

                    // With the key present, an empty operand list gives true.
                    rv = !values.contains(target);
                }
            } catch (Exception e) {
            }
        }

        return rv;
    }
}
