/*
 * The first character and each character after whitespace are upper-cased, and all others are
 * copied unchanged, so "dELHI ncr" becomes "DELHI Ncr". Null gives null, and the Companion
 * forwards to the same method.
 */
package drarorex.library.utils;

/**
 * Formats display text: the first letter of every word is capitalized, the rest is kept.
 */
public final class StringFormatter {

    public static final Companion Companion = new Companion();

    private StringFormatter() {
    }

    public static String format(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            // Any whitespace, including tabs and newlines, starts a new word.
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String format(String text) {
            return StringFormatter.format(text);
        }
    }
}
