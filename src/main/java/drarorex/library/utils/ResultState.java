package drarorex.library.utils;

/**
 * Where a request stands: still running, done, or failed.
 */
public enum ResultState {
    LOADING,
    SUCCESS,
    FAILED
}
