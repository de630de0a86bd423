/*
 * Runs the phone step of sign-up on a ProfileSetupView. It starts from a default country, loads
 * the country list from the server and keeps the chosen country's name, dial code and ISO code.
 * Those values decide how numbers are validated and what goes into requests. A submitted number is
 * validated and then checked with checkPhone, whose result sets isNewUser and picks the next view
 * step; registerUser sends the signup. Invite-code lookups and inviter logging run through RxJava
 * on an io thread, and their results are observed on the main thread.
 */
package drarorex.library.onboarding.presenters;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import drarorex.library.auth.LoginAPIinterface;
import drarorex.library.auth.models.AuthResponse;
import drarorex.library.auth.models.BaseResponse;
import drarorex.library.auth.models.Country;
import drarorex.library.auth.models.CountryCodeListResponse;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.auth.models.PhoneCheckResult;
import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.referral.ReferCodeInfo;
import drarorex.library.domain.interactor.referral.ReferCodeInfoUseCase;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.view.ProfileSetupView;
import drarorex.library.referAndEarn.ReferAndEarnRepositoryImpl;
import drarorex.library.referAndEarn.ReferApiService;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;

public class PhoneLoginPresenter extends BasePresenter<ProfileSetupView> {

	private LoginAPIinterface apiService;
	private boolean isNewUser = true;
	/**
	 * name is set only by showTitle, and a phone signup sends whatever it holds, null if showTitle
	 * was never called.
	 */
	private String clientId, clientSecret, name;
	private int verificationId;
	private ArrayList<drarorex.library.auth.models.Country> countries = new ArrayList<>();
	/**
	 * Index into countries of the chosen country, kept in step by fetchCountryCodes and
	 * showCountry; it stays 0 until a match is found.
	 */
	private int selectedCountryIndex = 0;
	/**
	 * Defaults in use until the server or the user picks a country; the dial code drives both
	 * number validation and the phone length hint.
	 */
	private String countryName = "India", countryDialCode = "+91", countryIsoCode = "IN";
	public ReferCodeInfoUseCase inviteCodeInteractor;

	public PhoneLoginPresenter(LoginAPIinterface apiService, ReferApiService referApiService,
	                           PreferenceDataHelper preferenceDataHelper) {
		this.apiService = apiService;
		this.inviteCodeInteractor = new ReferCodeInfoUseCase(new ReferAndEarnRepositoryImpl(referApiService,
				preferenceDataHelper));
	}


	/**
	 * Shows the default country before the list is requested, so the view has a country before the
	 * network reply arrives. The hint here reflects the default; a fetched country can later
	 * change it through showCountry.
	 */
	@Override
	public void onStart() {
		super.onStart();
		getView().showCountry(new Country(countryName, countryDialCode, countryIsoCode));
		getView().onDetach2();
		fetchCountryCodes();
		updatePhoneLengthHint();
	}

	public void getPresenter() {
		getView().showCountries(countries, selectedCountryIndex);
	}

	public void updatePhoneLengthHint() {

		// Only the +91 dial code gets showStep(10); every other code calls showSaveSuccess
		// instead.
		if("+91".equalsIgnoreCase(countryDialCode)) {
			getView().showStep(10);
		} else {
			getView().showSaveSuccess();
		}


	}

	public void fetchCountryCodes() {

		apiService.getCountryCodes().enqueue(new Callback<CountryCodeListResponse>() {
			@Override
			public void onResponse(Call<CountryCodeListResponse> call, Response<CountryCodeListResponse> response) {

				if (!isViewAttached()) {
					return;
				}
				// On success the server list replaces countries wholesale. If the server also
				// names a country, its ISO code is looked up in that list: the last match wins,
				// and with no match the old index stays. showCountry then repeats the lookup and
				// updates the view. A failure leaves the defaults in place.
				if (response.isSuccessful() && response.body().getData() != null) {
					countries = (ArrayList<drarorex.library.auth.models.Country>) response.body().getData().getCountryList();
					if (response.body().getData().getCountry() != null) {

						for (int i = 0; i < countries.size(); i++) {
							if (countries.get(i).getIsoCode().equals(response.body().getData().getCountry().getIsoCode())) {
								selectedCountryIndex = i;
							}
						}
						showCountry(response.body().getData().getCountry());
					}
				}

			}

			@Override
			public void onFailure(Call<CountryCodeListResponse> call, Throwable t) {
				if (!isViewAttached()) {
					return;
				}
			}
		});


	}


	/**
	 * Returns true only when the number passes the country rule in showSubtitle and title is not
	 * empty; with +91, for example, an invalid number gives false whatever the title holds.
	 */
	public boolean showFieldErrors(String subtitle, String title) {
		if (showSubtitle(subtitle)) {
			return !StringUtils.isEmpty(title);
		} else {
			return false;
		}
	}


