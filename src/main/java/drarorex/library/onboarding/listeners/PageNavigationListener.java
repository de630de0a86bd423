/*
 * Page callbacks keyed by an int slug id; onPageChanged defaults to an empty body, so implementers
 * only need the other two.
 */
package drarorex.library.onboarding.listeners;

public interface PageNavigationListener {

    void onPageSelected(int slugId);
    default void onPageChanged(int slugId) {}
    void onPageStarted();

    final class PageNavigationHelper {

        public static void dispatchPage(final PageNavigationListener listener, final int slugId) {
        }
    }
}
