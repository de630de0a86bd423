package drarorex.doubts.library.app.args;

/**
 * Singleton holder. The field is never reassigned here, so getConcept always returns
 * "concept".
 */
public final class ConceptHolder {
    public static final drarorex.doubts.library.app.args.ConceptHolder INSTANCE = new drarorex.doubts.library.app.args.ConceptHolder();

    public static final String concept = "concept";

    private ConceptHolder() {
    }

    public final String getConcept() {
        return concept;
    }

}
