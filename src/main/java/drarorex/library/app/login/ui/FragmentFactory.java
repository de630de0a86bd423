/*
 * Builds and caches one fragment per LoginStep and remembers the last step requested, which the
 * activity uses to skip redundant transitions. Steps with no fragment are cached as null and still
 * become current.
 */
package drarorex.library.app.login.ui;

import androidx.collection.ArrayMap;

import drarorex.library.domain.DomainActions.LoginStep;

public final class FragmentFactory {
	private LoginStep currentFragmentType;
	private final ArrayMap<LoginStep, BaseLoginFragment> fragmentCache;

	public FragmentFactory() {
		fragmentCache = new ArrayMap<>();
		// POP_STACK is the starting value, so the first real step is never treated as already
		// current.
		currentFragmentType = LoginStep.POP_STACK;
	}

	public final BaseLoginFragment getFragment(LoginStep fragmentInstance) {
		if (!fragmentCache.containsKey(fragmentInstance)) {
			BaseLoginFragment targetFragment = null;
			switch (fragmentInstance) {
				case LOGIN:
					targetFragment = new PhoneLoginFragment();
					break;
				case PASSWORD:
					targetFragment = new PasswordLoginFragment();
					break;
				case OTP:
					targetFragment = new LoginOtpFragment();
					break;
				case RESET_PASSWORD:
					targetFragment = new ResetPasswordFragment();
					break;
				default:
					targetFragment = null;
					break;
			}
			// A null result is stored too, so an unmapped step is not rebuilt; callers must handle
			// null.
			fragmentCache.put(fragmentInstance, targetFragment);
		}
		// Set on every call, even when the caller then displays nothing.
		currentFragmentType = fragmentInstance;
		return fragmentCache.get(fragmentInstance);
	}

	public final boolean isCurrentFragment(LoginStep currentFragment) {
		return currentFragmentType == currentFragment;
	}
}
