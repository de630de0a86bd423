/*
 * Runs the signup screen where the user enters a name and phone number, picks a country, and can
 * optionally enter a referral code. It also implements the ProfileSetupView callbacks used with
 * PhoneLoginPresenter. Submitting goes through the presenter's field check. Callbacks such as
 * showFieldErrors then send the OTP and move the parent SignupFragment on, and
 * setLoadingWithMessage either hands off to the parent or stores a token and fetches splash data
 * to finish login. The referral widget is driven by the referralState field and by the referral
 * code and applied flags in PreferenceDataHelper, which several methods read and overwrite. Views
 * must be bound in onCreateView before any listener or callback touches them.
 */
package drarorex.library.onboarding.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import drarorex.library.BaseApplication;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.auth.CountryManager;
import drarorex.library.auth.CountryPickerDialog;
import drarorex.library.auth.LoginAPIinterface;
import drarorex.library.auth.models.Country;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.auth.models.WhyPhoneDialog;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.ui.base.BaseFragment;
import drarorex.library.base.SessionManager;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.DomainActions;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.models.SplashResponse;
import drarorex.library.onboarding.presenters.PhoneLoginPresenter;
import drarorex.library.onboarding.view.ProfileSetupView;
import drarorex.library.onboarding.view.WelcomeView;
import drarorex.library.referAndEarn.ReferApiService;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ReferralPrefs;
import drarorex.library.utils.StringUtils;

public class SignupPhoneFragment extends BasePresenterFragment<PhoneLoginPresenter> implements TextWatcher, View.OnClickListener, HasSupportFragmentInjector, CountryPickerDialog.OnCountrySelectedListener, ProfileSetupView {

	View phoneDivider;
	LinearLayout nameLayout, truecallerLayout;
	RelativeLayout truecallerContainer;
	TextView titleView, countryCodeText;
	EditText phoneNumberInput, nameInput, referralInput;
	private TextViewPlus submitView, whyPhoneView;
	TextViewPlus tocView;
	private TextViewPlus showSignupView;
	TextViewPlus countryNameView, applyReferralView,
			referralErrorView;
	TextViewPlus haveReferralView;
	ImageView flagImage;

	private View rootView;
	LinearLayout referralLayout;
	ConstraintLayout enterReferralLayout;
	AppCompatImageView referralCloseIcon;
	View referralDivider;
	private View backButtonView;
	private boolean initialized = true;

	private ScrollView scrollView;
	TextViewPlus phoneErrorView;
	TextViewPlus errorInfoView, nameErrorView;
	ConstraintLayout countryNameLayout;
	DispatchingAndroidInjector<Fragment> androidInjector;
	private Dialog progressDialog;
	/**
	 * Current mode of the referral widget. The apply button and getSelectedName branch on it, and
	 * onCreateView sets it to HIDDEN after the referral section has been set up.
	 */
	private ReferralState referralState;

	@Override
	public PhoneLoginPresenter getPresenter() {
		// Delegates to createPresenter, which builds a new PhoneLoginPresenter from the network
		// services and the preference helper.
		return createPresenter();
	}

