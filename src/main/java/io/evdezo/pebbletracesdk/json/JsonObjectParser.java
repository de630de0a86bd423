/*
 * Builds EvdezoJsonObject and EvdezoJsonArray values from an Android JsonReader. parseObject walks
 * one object token by token, keeping the last NAME as the key for the next value. It recurses into
 * nested objects through itself and into arrays through parseArray. readString reads a string,
 * falling back to a default value on null or on any other token.
 */
package io.evdezo.pebbletracesdk.json;

import android.util.JsonReader;
import android.util.JsonToken;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

import java.io.IOException;

public class JsonObjectParser {

    public static EvdezoJsonObject parseObject(JsonReader reader) {

        EvdezoJsonObject jsonObject = null;

        // A null reader yields null, not an empty object.
        if (reader == null) return jsonObject;

        // Any exception, including one from a nested array, ends parsing. The entries put so far
        // are returned, and the reader is left inside the object.
        try {
            reader.beginObject();

            jsonObject = new EvdezoJsonObject();

            // Boolean, number and null cases put directly and continue. The string and nested
            // cases set value and break to the shared put below.
            String currentKey = null;
            Object value = null;

            while (reader.hasNext()) {
                switch (reader.peek()) {

                    case STRING: {
                        value = reader.nextString();
                        break;
                    }

                    case BOOLEAN: {
                        jsonObject.put(currentKey, reader.nextBoolean());
                        continue;
                    }

                    case NUMBER: {
                        // Every number is stored as a double, so 3 becomes 3.0.
                        jsonObject.put(currentKey, reader.nextDouble());
                        continue;
                    }

                    case NULL: {
                        // store the null, then consume the null token
                        jsonObject.put(currentKey, null);
                        reader.skipValue();
                        continue;
                    }

                    case NAME: {
                        currentKey = reader.nextName();
                        continue;
                    }

                    case BEGIN_OBJECT: {
                        value = parseObject(reader);
                        break;
                    }

                    case BEGIN_ARRAY: {
                        value = parseArray(reader);
                        break;
                    }

                    default: {
                        reader.skipValue();
                        continue;
                    }

                }

                jsonObject.put(currentKey, value);
            }

            reader.endObject();

        } catch (Exception ignored) {
        }

        return jsonObject;
    }

    public static String readString(JsonReader reader, String defaultValue) {

        try {
            // Tokens other than STRING or NULL are not consumed. For example, a number 5 returns
            // defaultValue and leaves the reader still positioned at 5.
            switch (reader.peek()) {
                case STRING: {
                    return reader.nextString();
                }

                case NULL: {
                    reader.skipValue();
                    return defaultValue;
                }
            }
        } catch (IOException e) {
            Logger.logThrowable(e, LogLevel.all);
        }

        return defaultValue;
    }

    /**
     * Declares IOException, so callers other than parseObject must handle it themselves.
     */
    public static EvdezoJsonArray parseArray(JsonReader reader) throws IOException {

        EvdezoJsonArray array = null;

        if (reader != null) {
            reader.beginArray();

            array = new EvdezoJsonArray();

            while (reader.hasNext()) {
                // Every element is read with nextString, which also returns numbers in string
                // form. A boolean, object or array element makes it throw, which parseObject's
                // catch turns into a truncated result.
                array.add(reader.nextString());
            }

            reader.endArray();
        }
        return array;
    }

}
