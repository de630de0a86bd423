/*
 * String and version matchers that turn a trace attribute into text and test it against the
 * expected values. The tests are exact text, list membership, dotted-version order, substring and
 * regular expression. The five methods that call compareVersions differ only in which of its
 * results -1, 0 or 1 they accept, so its -2 result for blank input always fails. Each body catches
 * its own exceptions and returns false, as it also does for a null map, an absent key or an empty
 * expected list.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.ArrayList;
import java.util.HashMap;

public class StringOperators extends DefaultMatcher {

    // Returns -1, 0 or 1 comparing dot-separated versions, or -2 if either is null or blank.
    private int compareVersions(String appVersion, String inputVersion) {
        if (appVersion != null && inputVersion != null) {
            String current = appVersion.trim();
            String input = inputVersion.trim();
            if (current.length() != 0 && input.length() != 0) {
                // split takes a regular expression, so the dot must be escaped to split on a
                // literal dot; "1.2.3" gives three parts.
                String[] currentParts = current.split("\\.");
                String[] inputParts = input.split("\\.");
                // The shorter side is padded with "0" parts, so "1.2" and "1.2.0" compare as
                // equal.
                if (currentParts.length != inputParts.length) {
                    if (currentParts.length > inputParts.length) {
                        inputParts = padVersionParts(inputParts, currentParts.length);
                    } else {
                        currentParts = padVersionParts(currentParts, inputParts.length);
                    }
                }
                int versionPartEqualityBreakIndex = 0;
                // Advances past parts that match as text or as integers, so "01" and "1" count as
                // equal. A part that differs as text and is not an integer throws
                // NumberFormatException to the caller.
                while (versionPartEqualityBreakIndex < currentParts.length &&
                        versionPartEqualityBreakIndex < inputParts.length &&
                        (currentParts[versionPartEqualityBreakIndex].equals(inputParts[versionPartEqualityBreakIndex]) ||
                        Integer.valueOf(currentParts[versionPartEqualityBreakIndex])
                            .equals(Integer.valueOf(inputParts[versionPartEqualityBreakIndex])))) {
                    versionPartEqualityBreakIndex++;
                }
                // The first differing part decides the sign: "1.2" against "1.10" stops at index 1
                // and gives signum(2 compared with 10) = -1. After padding the lengths match, so
                // running off the end yields 0.
                return Integer.signum(versionPartEqualityBreakIndex < currentParts.length &&
                        versionPartEqualityBreakIndex < inputParts.length
                        ? Integer.valueOf(currentParts[versionPartEqualityBreakIndex])
                            .compareTo(Integer.valueOf(inputParts[versionPartEqualityBreakIndex]))
                        : currentParts.length - inputParts.length);
            }
        }
        return -2;
    }

    // Pads the version parts with "0" up to the target length.
    private String[] padVersionParts(String[] parts, int targetLength) {
        String[] resultArray = new String[targetLength];
        int i = 0;
        for (String part : parts) {
            resultArray[i++] = part;
        }
        while (i < resultArray.length) {
            resultArray[i++] = "0";
        }
        return resultArray;
    }

    @Override
    public boolean equal(String key, Object obj, HashMap<String, Object> traceAttributes) {

        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = null;
                Object object = traceAttributes.get(key);
                // A null attribute stays null here instead of becoming the text "null", so it can
                // match a null expected value.
                if (object!=null){
                    value = String.valueOf(object);
                }
                if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                    if (value!=null){
                        // Matches only a String first value with the same text; attribute 5
                        // becomes "5" and equals "5" but not Integer 5.
                        return value.equals(((ArrayList) obj).get(0));
                    }else if (((ArrayList) obj).get(0) == null){
                        return true;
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
                String value = null;
                Object object = traceAttributes.get(key);
                if (object!=null){
                    value = String.valueOf(object);
                }
                if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                    if (value!=null){
                        return !value.equals(((ArrayList) obj).get(0));
                    }else if (((ArrayList) obj).get(0) == null){
                        return false;
                    }
                    return true;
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
                // String.valueOf turns a null attribute into the text "null", so it matches a list
                // element "null" but not a null element.
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList) {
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
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList) {
                        // A missing key gives false, not true, so this is not the exact negation
                        // of contains2.
                        return !((ArrayList) obj).contains(value);
                    }
                }
            }
        }catch (Exception ex){
        }
        return false;
    }

    @Override
    public boolean lessOrEqual(String key, Object obj, HashMap<String, Object> traceAttributes) {
        boolean matches = false;
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // ComparisonCondition sends version_equal here: attribute "2.0" against
                        // "2" compares as 0 and matches.
                        if (compareVersions(value, (String) ((ArrayList) obj).get(0)) == 0) {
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
    public boolean greaterOrEqual(String key, Object obj, HashMap<String, Object> traceAttributes) {
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // ComparisonCondition sends version_greater_than here. Only a result of 1
                        // passes, so "2.1" against "2.0" matches and "2.0" against "2.0" does not.
                        return compareVersions(value, (String) ((ArrayList) obj).get(0)) == 1;
                    }
                }
            }
        }catch (Exception ex){
        }
        return false;
    }

    @Override
    public boolean versionEqual(String key, Object obj, HashMap<String, Object> traceAttributes) {
        boolean matches = false;
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // ComparisonCondition sends version_less_than here. Only -1 passes, for
                        // example "1.9" against "1.10".
                        if (compareVersions(value, (String) ((ArrayList) obj).get(0)) == -1) {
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
    public boolean versionNotEqual(String key, Object obj, HashMap<String, Object> traceAttributes) {
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        int res =  compareVersions(value, (String) ((ArrayList) obj).get(0));
                        // ComparisonCondition sends version_greater_or_equal here. A result of 1
                        // or 0 passes, so equal versions match, while blank input, which gives -2,
                        // does not.
                        return (res == 1) || (res==0);
                    }
                }
            }
        }catch (Exception ex){
        }
        return false;
    }

    @Override
    public boolean versionGreaterThan(String key, Object obj, HashMap<String, Object> traceAttributes) {
        boolean matches = false;
        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        int res = compareVersions(value, (String) ((ArrayList) obj).get(0));
                        // ComparisonCondition sends version_less_or_equal here; a result of -1 or
                        // 0 passes.
                        if (res == -1 || res==0) {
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
    public boolean versionGreaterOrEqual(String key, Object obj, HashMap<String, Object> traceAttributes) {

        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // ComparisonCondition sends contains here. This is a substring test, so
                        // attribute "abc" with expected "b" matches; a null first value throws and
                        // gives false.
                        return value.contains((String) ((ArrayList) obj).get(0));
                    }
                }
            }
        }catch (Exception ex){
        }
        return false;
    }

    @Override
    public boolean versionLessThan(String key, Object obj, HashMap<String, Object> traceAttributes) {

        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // ComparisonCondition sends doesnt_contains here; a missing key still
                        // gives false rather than true.
                        return !value.contains((String) ((ArrayList) obj).get(0));
                    }
                }
            }
        }catch (Exception ex){
        }
        return false;
    }

    @Override
    public boolean versionLessOrEqual(String key, Object obj, HashMap<String, Object> traceAttributes) {

        try {
            if (traceAttributes!=null && traceAttributes.containsKey(key)){
                String value = String.valueOf(traceAttributes.get(key));
                if (value!=null){
                    if (obj instanceof ArrayList && ((ArrayList) obj).size() > 0) {
                        // ComparisonCondition sends regex here. String.matches needs the pattern
                        // to match the whole text, so "ab" fails with "a" and matches with "a.*".
                        // An invalid pattern throws and gives false.
                        return value.matches((String) ((ArrayList) obj).get(0));
                    }
                }
            }
        }catch (Exception ex){
        }
        return false;
    }
}
