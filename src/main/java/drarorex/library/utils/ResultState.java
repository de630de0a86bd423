package drarorex.library.utils;

/**
 * Where a request stands: still running, done, failed, or failed for want of a network.
 */
public enum ResultState {
    LOADING,
    SUCCESS,
    FAILED,
    NETWORK_ERROR
}
