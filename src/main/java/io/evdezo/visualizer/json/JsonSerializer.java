/*
 * Turns an object into the SDK's JSON values by reflection. convert calls the recursive toJson and
 * then checks that the result has the wanted type. toJson maps null to the JSON null. For an
 * object that is not a string, number, boolean or list, it goes up the class chain and writes the
 * fields that carry the annotation.
 */
package io.evdezo.visualizer.json;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.json.annotation.JsonField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Writes the @JsonField fields of an object as JSON: strings, numbers and booleans as they are,
 * lists as arrays and other objects as nested objects.
 */
public class JsonSerializer {

    /**
     * The type check is strict. For example, convert("a", EvdezoJsonObject.class) gets the String
     * "a" back from toJson, which is not an EvdezoJsonObject, so it throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T> T convert(Object value, Class<T> type) {
        Object json = toJson(value);
        if (type.isInstance(json)) {
            return (T) json;
        }
        throw new IllegalArgumentException("cannot convert " + value + " to " + type.getName());
    }

    private Object toJson(Object value) {
        // A null value becomes EvdezoJsonObject.NULL, so a required field that is null is written
        // as JSON null.
        if (value == null) {
            return EvdezoJsonObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof List) {
            EvdezoJsonArray array = new EvdezoJsonArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        EvdezoJsonObject object = new EvdezoJsonObject();
        // Goes from the runtime class up to, but not including, Object, so annotated fields
        // declared in superclasses are written too.
        for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                JsonField annotation = field.getAnnotation(JsonField.class);
                // Static fields are skipped even when annotated.
                if (annotation == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object fieldValue = field.get(value);
                    // A null field is left out unless its annotation says required.
                    if (fieldValue != null || annotation.required()) {
                        object.put(field.getName(), toJson(fieldValue));
                    }
                } catch (IllegalAccessException | JsonException e) {
                    // Both checked exceptions are wrapped unchecked, so convert declares none.
                    throw new IllegalStateException(e);
                }
            }
        }
        return object;
    }
}
