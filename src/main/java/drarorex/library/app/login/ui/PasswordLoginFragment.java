/*
 * Drives the password step of a phone-number login: it reads the password typed into one field,
 * trims it, and asks LoginViewModel to log in with the country dial code put in front of the
 * stored phone number. Text edits, the keyboard Done action and taps on the submit, back, OTP and
 * forgot-password views are bound in bindInputs as Rx streams that act only while isFragmentActive
 * holds. Results come back through two LiveData observers: a login response goes to
 * submitCredentials and an error string to showPasswordError. Every view lookup goes through
 * findCachedView, whose cache is emptied in onDestroyView.
 */
package drarorex.library.app.login.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import drarorex.library.BaseApplication;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.app.login.viewmodel.LoginViewModel;
import drarorex.library.auth.models.Country;
import drarorex.library.domain.interactor.auth.token.LoginPasswordResponse;
import drarorex.library.domain.DomainActions;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;

public final class PasswordLoginFragment extends BaseLoginFragment {
   /**
    * Maps view ids (boxed Integer keys) to views found under getView(); created lazily by
    * findCachedView and emptied by clearViewCache.
    */
   private HashMap viewCache;

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.setupPasswordField();
      this.bindInputs();
      ((LoginViewModel)this.getBaseViewModel()).getUseCases2().setVerified(false);
      ((LoginViewModel)this.getBaseViewModel()).clearErrorMessage();
      ((LoginViewModel)this.getBaseViewModel()).clearToken();
      this.observeSplashData();
      this.observeErrorMessage();
   }

   @Override
   protected String getEventName() {
      return "viewed_login_password";
   }

   @Override
   protected String getScreenName() {
      return "login_password";
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_login_password;
   }

   @Override
   public void initViews() {
      this.hideFragment(DomainActions.LoginStep.OTP);
   }

   private final void observeSplashData() {
      // Each non-null login response that arrives while the fragment is active passes its access
      // token, refresh token and expiry to submitCredentials; null values, and responses arriving
      // while inactive, are ignored.
      CommonUtilsKt.reObserve(((LoginViewModel)this.getBaseViewModel()).getTokenLiveData(), (LifecycleOwner)this, (Observer)(new Observer<LoginPasswordResponse>() {
         @Override
         public final void onChanged(LoginPasswordResponse response) {
            if (PasswordLoginFragment.this.isViewAttached() && response != null) {
               PasswordLoginFragment.this.submitCredentials(response.getAccessToken(), response.getRefreshToken(), response.getExpiresIn());
            }

         }
      }));
   }

   private final void observeErrorMessage() {
      // The login's refusals (verifyError, which clearErrorMessage empties). A null message is skipped, so it
      // never hides a message already on screen; hiding is done only by clearErrors.
      CommonUtilsKt.reObserve(((LoginViewModel)this.getBaseViewModel()).getVerifyErrorLiveData(), (LifecycleOwner)this, (Observer)(new Observer<String>() {
         @Override
         public final void onChanged(String message) {
            if (PasswordLoginFragment.this.isViewAttached() && message != null) {
               PasswordLoginFragment.this.showPasswordError(message);
            }

         }
      }));
   }

   @Override
   public void onStop() {
      // Empties the password every time the fragment stops, so the typed text is not kept in the
      // field; the null check covers a view that is already gone.
      TextInputEditText editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      if(editText != null) {
         editText.setText((CharSequence)"");
      }

      super.onStop();
   }

   private final void bindInputs() {
      // Every stream below follows one pattern: events are dropped unless isFragmentActive is
      // true, the handler forwards to a fragment method, a no-op error consumer ends the stream
      // quietly on failure, and the Disposable is kept in getDisposables() only when that
      // container is non-null.
      TextInputEditText passwordField = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      Intrinsics.checkExpressionValueIsNotNull(passwordField, "passwordEditText");
      // Every event that RxTextView.textChangeEvents emits for the password field calls clearErrors.
      Disposable disposable = RxTextView.textChangeEvents((TextView)passwordField).filter((Predicate)(new Predicate<com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent>() {
         @Override
         public final boolean test(com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return PasswordLoginFragment.this.isViewAttached();
         }
      })).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleTextChange((com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent)value);
         }

         public final void handleTextChange(com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent event) {
            PasswordLoginFragment.this.clearErrors();
         }
      }, (Consumer)PasswordChangeErrorIgnorer.INSTANCE);
      CompositeDisposable disposables = this.getDisposables();
      if(disposables != null) {
         disposables.add(disposable);
      }

      passwordField = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      Intrinsics.checkExpressionValueIsNotNull(passwordField, "passwordEditText");
      // ImeDoneEventMatcher decides which editor actions are emitted and marked handled, so only
      // the keyboard's Done action submits; any other action falls through to the default
      // handling.
      disposable = RxTextView.editorActionEvents((TextView)passwordField, ImeDoneEventMatcher.INSTANCE).filter((Predicate)(new Predicate<TextViewEditorActionEvent>() {
         @Override
         public final boolean test(TextViewEditorActionEvent it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return PasswordLoginFragment.this.isViewAttached();
         }
      })).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleEditorAction((TextViewEditorActionEvent)value);
         }

         public final void handleEditorAction(TextViewEditorActionEvent event) {
            PasswordLoginFragment.this.submitLogin();
         }
      }, (Consumer)PasswordEditorErrorIgnorer.INSTANCE);
      disposables = this.getDisposables();
      if(disposables != null) {
         disposables.add(disposable);
      }

      TextViewPlus textButton = (TextViewPlus)this.findCachedView(R.id.submitSignIn);
      Intrinsics.checkExpressionValueIsNotNull(textButton, "submitSignIn");
      // throttleFirst keeps the first tap and drops further taps for 500 ms, so a double tap
      // issues one login request; for example, taps at 0, 200 and 600 ms give submits at 0 and
      // 600.
      disposable = RxView.clicks((View)textButton).throttleFirst(500L, TimeUnit.MILLISECONDS).filter((Predicate)(new Predicate<Unit>() {
         @Override
         public final boolean test(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return PasswordLoginFragment.this.isViewAttached();
         }
      })).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleClick((Unit)value);
         }

         public final void handleClick(Unit unit) {
            PasswordLoginFragment.this.submitLogin();
         }
      }, (Consumer)SubmitClickErrorIgnorer.INSTANCE);
      disposables = this.getDisposables();
      if(disposables != null) {
         disposables.add(disposable);
      }

      AppCompatImageView backArrow = (AppCompatImageView)this.findCachedView(R.id.back_arrow);
      Intrinsics.checkExpressionValueIsNotNull(backArrow, "back_arrow");
      disposable = RxView.clicks((View)backArrow).throttleFirst(500L, TimeUnit.MILLISECONDS).filter((Predicate)(new Predicate<Unit>() {
         @Override
         public final boolean test(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return PasswordLoginFragment.this.isViewAttached();
         }
      })).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleClick((Unit)value);
         }

         public final void handleClick(Unit unit) {
            // The back arrow shares handleBackPressed with the system back key, so both empty the
            // field, hide the keyboard and pop the stack.
            PasswordLoginFragment.this.handleBackPressed();
         }
      }, (Consumer)BackArrowErrorIgnorer.INSTANCE);
      disposables = this.getDisposables();
      if(disposables != null) {
         disposables.add(disposable);
      }

      textButton = (TextViewPlus)this.findCachedView(R.id.loginWithOTPTv);
      Intrinsics.checkExpressionValueIsNotNull(textButton, "loginWithOTPTv");
      disposable = RxView.clicks((View)textButton).throttleFirst(500L, TimeUnit.MILLISECONDS).filter((Predicate)(new Predicate<Unit>() {
         @Override
         public final boolean test(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return PasswordLoginFragment.this.isViewAttached();
         }
      })).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleClick((Unit)value);
         }

         public final void handleClick(Unit unit) {
            // navigateToOtpLogin here only logs the login_with_otp tap; the reset flag is set to false
            // before submitStoredCredentials runs.
            PasswordLoginFragment.this.navigateToOtpLogin();
            PasswordLoginFragment.this.hideKeyboard();
            ((LoginViewModel)PasswordLoginFragment.this.getBaseViewModel()).getUseCases2().setVerified(false);
            PasswordLoginFragment.this.submitStoredCredentials();
         }
      }, (Consumer)LoginWithOtpErrorIgnorer.INSTANCE);
      disposables = this.getDisposables();
      if(disposables != null) {
         disposables.add(disposable);
      }

      textButton = (TextViewPlus)this.findCachedView(R.id.forgotPasswordTv);
      Intrinsics.checkExpressionValueIsNotNull(textButton, "forgotPasswordTv");
      disposable = RxView.clicks((View)textButton).throttleFirst(500L, TimeUnit.MILLISECONDS).filter((Predicate)(new Predicate<Unit>() {
         @Override
         public final boolean test(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return PasswordLoginFragment.this.isViewAttached();
         }
      })).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleClick((Unit)value);
         }

         public final void handleClick(Unit unit) {
            // Same steps as the OTP link, including the login_with_otp tap event; the only
            // difference between the two links is that the reset flag (read by the OTP step) is set to true here.
            PasswordLoginFragment.this.navigateToOtpLogin();
            PasswordLoginFragment.this.hideKeyboard();
            ((LoginViewModel)PasswordLoginFragment.this.getBaseViewModel()).getUseCases2().setVerified(true);
            PasswordLoginFragment.this.submitStoredCredentials();
         }
      }, (Consumer)ForgotPasswordErrorIgnorer.INSTANCE);
      disposables = this.getDisposables();
      if(disposables != null) {
         disposables.add(disposable);
      }

   }

   private final void clearErrors() {
      // Returns the field to its neutral state: grey divider, both error texts gone, and no
      // error on the EditText or its TextInputLayout; setErrorEnabled(false)
      // also stops the layout from keeping room for an error line.
      this.setDividerColor(R.color.button_grey);
      TextViewPlus errorView = (TextViewPlus)this.findCachedView(R.id.tv_login_password_error_info);
      Intrinsics.checkExpressionValueIsNotNull(errorView, "tv_login_password_error_info");
      errorView.setVisibility(View.GONE);
      errorView = (TextViewPlus)this.findCachedView(R.id.tv_login_password_error);
      Intrinsics.checkExpressionValueIsNotNull(errorView, "tv_login_password_error");
      errorView.setVisibility(View.GONE);
      TextInputEditText editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      Intrinsics.checkExpressionValueIsNotNull(editText, "passwordEditText");
      editText.setError((CharSequence)null);
      TextInputLayout inputLayout = (TextInputLayout)this.findCachedView(R.id.passwordInputLayout);
      Intrinsics.checkExpressionValueIsNotNull(inputLayout, "passwordInputLayout");
      inputLayout.setErrorEnabled(false);
   }

   private final void navigateToOtpLogin() {
      // Only records an analytics tap for this screen; the event is skipped when the fragment has
      // no activity.
      FragmentActivity activity = this.getActivity();
      if(activity != null) {
         UiEventTracker.trackTap((Context)activity, this.getScreenName(), "login_with_otp", new String[0]);
      }

   }

   private final void submitLogin() {
      // Old errors are cleared and the login tap tracked before validation, so a rejected password
      // still produces a tap event.
      this.clearErrors();
      if(this.getContext() != null) {
         UiEventTracker.trackTap(this.getContext(), "login_password", "login", new String[0]);
      }

      TextInputEditText passwordField = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      Intrinsics.checkExpressionValueIsNotNull(passwordField, "passwordEditText");
      CharSequence rawPassword = (CharSequence)String.valueOf(passwordField.getText());
      int end = rawPassword.length() - 1;
      int start = 0;
      boolean startFound = false;

      // Trims characters up to ' ' from both ends of the entered password
      while(start <= end) {
         // For two spaces, then "ab c", then a tab, start moves past the two leading spaces and
         // end moves back past the tab, leaving "ab c" with its inner space kept; an all-blank
         // entry ends with start greater than end and yields the empty string.
         boolean isBlank = rawPassword.charAt(startFound ? end : start) <= 32;

         if(!startFound) {
            if(!isBlank) {
               startFound = true;
               continue;
            }

            ++start;
            continue;
         }

         if(!isBlank) {
            break;
         }

         --end;
      }

      String password = rawPassword.subSequence(start, end + 1).toString();
      // A password that is empty after trimming is refused locally with enter_valid_password and
      // no request is sent.
      if(TextUtils.isEmpty((CharSequence)password)) {
         String message = this.getResources().getString(R.string.enter_valid_password);
         Intrinsics.checkExpressionValueIsNotNull(message, "resources.getString(R.string.enter_valid_password)");
         this.showPasswordError(message);
      } else {
         this.hideKeyboard();
         FragmentActivity activity = this.getActivity();
         Application application;
         if(activity != null) {
            application = activity.getApplication();
         } else {
            application = null;
         }

         // The login request is made only when the application is a BaseApplication whose
         // getUserProperties(true) returns a map; otherwise the method ends with the keyboard
         // hidden and nothing sent or shown.
         BaseApplication baseApplication = (BaseApplication)(!(application instanceof BaseApplication) ? null : application);
         if(baseApplication != null) {
            Map properties = baseApplication.getUserProperties(true);
            if(properties != null) {
               // A new HashMap filled from the user properties is what login receives, not the
               // application's own map.
               HashMap params = new HashMap();
               ((Map)params).putAll(properties);
               String number = ((LoginViewModel)this.getBaseViewModel()).getPhoneNo();
               Country country = ((LoginViewModel)this.getBaseViewModel()).getStoredCountry();
               // The dial code is put in front without its plus signs: code "+44" and number
               // "7700900123" give "447700900123"; with no country or an empty code the number is
               // sent as stored.
               if(country != null && !StringUtils.isEmpty(country.getDialCode())) {
                  String code = country.getDialCode();
                  Intrinsics.checkExpressionValueIsNotNull(code, "country.code");
                  number = StringsKt.replace(code, "+", "", false) + number;
               }

               ((LoginViewModel)this.getBaseViewModel()).login(number, password, params);
            }
         }
      }
   }

   private final void showPasswordError(String errorMessage) {
      ((NestedScrollView)this.findCachedView(R.id.scrollView)).postDelayed(new Runnable() {
         @Override
         public final void run() {
            NestedScrollView scrollView = (NestedScrollView)PasswordLoginFragment.this.findCachedView(R.id.scrollView);
            NestedScrollView target = (NestedScrollView)PasswordLoginFragment.this.findCachedView(R.id.scrollView);
            Intrinsics.checkExpressionValueIsNotNull(target, "scrollView");
            scrollView.smoothScrollTo(0, target.getBottom());
         }
      }, 300L);
      // Red divider and the message under the field are applied at once.
      this.setDividerColor(R.color.eror_red);
      TextViewPlus errorView = (TextViewPlus)this.findCachedView(R.id.tv_login_password_error);
      Intrinsics.checkExpressionValueIsNotNull(errorView, "tv_login_password_error");
      errorView.setText((CharSequence)errorMessage);
      errorView = (TextViewPlus)this.findCachedView(R.id.tv_login_password_error);
      Intrinsics.checkExpressionValueIsNotNull(errorView, "tv_login_password_error");
      errorView.setVisibility(View.VISIBLE);
      // The info view is kept gone while the main error shows, though its text is still set to
      // error_occured.
      errorView = (TextViewPlus)this.findCachedView(R.id.tv_login_password_error_info);
      Intrinsics.checkExpressionValueIsNotNull(errorView, "tv_login_password_error_info");
      errorView.setVisibility(View.GONE);
      errorView = (TextViewPlus)this.findCachedView(R.id.tv_login_password_error_info);
      Intrinsics.checkExpressionValueIsNotNull(errorView, "tv_login_password_error_info");
      errorView.setText((CharSequence)this.getString(R.string.error_occured));
   }

   private final void setDividerColor(int resId) {
      // The field itself has no background after setupPasswordField, so this divider view alone
      // shows the grey or red state.
      this.findCachedView(R.id.v_password_divider).setBackgroundColor(this.getResources().getColor(resId));
   }

   private final void setupPasswordField() {
      // Focuses and empties the password field, then opens the keyboard on it; each step is
      // skipped when the view or activity is missing.
      TextInputEditText editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      if(editText != null) {
         editText.requestFocus();
      }

      editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      if(editText != null) {
         editText.setText((CharSequence)"");
      }

      editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      if(editText != null) {
         editText.setBackground((Drawable)null);
      }

      if(this.getActivity() != null) {
         FragmentActivity activity = this.getActivity();
         if(activity == null) {
            Intrinsics.throwNpe();
         }

         AppUtils.showKeyboard((Context)activity, (TextInputEditText)this.findCachedView(R.id.passwordEditText));
      }

   }

   @Override
   public boolean handleBackPressed() {
      // Returning true reports the back press as consumed; the field is emptied, the keyboard
      // hidden and errors cleared before POP_STACK moves away.
      super.handleBackPressed();
      TextInputEditText editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      if(editText != null) {
         editText.setText((CharSequence)"");
      }

      this.hideKeyboard();
      this.clearErrors();
      this.showFragment(DomainActions.LoginStep.POP_STACK);
      return true;
   }

   private final void hideKeyboard() {
      // Focus is cleared before the keyboard is hidden; called from onPause, the back path, both
      // OTP links and a submit with a non-empty password.
      TextInputEditText editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      if(editText != null) {
         editText.clearFocus();
      }

      if(this.getActivity() != null) {
         FragmentActivity activity = this.getActivity();
         if(activity == null) {
            Intrinsics.throwNpe();
         }

         AppUtils.hideKeyboard((Activity)activity, (TextInputEditText)this.findCachedView(R.id.passwordEditText));
      }

   }

   @Override
   public void onPause() {
      // Hides the keyboard before the fragment pauses; onResume brings it back.
      this.hideKeyboard();
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Refocuses the field and opens the keyboard 50 ms later through a Runnable posted on the
      // field, checking again when it runs that an activity is still attached.
      TextInputEditText editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      if(editText != null) {
         editText.requestFocus();
      }

      editText = (TextInputEditText)this.findCachedView(R.id.passwordEditText);
      if(editText != null) {
         editText.postDelayed(new Runnable() {
            @Override
            public final void run() {
               if(PasswordLoginFragment.this.getActivity() != null) {
                  FragmentActivity activity = PasswordLoginFragment.this.getActivity();
                  if(activity == null) {
                     Intrinsics.throwNpe();
                  }

                  AppUtils.showKeyboard((Context)activity, (TextInputEditText)PasswordLoginFragment.this.findCachedView(R.id.passwordEditText));
               }

            }
         }, 50L);
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptying the cache once the view is destroyed keeps findCachedView from returning views of
      // the old hierarchy after a new view is created.
      this.clearViewCache();
   }

   @Override
   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
