package drarorex.doubts.library.app.args;

/**
 * Singleton holder. The private field is never reassigned here, so getConcept always returns
 * "concept".
 */
public final class ConceptHolder {
    public static final drarorex.doubts.library.app.args.ConceptHolder INSTANCE = new drarorex.doubts.library.app.args.ConceptHolder();

    private static String concept = "concept";

    private ConceptHolder() {
    }

    public final String getConcept() {
        return concept;
    }

}
