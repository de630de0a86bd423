/*
 * Load outcomes, with network errors and empty results kept apart from general failure.
 */
package drarorex.library.utils;

public enum LoadState {
    LOADING, FAILED, SUCCESS, EMPTY, NETWORK_ERROR
}
