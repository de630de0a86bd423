/*
 * Hosts a ViewPager of signup steps, built by CityPagerAdapter from the CityDataWrapper in its
 * arguments, and passes activity results and phone-state permission outcomes to whichever child
 * page is current. The name and token fields are filled by showCredentials, moveNext or a restore
 * path, and navigateNext hands them to the host through SignupListener. If preferences show the
 * phone verified but neither login nor signup complete, onCreateView copies saved values from the
 * host activity and moves one page ahead. The host must implement SignupListener, which onAttach
 * checks, and is cast to OnboardingActivityOld and PageView in several methods.
 */
package drarorex.library.onboarding.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.R;
import drarorex.library.BaseApplication;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseFragment;
import drarorex.library.base.SessionManager;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.marshmallowPermissions.PermissionRequiredActivity;
import drarorex.library.marshmallowPermissions.PermissionRequiredData;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.listeners.OnboardingDataListener;
import drarorex.library.onboarding.models.CityDataWrapper;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.presenters.SplashPresenter;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.onboarding.view.WelcomeView;
import drarorex.library.onboarding.adapters.CityPagerAdapter;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;
import drarorex.library.utils.StringUtils;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;

public class SignupFragment extends BasePresenterFragment<SplashPresenter> implements ViewPager.OnPageChangeListener, WelcomeView, OnboardingDataListener, PermissionCallback {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.page_title)
    TextViewPlus pageTitleTv;

    @BindView(R.id.selection_text)
    TextViewPlus selectionTv;

    /**
     * Set by showCredentials, by moveNext to the title it receives, and by the restore path in
     * onCreateView; getToken falls back to the session's device token while it is empty.
     */
    private String token;

    private String name;

    private SignupListener listener;

    /**
     * Changed only in moveNext, and only when the new title is non-empty and differs, ignoring
     * case, from the current token.
     */
    private boolean skipNext = false;

    /**
     * Created in onCreate, so onRequestPermissionsResult, onActivityResult and
     * requestPhonePermission rely on onCreate having run first.
     */
    protected PermissionHelper permissionManager;

    private int savedPosition;

    CityPagerAdapter pagerAdapter;

    public SplashPresenter buildViewModel() {
        return new SplashPresenter();
    }


    /**
     * Builds a new SplashPresenter on every call; nothing is cached here.
     */
    @Override
    public SplashPresenter getPresenter() {
        return buildViewModel();
    }

    public interface SignupListener{
        void showCredentials(String name, String token);
    }

    /**
     * Does nothing when no view in the activity has focus, because there is then no window token
     * to hide the keyboard from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus()!=null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * The wrapper is stored under "view_model"; onCreateView reads it once for the adapter and
     * once for the title text.
     */
    public static Fragment newInstance(CityDataWrapper wrapper){
        Bundle args = new Bundle();
        args.putParcelable("view_model",wrapper);
        SignupFragment fragment = new SignupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement SignupListener fails here at attach time rather than
        // later in navigateNext.
        try {
            listener = (SignupListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This fragment was given to the helper as its PermissionCallback in onCreate.
        permissionManager.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is held through a WeakReference, so the helper alone does not keep it
        // reachable.
        permissionManager = new PermissionHelper(new WeakReference<>(getActivity()), this, PreferenceDataHelper.getInstance(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_parent, container, false);
        ButterKnife.bind(this, rootView);
        pagerAdapter = new CityPagerAdapter(getChildFragmentManager(), (CityDataWrapper) getArguments().getParcelable("view_model"));
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(SignupFragment.this);
        // Restore path: all three preference checks must hold. For example, after loginWithPreview
        // sets logged-in to true, this block no longer runs.
        if (!PreferenceDataHelper.getInstance(getActivity()).isLoggedIn() &&
                !PreferenceDataHelper.getInstance(getActivity()).isSignupComplete() &&
                PreferenceDataHelper.getInstance(getActivity()).isPhoneVerified()) {
            token = ((OnboardingActivityOld) getActivity()).getPageTitle();
            name = ((OnboardingActivityOld) getActivity()).getOtpToken();
            savedPosition = ((OnboardingActivityOld) getActivity()).getOtpSessionId();

            ((OnboardingActivityOld) getActivity()).hideBottomActions();

            ((PageView) getActivity()).scrollToTop();
            ((PageView) getActivity()).onSkip();
            // Advances from whatever page the adapter shows first, without setting skipNext.
            moveNext(((PageView) getActivity()).getPageTitle(), false);
        }

        CityDataWrapper wrapper = getArguments().getParcelable("view_model");
        pageTitleTv.setText(wrapper.getTitleQuestion());
        pageTitleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        selectionTv.setVisibility(View.GONE);
        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Child pages do not get this result on their own, so it is passed to the page currently
        // shown.
        pagerAdapter.getItem(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);

        // 1003 is the request code used by requestPhonePermission and showPhonePermissionRequest;
        // on return, the phone-state permission is requested again through the helper.
        if (requestCode == 1003) {
            permissionManager.requestPermission(READ_PHONE_STATE,1003);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity()!=null)
            hideKeyboard(getActivity());
    }

    /**
     * Stores the name as the OAuth token and marks both login and signup complete before showing a
     * "preview" match.
     */
    public void loginWithPreview(String name) {
        Match match = new Match("preview", new ArrayList<>());
        match.setAccessToken(name);
        SessionManager.getInstance(getContext()).saveOauthToken(name);
        PreferenceDataHelper.getInstance(getActivity()).setLoggedIn(true);
        PreferenceDataHelper.getInstance(getActivity()).setSignupComplete(true);
        ((PageView) getActivity()).finishPage();
        ((PageView) getActivity()).showMatch(match);
    }

    /**
     * Fills token lazily from the session the first time it is read while empty.
     */
    public String getToken() {
        if (StringUtils.isEmpty(token))
            token = SessionManager.getInstance(getContext()).getDeviceToken();
        return token;
    }

    public void saveSelectedPosition(int position) {
        SessionManager.getInstance(getContext()).setCourseId(position);
        ((OnboardingActivityOld) getActivity()).setOtpSessionId(position);
    }

    public void loginWithSignup(String name) {
        Match match = new Match("signup", new ArrayList<>());
        match.setAccessToken(name);
        ((PageView) getActivity()).showMatch(match);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public boolean isSkipNext() {
        return skipNext;
    }

    /**
     * ViewPager indices start at 0, so index 1 is the second page.
     */
    public boolean isOnSecondPage() {
        return viewPager.getCurrentItem() == 1;
    }

    @Override
    public void onShowRationale(String permission) {

        // No dialog is shown for phone state; it is handled as a denial, which still lets the
        // phone page submit.
        if (READ_PHONE_STATE.equals(permission)) {
            onPermissionDenied(permission);
        } else if (READ_SMS.equals(permission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The dialog cannot be cancelled and has only the settings button, so the user leaves
            // it by opening settings.
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openAppSettings();
                }
            });


            builder.setTitle(getString(R.string.enable_sms_permission));
            builder.setMessage(R.string.sms_permission_message);

            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    @Override
    public void onDataLoaded(DataWrapper viewModel, HashMap<String, Object> bindings) {
        if (getActivity()!=null) {
            ((OnboardingActivityOld) getActivity()).hideBottomActions();
            ((OnboardingActivityOld) getActivity()).onSkip();
        }
    }


    @Override
    public void onPageSelected(int position) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.viewPager);
        }
    }

    @Override
    public void onPermissionDenied(String permission) {
        // Granted and denied phone-state results both end in submitNameAndPhone, so the phone page
        // goes on either way; other permissions and other pages are ignored.
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof SignupPhoneFragment && READ_PHONE_STATE.equals(permission))
            ((SignupPhoneFragment) fragment).submitNameAndPhone();
    }

    @Override
    public void onPermissionGranted(String permission) {
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof SignupPhoneFragment) {
            SignupPhoneFragment signupPhoneFragment = (SignupPhoneFragment) fragment;
            if (READ_PHONE_STATE.equals(permission))
                signupPhoneFragment.submitNameAndPhone();
        }
    }

    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name makes settings open this app's details
        // screen.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    public void requestPhonePermission() {
        // When the permission is already granted, the PermissionRequiredActivity screen is shown;
        // otherwise the system request is made with code 1003.
        if (permissionManager.isPermissionGranted(Manifest.permission.READ_PHONE_STATE))
            showPhonePermissionRequest();
        else
            permissionManager.requestPermission(READ_PHONE_STATE, 1003);
    }



    /**
     * Stores name as the OAuth token and token as the device token, so later getToken calls return
     * this token.
     */
    @Override
    public void showCredentials(String name, String token) {
        this.name = name;
        this.token = token;

        SessionManager manager = SessionManager.getInstance(getContext());
        manager.saveOauthToken(name);
        manager.setDeviceToken(token);
    }

    public void notifyActivity(String code) {
        ((OnboardingActivityOld) getActivity()).setCountryCode(code);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            ((BaseApplication)getActivity().getApplication()).trackScreen("signup");
            ((BaseApplication)getActivity().getApplication()).trackWebEngageScreen("signup");
        }
    }


    @Override
    public void onDetach2() {

    }

    @Override
    public String getScreenName() {
        return "signup";
    }

    public void moveNext(String title, boolean skipNext) {
        // Example: with token "Abc", moveNext("abc", true) leaves skipNext unchanged and
        // moveNext("xyz", true) sets it to true. Either way, token becomes the new title.
        if (!StringUtils.isEmpty(title) && !title.equalsIgnoreCase(this.token))
            this.skipNext = skipNext;
        this.token = title;
        Bundle bundle = new Bundle();
        // Each move hands the adapter a new empty Bundle.
        pagerAdapter.setBundleArguments(bundle);
        // ViewPager clamps the index to the last page, so calling this on the last page leaves it
        // in place.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onMatchSelected(Match match) {

    }

    @Override
    public void navigateNext() {
        // Passes whatever name and token were last stored, which may still be null.
        listener.showCredentials(name, token);
    }

    private void showPhonePermissionRequest() {
        // Uses request code 1003 so that onActivityResult asks for the permission again when this
        // screen returns.
        PermissionRequiredData data = new PermissionRequiredData(READ_PHONE_STATE,
                1003, R.drawable.permission_phone,
                R.string.enable_phone_permission, R.string.phone_permission_message);

        PermissionRequiredActivity.start(new WeakReference<Activity>(getActivity()), data);
    }
}
