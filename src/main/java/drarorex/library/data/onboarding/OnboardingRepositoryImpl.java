/*
 * Implements the onboarding interactor by splitting its calls between local preference storage and
 * a remote API service. Setters wrap preference writes in Completable actions that run only on
 * subscription. Most getters read preferences at once and wrap the value in Single.just, putting
 * empty strings or false in place of nulls. Request methods forward parameters to the API service,
 * often after building Cookie and Authorization headers from a session id and access token and
 * turning null id lists into empty ones. A bundled testimonial JSON asset is rotated through,
 * using an index kept in preferences.
 */
package drarorex.library.data.onboarding;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.auth.models.AuthResponse;
import drarorex.library.auth.models.CheckPhoneResponse;
import drarorex.library.auth.models.Country;
import drarorex.library.auth.models.CountryCodeList;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.data.onboarding.services.OnboardingAPIService;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.PlaceRepository;
import drarorex.library.domain.interactor.auth.LoginParams;
import drarorex.library.domain.interactor.auth.token.LoginPasswordResponse;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.ResponseData;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.onboarding.models.FlagModel;
import drarorex.library.domain.interactor.onboarding.models.NextPageResponse;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.onboarding.models.PlaceSearchCountry;
import drarorex.library.domain.interactor.onboarding.models.RequestMaps;
import drarorex.library.domain.interactor.onboarding.models.SubjectResponseData;
import drarorex.library.domain.interactor.onboarding.models.Testimonial;
import drarorex.library.domain.interactor.onboarding.models.Testimonials;
import drarorex.library.domain.interactor.school.SchoolData;
import drarorex.library.onboarding.models.FinishChangeClassResponse;
import drarorex.library.onboarding.models.FinishOnboardingResponse;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.SplashResponse;
import drarorex.library.onboarding.models.StartOnboardingResponse;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;
import drarorex.library.onboarding.school.SchoolsResponse;
import drarorex.library.response.BaseResponse;
import drarorex.library.utils.AssetReader;
import drarorex.library.utils.StringUtils;

/**
 * All dependencies come through the constructor and are final; the class keeps no other state, so
 * every persisted value lives in the preference helper.
 */
public final class OnboardingRepositoryImpl implements OnboardingInteractor {
	/**
	 * Target of every remote call except place search.
	 */
	private final OnboardingAPIService onboardingApiService;
	/**
	 * Used only by fetchPlaces.
	 */
	private final PlaceRepository placeProvider;
	/**
	 * Backing store for all local reads and writes, including the testimonial rotation index.
	 */
	private final PreferenceDataHelper preferenceDataHelper;
	/**
	 * Parses stored JSON and the testimonial asset; the two Completable JSON writes use a fresh
	 * default Gson instead.
	 */
	private final Gson gson;
	/**
	 * Source of the bundled testimonial JSON read by getOnboardingConfig.
	 */
	private final AssetReader assetsProvider;

	/**
	 * Each argument is checked for null before assignment, so a missing dependency fails at
	 * construction with the parameter's name rather than on first use.
	 */
	public OnboardingRepositoryImpl(OnboardingAPIService onBoardingApiService, PlaceRepository placeProvider,
	                                PreferenceDataHelper preferenceDataHelper, Gson gson, AssetReader assetsProvider) {
		Intrinsics.checkParameterIsNotNull(onBoardingApiService, "onBoardingApiService");
		Intrinsics.checkParameterIsNotNull(placeProvider, "placeProvider");
		Intrinsics.checkParameterIsNotNull(preferenceDataHelper, "preferenceDataHelper");
		Intrinsics.checkParameterIsNotNull(gson, "gson");
		Intrinsics.checkParameterIsNotNull(assetsProvider, "assetsProvider");
		this.onboardingApiService = onBoardingApiService;
		this.placeProvider = placeProvider;
		this.preferenceDataHelper = preferenceDataHelper;
		this.gson = gson;
		this.assetsProvider = assetsProvider;
	}

