package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON helpers for the routes. Content items (JsonObject) may be put into answers as they are. */
public final class Json {

    private Json() {
    }

    /** A JSON value as plain Java: maps, lists, strings, whole numbers as Long, others as Double, booleans, null. */
    public static Object plain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(plain(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            return number.stripTrailingZeros().scale() <= 0 ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        return primitive.getAsString();
    }

    /** A field of an item as text, or null. */
    public static String text(com.google.gson.JsonObject item, String field) {
        return item == null || !item.has(field) || item.get(field).isJsonNull() ? null : item.get(field).getAsString();
    }

    /** A field of an item as a whole number, or the fallback. */
    public static long number(com.google.gson.JsonObject item, String field, long fallback) {
        return item == null || !item.has(field) || item.get(field).isJsonNull() ? fallback : item.get(field).getAsLong();
    }
}
