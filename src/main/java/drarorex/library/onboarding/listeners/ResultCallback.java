/*
 * Generic one-method callback that hands over a single result of type T.
 */
package drarorex.library.onboarding.listeners;

public interface ResultCallback <T> {
    void onResult(T result);
}
