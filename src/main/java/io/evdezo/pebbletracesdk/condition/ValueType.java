/*
 * The value types a condition can declare, chosen from the JSON "type" text ("string", "double",
 * "boolean" or "device_model", in any letter case). For each type it supplies the matcher that
 * evaluates the operators and the parsing of the condition's single value or value list.
 */
package io.evdezo.pebbletracesdk.condition;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;

import java.util.ArrayList;

public enum ValueType {
    string("string"),
    number("double"),
    bool("boolean"),
    device_model("device_model");

    private String typeName;

    ValueType(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Null or unknown text returns null.
     */
    public static ValueType fromTypeName(String typeName) {
        if (typeName != null) {
            if (string.typeName.equalsIgnoreCase(typeName)) {
                return string;
            } else if (number.typeName.equalsIgnoreCase(typeName)) {
                return number;
            } else if (bool.typeName.equalsIgnoreCase(typeName)) {
                return bool;
            } else if (device_model.typeName.equalsIgnoreCase(typeName)) {
                return device_model;
            }
        }

        return null;
    }

    /**
     * Each of the four constants has its own case, so the default branch is never reached by them.
     */
    public OperatorMatcher createMatcher() {
        OperatorMatcher matcher = null;
        switch (this) {
            case string:
                matcher = new StringOperators();
                break;
            case number:
                matcher = new NumberOperators();
                break;
            case bool:
                matcher = new BooleanMatcher();
                break;
            case device_model:
                matcher = new DeviceMatcher();
                break;
            default:
                matcher = new DefaultMatcher();
        }
        return matcher;
    }

    /**
     * Only device_model keeps JSON objects; for every other type an object element becomes null in
     * the list.
     */
    public Object parseObject(EvdezoJsonObject object) {
        switch (this) {
            case device_model:
                break;
            default:
                object = null;
        }

        return object;
    }

    /**
     * An element that is an object goes to parseObject, and any other element is read as text and
     * passed to parseValue; for example, number with ["1.5", "2"] gives [1.5, 2.0].
     */
    public ArrayList<Object> parseList(EvdezoJsonArray arrays) {
        ArrayList<Object> values = new ArrayList<Object>();
        if (arrays != null) {
            for (int i = 0; i < arrays.length(); i++) {
                EvdezoJsonObject complexValue = arrays.optObject(i);
                Object value;
                if (complexValue != null) {
                    value = parseObject(complexValue);
                } else {
                    String simpleValue = arrays.optString(i);
                    value = parseValue(simpleValue);
                }

                values.add(value);
            }
        }
        return values;
    }

    /**
     * number uses Double.parseDouble, which throws on text that is not numeric or on null. bool
     * uses Boolean.parseBoolean, which gives true only for "true" in any letter case. device_model
     * yields null, because device values arrive only as object lists.
     */
    public Object parseValue(String value) {
        Object converted = null;
        switch (this) {
            case string:
                converted = value;
                break;
            case number:
                converted = Double.parseDouble(value);
                break;
            case bool:
                converted = Boolean.parseBoolean(value);
                break;
            case device_model:
                break;
        }

        return converted;
    }
}
