/*
 * Unchecked error for parse and lexical failures that carries the column where the problem was
 * found. The lexical constructor builds its message through buildLexicalMessage, which uses
 * addEscapes to show the offending character and the text before it as printable ASCII.
 */
package io.evdezo.ast;

public class ParseException extends Error {

    /**
     * Column of the failure; it is 0 when the no-argument constructor is used.
     */
    int column;

    public ParseException() {
        super();
    }

    /**
     * Constructor with message and column.
     */
    public ParseException(String message, int column) {
        super(message);
        this.column = column;
    }

    /**
     * A parse failure at the token after currentToken; the message lists the expected sequences.
     */
    public ParseException(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
        this(new CheckedParseException(currentToken, expectedTokenSequences, tokenImage).getMessage(), currentToken.next.beginColumn);
    }

    public ParseException(boolean EOFSeen, int lexState, int errorLine, int errorColumn, String errorAfter, char curChar, int column) {
        this(buildLexicalMessage(EOFSeen, lexState, errorLine, errorColumn, errorAfter, curChar), column);
    }

    /**
     * Used to convert raw characters to their escaped version when these raw
     * version cannot be used as part of an ASCII string literal.
     */
    protected static final String addEscapes(String str) {
        StringBuffer retval = new StringBuffer();
        char ch;
        for (int i = 0; i < str.length(); i++) {
            switch (str.charAt(i)) {
                // NUL characters are dropped entirely rather than escaped.
                case 0:
                    continue;
                case '\b':
                    retval.append("\\b");
                    continue;
                case '\t':
                    retval.append("\\t");
                    continue;
                case '\n':
                    retval.append("\\n");
                    continue;
                case '\f':
                    retval.append("\\f");
                    continue;
                case '\r':
                    retval.append("\\r");
                    continue;
                case '\"':
                    retval.append("\\\"");
                    continue;
                case '\'':
                    retval.append("\\\'");
                    continue;
                case '\\':
                    retval.append("\\\\");
                    continue;
                default:
                    if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
                        String s = "0000" + Integer.toString(ch, 16);
                        retval.append("\\u" + s.substring(s.length() - 4, s.length()));
                    } else {
                        retval.append(ch);
                    }
                    continue;
            }
        }
        return retval.toString();
    }

    protected static String buildLexicalMessage(boolean EOFSeen, int lexState,
            int errorLine, int errorColumn, String errorAfter, char curChar) {
        return "Lexical error at line "
                + errorLine + ", column "
                + errorColumn + ".  Encountered: "
                + (EOFSeen ? "<EOF> "
                : ("\"" + addEscapes("" + curChar) + "\" ("
                + (int) curChar + "), "))
                + "after : \"" + addEscapes(errorAfter) + "\"";
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
