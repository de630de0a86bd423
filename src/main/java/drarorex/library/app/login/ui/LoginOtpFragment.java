/*
 * Runs the login code-entry screen. When the view is created, it requests an SMS code if no
 * verification id exists yet, shows the phone number, wires RxBinding streams on the code field
 * and buttons, and observes the view model's verify-result and error live data. A code of six or
 * more characters goes to verifySmsCode together with a copy of the user properties. A verify
 * result then moves to the reset-password step when the login params report verified, and
 * otherwise submits the credentials. Views are found through a per-fragment id cache, which is
 * emptied when the view is destroyed.
 */
package drarorex.library.app.login.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import drarorex.library.R;
import drarorex.library.BaseApplication;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.app.login.viewmodel.LoginViewModel;
import drarorex.library.auth.models.Country;
import drarorex.library.domain.interactor.auth.LoginParams;
import drarorex.library.domain.DomainActions.LoginStep;
import drarorex.library.onboarding.models.VerifySmsCodeData;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.StringUtils;

public final class LoginOtpFragment extends BaseLoginFragment {
    /**
     * Maps a layout id to its View. It is filled lazily by _$_findCachedViewById and emptied by
     * clearViewCache, so it only holds views from the current view hierarchy.
     */
    private HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_login;
    }

    @Override
    protected String getEventName() {
        return "viewed_login_verify_otp";
    }

    @Override
    protected String getScreenName() {
        return "login_phone_verification";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LoginParams loginParams = ((LoginViewModel) getBaseViewModel()).getUseCases2();
        // A verified LoginParams marks the forgot-password path (see the verify observer), so the
        // heading text changes to the forgot-password hint.
        if (loginParams != null && loginParams.isVerified()) {
            showForgotPasswordHint();
        }
        // An id of 0 means no code has been requested yet. When a nonzero id is already held, the
        // screen reuses that id and no new SMS request is made.
        if (((LoginViewModel) getBaseViewModel()).getVerificationId() == 0) {
            requestOtp();
        }
        showPhoneNumber();
        setupClickListeners();
        ((LoginViewModel) getBaseViewModel()).clearErrorDetails();
        ((LoginViewModel) getBaseViewModel()).clearVerificationData();
        // Both observers are registered after the two clears because a LiveData observer receives
        // the current value as soon as it starts observing. Each observer also skips null values.
        observeVerifyResult();
        observeErrorMessage();
    }

    /**
     * The code's refusals (phoneError, which clearErrorDetails empties first). Null messages are ignored.
     * Without a network connection, the no-internet toast is shown whatever the message is. An empty message
     * falls back to a generic toast.
     */
    private final void observeErrorMessage() {
        CommonUtilsKt.reObserve(((LoginViewModel) getBaseViewModel()).getPhoneErrorLiveData(), (LifecycleOwner) this, (Observer) new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (isViewAttached() && message != null && getActivity() != null) {
                    if (AppUtils.isNetworkAvailable((Context) getActivity())) {
                        if (!StringUtils.isEmpty(message)) {
                            // A non-empty message from the view model goes under the code field
                            // through showError, which also turns the divider red.
                            showError(message);
                        } else {
                            AppUtils.showToast((Context) getActivity(), getString(R.string.something_wentwrong));
                        }
                    } else {
                        AppUtils.showToast((Context) getActivity(), getString(R.string.error_no_internet_connection_message));
                    }
                }
            }
        });
    }

    private final void observeVerifyResult() {
        CommonUtilsKt.reObserve(((LoginViewModel) getBaseViewModel()).getVerifySmsCodeDataLiveData(), (LifecycleOwner) this, (Observer) new Observer<VerifySmsCodeData>() {
            @Override
            public void onChanged(VerifySmsCodeData data) {
                if (isViewAttached() && data != null) {
                    LoginParams loginParams = ((LoginViewModel) getBaseViewModel()).getUseCases2();
                    if (loginParams != null && loginParams.isVerified()) {
                        // Forgot-password flow: keep the token and continue to the reset screen
                        String accessToken = data.getAccessToken();
                        // A null token is not stored, but the loading state is still set to
                        // SUCCESS and the screen still moves to RESET_PASSWORD.
                        if (accessToken != null) {
                            ((LoginViewModel) getBaseViewModel()).setAccessToken(accessToken);
                        }
                        ((LoginViewModel) getBaseViewModel()).setLoadingState(LoadState.SUCCESS);
                        hideFragment(LoginStep.RESET_PASSWORD);
                    } else {
                        // On the normal login path, the access token, refresh token and expiry
                        // from the result go to the base class's submitCredentials exactly as
                        // received.
                        submitCredentials(data.getAccessToken(), data.refresh_token, data.expires_in);
                    }
                }
            }
        });
    }

    private final void setupClickListeners() {
        EditText otpTextInput = (EditText) _$_findCachedViewById(R.id.et_otp_login_otp);
        // textChangeEvents emits the field's current text as soon as it is subscribed, so
        // hideErrors runs once here and then again on every edit.
        Disposable textChangeSubscription = RxTextView.textChangeEvents((TextView) otpTextInput).filter(new Predicate<TextViewTextChangeEvent>() {
            @Override
            public boolean test(TextViewTextChangeEvent event) {
                return isViewAttached();
            }
        }).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent event) {
                hideErrors();
            }
        }, (Consumer) OtpTextErrorHandler.INSTANCE);
        CompositeDisposable textChangeDisposables = getDisposables();
        // The subscription is added to the base fragment's composite only when getDisposables
        // returns one. With a null composite, the subscription is not tracked there.
        if (textChangeDisposables != null) {
            textChangeDisposables.add(textChangeSubscription);
        }
        EditText otpActionInput = (EditText) _$_findCachedViewById(R.id.et_otp_login_otp);
        // Passing ImeActionPredicate as the handled predicate means that only Done actions are
        // consumed and emitted, so pressing Done submits the code the same way the submit button
        // does.
        Disposable editorActionSubscription = RxTextView.editorActionEvents((TextView) otpActionInput, ImeActionPredicate.INSTANCE).filter(new Predicate<TextViewEditorActionEvent>() {
            @Override
            public boolean test(TextViewEditorActionEvent event) {
                return isViewAttached();
            }
        }).subscribe(new Consumer<TextViewEditorActionEvent>() {
            @Override
            public void accept(TextViewEditorActionEvent event) {
                submitOtp();
            }
        }, (Consumer) OtpChangeErrorHandler.INSTANCE);
        CompositeDisposable editorActionDisposables = getDisposables();
        if (editorActionDisposables != null) {
            editorActionDisposables.add(editorActionSubscription);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.iv_otp_login_back);
        // throttleFirst lets through the first click in each 500 ms window and drops the others.
        // For example, clicks at 0, 200 and 600 ms produce events at 0 and 600 only.
        Disposable backClickSubscription = RxView.clicks((View) appCompatImageView).throttleFirst(500, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public boolean test(Unit unit) {
                return isViewAttached();
            }
        }).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                // The keyboard is hidden before the step is popped, so it does not stay open over
                // the previous screen.
                hideKeyboard();
                handleBackPressed();
            }
        }, (Consumer) BackClickErrorHandler.INSTANCE);
        CompositeDisposable backClickDisposables = getDisposables();
        if (backClickDisposables != null) {
            backClickDisposables.add(backClickSubscription);
        }
        TextViewPlus submitView = (TextViewPlus) _$_findCachedViewById(R.id.tv_submitSignIn_otp);
        Disposable submitClickSubscription = RxView.clicks((View) submitView).throttleFirst(500, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public boolean test(Unit unit) {
                return isViewAttached();
            }
        }).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                submitOtp();
            }
        }, (Consumer) SubmitClickErrorHandler.INSTANCE);
        CompositeDisposable submitClickDisposables = getDisposables();
        if (submitClickDisposables != null) {
            submitClickDisposables.add(submitClickSubscription);
        }
        TextViewPlus retryView = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_otp_retry);
        Disposable retryClickSubscription = RxView.clicks((View) retryView).throttleFirst(500, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public boolean test(Unit unit) {
                return isViewAttached();
            }
        }).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                // Resending clears the error line first. The new verification id then arrives
                // through the view model, as described at requestOtp.
                UiEventTracker.trackEvent((Context) getActivity(), getScreenName(), "resend_otp", new String[]{""});
                hideErrors();
                requestOtp();
            }
        }, (Consumer) ResendClickErrorHandler.INSTANCE);
        CompositeDisposable retryClickDisposables = getDisposables();
        if (retryClickDisposables != null) {
            retryClickDisposables.add(retryClickSubscription);
        }
    }

    /**
     * Reached from both the Done action and the submit button. It resets the error line and
     * divider before validating, so a failed check shows a fresh error.
     */
    private final void submitOtp() {
        UiEventTracker.trackEvent((Context) getActivity(), getScreenName(), "next_button", new String[]{""});
        TextViewPlus textViewPlus = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_otp_error);
        textViewPlus.setVisibility(View.GONE);
        setDividerColor(R.color.button_grey);
        verifyOtp();
    }

    private final void verifyOtp() {
        EditText editText = (EditText) _$_findCachedViewById(R.id.et_otp_login_otp);
        String otp = editText.getText().toString();
        // Rejects empty codes and codes shorter than six characters without any request. For
        // example, "12345" (length 5) shows otp_validation, while "1234567" (length 7) passes
        // because no upper bound is checked here.
        if (TextUtils.isEmpty(otp) || otp.length() < 6) {
            String string = getString(R.string.otp_validation);
            showError(string);
            return;
        }
        // The keyboard is hidden only once the code has passed validation. On failure it stays
        // open so the user can correct the code.
        hideKeyboard();
        FragmentActivity activity = getActivity();
        Application application = activity != null ? activity.getApplication() : null;
        BaseApplication baseApplication = application instanceof BaseApplication ? (BaseApplication) application : null;
        // Verification is sent only when the application is a BaseApplication and it returns
        // non-null user properties. Otherwise the method returns without any request or message.
        if (baseApplication != null) {
            Map userProperties = baseApplication.getUserProperties(true);
            if (userProperties != null) {
                Map hashMap = new HashMap();
                // putAll copies the entries into a new map, so the view model receives its own map
                // rather than the application's map object.
                hashMap.putAll(userProperties);
                ((LoginViewModel) getBaseViewModel()).verifySmsCode(otp, ((LoginViewModel) getBaseViewModel()).getPhoneNo(), ((LoginViewModel) getBaseViewModel()).getStoredCountry(), hashMap);
            }
        }
    }

    /**
     * Asks for a new code for the number and country the login started with; the new
     * verification id arrives through the status-code live data.
     */
    private final void requestOtp() {
        LoginViewModel viewModel = (LoginViewModel) getBaseViewModel();
        Country country = viewModel.getStoredCountry();
        // With no stored country, an empty ISO code is sent.
        viewModel.requestVerificationSms(viewModel.getPhoneNo(), country != null ? country.getIsoCode() : "");
    }

    private final void showPhoneNumber() {
        displayPhoneNumber();
    }

    private final void showError(String str) {
        TextViewPlus errorView = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_otp_error);
        errorView.setVisibility(View.VISIBLE);
        TextViewPlus errorTextView = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_otp_error);
        errorTextView.setText(str);
        TextViewPlus infoView = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_info);
        // INVISIBLE hides the info line but keeps its space, so the layout does not shift. The
        // info text is still set to error_occured while it is hidden.
        infoView.setVisibility(View.INVISIBLE);
        setDividerColor(R.color.eror_red);
        TextViewPlus infoTextView = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_info);
        infoTextView.setText(getString(R.string.error_occured));
        ((ScrollView) _$_findCachedViewById(R.id.scrollLoginOtp)).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 300 ms delay can outlast the view, so the scroll is skipped once the view is
                // detached.
                if (!isViewAttached()) {
                    return;
                }
                // Scroll down so the error message is visible
                ScrollView scrollView = (ScrollView) _$_findCachedViewById(R.id.scrollLoginOtp);
                ScrollView bottomView = (ScrollView) _$_findCachedViewById(R.id.scrollLoginOtp);
                // getBottom is the ScrollView's bottom edge within its parent, and that value is
                // used as the y target for the scroll.
                scrollView.smoothScrollTo(0, bottomView.getBottom());
            }
        }, 300);
    }

    private final void hideErrors() {
        TextViewPlus errorView = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_otp_error);
        // The null checks let this run when views cannot be found, for example when there is no
        // root view and the lookup returns null.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        setDividerColor(R.color.button_grey);
        TextViewPlus infoView = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_info);
        if (infoView != null) {
            infoView.setVisibility(View.INVISIBLE);
        }
    }

    private final void displayPhoneNumber() {
        String str = "";
        Country selectedCountry = ((LoginViewModel) getBaseViewModel()).getStoredCountry();
        if (selectedCountry != null) {
            // getCode supplies the prefix shown before the number. For example, a code "+44" with
            // a phone "7000" displays "+44 7000", and with no country the display is " 7000".
            str = selectedCountry.getCode();
        }
        TextViewPlus textViewPlus = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_number);
        textViewPlus.setText(str + " " + ((LoginViewModel) getBaseViewModel()).getPhoneNo());
    }

    private final void showSnackbar(String str) {
        View view = getView();
        // The snackbar is shown only when the fragment is added, visible and has a root view.
        // Otherwise the message is dropped.
        if (isAdded() && isVisible()) {
            if (view != null) {
                Snackbar.make(view, (CharSequence) str, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    public final void showForgotPasswordHint() {
        TextViewPlus textViewPlus = (TextViewPlus) _$_findCachedViewById(R.id.tv_otp_login_text);
        textViewPlus.setText(getString(R.string.forget_password_manual_otp));
    }

    /**
     * Clears errors and then shows the resend-success snackbar, which is subject to showSnackbar's
     * checks.
     */
    @Override
    public void initViews() {
        hideErrors();
        String string = getString(R.string.onboarding_otp_resend_success);
        showSnackbar(string);
    }

    private final void setDividerColor(int i) {
        // i is a color resource id. It is resolved through Resources before being applied as the
        // divider's background.
        _$_findCachedViewById(R.id.v_otp_divider).setBackgroundColor(getResources().getColor(i));
    }

    @Override
    public boolean handleBackPressed() {
        // After the base handling, the typed code and error state are reset and the step is
        // popped. Returning true marks the back press as handled.
        super.handleBackPressed();
        EditText editText = (EditText) _$_findCachedViewById(R.id.et_otp_login_otp);
        if (editText != null) {
            editText.setText((CharSequence) "");
        }
        hideKeyboard();
        setDividerColor(R.color.button_grey);
        hideErrors();
        showFragment(LoginStep.POP_STACK);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        EditText focusedInput = (EditText) _$_findCachedViewById(R.id.et_otp_login_otp);
        if (focusedInput != null) {
            // Focus is requested first so the delayed showKeyboard call targets the code field.
            focusedInput.requestFocus();
        }
        EditText clearedInput = (EditText) _$_findCachedViewById(R.id.et_otp_login_otp);
        if (clearedInput != null) {
            // Clearing the text fires the text-change stream, which also runs hideErrors.
            clearedInput.setText((CharSequence) "");
        }
        EditText keyboardInput = (EditText) _$_findCachedViewById(R.id.et_otp_login_otp);
        if (keyboardInput != null) {
            keyboardInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 100 ms delay can outlast the fragment, so the keyboard is shown only
                    // while an activity exists and the view is still attached.
                    if (getActivity() != null && isViewAttached()) {
                        FragmentActivity activity = getActivity();
                        AppUtils.showKeyboard((Context) activity, (EditText) _$_findCachedViewById(R.id.et_otp_login_otp));
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause, while the activity and field are still
        // available.
        hideKeyboard();
        super.onPause();
    }

    private final void hideKeyboard() {
        EditText editText = (EditText) _$_findCachedViewById(R.id.et_otp_login_otp);
        if (editText != null) {
            editText.clearFocus();
        }
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            AppUtils.hideKeyboard((Activity) activity, (EditText) _$_findCachedViewById(R.id.et_otp_login_otp));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops a later view from receiving views
        // from the old hierarchy.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * On a cache miss, the view is searched under the root view and the result is stored. A null
     * root returns null without storing anything, and a stored null is looked up again on the next
     * call because get returns null for it.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
