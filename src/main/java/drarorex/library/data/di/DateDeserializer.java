package drarorex.library.data.di;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns JSON date strings into Date values using one fixed pattern and the device default locale.
 */
public final class DateDeserializer implements JsonDeserializer<Date> {
    /**
     * This single SimpleDateFormat instance is reused for every parse through this deserializer,
     * one parse at a time: deserialize is synchronized, as answers are read on several threads.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());

    /**
     * The constructor is package-private, so only code in this package, such as NetworkModule, can
     * create one.
     */
    DateDeserializer() {}

    @Override
    public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            // Text that does not match the pattern leaves the field null instead of failing the
            // whole parse.
            return this.dateFormat.parse(json.getAsString());
        } catch (ParseException ignored) {

        }
        return null;
    }
}
