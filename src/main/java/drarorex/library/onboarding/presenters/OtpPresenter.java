/*
 * Drives phone-code sign-in against LoginAPIinterface. sendOtp and sendOtpForLogin request a code
 * and keep the verificationId the server returns, and resendOtp does the same through
 * sendVerificationSms with an OAuth header. verifyOtpLogin and verifyOtp then send that id back
 * with the code. The shared verificationId field links these calls: a verify that follows no
 * successful send, no showCodeLength call and no session fallback sends "0". Each callback returns
 * early once the view has detached, and otherwise hides loading and reports the outcome as text on
 * the LoginView.
 */
package drarorex.library.onboarding.presenters;

import androidx.collection.ArrayMap;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.auth.LoginAPIinterface;
import drarorex.library.auth.models.Country;
import drarorex.library.base.BasePresenter;
import drarorex.library.base.SessionManager;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;
import drarorex.library.onboarding.view.LoginView;
import drarorex.library.utils.StringUtils;

public class OtpPresenter extends BasePresenter<LoginView> {


	private final LoginAPIinterface apiService;
	private SessionManager session;
	/**
	 * Written by a successful send or resend, by showCodeLength and by the session fallback in
	 * verifyOtp; both verify calls read it and send it as text.
	 */
	private int verificationId;
	/**
	 * Supplies country_iso_code to the send, resend and verifyOtp requests.
	 */
	private Country country;

	public OtpPresenter(LoginAPIinterface apiService, SessionManager session, Country selectedCountry) {
		this.apiService = apiService;
		this.session = session;
		country = selectedCountry;
	}

	/**
	 * Sends the login code to the phone stored by the login flow, without the success text. Does
	 * nothing when no login phone is stored.
	 */
	public void sendOtp(String loginPhone) {
		if (!StringUtils.isEmpty(loginPhone)) {
			sendOtpForLogin(loginPhone, false);
		}
	}

