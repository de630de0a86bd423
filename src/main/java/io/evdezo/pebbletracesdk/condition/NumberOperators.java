/*
 * Number matchers that read a trace attribute, parse its text form as a Double and compare it with
 * the expected values. Every method returns false when the map is null, the key is absent or any
 * step throws, since each body swallows its exceptions. Methods that read the first value also
 * return false for an empty list. A null attribute becomes the text "null", which fails to parse
 * and so also gives false.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.ArrayList;
import java.util.HashMap;

public class NumberOperators extends DefaultMatcher {
    @Override
    public boolean equal(String key, Object obj, HashMap<String, Object> traceAttributes) {

        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                // Parsing the text form lets the attribute arrive as a String, Integer or Double;
                // "12" and 12 both become 12.0.
                Double value = Double.valueOf(String.valueOf(traceAttributes.get(key)));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // Double.equals matches only when the first expected value is itself a
                        // Double with the same value; an Integer 12 never equals 12.0.
                        return value.equals(((ArrayList) obj).get(0));
                    }
                }
            }
        }catch (Exception ex){
        }

        return false;
    }

    @Override
    public boolean notEqual(String key, Object obj, HashMap<String, Object> traceAttributes) {

        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                Double value = Double.valueOf(String.valueOf(traceAttributes.get(key)));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // A missing key, unparsable attribute or empty list still gives false
                        // here, so this is not the plain negation of equal.
                        return !value.equals(((ArrayList) obj).get(0));
                    }
                }
            }
        }catch (Exception ex){
        }

        return false;
    }

    @Override
    public boolean contains2(String key, Object obj, HashMap<String, Object> traceAttributes) {

        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                Double value = Double.valueOf(String.valueOf(traceAttributes.get(key)));
                if (value!=null){
                    if (obj instanceof ArrayList) {
                        // Searches the whole list with equals, so only Double elements can match;
                        // a list holding 3.0 matches attribute "3", but one holding Integer 3 does
                        // not.
                        return ((ArrayList) obj).contains(value);
                    }
                }
            }
        }catch (Exception ex){
        }

        return false;
    }

    @Override
    public boolean notContains(String key, Object obj, HashMap<String, Object> traceAttributes) {
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                Double value = Double.valueOf(String.valueOf(traceAttributes.get(key)));
                if (value!=null){
                    if (obj instanceof ArrayList) {
                        // A missing key or unparsable attribute gives false rather than true, so
                        // this is not the exact opposite of contains2.
                        return !((ArrayList) obj).contains(value);
                    }
                }
            }
        }catch (Exception ex){
        }
        return false;
    }

    @Override
    public boolean numberLess(String key, Object obj, HashMap<String, Object> traceAttributes) {
        boolean matches = false;
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                Double value = Double.valueOf(String.valueOf(traceAttributes.get(key)));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // ComparisonCondition sends less here. The first value is cast to Double;
                        // any other type throws, is caught and leaves matches false. Attribute "3"
                        // against 5.0 gives 3.0 < 5.0, which is true.
                        if (value < (Double) ((ArrayList) obj).get(0)) {
                            matches = true;
                        }
                    }
                }
            }
        }catch (Exception ex){
        }
        return matches;
    }

    @Override
    public boolean notIn(String key, Object obj, HashMap<String, Object> traceAttributes) {
        boolean matches = false;
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                Double value = Double.valueOf(String.valueOf(traceAttributes.get(key)));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // Strict greater-than, reached by greater: attribute 5 against 5.0 is
                        // false.
                        if (value > (Double) ((ArrayList) obj).get(0)) {
                            matches = true;
                        }
                    }
                }
            }
        }catch (Exception ex){
        }
        return matches;
    }

    @Override
    public boolean less(String key, Object obj, HashMap<String, Object> traceAttributes) {
        boolean matches = false;
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                Double value = Double.valueOf(String.valueOf(traceAttributes.get(key)));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // Less-or-equal, reached by less_or_equal: attribute 5 against 5.0 is
                        // true.
                        if (value <= (Double) ((ArrayList) obj).get(0)) {
                            matches = true;
                        }
                    }
                }
            }
        }catch (Exception ex){
        }
        return matches;
    }

    @Override
    public boolean greater(String key, Object obj, HashMap<String, Object> traceAttributes) {
        boolean matches = false;
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                Double value = Double.valueOf(String.valueOf(traceAttributes.get(key)));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // Greater-or-equal, reached by greater_or_equal: attribute 4 against 5.0
                        // is false.
                        if (value >= (Double) ((ArrayList) obj).get(0)) {
                            matches = true;
                        }
                    }
                }
            }
        }catch (Exception ex){
        }
        return matches;
    }
}
