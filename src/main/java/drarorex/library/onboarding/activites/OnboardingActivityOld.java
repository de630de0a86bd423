/*
 * Hosts a multi-page onboarding and OTP verification flow: the presenter decides which page to
 * show and calls back through the PageView methods, and the activity turns each call into a
 * fragment placed in the container or into changes to the toolbar, buttons, loader and
 * verification banner. Toolbar and bottom-button clicks are passed to the current fragment when it
 * implements ActionListener. For phone verification the activity stores the token, hash and
 * session id it is given and registers an SMS broadcast receiver. A received code goes back to the
 * presenter's verifySmsCode, and the receiver is unregistered on receipt, after the status banner
 * hides, or on destroy. currentFragment is shared by the click handlers, the back-stack listener
 * and onResume, and the back-stack listener keeps it matched to the container.
 */
package drarorex.library.onboarding.activites;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pnikosis.materialishprogress.ProgressWheel;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import retrofit2.Retrofit;

import drarorex.library.BaseApplication;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.auth.CountryManager;
import drarorex.library.auth.models.Country;
import drarorex.library.base.DefaultPresenterActivity;
import drarorex.library.base.SessionManager;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.interactor.onboarding.usecases.SendVerificationSmsUseCase;
import drarorex.library.onboarding.custom.TypingIndicatorView;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.fragments.ClassChooserFragment;
import drarorex.library.onboarding.fragments.PageFragmentFactory;
import drarorex.library.onboarding.fragments.SignupFragment;
import drarorex.library.onboarding.listeners.ActionListener;
import drarorex.library.onboarding.listeners.ActivationListener;
import drarorex.library.onboarding.listeners.OTPSMSBroadcastReceiver;
import drarorex.library.onboarding.listeners.OnboardingDataListener;
import drarorex.library.onboarding.models.ChangeSyllabusData;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.IntroDataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Page;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.presenters.OnboardingPresenter;
import drarorex.library.onboarding.view.OtpView;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ConfirmClickListener;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.FragmentTransactions;

/**
 * Acts as the view for OnboardingPresenter and also receives OTP callbacks from
 * OTPSMSBroadcastReceiver; its Google API client callbacks have empty bodies.
 */