	/**
	 * Shows loading and navigates before the request goes out, so the view moves on whether or not
	 * the request later succeeds. showMessage controls only the success text; the id is stored
	 * either way.
	 */
	public void sendOtpForLogin(String phone, boolean showMessage) {

		getView().showLoading();
		getView().navigateNext();

		HashMap<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("country_iso_code", country.getIsoCode());

		apiService.onboardingOtpLogin(map).enqueue(new Callback<SendVerificationSmsResponse>() {
			@Override
			public void onResponse(Call<SendVerificationSmsResponse> call, Response<SendVerificationSmsResponse> response) {

				if (!isViewAttached()) {
					return;
				}

				getView().hideLoading();
				// The id is replaced only when the body and its data are both present; otherwise
				// the earlier id stays and an error text is shown.
				if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
					if (showMessage) getView().showError("OTP has been sent!");
					verificationId = response.body().getData().getVerificationId();
				} else {
					getView().showError("Something went wrong!");
				}
			}

			@Override
			public void onFailure(Call<SendVerificationSmsResponse> call, Throwable t) {

				if (!isViewAttached()) {
					return;
				}

				getView().hideLoading();
				getView().showError("Something went wrong!");
			}
		});
	}

	/**
	 * Adds verification_id to the caller's map in place, so that map must be writable. On a
	 * success status the access token from the reply goes to showMessage.
	 */
	public void verifyOtpLogin(Map<String, String> map) {

		map.put("verification_id", String.valueOf(verificationId));

		getView().showLoading();
		getView().navigateNext();
		apiService.loginWithOtp(map).enqueue(new Callback<VerifySmsCodeResponse>() {
			@Override
			public void onResponse(Call<VerifySmsCodeResponse> call, Response<VerifySmsCodeResponse> response) {

				if (!isViewAttached()) {
					return;
				}

				getView().hideLoading();
				// The status is compared ignoring case, so "SUCCESS" also counts; a non-2xx reply
				// or any other status shows Invalid OTP.
				if (response.isSuccessful() && response.body() != null
						&& response.body().getStatus().equalsIgnoreCase("success"))

					getView().showMessage(response.body().getData().getAccessToken());
				else {
					getView().showHint("Invalid OTP");
				}
			}

			@Override
			public void onFailure(Call<VerifySmsCodeResponse> call, Throwable t) {

				if (!isViewAttached()) {
					return;
				}

				getView().hideLoading();
				getView().showError("Something went wrong");
			}
		});
	}


	/**
	 * An empty title takes every input except the code from the session: the phone from
	 * getDeviceToken, the token from getOauthToken and verificationId from getPoints. This
	 * overwrites any id from an earlier send.
	 */
	public void verifyOtp(String code, String providerDetails, String title) {
		if (StringUtils.isEmpty(title)) {
			title = session.getDeviceToken();
			providerDetails = session.getOauthToken();
			verificationId = session.getPoints();
		}
		String verification = code;

		// Validation runs before any loading or navigation. An empty code shows one hint and a
		// code shorter than 6 characters shows another, so "12345" stops here while "123456" goes
		// on.
		if (StringUtils.isEmpty(verification)) {
			getView().showHint("Field cannot be empty");
			return;
		} else if (verification.length() < 6) {
			getView().showHint("Invalid OTP");
			return;
		}

		getView().showLoading();
		getView().navigateNext();

		Map<String, String> otpMap = new ArrayMap<>(2);
		otpMap.put("phone", title);
		otpMap.put("verification_code", verification);
		otpMap.put("verification_id", String.valueOf(verificationId));
		otpMap.put("country_iso_code", country.getIsoCode());

		// Copied into a final local so the anonymous callback can pass the token used for this
		// call to showMessage on success.
		final String finalProviderDetails = providerDetails;
		apiService.verifySmsCode("OAuth " + providerDetails, otpMap).enqueue(new Callback<VerifySmsCodeResponse>() {
			@Override
			public void onResponse(Call<VerifySmsCodeResponse> call, Response<VerifySmsCodeResponse> response) {

				if (!isViewAttached()) {
					return;
				}

				getView().hideLoading();

				if (response.isSuccessful() && response.body() != null
						&& response.body().getStatus().equalsIgnoreCase("success"))
					getView().showMessage(finalProviderDetails);
				else {
					getView().showHint("Invalid OTP");
				}
			}

			@Override
			public void onFailure(Call<VerifySmsCodeResponse> call, Throwable t) {

				if (!isViewAttached()) {
					return;
				}

				getView().hideLoading();
				getView().showError("Something went wrong");
			}
		});
	}

	public void resendOtp(String dueMessage, String dueReason, boolean forceResend) {

		// An empty dueReason falls back to the session device token as the phone; dueMessage is
		// the token put in the OAuth header.
		String dueTitle = StringUtils.isEmpty(dueReason) ? session.getDeviceToken() : dueReason;
		String description = dueMessage;

		Map<String, String> job = new ArrayMap<>();
		job.put("send_otp", "1");
		job.put("phone", dueTitle);
		job.put("country_iso_code", country.getIsoCode() );

		getView().navigateNext();

		apiService.sendVerificationSms("OAuth " + description, job).enqueue(new Callback<SendVerificationSmsResponse>() {
			@Override
			public void onResponse(Call<SendVerificationSmsResponse> call, Response<SendVerificationSmsResponse> response) {

				if (!isViewAttached()) {
					return;
				}

				getView().hideLoading();
				// When forceResend is set, any 2xx reply shows the sent text even if the body has
				// no data. The id is stored and passed to showCodeLength only when data is
				// present.
				if (response.isSuccessful()) {
					if (forceResend) getView().showError("OTP has been sent!");
					if (response.body() != null && response.body().getData() != null) {
						verificationId = response.body().getData().getVerificationId();
						getView().showCodeLength(verificationId);
					}
				} else {
					getView().showError("Something went wrong");
				}
			}

			@Override
			public void onFailure(Call<SendVerificationSmsResponse> call, Throwable t) {

				if (!isViewAttached()) {
					return;
				}

				getView().hideLoading();
				getView().showError("Something went wrong");
			}
		});
	}

	/**
	 * Replaces the id that the next verify call will send.
	 */
	public void showCodeLength(int verificationId) {
		this.verificationId = verificationId;
	}




}
