/*
 * Turns the characters of SimpleCharStream into Tokens, one per getNextToken call, keeping the
 * last kind and a read-ahead count in static fields, so every instance shares one scanner.
 * getNextToken skips whitespace and picks a branch by the first character. Quoted text, numbers
 * and bare words go to helpers that read ahead with read and count each extra character in
 * extraRead. Characters read past a token go back through SimpleCharStream.backup, so the next
 * call starts in the right place. previousKind carries the last kind into quotedKind, and reInit
 * resets it for a new input.
 */
package io.evdezo.ast;

import java.io.IOException;
import java.util.HashMap;

/**
 * Splits the patch text read from SimpleCharStream into the token kinds of ParserConstants. Like
 * the parser, all state is static. The fixed tokens (keys such as "assign":[ and the
 * punctuation) are taken from tokenImage, and the longest match wins. A quoted string after a key
 * that names something (type, class, method, title...) is a STRING_LITERAL1; elsewhere a quoted
 * name starting with '$' is a VARIABLE, and any other quoted text a STRING_LITERAL.
 */
public class TokenManager implements ParserConstants {

    /**
     * Kinds for tokens not taken from tokenImage; each is returned as is in Token.kind.
     */
    private static final int VARIABLE = 69;
    private static final int STRING_LITERAL1 = 72;
    private static final int NULL = 73;
    private static final int INTEGER_LITERAL = 74;
    private static final int FLOATING_POINT_LITERAL = 78;
    private static final int CHARACTER_LITERAL = 83;
    private static final int STRING_LITERAL = 84;
    private static final int BOOLEAN_LITERAL = 85;

    /**
     * Keys whose value is a name, read as STRING_LITERAL1.
     */
    private static final int[] NAME_KEYS = {7, 15, 25, 26, 27, 29, 50, 55, 56, 57, 58, 61, 68};

    /**
     * Literal text of each fixed token mapped to its kind, filled once by the static block.
     */
    private static final HashMap<String, Integer> fixedTokens = new HashMap<>();

    private static SimpleCharStream input;
    private static int previousKind;
    /**
     * Characters read by read since a helper last reset it to zero; it gives how many characters
     * to back up.
     */
    private static int extraRead;

    static {
        // Index 0 is skipped, so the end-of-input kind is never a fixed token. Only double-quoted
        // images become literal text: the outer quotes are cut off and the escapes \", \t, \n and
        // \r turned back into characters, so an image written as "\"a\":" is stored as "a": and
        // can be compared with scanned text.
        for (int kind = 1; kind < tokenImage.length; kind++) {
            String image = tokenImage[kind];
            if (image.length() > 1 && image.charAt(0) == '"') {
                fixedTokens.put(image.substring(1, image.length() - 1).replace("\\\"", "\"").replace("\\t", "\t")
                        .replace("\\n", "\n").replace("\\r", "\r"), kind);
            }
        }
    }

    public TokenManager(SimpleCharStream stream) {
        // Only resets the shared static state; two instances would read the same stream at the
        // same position.
        reInit(stream);
    }

    public static void reInit(SimpleCharStream stream) {
        input = stream;
        // Cleared so the first quoted string of a new input is not read as a name because of a
        // kind left from the last one.
        previousKind = 0;
    }

    /**
     * Returns -1 at end of input; extraRead grows only for characters really read, so end of input
     * leaves nothing to back up.
     */
    private static int read() {
        try {
            char c = SimpleCharStream.readChar();
            extraRead++;
            return c;
        } catch (IOException e) {
            return -1;
        }
    }