public class OnboardingActivityOld extends DefaultPresenterActivity<OnboardingPresenter>
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, PageView, SignupFragment.SignupListener,
        OTPSMSBroadcastReceiver.OtpListener {

    /**
     * Identifies the result of SyllabusMigrationActivity, started by showRetry; onActivityResult's
     * parameter has the same name, so that method reads this field as this.requestCode.
     */
    private final int requestCode = 10001;
    /**
     * Defaults to "IN" until setCountryCode replaces it.
     */
    private String countryCode = "IN";

    /**
     * Set to true only in showWarning, which then passes it to the presenter's setOnboardingFlag.
     */
    private boolean otpVerified = false;
    @BindView(R.id.verificationStatusIdTv)
    TextView verificationStatusIdTv;
    @BindView(R.id.verificationStatusIv)
    ImageView verificationStatusIv;
    @BindView(R.id.verificationSmsId)
    ConstraintLayout verificationStatusLayout;
    @BindView(R.id.verifyIndicator)
    TypingIndicatorView verifyIndicator;


    @BindDrawable(R.drawable.toolbar_gradient_background)
    Drawable gradientDrawable;
    @BindColor(R.color.onboarding_fragment_background)
    int newBackgroundColor;

    @BindView(R.id.onboarding_parent)
    RelativeLayout parent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextViewPlus toolbarTitle;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.next_btn_single_section)
    Button nextBtnSingleSection;

    @BindView(R.id.previous_btn)
    Button previousBtn;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.close_logout)
    ImageView closeLogout;
    @BindView(R.id.bottom_actions)
    CardView bottomActionsContainer;

    @BindView(R.id.animatedLoadIv)
    ImageView animatedLoadIv;
    @BindView(R.id.animatedLoadRl)
    RelativeLayout animatedLoadRl;
    /**
     * Filled by buildPresenter from the "change_syllabus_data" extra, or with a default object
     * when the extra is absent; onBackPressed reads its changeSyllabus flag.
     */
    private ChangeSyllabusData changeSyllabusData;
    SendVerificationSmsUseCase interactor;
    private PageFragmentFactory fragmentFactory;
    /**
     * The fragment shown in the container; set by showPageData and updatePageData and reset by the
     * back-stack listener after each back-stack change.
     */
    private Fragment currentFragment;
    private ImageLoader imageLoader;
    private FragmentManager fragmentManager;
    private boolean singleSection = false;

    @BindView(R.id.loader)
    ProgressWheel loader;
    /**
     * smsHash, otpToken and otpSessionId come from showPageWithTime or showCredentials and are
     * sent together to verifySmsCode when a code arrives.
     */
    private String smsHash;
    private String otpToken;
    private int otpSessionId;

    /**
     * Filled by showPageWithText; they stay empty strings until then.
     */
    private String signupName = "";
    private String signupEmail = "";
    private String signupPhone = "";

    private OTPSMSBroadcastReceiver smsReceiver = new OTPSMSBroadcastReceiver();
    /**
     * Tracks registration because Context.unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private boolean smsReceiverRegistered = false;

    /**
     * Safe to call any number of times; it unregisters only when the flag says the receiver is
     * registered, then clears the flag.
     */
    private void unregisterSmsReceiver() {
        if (smsReceiverRegistered) {
            getApplicationContext().unregisterReceiver(smsReceiver);
            smsReceiverRegistered = false;
        }
    }

    /**
     * NEW_TASK lets a non-activity context start it, and REORDER_TO_FRONT together with SINGLE_TOP
     * brings an existing instance forward instead of stacking a second one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OnboardingActivityOld.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public OnboardingPresenter getPresenter() {
        return buildPresenter();
    }

    /**
     * The page name labels the analytics events sent from showEmpty and onResume, and it depends
     * only on whether the change-syllabus extra is present.
     */
    @Override
    protected String getPageName() {
        if (getIntent().getParcelableExtra("change_syllabus_data") == null) {
            return "onboarding";
        } else
            return "change_syllabus_start";
    }

    /**
     * Wires a Retrofit service, the session, the preferences helper, the SMS Retriever client and
     * the interactor field into the presenter.
     */
    public OnboardingPresenter buildPresenter() {
        Retrofit retrofitClient = ApiClient.getClient(this, PreferenceDataHelper.getInstance(this));
        SessionManager session = SessionManager.getInstance(this);
        OnboardingRemoteResource mOnboardingRemoteResource = ApiClient.createService(OnboardingRemoteResource.class, retrofitClient);

        // With no extra, a ChangeSyllabusData made of three nulls and two false flags is used, so
        // changeSyllabusData is non-null once this method has run.
        changeSyllabusData = getIntent().getParcelableExtra("change_syllabus_data");
        if (changeSyllabusData == null) {
            changeSyllabusData = new ChangeSyllabusData(null, null, null, false, false);
        }
        return new OnboardingPresenter(session, changeSyllabusData
                , mOnboardingRemoteResource, com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this),
                PreferenceDataHelper.getInstance(getApplicationContext()), interactor);
    }

    /**
     * Inflates the layout and binds the ButterKnife fields. Any bound view used before this runs
     * is null.
     */
    @Override
    public void onDetach2() {
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        fragmentFactory = new PageFragmentFactory();
        imageLoader = new ImageLoader(this);
        // A non-blank stored OAuth token sends setup to finishPage, and a blank or missing one
        // sends it to refresh.
        if (!StringUtils.isBlank(PreferenceDataHelper.getInstance(this).getOauthToken())) {
            finishPage();

        } else {
            refresh();
        }
        // Keeps currentFragment matched to the container after every push or pop, so the Next and
        // Previous handlers act on the fragment actually on screen.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                currentFragment = fragmentManager.findFragmentById(R.id.container);
                if (currentFragment != null) Log.d("backstack", String.valueOf(currentFragment.getTag()));
                // An empty back stack means there is no earlier page, so Previous is disabled.
                if (fragmentManager.getBackStackEntryCount() == 0) disablePreviousButton();

                // Returning to a data page resubmits the selections through the presenter.
                if (currentFragment != null && currentFragment instanceof OnboardingDataListener) {
                    getPresenter2().submitSelections();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger's Android injection runs before super.onCreate so dependencies are in place
        // before any restored fragment asks for them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Starts the flow; from here the presenter drives the page callbacks.
        getPresenter2().loadOnboarding();
    }

    @OnClick(R.id.close_logout)
    void onClickCloseActivity() {
        requestLogout();
    }

    public void requestLogout() {
        showLogoutDialog();
    }

    /**
     * Both Next buttons run the same code, and each does nothing unless the current fragment is
     * visible and implements ActionListener.
     */
    @OnClick(R.id.next_btn)
    void onClickNextBtn() {

        if (currentFragment != null && currentFragment instanceof ActionListener &&
                currentFragment.isVisible()) {
            ((ActionListener) currentFragment).onNextClicked();
        }
    }

    @OnClick(R.id.next_btn_single_section)
    void onClicSingleSectionkNextBtn() {

        if (currentFragment != null && currentFragment instanceof ActionListener &&
                currentFragment.isVisible()) {
            ((ActionListener) currentFragment).onNextClicked();
        }
    }

    /**
     * Previous does not pop the back stack; it calls the fragment's onRetry.
     */
    @OnClick(R.id.previous_btn)
    void onClickPrevBtn() {
        if (currentFragment != null && currentFragment instanceof ActionListener &&
                currentFragment.isVisible()) {
            ((ActionListener) currentFragment).onRetry();
        }
    }

    @OnClick(R.id.back_iv)
    void onClickBackIv() {
        onBackPressed();
    }

    /**
     * The page value picks both the fragment, through the factory, and its tag, through
     * Page.getStringType. showMatchDetails later uses that tag to find the fragment.
     */
    @Override
    public <T> void showPageData(@Page.IntValue int intValue, DataWrapper<T> dataWrapper) {


        currentFragment = fragmentFactory.createFragment(intValue, dataWrapper);
        FragmentTransactions.replaceFragment(fragmentManager, currentFragment, Page.getStringType(intValue), R.id.container);
    }

    /**
     * Differs from showPageData by using swapFragment and by hiding the animated loading overlay
     * afterwards.
     */
    @Override
    public <T> void updatePageData(@Page.IntValue int intValue, DataWrapper<T> dataWrapper) {
        currentFragment = fragmentFactory.createFragment(intValue, dataWrapper);
        FragmentTransactions.swapFragment(fragmentManager, currentFragment, Page.getStringType(intValue), R.id.container);
        clearPage();
    }

    /**
     * Forwards permission results to the fragment in the container, and expects one to be there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragmentManager.findFragmentById(R.id.container).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only RESULT_OK is handled. The migration request code ends onboarding, and any other request
     * code is forwarded to the container fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                finishOnboarding();
            } else fragmentManager.findFragmentById(R.id.container).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        // Back is swallowed in two cases: the signup fragment is on its second page, or a class
        // chooser is shown outside a syllabus change. Example: with ClassChooserFragment on screen
        // and changeSyllabus() false, flag is true and nothing happens.
        boolean flag = false;
        if (fragment != null) {
            if (fragment instanceof SignupFragment) flag = ((SignupFragment) fragment).isOnSecondPage();
            else if(!changeSyllabusData.changeSyllabus() && fragment instanceof ClassChooserFragment) flag=true;
        }
        if (!flag) {
            super.onBackPressed();
            // After the pop, the tag of the fragment now shown goes to clearPageSelection; when
            // the pop emptied the container, the presenter is not called.
            if (fragmentManager.findFragmentById(R.id.container) != null)
                getPresenter2().clearPageSelection(fragmentManager.findFragmentById(R.id.container).getTag());
        }
    }

    @Override
    public void showMatch(Match match) {
        getPresenter2().onMatchSelected(match, true);
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Clears the session held by the application before finishing this screen.
     */
    public void finishOnboarding() {
        BaseApplication application = (BaseApplication) getApplicationContext();
        application.clearSession();
        finish();

    }

    /**
     * Sends the completion analytics. A tap event with ui_context "truecaller_signup_complete" is
     * tracked only outside a syllabus change and when the preference helper's signup flag is set.
     * The application then logs the submission event, clears the user id and clears the landing
     * page.
     */
    @Override
    public void showEmpty() {
        PreferenceDataHelper pr=PreferenceDataHelper.getInstance(this);
        if(getIntent().getParcelableExtra("change_syllabus_data")==null && pr.isTruecallerSignup()) {
            HashMap<String,Object> hashMap=new HashMap<>();
            hashMap.put("ui_context","truecaller_signup_complete");
            UiEventTracker.trackTapWithMap(this,getPageName(),"",hashMap);
        }
        ((BaseApplication) getApplication()).logEvent("Drarorex_Onboarding_Submission",null);
        ((BaseApplication)getApplicationContext()).setUserId(null);
        // Ends as the new flow does: the landing page (none here) opens the dashboard.
        ((BaseApplication) getApplication()).setLandingPage(null);
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Picks the toast by connectivity: connected shows the generic error text, and offline shows
     * the no-internet message.
     */
    @Override
    public void navigateNext() {
        if (AppUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.something_wentwrong), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, getString(R.string.error_no_internet_connection_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the container with page value 1, built from an IntroDataWrapper with two empty
     * strings.
     */
    @Override
    public void navigateBack() {
        showPageData(1, new IntroDataWrapper("", ""));
    }

    /**
     * Expects the container fragment to implement OtpView, since it is cast to it. The message is
     * shown and, 2000 ms later, the presenter restarts.
     */
    @Override
    public void showTitle(String title) {
        OtpView otpView = (OtpView) fragmentManager.findFragmentById(R.id.container);
        if (otpView != null) {
            otpView.showMessage(title);
        }
        findViewById(R.id.container).postDelayed(new Runnable() {

            @Override
            public void run() {
                getPresenter2().restart();

            }
        }, 2000);

    }

    @Override
    public void showPageType(@Page.StringValue String value) {
        getPresenter2().restorePage(value);
    }

    /**
     * Passes the entered phone number to the presenter's scrollToPage.
     */
    public void onPhoneEntered(String phone) {
        getPresenter2().scrollToPage(phone);
    }

    /**
     * Runs the back logic page times, for example page 3 gives three onBackPressed calls. Zero or
     * a negative number does nothing, and a blocked back press still counts as one of the loops.
     */
    @Override
    public void showPage(int page) {
        for (int i = page; i > 0; i--) onBackPressed();
    }

    /**
     * The result comes back to onActivityResult under the requestCode field.
     */
    @Override
    public void showRetry() {
        startActivityForResult(new Intent(this, SyllabusMigrationActivity.class), requestCode);
    }

    /**
     * dismiss shows the progress wheel and reset hides it.
     */
    @Override
    public void dismiss() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void reset() {
        loader.setVisibility(View.GONE);
    }

    /**
     * Looks up the page by the tag built from the match key, and delivers the match only if that
     * fragment exists and is an OnboardingDataListener. A null match is ignored.
     */
    @Override
    public void showMatchDetails(Match match) {
        if (match != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(Page.getStringType(match.getKey()));
            if (fragment != null && fragment instanceof OnboardingDataListener) {
                ((OnboardingDataListener) fragment).onMatchSelected(match);
            }
        }
    }

    /**
     * Sets the Next button label, falling back to the R.string.next text when buttonText is blank.
     * Only nextBtn changes; the single-section button keeps its label.
     */
    @Override
    public void showDialog(String buttonText) {
        if (!StringUtils.isBlank(buttonText)) nextBtn.setText(buttonText);
        else nextBtn.setText(getString(R.string.next));
    }

    /**
     * Same fallback as showDialog, using R.string.previous.
     */
    public void setPreviousButtonText(String text) {
        if (!StringUtils.isBlank(text)) previousBtn.setText(text);
        else previousBtn.setText(getString(R.string.previous));
    }

    /**
     * Shows the given text as the toolbar title and swaps the close icon for the back arrow.
     */
    @Override
    public void showToast(String text) {
        toolbarTitle.setText(text);
        closeLogout.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to a plain white screen with the back arrow visible, an empty title and no bottom
     * buttons.
     */
    @Override
    public void onSkip() {
        parent.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        toolbarTitle.setText("");
        backIv.setVisibility(View.VISIBLE);
        bottomActionsContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay and loads R.drawable.loading through Glide's drawable target, which can
     * play an animated image.
     */
    @Override
    public void showTutorial() {
        animatedLoadRl.setVisibility(View.VISIBLE);
        GlideDrawableImageViewTarget animatedLoadImageViewTarget = new GlideDrawableImageViewTarget(animatedLoadIv);
        imageLoader.loadResourceInto(animatedLoadImageViewTarget, R.drawable.loading);
    }

    @Override
    public void clearPage() {
        animatedLoadRl.setVisibility(View.GONE);
    }

    /**
     * Requires currentFragment to be an OnboardingDataListener whose arguments hold a "view_model"
     * parcelable. That wrapper and the attribute map go to its onDataLoaded.
     */
    @Override
    public void showPageValues(HashMap<String, Object> attributeData) {
        ((OnboardingDataListener) currentFragment).onDataLoaded((DataWrapper) currentFragment.getArguments().getParcelable("view_model"), attributeData);
    }

    /**
     * Treats the argument as the OAuth token to save, and runs after a successful OTP check. The
     * verified flag goes to the presenter, the banner shows the verified icon and text with a
     * fade-out, and it hides itself two seconds later through showVerificationStatus.
     */
    @Override
    public void showWarning(String warning) {
        otpVerified = true;
        getPresenter2().setOnboardingFlag(otpVerified);
        SessionManager.getInstance(this).saveOauthToken(warning);
        finishPage();
        verificationStatusIv.setVisibility(View.VISIBLE);
        verificationStatusIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_otp_verified));
        verificationStatusLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
        String status = getResources().getString(R.string.otp_verified);
        showVerificationStatus(status);
        ((BaseApplication) getApplication()).logEvent("Drarorex_OTPVL",null);
    }

    /**
     * Replaces the typing indicator with the status text, then after 2 s calls scrollToTop, which
     * hides the banner and unregisters the SMS receiver.
     */
    public void showVerificationStatus(String status) {
        verificationStatusIdTv.setText(status);
        verifyIndicator.setVisibility(View.GONE);
        verifyIndicator.postDelayed(new Runnable() {

            @Override
            public void run() {
                scrollToTop();

            }
        }, 2 * 1000);
    }

    /**
     * Shows a text in the verification banner without the status icon.
     */
    @Override
    public void navigateTo(String navigateTo) {
        verificationStatusIdTv.setText(navigateTo);
        verificationStatusIv.setVisibility(View.GONE);
    }

    /**
     * Returns the SMS hash, which is null until showPageWithTime or showCredentials has run.
     */
    @Override
    public String getPageTitle() {
        return smsHash;
    }

    /**
     * Besides hiding the verification banner, this stops listening for SMS, so no later message
     * can start another verification.
     */
    @Override
    public void scrollToTop() {
        verificationStatusLayout.clearAnimation();
        verificationStatusLayout.setVisibility(View.GONE);
        if (smsReceiver != null) {
            unregisterSmsReceiver();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {

        // true shows only the single-section Next button. false shows Next and Previous. Both Next
        // buttons lead to the same onNextClicked call.
        this.singleSection = enabled;

        if (enabled) {
            nextBtn.setVisibility(View.GONE);
            previousBtn.setVisibility(View.GONE);
            nextBtnSingleSection.setVisibility(View.VISIBLE);

        } else {
            nextBtn.setVisibility(View.VISIBLE);
            previousBtn.setVisibility(View.VISIBLE);
            nextBtnSingleSection.setVisibility(View.GONE);

        }
    }

    /**
     * Slides the verification banner in from the right one second after the call.
     */
    public void showVerificationSlideIn() {
        verificationStatusLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                verificationStatusLayout.setAnimation(AnimationUtils.loadAnimation(OnboardingActivityOld.this, R.anim.anim_slide_in_right));
                verificationStatusLayout.setVisibility(View.VISIBLE);
            }
        }, 1 * 1000);
    }

    private void resetLayoutState() {
    }

    /**
     * Restores the toolbar, the fragment background color and the bottom buttons.
     */
    public void showDefaultLayout() {
        applyToolbarLayout();
        bottomActionsContainer.setVisibility(View.VISIBLE);

    }

    public void applyToolbarLayout() {
        toolbar.setVisibility(View.VISIBLE);
        resetLayoutState();
        parent.setBackgroundColor(newBackgroundColor);
    }

    /**
     * showProgressBar hides the title layout and hideProgressBar does not restore it, so only
     * showHeaderTitle brings it back.
     */
    public void showHeaderTitle() {
        findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
    }

    public void hideHeaderTitle() {
        findViewById(R.id.title_layout).setVisibility(View.GONE);
    }

    public void hideBottomActions() {
        bottomActionsContainer.setVisibility(View.GONE);
    }

    public void hideBackButton() {
        backIv.setVisibility(View.GONE);
    }

    public void showBackButton() {
        backIv.setVisibility(View.VISIBLE);
    }

    /**
     * Both Next buttons change together, so whichever one setEnabled has made visible matches the
     * requested state.
     */
    public void enableNextButtons() {
        nextBtn.setEnabled(true);
        nextBtn.setClickable(true);

        nextBtnSingleSection.setEnabled(true);
        nextBtnSingleSection.setClickable(true);
    }


    public void disableNextButtons() {
        nextBtn.setEnabled(false);
        nextBtn.setClickable(false);

        nextBtnSingleSection.setEnabled(false);
        nextBtnSingleSection.setClickable(false);
    }

    /**
     * Called by the back-stack listener when the stack is empty; enablePreviousButton is the
     * counterpart.
     */
    public void disablePreviousButton() {
        previousBtn.setEnabled(false);
        previousBtn.setClickable(false);
    }

    public void enablePreviousButton() {
        previousBtn.setClickable(true);
        previousBtn.setEnabled(true);
    }

    /**
     * Hides the toolbar and title and turns the background white; hideProgressBar brings back only
     * the toolbar.
     */
    @Override
    public void showProgressBar() {
        toolbar.setVisibility(View.GONE);
        parent.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        findViewById(R.id.title_layout).setVisibility(View.GONE);

    }

    @Override
    public void hideProgressBar() {
        toolbar.setVisibility(View.VISIBLE);
    }


    public void setCountryCode(String code) {
        this.countryCode = code;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    /**
     * A Yes tap logs out through the application, and No has an empty handler.
     */
    private void showLogoutDialog() {
        AppUtils.showAlertDialog(this, getString(R.string.are_you_sure_logout), new LogoutDialog("Yes", "No"));
    }

    /**
     * On return to a data page the presenter resubmits the selections; on any other page a view
     * event is tracked instead.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (currentFragment != null && currentFragment instanceof OnboardingDataListener) {
            getPresenter2().submitSelections();
        } else
            UiEventTracker.trackView(this, getPageName(), "");
    }

    /**
     * Unregisters the receiver because it was registered on the application context, which
     * outlives this activity.
     */
    @Override
    protected void onDestroy() {
        unregisterSmsReceiver();
        super.onDestroy();
    }

    /**
     * Keeps all three OTP values, then starts listening for the SMS.
     */
    @Override
    public void showPageWithTime(String token, String hash, int sessionId) {
        Log.d("sms", "start sm reciever called in activity");
        this.otpToken = token;
        this.smsHash = hash;
        this.otpSessionId = sessionId;
        registerSmsReceiver();
    }

    /**
     * Starts the SMS Retriever through the presenter and points the receiver's callbacks here. The
     * receiver is unregistered first so one instance is never registered twice, then it is
     * registered for the SMS_RETRIEVED action and the banner slides in.
     */
    private void registerSmsReceiver() {
        getPresenter2().startSmsRetriever();
        smsReceiver.setListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        unregisterSmsReceiver();
        getApplicationContext().registerReceiver(smsReceiver, intentFilter);
        smsReceiverRegistered = true;
        Log.d("sms", "broadcast reciever registered");
        showVerificationSlideIn();
    }

    /**
     * Like showPageWithTime, but otpSessionId keeps its earlier value.
     */
    @Override
    public void showCredentials(String token, String hash) {
        this.otpToken = token;
        this.smsHash = hash;
        registerSmsReceiver();
    }

    /**
     * Unregisters right away so a second broadcast cannot start a second verification. The code is
     * then verified with the stored session id, hash and token and the country chosen in
     * CountryManager.
     */
    @Override
    public void onOtpReceived(String otp) {
        Log.e("OTP Received", "code received");

        if (smsReceiver != null)
            unregisterSmsReceiver();

        Country country=CountryManager.getInstance(getBaseContext().getApplicationContext()).getSelectedCountry();
        getPresenter2().verifySmsCode(otp, otpSessionId, smsHash, otpToken,country);

    }


    /**
     * Reuses the status path, so the banner hides and the receiver is unregistered two seconds
     * after the timeout text appears.
     */
    @Override
    public void onTimeout() {
        showVerificationStatus(getResources().getString(R.string.otp_timeout));
    }


    /**
     * Confirmation handler for the logout dialog, with "Yes" and "No" as button labels.
     */
    private class LogoutDialog extends ConfirmClickListener {

        public LogoutDialog(String yes, String no) {
            super(yes, no);
        }

        @Override
        protected void onPositiveClick() {
            ((BaseApplication) getApplicationContext()).logout();
        }

        @Override
        protected void onNegativeClick() {

        }
    }

    public String getOtpToken() {
        return otpToken;
    }

    public int getOtpSessionId() {
        return otpSessionId;
    }

    /**
     * Besides storing the session id, tells the presenter through setSmsFlag(true).
     */
    public void setOtpSessionId(int otpSessionId) {
        this.otpSessionId = otpSessionId;
        getPresenter2().setSmsFlag(true);
    }

    public void showBottomActions() {
        bottomActionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the chosen place to the presenter.
     */
    public void onPlaceSelected(Place selected) {
        getPresenter2().onPlaceSelected(selected);
    }

    /**
     * Stores the three signup strings, then calls onActivate on the current fragment only if it is
     * visible and implements ActivationListener.
     */
    @Override
    public void showPageWithText(String name, String phone, String email) {
        this.signupName = name;
        this.signupEmail = phone;
        this.signupPhone = email;

        if (currentFragment != null && currentFragment instanceof ActivationListener && currentFragment.isVisible()) {
            ((ActivationListener) currentFragment).onActivate();
        }
    }

    /**
     * The signup getters return what showPageWithText stored, or empty strings before that call.
     */
    public String getSignupName() {
        return signupName;
    }

    @Override
    public void finishPage() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public String getSignupEmail() {
        return signupEmail;
    }

    public String getSignupPhone() {
        return signupPhone;
    }

}
