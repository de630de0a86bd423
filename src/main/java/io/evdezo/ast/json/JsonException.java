package io.evdezo.ast.json;

/**
 * Thrown when JSON text does not parse, or a value that is read with get is missing or of another
 * type. Callers may catch it, or let it pass.
 */
public class JsonException extends RuntimeException {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