	/**
	 * Three outcomes: an invalid number calls showKeyboard, a valid number with an empty title
	 * calls clearForm, and both present calls hideLoading.
	 */
	public void validateInput(String subtitle, String title) {
		if (showSubtitle(subtitle)) {
			if (StringUtils.isEmpty(title)) {
				getView().clearForm();
			} else {
				getView().hideLoading();
			}
		} else {
			getView().showKeyboard();
		}
	}


	/**
	 * The view's getSelectedName is sent as referral_code when it is not empty. The phone fields
	 * are added to the caller's map in place, and only when titleField is "phone"; otherwise the
	 * map goes as given, and an empty map sends nothing.
	 */
	public void registerUser(Map<String, String> job, String title, String titleField) {
		String titleValue = null;
		if (isViewAttached()) {
			getView().showSaveFailure();
			titleValue = getView().getSelectedName();
		}

		if ("phone".equalsIgnoreCase(titleField)) {
			job.put("phone", title);
			job.put("country_iso_code", countryIsoCode);
			job.put("name", name);
			if (!StringUtils.isEmpty(titleValue)) {
				job.put("referral_code", titleValue);
			}
		}
		if (job.size() > 0) {
			apiService.signup(clientId, clientSecret, "signup", false, job).enqueue(new Callback<AuthResponse>() {
				@Override
				public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
					if (!isViewAttached()) {
						return;
					}

					getView().showDatePicker();
					// A 2xx reply reads the access token, name, email and user id from the body.
					// The token is paired with the typed phone for phone signups and with the
					// returned phone otherwise. Any non-2xx reply is reported as an already
					// registered phone.
					if (response.isSuccessful()) {
						String dueTitle = response.body().getData().getAccessToken();
						String description = response.body().getData().getName();
						String accessLevelTitle = response.body().getData().getEmail();
						getView().showFullProfile(response.body().getData().getUserId(), dueTitle, description,
								accessLevelTitle, titleField);
						if ("phone".equalsIgnoreCase(titleField)) {
							getView().showFieldErrors(dueTitle, title);
						} else {
							getView().showFieldErrors(dueTitle, response.body().getData().getPhone());
						}
						getView().showPreviousStep();

					} else {
						getView().showHint("Phone Already Registered.");
						getView().showGenderPicker();
					}
				}

				@Override
				public void onFailure(Call<AuthResponse> call, Throwable t) {

					if (!isViewAttached()) {
						return;
					}

					getView().showDatePicker();
					getView().showHint("Something went wrong");
				}
			});
		}
	}

	public void onPhoneSubmitted(String title, String phone) {
		if (showSubtitle(title)) {
			if (!StringUtils.isEmpty(phone)) {
				showMessage(title);
			} else {
				getView().clearForm();
			}
		} else {
			getView().showKeyboard();
		}
	}

	/**
	 * Validity depends on the dial code. +91 uses AppUtils.isValidPhoneNumber. +971 accepts any
	 * non-empty text of at most 10 characters, so "1234567890" passes and an 11-character string
	 * fails. Any other code accepts any non-empty text.
	 */
	private boolean showSubtitle(String title) {

		if("+91".equalsIgnoreCase(countryDialCode)) {
			return AppUtils.isValidPhoneNumber(title);
		} else if("+971".equalsIgnoreCase(countryDialCode)) {
			return !TextUtils.isEmpty(title) && title.length() <= 10;
		} else {
			return !StringUtils.isEmpty(title);
		}

	}

	public void showMessage(String title) {

		getView().showSaveFailure();

		// The server is asked about the number together with the country name, not the ISO code.
		apiService.checkPhone(title, countryName).enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

				if (!isViewAttached()) {
					return;
				}

				getView().showDatePicker();
				// A 200 status with isNewUser marks a new user. An existing user goes on if
				// registered or not blocked, so only a user who is both blocked and unregistered
				// gets showGenderPicker.
				if (response.isSuccessful() && response.body().getStatusCode() == 200) {
					PhoneCheckResult data = response.body().getData();
					if (data.isNewUser()) {
						isNewUser = true;
						getView().showSubtitle(title);
					} else {
						if (data.isRegistered() || !data.isBlocked()) {
							isNewUser = false;
							getView().showSubtitle(title);
						} else {
							getView().showGenderPicker();
						}
					}
				} else {
					try {
						// Error bodies are parsed as JSON: status_code 503 calls showSkip, 502
						// calls finishSetup, and anything else shows the message field. A body
						// that cannot be read or parsed shows the exception's message.
						JSONObject error = new JSONObject(response.errorBody().string());
						int statusCode = error.getInt("status_code");
						if (statusCode == 503) {
							getView().showSkip();
						} else if (statusCode == 502) {
							getView().finishSetup();
						} else {
							getView().showHint(error.getString("message"));
						}

					} catch (Exception e) {
						getView().showHint(e.getLocalizedMessage());
					}
				}

			}

			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {

				// With a null throwable nothing is shown.
				if (!isViewAttached() || t == null) {
					return;
				}

				getView().showDatePicker();
				getView().showHint(t.getLocalizedMessage());
			}
		});
	}

	public void showTitle(String title) {
		this.name = title;
	}


	/**
	 * The country is stored before updatePhoneLengthHint runs, because the hint reads
	 * countryDialCode. The index loop keeps the last entry with the same ISO code.
	 */
	public void showCountry(Country country) {

		countryName = country.getName();
		countryDialCode = country.getDialCode();
		countryIsoCode = country.getIsoCode();
		updatePhoneLengthHint();
		getView().showCountry(new drarorex.library.auth.models.Country(countryName, countryDialCode, countryIsoCode));
		getView().showAddress(country.getFlagUrl(), country.getDialCode(),
				country.getIsoCode(), country.getName());
		for (int i = 0; i < countries.size(); i++) {
			if (countries.get(i).getIsoCode().equals(countryIsoCode)) {
				selectedCountryIndex = i;
			}
		}
	}

	public void showHint(String inviteCode) {

		// Loading is turned on in both branches; an empty code shows the Enter invite code title
		// without making a request.
		getView().setLoading(true);

		if (StringUtils.isEmpty(inviteCode)) {
			getView().showTitle("Enter invite code");
		} else  {

			inviteCodeInteractor.execute(inviteCode)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer() {
						@Override
						public void accept(Object o) throws Exception {
							handleReferCodeInfo((ReferCodeInfo) o);
						}

						public void handleReferCodeInfo(ReferCodeInfo referCodeInfo) throws Exception {
							// Results that arrive after the view is gone or inactive are dropped.
							// A found code shows its name, and any error shows Invalid invite
							// code.
							if (getView() == null || !getView().isViewActive()) {
								return;
							}
							String infoName = referCodeInfo.getName();
							getView().showMessage(infoName);
						}
					}, new Consumer() {
						@Override
						public void accept(Object o) throws Exception {
							handleInviteError((Throwable) o);
						}

						public void handleInviteError(Throwable throwable) throws Exception {

							if (getView() == null || !getView().isViewActive()) return;

							getView().showTitle("Invalid invite code");
						}
					});



		}
	}

	/**
	 * Uses the country passed in, not the stored one, and puts the token in an OAuth header. On a
	 * 2xx reply with data, the new verificationId is stored and passed to showProgress.
	 */
	public void sendOtp(String token, String phone, Country country) {

		Map<String, String> job = new ArrayMap<>();
		job.put("send_otp", "1");
		job.put("phone", phone);
		job.put("country_iso_code", country.getIsoCode() );

		apiService.sendVerificationSms("OAuth " + token, job).enqueue(new Callback<SendVerificationSmsResponse>() {
			@Override
			public void onResponse(Call<SendVerificationSmsResponse> call, Response<SendVerificationSmsResponse> response) {

				if (!isViewAttached()) return;

				if(response.isSuccessful()) {

					if(response.body().getData() != null) {
						verificationId = response.body().getData().getVerificationId();
						getView().showProgress(verificationId);
					}

				} else {
					getView().showHint("Something went wrong");
				}

			}

			@Override
			public void onFailure(Call<SendVerificationSmsResponse> call, Throwable t) {

				if (!isViewAttached()) return;

				getView().showHint("Send Verification Failed");
			}
		});
	}

	public void logInviterDetails(InviterDetailsModel inviterDetailsModel) {

		// A null model sends nothing. The inviter fields are sent as read, with new_signup fixed
		// to true. A reply with status 200 calls clearTempData, and errors are only logged to
		// Crashlytics, never shown.
		if (inviterDetailsModel == null) {
			return;
		}

		Map<String, String> inviterDetailMap = new HashMap<>();
		inviterDetailMap.put("medium", inviterDetailsModel.getInviterMedium());
		inviterDetailMap.put("inviter", inviterDetailsModel.getInviterId());
		inviterDetailMap.put("source", inviterDetailsModel.getInviterSource());
		inviterDetailMap.put("feature", inviterDetailsModel.getInviterFeature());
		inviterDetailMap.put("new_signup", "true");

		apiService.logInviterDetails(inviterDetailMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer() {
					@Override
					public void accept(Object o) throws Exception {
						handleDetails((LogInviterDetails) o);
					}

					public void handleDetails(LogInviterDetails logInviterDetails) throws Exception {

						if (!isViewAttached()) {
							return;
						}

						if (logInviterDetails.getStatusCode() == 200) {
							getView().clearTempData();
						}
					}
				}, new Consumer() {
					@Override
					public void accept(Object o) throws Exception {
						handleError((Throwable) o);
					}

					public void handleError(Throwable throwable) throws Exception {
						Crashlytics.logException(throwable);
					}
				});

	}
}