	public static SignupPhoneFragment newInstance(Place place) {
		Bundle bundle = new Bundle();
		// Coordinates default to 0.0 when there is no place or it has no LatLng, so the "lat" and
		// "long" arguments are always present.
		Double lat = 0.0, lang = 0.0;
		if (place != null && place.getLatLng() != null) {
			lat = place.getLatLng().latitude;
			lang = place.getLatLng().longitude;
		}
		bundle.putDouble("lat", lat);
		bundle.putDouble("long", lang);
		SignupPhoneFragment signupPhoneFragment = new SignupPhoneFragment();
		signupPhoneFragment.setArguments(bundle);
		return signupPhoneFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public PhoneLoginPresenter createPresenter() {
		PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(getActivity());
		// Both API services are created from the same Retrofit client, which is configured with
		// the shared preference helper.
		Retrofit client = ApiClient.getClient(getActivity(), preferenceDataHelper);
		LoginAPIinterface nodeApi = ApiClient.createService(LoginAPIinterface.class, client);
		ReferApiService referApiService = ApiClient.createService(ReferApiService.class, client);
		PreferenceDataHelper context = PreferenceDataHelper.getInstance(getContext());
		return new PhoneLoginPresenter(nodeApi, referApiService, context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(
				R.layout.onboarding_signup, container, false);
		// bindViews must run first, because every listener below and every later callback
		// dereferences the bound fields.
		bindViews();
		submitView.setOnClickListener(this);
		whyPhoneView.setOnClickListener(this);
		showSignupView.setOnClickListener(this);
		backButtonView.setOnClickListener(this);
		countryNameLayout.setOnClickListener(this);
		truecallerLayout.setVisibility(View.GONE);

		phoneNumberInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Any edit to the phone number clears the phone error state that showKeyboard or
				// showGenderPicker put up.
				hideLoading();
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		phoneNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// The keyboard's Done action submits exactly as the submit button does; other
				// actions are passed back to the system.
				if (i == EditorInfo.IME_ACTION_DONE) {
					submitSignup();
					return true;
				}
				return false;
			}
		});
		setupReferralSection();
		setupTocLink();
		// Set after setupReferralSection. A pre-filled code therefore shows the entry layout while
		// the state is still HIDDEN, so the first tap on the apply view takes the edit branch and
		// clears that code.
		referralState = ReferralState.HIDDEN;
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView, so this focus request replaces the one bindViews made on the
		// name field.
		phoneNumberInput.requestFocus();
	}

	@Override
	public void onResume() {
		super.onResume();
		PreferenceDataHelper dataHelper = new PreferenceDataHelper(getContext());
		String template = dataHelper.getReferralCode();
		if (!TextUtils.isEmpty(template)) {
			// A referral code already stored in preferences is passed to the presenter's showHint
			// each time the screen resumes.
			presenter().showHint(template);
		}
		OnboardingStepFragment.hideKeyboard(getActivity());
		UiEventTracker.trackView(getContext(),
				getScreenName(), "");
	}

	private void setupTocLink() {
		tocView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(getString(R.string.drarorex_toc_url)));
				Context context = getContext();
				if (context != null
						&& intent.resolveActivity(getContext().getPackageManager()) != null)
					startActivity(Intent.createChooser(intent, "Choose App"));
				else Toast.makeText(context, "App not found",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void setupReferralSection() {
		PreferenceDataHelper dataHelper = new PreferenceDataHelper(getContext());
		// The code stored in PreferenceDataHelper takes priority, and ReferralPrefs is consulted
		// only when that one is empty.
		String template = dataHelper.getReferralCode();
		if (TextUtils.isEmpty(template)) {
			ReferralPrefs referralPrefs = ReferralPrefs.getInstance(getContext());
			if (referralPrefs.hasReferralCode()) {
				template = referralPrefs.getReferralCode();
			}
		}
		boolean nonEmptyTemplate = !TextUtils.isEmpty(template);
		// A non-empty code shows the entry layout and hides the "have a code" link; an empty code
		// does the reverse.
		toggleReferralViews(nonEmptyTemplate);
		referralErrorView.setVisibility(View.INVISIBLE);
		referralDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_grey));

		// A pre-filled code is placed in the input and tracked as pre-filled. Otherwise the apply
		// view gets the blue "apply" label and the not-pre-filled event is tracked.
		if (nonEmptyTemplate) {
			referralInput.setText(template);
			UiEventTracker.trackView(getContext(),
					getScreenName(), "ui_context", "referral_code_pre_filled");
			UiEventTracker.trackViewWithDetails(getActivity(),
					"signup_page", "referral_code_pre_filled", AppUtils.getReferEarnKey());
		} else {
			UiEventTracker.trackViewWithDetails(getActivity(),
					"signup_page", "referral_code_not_pre_filled", AppUtils.getReferEarnKey());
			applyReferralView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
			applyReferralView.setText(R.string.referral_apply);
			UiEventTracker.trackView(getContext(),
					getScreenName(), "ui_context", "referral_code_not_pre_filled");
		}

		setupReferralListeners();
		// set constraint on referral input to max length
		referralInput.setFilters(AppUtils.getInputFilters(15));
	}

	private void setupReferralListeners() {
		applyReferralView.setOnClickListener(new View.OnClickListener() {
					 @Override
					 public void onClick(View view) {
						// In EDITABLE the view acts as "apply": the code is uppercased in place,
						// the presenter's showHint gets it, and the keyboard is hidden. In any
						// other state it acts as "edit" and reopens the input empty.
						if (referralState.equals(ReferralState.EDITABLE)) {
							 // apply button pressed
							 UiEventTracker.trackTapWithDetails(getActivity(),
									 "signup_page", "referral_code_apply_clicked", AppUtils.getReferEarnKey());
							 UiEventTracker.trackTap(getActivity(),
									 getScreenName(), "referral_code_apply_clicked");
							 referralInput.setText(referralInput
									 .getText()
									 .toString()
									 .toUpperCase());
							presenter().showHint(referralInput
									 .getText()
									 .toString());
							 OnboardingStepFragment.hideKeyboard(getActivity());
						 } else {
							 // edit button pressed
							 setReferralState(ReferralState.EDITABLE);
							 // Cleared after setReferralState, which has already reset the stored
							 // code and applied flag.
							 referralInput.setText("");
							 UiEventTracker.trackTapWithDetails(getActivity(),
									 "signup_page", "referral_code_applied_edit", AppUtils.getReferEarnKey());
						 }
					 }
				});

		haveReferralView.setOnClickListener(new View.OnClickListener() {
					 @Override
					 public void onClick(View view) {
						 UiEventTracker.trackTap(getActivity(),
								 getScreenName(), "referral_code_user_have_code");
						 UiEventTracker.trackTapWithDetails(getActivity(),
								 "signup_page", "referral_code_user_have_code", AppUtils.getReferEarnKey());
						 setReferralState(ReferralState.EDITABLE);
					 }
				});

		referralCloseIcon.setOnClickListener(new View.OnClickListener() {
					 @Override
					 public void onClick(View view) {
						UiEventTracker.trackTapWithDetails(getActivity(),
								"signup_page", "remove_referral_code", AppUtils.getReferEarnKey());
						// HIDDEN also empties the input and clears the stored referral
						// preferences, so a removed code is not reused later.
						setReferralState(ReferralState.HIDDEN);
					 }
				});


		referralInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					 @Override
					 public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
						 if (i == EditorInfo.IME_ACTION_DONE) {
							 // The keyboard's Done action submits the code to the presenter the
							 // same way the apply tap does, but without uppercasing it first.
							 presenter().showHint(referralInput
									 .getText()
									 .toString());
							 OnboardingStepFragment.hideKeyboard(getActivity());
							 return true;
						 }
						 return false;
					 }
				});

		referralInput.addTextChangedListener(new TextWatcher() {
					 @Override
					 public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
					 }
					 @Override
					 public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
						 // Typing in the referral field resets an error left by showTitle: the
						 // divider goes back to grey and the message is hidden.
						 referralDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_grey));
						 referralErrorView.setVisibility(View.INVISIBLE);
					 }
					 @Override
					 public void afterTextChanged(Editable editable) {
					 }
				});
	}

	private void toggleReferralViews(boolean shouldShow) {
		// The two views are mutually exclusive: exactly one of the link and the entry layout is
		// visible.
		haveReferralView.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
		enterReferralLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showMessage(String name) {
		// Success path for a referral code, where name is shown in the confirmation text. The
		// uppercased code is stored before the state change because APPLIED, unlike HIDDEN and
		// EDITABLE, does not clear the referral preferences.
		UiEventTracker.trackTapWithDetails(getActivity(),
				getScreenName(), "referral_code_applied_success", getReferralSource());
		PreferenceDataHelper dataHelper = new PreferenceDataHelper(getContext());
		dataHelper.setReferralCode(referralInput.getText().toString().toUpperCase());
		showReferralError(String.format(getResources().getString(R.string.refer_code_name), name), R.color.text_color_70);
		referralDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_grey));

		PreferenceDataHelper.getInstance(getActivity().getApplicationContext()).setReferralApplied(Boolean.valueOf(true));
		setReferralState(ReferralState.APPLIED);
	}

	private String getReferralSource() {
		// Reports "pre-applied" when preferences mark the code as pre-filled and "manual"
		// otherwise; the value is sent as the detail of the success event.
		return PreferenceDataHelper.getInstance(getContext()).isReferralPreFilled() ?
				"pre-applied" : "manual";
	}

	@Override
	public void setLoading(boolean loading) {
		// While loading, the apply view shows the verifying label in a muted colour; otherwise it
		// shows the blue apply label.
		applyReferralView.setTextColor(ContextCompat
				.getColor(getContext(), loading ? R.color.black_10 : R.color.blue));
		applyReferralView.setText(loading ? R.string.referral_verifying : R.string.referral_apply);
	}

	@Override
	public void showTitle(String message) {
		// Failure path for a referral code. EDITABLE clears the message area, so the error text
		// must be set after the state change or it would be wiped.
		UiEventTracker.trackTap(getActivity(),
				getScreenName(), "referral_code_applied_invalid");
		setReferralState(ReferralState.EDITABLE);
		showReferralError(message, R.color.error);
		referralDivider.setBackgroundColor(getResources().getColor(R.color.error));
		UiEventTracker.trackTapWithDetails(getActivity(),
				"signup_page", "referral_code_applied_invalid", AppUtils.getReferEarnKey());
	}

	@Override
	public void showCountry(Country country) {
		// Stores a new Country built from the name, dial code and ISO code of the given one,
		// instead of the passed object itself.
		CountryManager.getInstance(getContext().getApplicationContext())
				.setSelectedCountry(new Country(country.getName(), country.getDialCode(), country.getIsoCode()));
	}

	private void showReferralError(String message, int color) {
		// Shared by the success, error and reset paths; the colour argument alone decides whether
		// the text reads as info or error.
		referralErrorView.setVisibility(View.VISIBLE);
		referralErrorView.setText(message);
		referralErrorView.setTextColor(ContextCompat.getColor(getContext(), color));
	}

	private void bindViews() {
		titleView = rootView.findViewById(R.id.title);
		truecallerLayout = rootView.findViewById(R.id.truecallerLayout);
		countryNameView = rootView.findViewById(R.id.countryName);

		phoneDivider = rootView.findViewById(R.id.phone_et_divider);

		nameLayout = rootView.findViewById(R.id.name_layout);
		flagImage = rootView.findViewById(R.id.flag_img);
		countryCodeText = rootView.findViewById(R.id.country_code_tv);
		phoneNumberInput = rootView.findViewById(R.id.phone_number_et);
		nameInput = rootView.findViewById(R.id.name_et);
		// The fragment itself watches the name field, so its onTextChanged clears the name error
		// on each edit.
		nameInput.addTextChangedListener(this);
		nameInput.requestFocus();
		submitView = rootView.findViewById(R.id.submitSignIn);
		whyPhoneView = rootView.findViewById(R.id.whyPhone);

		truecallerContainer = rootView.findViewById(R.id.truecaller);

		referralInput = rootView.findViewById(R.id.referral_et);
		haveReferralView = rootView.findViewById(R.id.have_referral);
		referralDivider = rootView.findViewById(R.id.referral_divider);
		referralErrorView = rootView.findViewById(R.id.referral_error);
		applyReferralView = rootView.findViewById(R.id.apply_referral);
		enterReferralLayout = rootView.findViewById(R.id.enter_referral_layout);
		referralLayout = rootView.findViewById(R.id.referral_layout);
		referralCloseIcon = rootView.findViewById(R.id.referral_et_close);

		scrollView = rootView.findViewById(R.id.scrollViewSignUp);
		tocView = rootView.findViewById(R.id.tvSignup_toc_2);
		showSignupView = rootView.findViewById(R.id.show_signup);
		backButtonView = rootView.findViewById(R.id.iv_signup_back);

		countryNameLayout = rootView.findViewById(R.id.country_name_layout);
		nameErrorView = rootView.findViewById(R.id.tv_signup_name_error);
		phoneErrorView = rootView.findViewById(R.id.tv_signup_phone_error);
		errorInfoView = rootView.findViewById(R.id.tv_signup_error_info);
		phoneNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The phone divider becomes thicker and switches to the focused colour while the
				// phone field has focus, and reverts when focus leaves.
				if (hasFocus) {
					phoneDivider.setBackgroundColor(ContextCompat.getColor(getContext(),
							R.color.signup_line_color_focused));
					setViewHeight(phoneDivider, getResources()
							.getDimensionPixelSize(R.dimen.line_height_focussed));
				} else {
					phoneDivider.setBackgroundColor(ContextCompat.getColor(getContext(),
							R.color.signup_line_color_unfocused));
					setViewHeight(phoneDivider, getResources()
							.getDimensionPixelSize(R.dimen.line_height_unfocussed));
				}
			}
		});
	}


	private void setViewHeight(View view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Changing the height only takes effect after the params are reassigned and a layout pass
		// is requested.
		params.height = height;
		view.setLayoutParams(params);
		view.invalidate();
		view.requestLayout();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.truecaller) {
			// clicks on the truecaller view are ignored
		} else if (id == R.id.country_name_layout) {
			// Tapping the country row calls the presenter's getPresenter; a list of countries
			// comes back through showCountries.
			presenter().getPresenter();
		} else if (id == R.id.submitSignIn) {
			submitSignup();
		} else if (id == R.id.whyPhone) {
			showWhyPhoneDialog();
		} else if (id == R.id.tv_signup_phone_error) {
			loginAndFinish();
		} else if (id == R.id.show_signup) {
			loginAndFinish();
		} else if (id == R.id.iv_signup_back) {
			getActivity().onBackPressed();
		}
	}

	private void showWhyPhoneDialog() {
		UiEventTracker.trackTap(getActivity().getApplicationContext(),
				getScreenName(), "why-phone", "");
		WhyPhoneDialog whyPhoneDialog = new WhyPhoneDialog();
		whyPhoneDialog.show(getChildFragmentManager(), whyPhoneDialog.getCanonicalClassName());
	}

	private void submitSignup() {
		UiEventTracker.trackTap(
				getContext(), "signup", "verify_using_otp", "");
		// The presenter's check takes the trimmed phone number and name. When it passes, the
		// parent is asked for phone permission and any typed referral code is saved as applied.
		// When it fails, validateInput is called with the same values.
		if (presenter().showFieldErrors(phoneNumberInput.getText()
				.toString()
				.trim(), nameInput.getText().toString().trim())) {
			((SignupFragment) getParentFragment()).requestPhonePermission();
			String referralCode = referralInput.getText().toString();
			// Only a non-empty code overwrites the stored code; the code is stored exactly as
			// typed, without uppercasing.
			if (!StringUtils.isNullOrEmpty(referralCode)) {
				UiEventTracker.trackTapWithDetails(getActivity(),
						"signup_page", "verify_using_otp_rcode", AppUtils.getReferEarnKey());
				Context applicationContext = getActivity().getApplicationContext();
				PreferenceDataHelper.getInstance(applicationContext).setReferralApplied(true);
				PreferenceDataHelper.getInstance(applicationContext).setReferralCode(referralCode);
			} else {
				UiEventTracker.trackTapWithDetails(getActivity(),
						"signup_page", "verify_using_otp", AppUtils.getReferEarnKey());
			}
		} else {
			presenter().validateInput(phoneNumberInput.getText()
					.toString()
					.trim(), nameInput.getText().toString().trim());
		}
	}

	private void loginAndFinish() {
		((BaseApplication) getActivity().getApplication())
				.launchAuth(phoneNumberInput.getText().toString(),
						nameInput.getText().toString(),
						DomainActions.LoginStep.LOGIN.ordinal(), false);
		getActivity().finish();
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Fired by edits to the name field; it clears the name error and hides the general error
		// line.
		nameErrorView.setText("");
		nameErrorView.setVisibility(View.GONE);
		errorInfoView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void hideLoading() {
		// Restores the "Why?" link that showKeyboard replaced with an error icon and disabled,
		// then clears the phone error and general error.
		whyPhoneView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		whyPhoneView.setText("Why?");
		whyPhoneView.setEnabled(true);
		whyPhoneView.setClickable(true);

		phoneErrorView.setText("");
		phoneErrorView.setVisibility(View.GONE);
		errorInfoView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showAddress(String url, String code, String isoCode, String dialCode) {
		// The flag image is loaded into the view with center crop, and the code and dialCode are
		// shown as text.
		Glide.with(this).load(url).centerCrop().into(flagImage);
		countryCodeText.setText(code);
		((SignupFragment) getParentFragment()).notifyActivity(isoCode);
		countryNameView.setText(dialCode);
		// The referral section is shown only when the ISO code is "IN", compared without case; for
		// every other country it is removed.
		if (isoCode.equalsIgnoreCase("IN")) {
			referralLayout.setVisibility(View.VISIBLE);
		} else {
			referralLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void showFieldErrors(String phoneNumber, String signupName) {
		((WelcomeView) getParentFragment()).showCredentials(phoneNumber, signupName);
		Country country = CountryManager.getInstance(getContext().getApplicationContext())
				.getSelectedCountry();
		presenter().sendOtp(phoneNumber, signupName, country);
		((WelcomeView) getParentFragment()).navigateNext();
		((SignupFragment) getParentFragment()).loginWithSignup(phoneNumber);
	}

	@Override
	public void showFullProfile(String profilePic, String name, String email, String cardFront, String cardBack) {
		// The signup event is logged only while attached. Its parameters come from stored JSON,
		// and it is sent with null parameters when nothing is stored.
		if (getActivity() != null) {
			String data = PreferenceDataHelper.getInstance(getContext()).getSignupEventData();
			Bundle param = null;
			if (!TextUtils.isEmpty(data)) {
				param = AppUtils.jsonToBundle(data);
			}
			((BaseApplication) getActivity().getApplication()).logEvent("Drarorex_SignUp", param);
		}
		SessionManager.getInstance(getContext()).registerSupportUser(profilePic, cardBack, true);
	}

	@Override
	public void setLoadingWithMessage(boolean b, String s) {
		// Any progress dialog is dismissed first. A true flag then hands s to the parent as a
		// preview login; false stores s as the token and fetches splash data with it.
		showDatePicker();
		if (b) {
			((SignupFragment) getParentFragment()).loginWithPreview(s);
		} else {
			SessionManager.getInstance(getContext()).storeToken(s);
			fetchSplashData(s, "", "");
		}
	}

	private void fetchSplashData(String filePath, String fileContent, String userToken) {
		SessionManager.getInstance(getContext()).saveSchoolInfo(filePath, fileContent, userToken);
		Retrofit splashRetrofit =
				ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext()));
		OnboardingRemoteResource
				splashRemoteResource = ApiClient.createService(OnboardingRemoteResource.class, splashRetrofit);
		// A stored session id is sent as "session_id=<id>", for example "abc" becomes
		// "session_id=abc". An empty or null id is sent unchanged.
		String student_details = PreferenceDataHelper.getInstance(getContext()).getSessionId();
		if (!TextUtils.isEmpty(student_details)) {
			student_details = "session_id=" + student_details;
		}

		splashRemoteResource.splashRequest(student_details, true, true)
				.enqueue(new Callback<SplashResponse>() {

					@Override
					public void onResponse(Call<SplashResponse> call, final Response<SplashResponse> response) {
						// Results that arrive after the view is gone are dropped, so no UI or
						// session work runs on a detached fragment.
						if (!isViewActive()) {
							return;
						}
						// A successful response with a header registers the user id, saves the
						// session and completes login. Any other response ends in the
						// service-unavailable snackbar.
						if (response.isSuccessful() && response.body().getHeader() != null) {
							SessionManager sessionManager = SessionManager.getInstance(getContext());
							sessionManager
									.registerSupportUser(response.body()
											.getHeader()
											.getUser()
											.getId(), "truecaller", false);
							sessionManager.saveUserSession(response.body().getHeader());
							((BaseApplication) getActivity()
									.getApplicationContext()).onLoginComplete((String) null);
						} else {
							finishSetup();
						}
					}

					@Override
					public void onFailure(Call<SplashResponse> call, final Throwable t) {
						if (!isViewActive()) {
							return;
						}
						// Network failures go through showHint, which shows the no-internet
						// message instead when there is no connection.
						showHint(getString(R.string.service_unavailable_message));
					}
				});

	}

	@Override
	public String getSelectedName() {
		// While editing, a non-empty uppercased input is stored and returned. Otherwise the stored
		// code is returned only if the applied flag is set, and "" in every remaining case.
		if (referralState.equals(ReferralState.EDITABLE)) {
			String text = referralInput.getText().toString().toUpperCase();
			if (!TextUtils.isEmpty(text)) {
				PreferenceDataHelper.getInstance(getContext()).setReferralCode(text);
				PreferenceDataHelper.getInstance(getContext()).setReferralApplied(true);
				return text;
			}
		} else if (PreferenceDataHelper.getInstance(getContext()).isReferralApplied()) {
			return PreferenceDataHelper.getInstance(getContext()).getReferralCode();
		}
		return "";
	}

	@Override
	public void clearTempData() {
		PreferenceDataHelper.getInstance(getContext()).setTempData("");
	}


	@Override
	public void showPreviousStep() {
		// Stored inviter details are parsed from JSON with Gson and passed to the presenter only
		// when the string is non-empty and parsing yields an object.
		String previewedData = PreferenceDataHelper.getInstance(getContext()).getInviterDetails();
		if (!StringUtils.isNullOrEmpty(previewedData)) {
			InviterDetailsModel previewedDataModel =
					new Gson().fromJson(previewedData, InviterDetailsModel.class);
			if (previewedDataModel != null) {
				presenter().logInviterDetails(previewedDataModel);
			}
		}
	}

	@Override
	public void onDetach2() {

	}

	@Override
	public void showCountries(ArrayList<Country> countries, int cachedPosition) {
		// The picker dialog opens only for a non-empty list. The fragment is its listener, so a
		// pick comes back through onCountrySelected.
		if (countries.size() > 0) {
			CountryPickerDialog countryPickerDialog = CountryPickerDialog.newInstance(countries, cachedPosition);
			countryPickerDialog.setListener(this);
			countryPickerDialog.show(getChildFragmentManager(), countryPickerDialog.getDialogName());
		}
	}

	@Override
	public void showStep(int maxLength) {
		// The phone field's maximum length follows the value given here, which is per country.
		AppUtils.setMaxLength(phoneNumberInput, maxLength);
	}

	@Override
	public void showSaveSuccess() {
		AppUtils.showKeyboard(getContext(), phoneNumberInput);
	}


	@Override
	public void showSaveFailure() {
		// Keeps the dialog so that showDatePicker can dismiss it later.
		progressDialog = AppUtils.showProgressDialog(getActivity());
	}

	@Override
	public void showDatePicker() {
		// Null-checked because nothing may have been shown yet.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void showHint(String title) {
		// The given text is shown only when the network is available; otherwise the no-internet
		// message replaces it.
		if (!AppUtils.isNetworkAvailable(getContext())) {
			showNoInternetError();
		} else {
			showSnackbar(title);
		}
	}

	@Override
	public void showGenderPicker() {
		// The string has 48 characters. Offsets 38 to 48 cover exactly "logging in" ("This phone
		// is already registered. Try " is 38 characters), so only that part is coloured and bold.
		String text = "This phone is already registered. Try " + "logging in";
		Spannable spannable = new SpannableString(text);
		StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
		spannable.setSpan(new ForegroundColorSpan(
						ContextCompat.getColor(getActivity(), R.color.blue_dark)),
				38, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(styleSpan, 38, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		phoneErrorView.setText(spannable);
		phoneErrorView.setVisibility(View.VISIBLE);
		// Makes the error text clickable, which routes it to loginAndFinish through onClick.
		phoneErrorView.setOnClickListener(this);
		phoneErrorView.setClickable(true);
		showGenericError();
	}

	@Override
	public void clearForm() {
		showGenericError();
		nameErrorView.setText("Please enter your name");
		nameErrorView.setVisibility(View.VISIBLE);
		// Shows the generic error together with the name-specific message.
		nameInput.setFocusable(true);
	}

	public void showGenericError() {
		errorInfoView.setText(getString(R.string.error_occured));
		errorInfoView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showKeyboard() {
		// The "Why?" link is replaced by a red info icon and disabled. hideLoading restores it on
		// the next edit of the phone number.
		whyPhoneView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_info, 0, 0, 0);
		whyPhoneView.setText("");
		whyPhoneView.setEnabled(false);

		phoneErrorView.setVisibility(View.VISIBLE);
		phoneErrorView.setText(getString(R.string.phone_no_error));
		// Not clickable, unlike the already-registered message, so this error does not lead to the
		// login flow.
		phoneErrorView.setClickable(false);
		showGenericError();
	}

	@Override
	public void showSubtitle(String title) {
		// The presenter gets the trimmed name first, then registerUser is called with the tracking
		// parameters, the given title and the "phone" source.
		presenter().showTitle(nameInput
				.getText()
				.toString()
				.trim());
		presenter().registerUser(AppUtils.getTrackingParams(getActivity(), true), title, "phone");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	public void submitNameAndPhone() {
		// Trimmed input is forwarded to the presenter's onPhoneSubmitted, the same trimming
		// submitSignup uses.
		String phoneNo = phoneNumberInput.getText().toString().trim();
		String name = nameInput.getText().toString().trim();
		presenter().onPhoneSubmitted(phoneNo, name);
	}

	@Override
	public void onCountrySelected(Country country) {
		// The picked country goes back through the presenter rather than being stored here
		// directly.
		presenter().showCountry(country);
	}


	public void showNoInternetError() {
		showSnackbar(getString(R.string.error_no_internet_connection_message));
	}

	@Override
	public void showSkip() {
		showSnackbar(getString(R.string.server_maintainance_message));
	}

	@Override
	public void finishSetup() {
		showSnackbar(getString(R.string.service_unavailable_message));
	}

	@Override
	public void showProgress(int progress) {
		((SignupFragment) getParentFragment()).saveSelectedPosition(progress);
	}


	@Override
	public String getScreenName() {
		return "signup_enter_phone_number";
	}


	@Override
	public AndroidInjector<Fragment> supportFragmentInjector() {
		return androidInjector;
	}

	/**
	 * HIDDEN shows only the "have a code" link. EDITABLE allows typing. VERIFYING and APPLIED lock
	 * the input and disable the apply view.
	 */
	public enum ReferralState {HIDDEN, EDITABLE, VERIFYING, APPLIED;}

	public void setReferralState(ReferralState state) {
		// Every state sets both the link's and the layout's visibility, so the result does not
		// depend on the previous state.
		referralState = state;
		switch (state) {
			case HIDDEN:
				haveReferralView.setVisibility(View.VISIBLE);
				enterReferralLayout.setVisibility(View.GONE);
				referralInput.setText("");
				// HIDDEN and EDITABLE both clear the stored code and applied flag; VERIFYING and
				// APPLIED leave preferences untouched.
				clearReferralPrefs();
				break;
			case EDITABLE:
				haveReferralView.setVisibility(View.GONE);
				enterReferralLayout.setVisibility(View.VISIBLE);
				focusReferralInput();
				clearReferralPrefs();
				setReferralMessage("APPLY", R.color.blue);
				applyReferralView.setClickable(true);
				showReferralError("", R.color.text_color_70);
				break;
			case VERIFYING:
				haveReferralView.setVisibility(View.GONE);
				enterReferralLayout.setVisibility(View.VISIBLE);
				setReferralEditable(false);
				setReferralMessage("VERIFYING", R.color.black_17);
				applyReferralView.setClickable(false);
				break;
			case APPLIED:
				haveReferralView.setVisibility(View.GONE);
				enterReferralLayout.setVisibility(View.VISIBLE);
				setReferralEditable(false);
				setReferralMessage("Applied", R.color.selected_green);
				applyReferralView.setClickable(false);
				break;
		}
	}

	private void focusReferralInput() {
		setReferralEditable(true);
		referralInput.requestFocus();
		int length = referralInput.getText().toString().trim().length();
		// The caret goes to the end of the trimmed text; for example "ABC" puts it at position 3.
		referralInput.setSelection(length);
	}

	public void setReferralMessage(String apply, int color) {
		applyReferralView.setText(apply);
		applyReferralView.setTextColor(getResources().getColor(color));
	}

	public void setReferralEditable(boolean editable) {
		// Clickable and both focus flags change together, so a locked field can be neither tapped
		// nor focused.
		referralInput.setClickable(editable);
		referralInput.setFocusable(editable);
		referralInput.setFocusableInTouchMode(editable);
	}

	public void clearReferralPrefs() {
		PreferenceDataHelper.getInstance(getContext()).setReferralApplied(false);
		PreferenceDataHelper.getInstance(getContext()).setReferralCode("");
	}

	private void showSnackbar(String message) {
		View view = getView();
		// The snackbar is shown only while the fragment is added, visible and has a view;
		// otherwise the message is dropped.
		if (isAdded() && isVisible() && view != null)
			Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
	}
}
