/*
 * Hosts the login flow as one activity that swaps a fragment for each LoginStep. The view model
 * drives everything. Its fragment-name stream pushes steps onto a local stack and slides forward.
 * Its pop-to stream unwinds that stack and slides back. Its loader, error and refresh streams
 * update shared views. The stack, the factory's current step and currentFragment must stay
 * consistent with each other.
 */
package drarorex.library.app.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.Stack;

import drarorex.library.R;
import drarorex.library.app.formatting.FragmentTransitionsKt;
import drarorex.library.app.login.viewmodel.LoginViewModel;
import drarorex.library.domain.DomainActions.LoginStep;
import drarorex.library.ui.base.ViewModelActivity;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.StringUtils;

public final class BaseLoginActivity extends ViewModelActivity<LoginViewModel> {

	public static final Companion Companion = new Companion();

	public ViewModelProvider.Factory viewModelFactory;

	/**
	 * Steps shown so far, newest on top; its size decides whether a pop goes back a step or closes
	 * the activity.
	 */
	private Stack<LoginStep> fragmentsStack = new Stack<>();
	private FragmentFactory fragmentFactory;
	/**
	 * Fragment last returned by the factory; it gets the first chance at back presses and refresh
	 * requests.
	 */
	private BaseLoginFragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_base);
		setStatusBarColor(R.color.black);
		// viewModelFactory must already be injected before onCreate; every observer below reads
		// this view model, so it is set first.
		setViewModel(ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class));
		fragmentFactory = new FragmentFactory();

		observeLoading();
		observeErrorMessage();
		observeFragmentChanges();
		observeNavigation();
		getViewModel().clearStatusCode();
		observeRefresh();
		// Runs last because it sets the first step, which the fragment observer registered above
		// turns into a visible screen.
		handleIntentExtras();
	}

	private void observeFragmentChanges() {
		getViewModel().getFragmentNameLiveData()
		.observe(this, step -> {
			if (step != null) {
				// A step equal to the top is skipped, so setting the same step twice does not
				// stack duplicates.
				if (fragmentsStack.isEmpty() || fragmentsStack.peek() != step) {
					fragmentsStack.push(step);
					showFragment(fragmentsStack.peek());
				}
			}
		});
	}

	private void observeNavigation() {
		getViewModel().getSecondaryFragmentNameLiveData()
		.observe(this, step -> {
			if (step != null) {
				switch (step) {
					case POP_STACK:
						// With only the first step left there is nothing to go back to, so the
						// activity closes instead.
						if (fragmentsStack.size() <= 1) {
							AppUtils.hideKeyboard(this);
							finish();
						} else {
							fragmentsStack.pop(); //pop current fragment
							replaceFragment(fragmentsStack.peek());
						}
						break;
					default:
						// Stack.search gives a 1-based distance from the top: 1 when the step is
						// already on top, 3 when two steps sit above it, -1 when absent.
						int fragmentPos = fragmentsStack.search(step);
						if (fragmentPos != -1) {
							// pop until the requested step is on top, then show it
							if (fragmentPos >= 0)
								for (int i = 0; true; i++) {
									LoginStep top = fragmentsStack.peek();
									if (top == step) {
										replaceFragment(fragmentsStack.peek());
										break;
									}
									fragmentsStack.pop();
									// Extra cap so the loop never pops more entries than the
									// distance search returned.
									if (i == fragmentPos) {
										break;
									}
								}
						} else {
							timber.log.Timber.d("fragment not found");
						}
				}
			}
		});
	}

	private void observeLoading() {
		getViewModel().getLoadingState().observe(this, loadState -> {
			ProgressWheel loaderLogin = findViewById(R.id.loader_login);
			// Any state other than LOADING, null included, hides the spinner.
			if (loadState != null && loadState == LoadState.LOADING) {
				loaderLogin.setVisibility(View.VISIBLE);
			} else {
				loaderLogin.setVisibility(View.GONE);
			}
		});
	}

	private void observeErrorMessage() {
		getViewModel().getErrorMessage().observe(this, errorMsg -> {
			// Without a connection the no-internet text replaces whatever message arrived; a null
			// or empty message falls back to the generic one.
			if (AppUtils.isConnected(this)) {
				if (!StringUtils.isNullOrEmpty(errorMsg)) {
					AppUtils.showToast(this, errorMsg);
				} else {
					AppUtils.showToast(this, getString(R.string.something_wentwrong));
				}
			} else {
				AppUtils.showToast(this, getString(R.string.error_no_internet_connection_message));
			}
		});
	}

	private void handleIntentExtras() {
		int screenType = LoginStep.LOGIN.ordinal();
		if (getIntent() != null && getIntent().getBundleExtra("data") != null) {
			Bundle extras = getIntent().getBundleExtra("data");
			String phone = extras.getString("phone");
			// A bundle without screen_type reads as 0, and is_country defaults to true.
			screenType = extras.getInt("screen_type");
			boolean addCountryCode = extras.getBoolean("is_country", true);
			getViewModel().setCredentials(phone, addCountryCode);
		}
		openInitialScreen(screenType);
	}

	private void openInitialScreen(int screenType) {

		// A value matching none of these branches sets no step, so nothing is shown.
		if (screenType == LoginStep.LOGIN.ordinal()) {
			getViewModel().setFragmentName(LoginStep.LOGIN);
		} else if (screenType == LoginStep.OTP.ordinal()) {
			// LOGIN is seeded beneath so a later POP_STACK returns to it instead of finishing the
			// activity.
			fragmentsStack.push(LoginStep.LOGIN);
			getViewModel().setFragmentName(LoginStep.OTP);
		} else if (screenType == LoginStep.PASSWORD.ordinal()) {
			fragmentsStack.push(LoginStep.LOGIN);
			getViewModel().setFragmentName(LoginStep.PASSWORD);
		}
	}

	private void showFragment(LoginStep fragmentInstance) {
		// The factory's current-step check stops a step that is already displayed from being
		// replaced with itself.
		if (fragmentFactory != null && !fragmentFactory.isCurrentFragment(fragmentInstance)) {
			currentFragment = fragmentFactory.getFragment(fragmentInstance);
			// Forward moves use the slide-left transition; the final flag is false only for LOGIN.
			if (currentFragment != null && fragmentInstance != LoginStep.POP_STACK) {
				FragmentTransitionsKt.replaceAndSlideLeft(getSupportFragmentManager(), currentFragment, R.id.container_login, fragmentInstance.name(), fragmentInstance != LoginStep.LOGIN);
			}
		}
	}

	private void replaceFragment(LoginStep fragmentInstance) {
		if (fragmentFactory != null && !fragmentFactory.isCurrentFragment(fragmentInstance)) {
			currentFragment = fragmentFactory.getFragment(fragmentInstance);
			if (currentFragment != null) {
				// Backward moves use the slide-right transition with the final flag always true.
				FragmentTransitionsKt.replaceAndSlideRight(getSupportFragmentManager(), currentFragment, R.id.container_login, fragmentInstance.name(), true);
			}
		}
	}

	@Override
	public void onBackPressed() {
		LoadState loadState = getViewModel().getLoadingState().getValue();
		// Back presses are ignored while loading; otherwise the fragment may consume the press
		// before the default handling runs.
		if (loadState != LoadState.LOADING) {
			if (currentFragment == null || !currentFragment.handleBackPressed()) {
				super.onBackPressed();
			}
		}
	}

	private void observeRefresh() {
		getViewModel().getStatusCodeLiveDataValue().observe(this, position -> {
			// Only a fragment whose views exist is re-initialised; the emitted value serves only
			// as a non-null trigger.
			if (position != null && currentFragment != null && currentFragment.isViewAttached()) {
				currentFragment.initViews();
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppUtils.hideKeyboard(this);
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * Nests data under the "data" key that handleIntentExtras reads. NEW_TASK lets a
		 * non-activity context start the activity. CLEAR_TOP with SINGLE_TOP reuses an existing
		 * instance instead of stacking another.
		 */
		public final void start(Context context, Bundle data) {
			Intent intent = new Intent(context, BaseLoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("data", data);
			context.startActivity(intent);
		}
	}
}
