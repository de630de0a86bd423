package drarorex.library.utils.text;

import com.google.gson.Gson;

import java.util.List;

/**
 * A question's concepts as the JSON that the question web page reads.
 */
public final class ConceptsFormatter {

    private ConceptsFormatter() {
    }

    public static String format(List<?> concepts) {
        return new Gson().toJson(concepts);
    }
}
