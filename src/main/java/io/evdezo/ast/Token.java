/*
 * Value object for one lexical token: its kind, its text, the line and column where it begins and
 * ends, and a next link that chains tokens into a stream. It implements Serializable so token
 * chains can be written with Java serialization.
 */
package io.evdezo.ast;

import java.io.Serializable;

/**
 * Describes the input token stream.
 */
public class Token implements Serializable {

    /**
     * An integer that describes the kind of this token.
     */
    public int kind;

    /**
     * The line number of the first character of this {@link Token}.
     */
    public int beginLine;
    /**
     * The column number of the first character of this {@link Token}.
     */
    public int beginColumn;
    /**
     * The line number of the last character of this {@link Token}.
     */
    public int endLine;
    /**
     * The column number of the last character of this {@link Token}.
     */
    public int endColumn;

    /**
     * The {@link String} image of the token.
     */
    public String image;

    /**
     * A reference to the next token from the input stream.
     */
    public Token next;

    public Token() {
    }

    /**
     * Constructs a new token for the specified Image.
     */
    public Token(int kind, String image) {
        this.kind = kind;
        this.image = image;
    }

    /**
     * Returns the image.
     */
    @Override
    public String toString() {
        // Tokens print as their text; the result is null for a token made by the no-argument
        // constructor whose image was never set.
        return image;
    }

    /**
     * Returns a new {@link Token} object for the given kind and image.
     */
    public static Token newToken(int kind, String image) {
        // Every kind takes the default branch, so the result is always a plain Token.
        switch (kind) {
            default:
                return new Token(kind, image);
        }
    }

}