    public static Token getNextToken() {
        char c;
        try {
            do {
                // Each beginToken marks a new token start, so skipped whitespace is not part of
                // the next token's position.
                c = SimpleCharStream.beginToken();
            } while (c == ' ' || c == '\t' || c == '\n' || c == '\r');
        } catch (IOException e) {
            // End of input gives kind 0 with empty text, placed at the stream's begin position.
            Token eof = Token.newToken(0, "");
            eof.beginLine = eof.endLine = SimpleCharStream.getBeginLine();
            eof.beginColumn = eof.endColumn = SimpleCharStream.getBeginColumn();
            return eof;
        }
        StringBuilder text = new StringBuilder().append(c);
        int kind;
        if (c == '"') {
            readQuoted(text, '"');
            kind = quotedKind(text.toString());
            // A key is the quoted name followed by ':' and perhaps '[' or '{'.
            extraRead = 0;
            // matched is how many of the characters read here belong to the token (0, 1 or 2);
            // backup returns the rest. With "k":[ and both "k": and "k":[ fixed, two are read and
            // none returned; with "k","x" only ',' is read and it is returned; with "k":" and only
            // "k": fixed, the second quote is returned.
            int matched = 0;
            int c1 = read();
            int c2 = -1;
            if (c1 == ':') {
                String key = text + ":";
                if (fixedTokens.containsKey(key)) {
                    kind = fixedTokens.get(key);
                    matched = 1;
                }
                c2 = read();
                // A key ending in '[' or '{' replaces the plain key match, so the longest fixed
                // token wins; c2 is read even when the plain key is not fixed.
                if ((c2 == '[' || c2 == '{') && fixedTokens.containsKey(key + (char) c2)) {
                    kind = fixedTokens.get(key + (char) c2);
                    matched = 2;
                }
            }
            SimpleCharStream.backup(extraRead - matched);
            if (matched > 0) {
                // The image gets the consumed characters, so it shows the whole fixed text.
                text.append(':');
            }
            if (matched > 1) {
                text.append((char) c2);
            }
        } else if (c == '\'') {
            // Single quotes use the same escape rules; the content and its length are not checked.
            readQuoted(text, '\'');
            kind = CHARACTER_LITERAL;
        } else if (Character.isDigit(c)) {
            kind = readNumber(text);
        } else if (Character.isLetter(c)) {
            extraRead = 0;
            int next;
            // Only letters extend the word; a digit or '_' ends it.
            while ((next = read()) != -1 && Character.isLetter((char) next)) {
                text.append((char) next);
            }
            // At end of input nothing extra was consumed, so only a real following character goes
            // back to the stream.
            if (next != -1) {
                SimpleCharStream.backup(1);
            }
            String word = text.toString();
            if (word.equals("null")) {
                kind = NULL;
            } else if (word.equals("true") || word.equals("false")) {
                kind = BOOLEAN_LITERAL;
            } else {
                // Only null, true and false are bare words; any other, such as nulls, stops the
                // scan with a ParseException.
                throw lexicalError(word);
            }
        } else {
            // Any other first character must be a one-character fixed token; longer fixed tokens
            // are reached only through the quoted branch.
            Integer fixed = fixedTokens.get(String.valueOf(c));
            if (fixed == null) {
                throw lexicalError(text.toString());
            }
            kind = fixed;
        }
        Token token = Token.newToken(kind, text.toString());
        // Positions are taken after any backup, so the end is the last character kept.
        token.beginLine = SimpleCharStream.getBeginLine();
        token.beginColumn = SimpleCharStream.getBeginColumn();
        token.endLine = SimpleCharStream.getEndLine();
        token.endColumn = SimpleCharStream.getEndColumn();
        // Remembered for the next quotedKind call.
        previousKind = kind;
        return token;
    }

    private static int quotedKind(String quoted) {
        // A string right after a name key is a name whatever it holds, even a '$' or a fixed
        // image.
        for (int key : NAME_KEYS) {
            if (previousKind == key) {
                return STRING_LITERAL1;
            }
        }
        // The whole text, quotes included, may itself be a fixed token.
        Integer fixed = fixedTokens.get(quoted);
        if (fixed != null) {
            return fixed;
        }
        // Index 1 is the first character inside the quotes: "$id" and "$" give VARIABLE, while ""
        // and "id" give STRING_LITERAL.
        return quoted.length() > 2 && quoted.charAt(1) == '$' ? VARIABLE : STRING_LITERAL;
    }

    private static void readQuoted(StringBuilder text, char quote) {
        extraRead = 0;
        while (true) {
            // Unterminated text or a trailing backslash throws with what was read. The escaped
            // character is appended unchecked, so \" does not close the string.
            int next = read();
            if (next == -1) {
                throw lexicalError(text.toString());
            }
            text.append((char) next);
            if (next == '\\') {
                int escaped = read();
                if (escaped == -1) {
                    throw lexicalError(text.toString());
                }
                text.append((char) escaped);
            } else if (next == quote) {
                return;
            }
        }
    }

    private static int readNumber(StringBuilder text) {
        extraRead = 0;
        boolean decimal = false;
        boolean exponent = false;
        int next;
        // Example: 12.5e-3 then ',' reads the digits, '.', then 'e', which also sets decimal, so
        // no later '.' is taken. It then reads '-' because it follows 'e', and then 3. The comma
        // goes back and the kind is FLOATING_POINT_LITERAL; 42 then ']' gives INTEGER_LITERAL.
        while ((next = read()) != -1) {
            char ch = (char) next;
            if (Character.isDigit(ch)) {
                text.append(ch);
            } else if (ch == '.' && !decimal) {
                decimal = true;
                text.append(ch);
            } else if ((ch == 'e' || ch == 'E') && !exponent) {
                decimal = exponent = true;
                text.append(ch);
            } else if ((ch == '-' || ch == '+') && (text.charAt(text.length() - 1) == 'e' || text.charAt(text.length() - 1) == 'E')) {
                text.append(ch);
            } else if (ch == 'l' || ch == 'L') {
                text.append(ch);
                return INTEGER_LITERAL;
            } else if (ch == 'f' || ch == 'F' || ch == 'd' || ch == 'D') {
                text.append(ch);
                return FLOATING_POINT_LITERAL;
            } else {
                // Only a real non-number character is returned; at end of input the loop ends
                // without a backup.
                SimpleCharStream.backup(1);
                break;
            }
        }
        return decimal ? FLOATING_POINT_LITERAL : INTEGER_LITERAL;
    }

    private static ParseException lexicalError(String after) {
        // after always holds at least the token's first character, so its last character is the
        // one that stopped the scan.
        return new ParseException(false, 0, SimpleCharStream.getBeginLine(), SimpleCharStream.getBeginColumn(), after, after.charAt(after.length() - 1), SimpleCharStream.getBeginColumn());
    }
}
