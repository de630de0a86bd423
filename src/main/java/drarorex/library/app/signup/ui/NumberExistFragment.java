/*
 * Sign-up screen shown when the entered phone number already belongs to an account. It renders the
 * number and a message in styled spans, and binds three throttled click streams. Submit starts a
 * login at the password or OTP step through BaseApplication and then finishes the activity. "Show
 * sign-up" switches the shared view model to SIGN_UP_RESET. Back returns to SIGN_UP. Each
 * subscription is added to the fragment's disposables.
 */
package drarorex.library.app.signup.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import drarorex.library.BaseApplication;
import drarorex.library.R;
import drarorex.library.TextView.FontLoader;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.signup.viewmodel.SignUpViewModel;
import drarorex.library.domain.DomainActions.LoginStep;
import drarorex.library.widgets.CustomTypeFaceSpan;

public final class NumberExistFragment extends BaseSignUpFragment {
    /**
     * Static factory object; each createFragment call returns a new fragment.
     */
    public static final NumberExistFragment.NumberExistFragmentFactory Companion = new NumberExistFragment.NumberExistFragmentFactory((DefaultConstructorMarker)null);
    /**
     * A separate cache from the base class's private one. The overrides of clearViewCache and
     * findCachedView below use this field.
     */
    private HashMap _$_findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_signup_number_exist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps run after super.onViewCreated, when getView() already returns the inflated
        // view, so findCachedView can resolve ids.
        this.showUsedNumberMessage();
        this.bindClicks();
    }

    private final void showUsedNumberMessage() {
        SignUpViewModel viewModel = this.getViewModel();
        // For example, country id "+91" and phone "9876543210" give "+91 9876543210".
        String number = viewModel.getCountryId() + " " + viewModel.getPhoneNo();
        String message = this.getResources().getString(R.string.number_used_by_another_account);
        Context context = this.getContext();
        Typeface semiBold = FontLoader.loadTypeface(context != null ? context.getString(R.string.font_proxima_nova_semibold) : null, this.getContext());
        Context boldContext = this.getContext();
        Typeface bold = FontLoader.loadTypeface(boldContext != null ? boldContext.getString(R.string.font_proxima_nova_bold) : null, this.getContext());
        // The span receives its typeface directly, so the family string passed with it is empty.
        String family = "";
        CustomTypeFaceSpan semiBoldSpan = new CustomTypeFaceSpan(family, semiBold);
        CustomTypeFaceSpan boldSpan = new CustomTypeFaceSpan(family, bold);
        // The number and message are joined by two spaces, which the offsets below skip. Example:
        // a 14-character number and a 30-character message give bold on 0–14 and semi-bold on
        // 16–46.
        SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence)(number + "  " + message));
        builder.setSpan(boldSpan, 0, number.length(), 18);
        builder.setSpan(semiBoldSpan, number.length() + 2, number.length() + 2 + message.length(), 18);
        FragmentActivity activity = this.getActivity();
        // Colours need a context from the activity, so a detached fragment keeps the fonts but
        // gets no colour spans.
        if (activity != null) {
            Context activityContext = (Context)activity;
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityContext, R.color.text_color)), 0, number.length(), 18);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityContext, R.color.text_color_50)), number.length() + 2, number.length() + 2 + message.length(), 18);
        }

        TextViewPlus numberUsedView = (TextViewPlus)this.findCachedView(R.id.tv_entered_number_used);
        numberUsedView.setText((CharSequence)builder);
    }

    private final void proceedToNextStep() {
        int step;
        // The step is passed as an ordinal, so reordering the LoginStep constants changes the int
        // that startLogin receives.
        if (this.getViewModel().isLoggedIn()) {
            step = LoginStep.PASSWORD.ordinal();
        } else {
            step = LoginStep.OTP.ordinal();
        }

        FragmentActivity activity = this.getActivity();
        Application application;
        if (activity != null) {
            application = activity.getApplication();
        } else {
            application = (Application)null;
        }

        BaseApplication baseApplication;
        // instanceof is false for null as well, so this one check covers both a missing activity
        // and an application of another type.
        if (application instanceof BaseApplication) {
            baseApplication = (BaseApplication)application;
        } else {
            baseApplication = null;
        }

        if (baseApplication != null) {
            String phoneNo = this.getViewModel().getPhoneNo();
            String empty = "";
            String loginId = phoneNo;
            // A null phone number is sent as an empty login id rather than null.
            if (phoneNo == null) {
                loginId = empty;
            }

            baseApplication.startLogin(loginId, empty, step, false);
        }

        // The activity is finished whether or not startLogin ran.
        FragmentActivity currentActivity = this.getActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }

    }

    private final void bindClicks() {
        TextViewPlus submitSignIn = (TextViewPlus)this.findCachedView(R.id.submitSignIn);
        // The filter drops clicks while the view is detached. throttleFirst passes the first click
        // and ignores the rest for 500 ms. Taps at 0, 200 and 600 ms, for example, trigger at 0
        // and 600.
        Disposable disposable = com.jakewharton.rxbinding3.view.RxView.clicks((View)submitSignIn).filter((Predicate)(new Predicate<Unit>() {
            @Override
            public final boolean test(Unit it) {
                return NumberExistFragment.this.isViewAttached();
            }
        })).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            public final void onClick(Unit it) {
                NumberExistFragment.onSubmitClick(NumberExistFragment.this);
            }

            @Override
            public void accept(Object value) {
                this.onClick((Unit)value);
            }
        }, (Consumer) SignInErrorLogger.instance);
        CompositeDisposable disposables = this.getDisposables();
        // The subscription is only tracked for disposal when getDisposables returns a non-null
        // container.
        if (disposables != null) {
            disposables.add(disposable);
        }

        TextViewPlus showSignUp = (TextViewPlus)this.findCachedView(R.id.show_signup);
        disposable = com.jakewharton.rxbinding3.view.RxView.clicks((View)showSignUp).filter((Predicate)(new Predicate<Unit>() {
            @Override
            public final boolean test(Unit it) {
                return NumberExistFragment.this.isViewAttached();
            }
        })).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            public final void onClick(Unit it) {
                // Goes through the activity-scoped view model, so the host screen that observes it
                // can swap the page.
                NumberExistFragment.viewModelOf(NumberExistFragment.this).setPrimaryFragment(SignUpPageRouter.Page.SIGN_UP_RESET);
            }

            @Override
            public void accept(Object value) {
                this.onClick((Unit)value);
            }
        }, (Consumer) SignUpErrorLogger.instance);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

        AppCompatImageView backView = (AppCompatImageView)this.findCachedView(R.id.iv_signup_back);
        disposable = com.jakewharton.rxbinding3.view.RxView.clicks((View)backView).filter((Predicate)(new Predicate<Unit>() {
            @Override
            public final boolean test(Unit it) {
                return NumberExistFragment.this.isViewAttached();
            }
        })).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            public final void onClick(Unit it) {
                // The boolean result is ignored here, because the click itself is the back action.
                NumberExistFragment.this.handleBackPress();
            }

            @Override
            public void accept(Object value) {
                this.onClick((Unit)value);
            }
        }, (Consumer) ErrorLogger.instance);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

    }

    @Override
    public boolean handleBackPress() {
        // Returns true, unlike the base default of false.
        this.getViewModel().setPrimaryFragment(SignUpPageRouter.Page.SIGN_UP);
        return true;
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return (View)null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Static bridges that let the anonymous click consumers reach private or instance members of
     * the fragment.
     */
    public static final void onSubmitClick(NumberExistFragment fragment) {
        fragment.proceedToNextStep();
    }

    public static final SignUpViewModel viewModelOf(NumberExistFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Only the marker constructor is public, and the Companion field is built through it.
     */
    public static final class NumberExistFragmentFactory {
        private NumberExistFragmentFactory() {
        }

        public final NumberExistFragment createFragment() {
            return new NumberExistFragment();
        }

        public NumberExistFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