	@Override
	public Completable saveSplashFlag(final Boolean status) {
		// The write is deferred until subscription, so calling this without subscribing stores
		// nothing.
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// A null status is stored as false.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setSplashFlag(status != null ? status.booleanValue() : false);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…tatus ?: false)\n        }");
		return location;
	}

	@Override
	public Completable saveVerified(final Boolean status) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// Same deferred write; a null status again becomes false.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setVerified(status != null ? status.booleanValue() : false);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…tatus ?: false)\n        }");
		return location;
	}

	@Override
	public Single<Boolean> isSplashShown() {
		// The flag is read at call time, not at subscription, because Single.just takes a value
		// that is already computed.
		Single single = Single.just(Boolean.valueOf(this.preferenceDataHelper.isSmsVerified()));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDataHelper.isSmsVerified)");
		return single;
	}

	@Override
	public Single<String> getSessionToken() {
		// Emits the stored referrer, or an empty string when none is saved, so subscribers never
		// get null.
		String location = this.preferenceDataHelper.getReferrer();
		Single single = Single.just(location != null ? location : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDataHelper.referrer ?: \"\")");
		return single;
	}

	@Override
	public Single<String> getUserId() {
		// Emits the stored access token, empty when absent; savePhone writes this value.
		String location = this.preferenceDataHelper.getAccessToken();
		Single single = Single.just(location != null ? location : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…Helper.accessToken ?: \"\")");
		return single;
	}

	@Override
	public Single<String> getPhone() {
		// Emits the stored phone, or an empty string when absent.
		String location = this.preferenceDataHelper.getPhone();
		Single single = Single.just(location != null ? location : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDataHelper.phone ?: \"\")");
		return single;
	}

	@Override
	public Completable saveSessionToken(final String sessionId) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// Stores the argument through setUserPhone when subscribed.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setUserPhone(sessionId);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…serPhone(phone)\n        }");
		return location;
	}

	@Override
	public Completable saveUser(final InviterDetailsModel user) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// Serializes with a new default Gson, while getUserProfile reads it back with the
				// injected gson, so custom settings on the injected instance do not shape the
				// stored text.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setInviterDetails((new Gson()).toJson(user));
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…toJson(inviter)\n        }");
		return location;
	}

	@Override
	public Single<InviterDetailsModel> getUserProfile() {
		Single single = Single.just(this.gson.fromJson(this.preferenceDataHelper.getInviterDetails(), InviterDetailsModel.class));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(\n           …etailsModel::class.java))");
		return single;
	}

	@Override
	public Single<Boolean> isVerified() {
		// Emits the referrer-code-applied flag as read at call time.
		Single single = Single.just(Boolean.valueOf(this.preferenceDataHelper.isReferrerCodeApplied()));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…erCodeApplied() ?: false)");
		return single;
	}

	@Override
	public Single<String> getSchool() {
		// Emits the stored referral code, or an empty string; saveMobile writes this value.
		String location = this.preferenceDataHelper.getReferralCode();
		Single single = Single.just(location != null ? location : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…elper.referralCode ?: \"\")");
		return single;
	}

	@Override
	public Completable saveMobile(final String uuid) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// Persists the argument as the referral code on subscription.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setReferralCode(uuid);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…e = referalcode\n        }");
		return location;
	}

	@Override
	public Completable saveNotifications(final Boolean applied) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// The Boolean is handed to the helper as is, so null is not turned into false here
				// the way the status setters do it.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setReferApplied(applied);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {… referalApplied\n        }");
		return location;
	}

	@Override
	public Single<Boolean> hasSchool() {
		Boolean location = this.preferenceDataHelper.getReferApplied();
		// A missing flag reads as false.
		Single single = Single.just(location != null ? location : Boolean.valueOf(false));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…er.referApplied ?: false)");
		return single;
	}

	@Override
	public Completable saveCountry(final Country country) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// Stores the country as JSON; getCountry and getLastScreen both parse this same
				// string.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setCountry((new Gson()).toJson(country));
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…Json(mCountry))\n        }");
		return location;
	}

	@Override
	public Single<Country> getCountry() {
		Country storedCountry = null;
		Object parsed = this.gson.fromJson(this.preferenceDataHelper.getCountry(), Country.class);

		// When nothing parses to a Country, storedCountry stays null, since null instanceof
		// Country is false, and an error Single is returned instead of a value.
		if (parsed instanceof Country) {
			storedCountry = (Country) parsed;
		}

		Country country = storedCountry;
		if (country != null) {
			Single single = Single.just(country);
			Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(country)");
			return single;
		} else {
			Single error = Single.error(new Throwable("country null"));
			Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"country null\"))");
			return error;
		}
	}

	@Override
	public Single<String> getLastScreen() {
		Country storedCountry = null;
		Object parsed = this.gson.fromJson(this.preferenceDataHelper.getCountry(), Country.class);
		if (parsed instanceof Country) {
			storedCountry = (Country) parsed;
		}
		Country country = storedCountry;
		// With no stored country or no ISO code the result is an empty string rather than an
		// error, unlike getCountry.
		String isoCode = country != null ? country.getIsoCode() : null;
		Single single = Single.just(isoCode != null ? isoCode : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(country?.isoCode ?: \"\")");
		return single;
	}

	@Override
	public Single<String> getBoard() {
		// Emits the stored onboarding session id, or an empty string; fetchSplash reads the same
		// value for its cookie.
		String location = this.preferenceDataHelper.getOnBoardingSessionId();
		Single single = Single.just(location != null ? location : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…nBoardingSessionId ?: \"\")");
		return single;
	}

	@Override
	public Completable saveName(final String uuid) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// Persists the argument as the onboarding session id on subscription; fetchSplash
				// later sends whatever is stored here.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setOnBoardingSessionId(uuid);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…onId(sessionId)\n        }");
		return location;
	}

	@Override
	public Completable savePhone(final String uuid) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				// Persists the argument as the access token; getUserId and isLoginRequired read it
				// back.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setAccessToken(uuid);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…essToken(token)\n        }");
		return location;
	}

	@Override
	public Single<Boolean> isOnboardingDone() {
		Single single = Single.just(Boolean.valueOf(this.preferenceDataHelper.isFromTrueCaller()));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDataHelper.isFromTrueCaller)");
		return single;
	}

	@Override
	public Single<StartOnboardingResponse> startOnboarding(RequestMaps params) {
		Intrinsics.checkParameterIsNotNull(params, "params");
		// The caller prepares both the header and the query maps; no headers are added here.
		return this.onboardingApiService.startOnboarding(params.getHeaderMap(), params.getQueryMap());
	}

	@Override
	public void updateLatestOnboarding(Boolean latestOnboarding) {
		// Writes at once on the calling thread, unlike the Completable setters.
		this.preferenceDataHelper.saveLatestOnboarding(latestOnboarding);
	}

	@Override
	public Single<StartOnboardingResponse> getStartOnboarding() {
		return this.onboardingApiService.startClassChanging();
	}

	@Override
	public Single<FinishOnboardingResponse> finishOnboarding(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		// When StringUtils.isEmpty reports the session id empty, an error Single is returned and
		// no request is made.
		if (StringUtils.isEmpty(paramModel.getSessionId())) {
			Single error = Single.error(new Throwable("session id can't be null"));
			Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"…ssion id can't be null\"))");
			return error;
		} else {
			// Each header is added only for a non-empty value; for example session id abc with a
			// null token yields only Cookie: session_id=abc.
			Map headers = (Map) (new HashMap());
			CharSequence sessionId = (CharSequence) paramModel.getSessionId();
			boolean sessionEmpty;

			if (sessionId != null && sessionId.length() != 0) {
				sessionEmpty = false;
			} else {
				sessionEmpty = true;
			}

			if (!sessionEmpty) {
				headers.put("Cookie", "session_id=" + paramModel.getSessionId());
			}

			CharSequence accessToken = (CharSequence) paramModel.getAccessToken();
			boolean tokenEmpty;

			if (accessToken != null && accessToken.length() != 0) {
				tokenEmpty = false;
			} else {
				tokenEmpty = true;
			}

			// The access token is optional here, while the session id is required above.
			if (!tokenEmpty) {
				headers.put("Authorization", "OAuth " + paramModel.getAccessToken());
			}
			OnboardingAPIService service = this.onboardingApiService;
			Map requestHeaders = headers;
			List examIds = paramModel.getExamIds();
			// Null id lists become empty lists, so the service always gets a list.
			List examIdList = examIds != null ? examIds : CollectionsKt.emptyList();
			List purposeIds = paramModel.getPurposeIds();

			return service.finishOnboarding(requestHeaders, examIdList, purposeIds != null ? purposeIds : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
		}
	}

	@Override
	public Single<FinishOnboardingResponse> finishOnboardingSubjects(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		// Sends no session or auth headers, and adds subject ids; each null id list becomes an
		// empty list.
		OnboardingAPIService service = this.onboardingApiService;
		List examIds = paramModel.getExamIds();
		List examIdList = examIds != null ? examIds : CollectionsKt.emptyList();
		List purposeIds = paramModel.getPurposeIds();
		List purposeIdList = purposeIds != null ? purposeIds : CollectionsKt.emptyList();
		List subjectIds = paramModel.getSubjectIds();

		return service.changeSyllabus(examIdList, purposeIdList, subjectIds != null ? subjectIds : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
	}


	@Override
	public Single<Location> saveLocation(Map<String, String> paramMap) {
		Intrinsics.checkParameterIsNotNull(paramMap, "paramMap");
		return this.onboardingApiService.fetchPlaceId(paramMap);
	}

	@Override
	public Single<Boolean> isLoginRequired() {
		// True only when both the access token and the user id are non-empty; TextUtils.isEmpty
		// treats null as empty, so either value missing gives false.
		Single single = Single.just(Boolean.valueOf(!TextUtils.isEmpty((CharSequence) this.preferenceDataHelper.getAccessToken()) && !TextUtils.isEmpty((CharSequence) this.preferenceDataHelper.getUserId())));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(!TextUtils.i…erenceDataHelper.userId))");
		return single;
	}

	@Override
	public Single<SplashResponse> fetchSplash(FlagModel paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		// The cookie comes from the stored onboarding session id, not from the parameter, and is
		// left out when that id is empty.
		Map headers = (Map) (new HashMap());
		CharSequence sessionId = (CharSequence) this.preferenceDataHelper.getOnBoardingSessionId();
		boolean sessionEmpty;

		if (sessionId != null && sessionId.length() != 0) {
			sessionEmpty = false;
		} else {
			sessionEmpty = true;
		}

		if (!sessionEmpty) {
			headers.put("Cookie", "session_id=" + this.preferenceDataHelper.getOnBoardingSessionId());
		}

		Map requestHeaders = headers;
		// Both flag values are added as extra headers after the cookie, whatever they hold.
		requestHeaders.put("INCLUDE-HEADER-COURSE", paramModel.getVisible());
		requestHeaders.put("INCLUDE-HEADER-USER", paramModel.getEnabled());
		return this.onboardingApiService.splashRequest(requestHeaders);
	}

	@Override
	public void clearFlag(Boolean paramModel) {
		// Only an argument equal to true stores true; false and null both store false.
		this.preferenceDataHelper.setFlag(Boolean.valueOf(Intrinsics.areEqual(paramModel, Boolean.valueOf(true))));
	}

	@Override
	public Single<Object> submitForm(Map<String, String> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");
		// Example: {session_id: s1, access_token: t1, lat: 12} gives the headers Cookie:
		// session_id=s1 and Authorization: OAuth t1 and the fields {lat: 12}.
		Map headers = (Map) (new HashMap());
		Map fields = (Map) (new HashMap());

		// Session id and access token go into headers, everything else is sent as a field
		for (Map.Entry entry : params.entrySet()) {
			// Keys are compared exactly, so a key spelled Session_Id would be sent as a field.
			if (((String) entry.getKey()).equals("session_id")) {
				headers.put("Cookie", "session_id=" + (String) entry.getValue());
			} else if (((String) entry.getKey()).equals("access_token")) {
				headers.put("Authorization", "OAuth " + (String) entry.getValue());
			} else {
				fields.put(entry.getKey(), entry.getValue());
			}
		}

		// The header map is empty when neither special key was present.
		return this.onboardingApiService.sendGPSLocation(headers, fields);
	}

	@Override
	public Single<BaseResponse<SubjectResponseData>> fetchSubjectsData(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");

		// The id lists go through as given, without the empty-list substitution the finish methods
		// use, so nulls reach the service.
		return this.onboardingApiService.getSubjects((Map) paramModel.getParams(), paramModel.getPurposeIds(), paramModel.getExamIds());
	}

	@Override
	public Single<FinishOnboardingResponse> finishClassSelection(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map headers = (Map) (new HashMap());
		// Headers are built only when isOnboarding equals true; false or null skips the session id
		// check and sends an empty header map.
		Boolean isOnboarding = paramModel.isOnboarding();
		if (Intrinsics.areEqual(isOnboarding, Boolean.valueOf(true))) {
			if (StringUtils.isEmpty(paramModel.getSessionId())) {
				Single error = Single.error(new Throwable("session id can't be null"));
				Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"…ssion id can't be null\"))");
				return error;
			}
			boolean sessionEmpty;
			CharSequence sessionId = (CharSequence) paramModel.getSessionId();
			if (sessionId != null && sessionId.length() != 0) {
				sessionEmpty = false;
			} else {
				sessionEmpty = true;
			}

			if (!sessionEmpty) {
				headers.put("Cookie", "session_id=" + paramModel.getSessionId());
			}
			CharSequence accessToken = (CharSequence) paramModel.getAccessToken();
			boolean tokenEmpty;

			if (accessToken != null && accessToken.length() != 0) {
				tokenEmpty = false;
			} else {
				tokenEmpty = true;
			}

			if (!tokenEmpty) {
				headers.put("Authorization", "OAuth " + paramModel.getAccessToken());
			}
		}
		OnboardingAPIService service = this.onboardingApiService;
		Map requestHeaders = headers;
		List examIds = paramModel.getExamIds();
		List examIdList = examIds != null ? examIds : CollectionsKt.emptyList();
		List purposeIds = paramModel.getPurposeIds();

		// Both modes use this same endpoint; only the headers differ.
		return service.finishOnboardingAndGetSyllabusDetails(requestHeaders, examIdList, purposeIds != null ? purposeIds : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
	}

	@Override
	public Single<FinishChangeClassResponse> finishChangeClass(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");

		return this.onboardingApiService.finishChangeClass((Map) paramModel.getParams());
	}

	@Override
	public Single<Location> fetchLocation(Map<String, ? extends Object> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");

		// The cast only changes the static type; the same map instance is passed on.
		return this.onboardingApiService.fetchSchoolsList((Map<String, Object>) params);
	}

	@Override
	public Single<Location> fetchSelectedLocation(Map<String, ? extends Object> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");

		return this.onboardingApiService.fetchSchoolsListNearByLocation((Map<String, Object>) params);
	}

	@Override
	public Single<SchoolsResponse> fetchClassDetails(Map<String, String> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");
		return this.onboardingApiService.getSchoolsFromDrarorex(params);
	}

	@Override
	public Single<BaseResponse<CountryCodeList>> fetchClassSelection() {
		return this.onboardingApiService.getCountryCodes();
	}

	@Override
	public Single<CheckPhoneResponse> fetchProfile(Map<String, String> data) {
		Intrinsics.checkParameterIsNotNull(data, "data");

		return this.onboardingApiService.checkPhone(data);
	}

	@Override
	public Single<AuthResponse> signUp(AuthParamsRequest paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		// No location is known at sign-up, so the lat and lng headers are left out; the request type
		// goes as the event, and the answer includes the new user.
		return this.onboardingApiService.signup(null, null, paramModel.getRequestType(), true, paramModel.getParams());
	}

	@Override
	public Single<SendVerificationSmsResponse> sendVerificationSms(AuthParamsRequest paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		return this.onboardingApiService.sendVerificationSms(paramModel.getAuthToken(), paramModel.getParams());
	}

	@Override
	public Single<VerifySmsCodeResponse> verifySmsCode(AuthParamsRequest paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		return this.onboardingApiService.verifySmsCode(paramModel.getAuthToken(), paramModel.getParams());
	}

	@Override
	public Single<SendVerificationSmsResponse> resendSms(Map<String, String> data) {
		Intrinsics.checkParameterIsNotNull(data, "data");

		return this.onboardingApiService.otpVerification(data);
	}

	@Override
	public Single<VerifySmsCodeResponse> verifyOtp(Map<String, String> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");
		return this.onboardingApiService.loginWithOtp(params);
	}

	@Override
	public Single<LogInviterDetails> fetchSchoolDetails(Map<String, ? extends Object> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");

		return this.onboardingApiService.logInviterDetails((Map<String, Object>) params);
	}

	@Override
	public Single<List<Place>> fetchPlaces(PlaceSearchCountry request) {
		Intrinsics.checkParameterIsNotNull(request, "request");
		// The only call served by the place repository instead of the API service.
		return this.placeProvider.getPlaces(request);
	}

	@Override
	public Single<BaseResponse<NextPageResponse>> fetchClassSubjects(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map headers = (Map) (new HashMap());
		Boolean isOnboarding = paramModel.isOnboarding();

		// In onboarding mode the session id is required and headers are built as in
		// finishOnboarding; otherwise the change-syllabus page is requested with empty headers and
		// with subject ids included.
		if (Intrinsics.areEqual(isOnboarding, Boolean.valueOf(true))) {
			if (StringUtils.isEmpty(paramModel.getSessionId())) {
				Single error = Single.error(new Throwable("session id can't be null"));
				Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"…ssion id can't be null\"))");
				return error;
			}

			boolean sessionEmpty;
			CharSequence sessionId = (CharSequence) paramModel.getSessionId();
			if (sessionId != null && sessionId.length() != 0) {
				sessionEmpty = false;
			} else {
				sessionEmpty = true;
			}

			if (!sessionEmpty) {
				headers.put("Cookie", "session_id=" + paramModel.getSessionId());
			}

			Map authHeaders = headers;
			CharSequence accessToken = (CharSequence) paramModel.getAccessToken();
			boolean tokenEmpty;

			if (accessToken != null && accessToken.length() != 0) {
				tokenEmpty = false;
			} else {
				tokenEmpty = true;
			}

			if (!tokenEmpty) {
				authHeaders.put("Authorization", "OAuth " + paramModel.getAccessToken());
			}

			OnboardingAPIService service = this.onboardingApiService;
			headers = authHeaders;
			List examIds = paramModel.getExamIds();
			List examIdList = examIds != null ? examIds : CollectionsKt.emptyList();
			List purposeIds = paramModel.getPurposeIds();

			// Session and auth headers, plus exam and purpose ids with nulls turned into empty
			// lists, go to the onboarding next-page endpoint.
			return service.getNextPageOnboarding(headers, examIdList, purposeIds != null ? purposeIds : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
		} else {
			OnboardingAPIService service = this.onboardingApiService;
			Map requestHeaders = headers;
			List examIds = paramModel.getExamIds();
			List examIdList = examIds != null ? examIds : CollectionsKt.emptyList();
			List purposeIds = paramModel.getPurposeIds();
			List purposeIdList = purposeIds != null ? purposeIds : CollectionsKt.emptyList();
			List subjectIds = paramModel.getSubjectIds();

			// Non-onboarding path: headers stay empty and subject ids are added, each null list
			// becoming empty.
			return service.getNextPageChangeSyllabus(requestHeaders, examIdList, purposeIdList, subjectIds != null ? subjectIds : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());

		}
	}

	@Override
	public Single<BaseResponse<NextPageResponse>> fetchSubjectList(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map headers = (Map) (new HashMap());
		return this.onboardingApiService.getNextPageChangeClass((Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
	}

	@Override
	public Single<BaseResponse<Object>> fetchUserState(LoginParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map headers = (Map) (new HashMap());
		// The device id is sent as the OAuth token in the Authorization header, and only when it
		// is non-empty.
		CharSequence deviceId = (CharSequence) paramModel.getDeviceId();
		boolean tokenEmpty;

		if (deviceId != null && deviceId.length() != 0) {
			tokenEmpty = false;
		} else {
			tokenEmpty = true;
		}

		if (!tokenEmpty) {
			headers.put("Authorization", "OAuth " + paramModel.getDeviceId());
		}

		Map<String, String> body = (Map) (new HashMap());

		// Both password fields get the same getCountryCode value, so they always match.
		body.put("new_password", paramModel.getCountryCode());
		body.put("retype_password", paramModel.getCountryCode());

		return this.onboardingApiService.resetPassword(headers, body);
	}

	@Override
	public Single<LoginPasswordResponse> fetchSubjectData(LoginParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		// A null extra-params map gives an error Single before any request.
		if (paramModel.getExtraParams() == null) {
			Single error = Single.error(new Throwable("map cant be null"));
			Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"map cant be null\"))");
			return error;
		} else {
			OnboardingAPIService service = this.onboardingApiService;
			Map<String, String> extraParams = paramModel.getExtraParams();
			if (extraParams == null) {
				Intrinsics.throwNpe();
			}

			return service.passwordLogin(extraParams);
		}
	}

	@Override
	public Single<Testimonial> getOnboardingConfig() {
		// The asset is read and parsed again on every call; nothing is cached between calls.
		String json = this.assetsProvider.readAsset("json/testimonial.json");
		Testimonials testimonials = this.gson.fromJson(json, Testimonials.class);

		if (testimonials != null && !testimonials.getTestimonials().isEmpty()) {
			// Cycle through the bundled testimonials, starting over after the last one
			int index = this.preferenceDataHelper.getTestimonialIndex();
			// Example with 3 testimonials: a stored index of 3 wraps to 0, item 0 is emitted and 1
			// is stored; the next call emits item 1 and stores 2.
			if (index >= testimonials.getTestimonials().size()) {
				index = 0;
			}

			int currentIndex = index;
			// The next index is saved at call time, so the rotation advances even if the returned
			// Single is never subscribed.
			this.preferenceDataHelper.setTestimonialIndex(index + 1);
			Single single = Single.just(testimonials.getTestimonials().get(currentIndex));
			Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(testimonials.testimonials[index])");
			return single;

		} else {
			// A null parse result or an empty list gives this error.
			Single error = Single.error(new Throwable("Testimonial not found"));
			Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"Testimonial not found\"))");
			return error;
		}
	}

	@Override
	public Completable saveEmail(final String email) {
		return new CompletableFromAction(new Action() {
			@Override
			public final void run() {
				// A null email skips the write, yet the Completable still completes normally.
				if (email != null) {
					OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setEmail(email);
				}
			}
		});
	}

	@Override
	public Single<ResponseData> getOnboardingState() {
		return this.onboardingApiService.getAppConfig();
	}

	@Override
	public Long getTimestamp() {
		// Unlike the Single getters there is no fallback here: a null stored value makes the check
		// below throw instead of being returned.
		Long location = this.preferenceDataHelper.getLastSyncFriendTime();
		Intrinsics.checkExpressionValueIsNotNull(location, "preferenceDataHelper.lastSyncFriendTime");
		return location;
	}

	@Override
	public Single<BaseResponse<SchoolData>> fetchSchoolData(Map<String, ? extends Object> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");

		return this.onboardingApiService.updateSchool((Map<String, Object>) params);
	}

	/**
	 * Static accessor through which the anonymous Action bodies reach the helper of the outer
	 * instance.
	 */
	public static final PreferenceDataHelper getPreferenceDataHelper(OnboardingRepositoryImpl instance) {
		return instance.preferenceDataHelper;
	}
}
