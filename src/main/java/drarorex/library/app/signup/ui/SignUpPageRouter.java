/*
 * Hands out sign-up fragments by Page. It creates each one on first request, caches it in an
 * ArrayMap and records the page last asked for in currentPage.
 */
package drarorex.library.app.signup.ui;

import androidx.collection.ArrayMap;

import kotlin.NoWhenBranchMatchedException;

public final class SignUpPageRouter {
    private SignUpPageRouter.Page currentPage;
    private final ArrayMap<SignUpPageRouter.Page, BaseSignUpFragment> pages = new ArrayMap<>();

    public final BaseSignUpFragment getFragment(SignUpPageRouter.Page page) {
        // Caching is per key, so SIGN_UP and SIGN_UP_RESET each get their own PhoneSignUpFragment.
        // A repeated request for the same page returns the same instance.
        if (!pages.containsKey(page)) {
            BaseSignUpFragment fragment;
            switch(page) {
                case SIGN_UP_RESET:
                case SIGN_UP:
                    fragment = (BaseSignUpFragment)(new PhoneSignUpFragment());
                    break;
                default:
                    // Not reachable with the three current constants; a null page throws
                    // NullPointerException at the switch instead.
                    throw new NoWhenBranchMatchedException();
                case NUMBER_EXIST:
                    fragment = (BaseSignUpFragment) NumberExistFragment.Companion.createFragment();
            }

            pages.put(page, fragment);
        }

        this.currentPage = page;
        return pages.get(page);
    }

    public static enum Page {
        NUMBER_EXIST,
        SIGN_UP_RESET,
        SIGN_UP;
    }
}
