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
 * Implements OnboardingInteractor over three sources: preference storage, OnboardingAPIService
 * calls, and a JSON asset bundled with the app. Getters that return Single.just read preferences
 * when the method is called, not when the Single is subscribed. Savers wrapped in
 * Completable.fromAction write nothing until someone subscribes.
 */
public final class OnboardingRepositoryImpl implements OnboardingInteractor {
	private final OnboardingAPIService onboardingApiService;
	private final PlaceRepository placeProvider;
	private final PreferenceDataHelper preferenceDataHelper;
	private final Gson gson;
	private final AssetReader assetsProvider;

	/**
	 * All five dependencies must be non-null; checkParameterIsNotNull throws at construction
	 * instead of failing later inside a stream.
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
		// Runs on subscription, so the returned Completable can be subscribed on any scheduler. A
		// null status is stored as false.
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setSplashFlag(status != null ? status.booleanValue() : false);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…tatus ?: false)\n        }");
		return location;
	}

	@Override
	public Completable saveVerified(final Boolean status) {
		// A null status is stored as false; the write happens only when the Completable is
		// subscribed.
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setVerified(status != null ? status.booleanValue() : false);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…tatus ?: false)\n        }");
		return location;
	}

	@Override
	public Single<Boolean> isSplashShown() {
		// The value is read once here. Re-subscribing the same Single replays it even if the
		// preference has changed since.
		Single single = Single.just(Boolean.valueOf(this.preferenceDataHelper.isSmsVerified()));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDataHelper.isSmsVerified)");
		return single;
	}

	@Override
	public Single<String> getSessionToken() {
		String location = this.preferenceDataHelper.getReferrer();
		// RxJava 2 rejects null in Single.just, so a missing value becomes an empty string.
		// Callers cannot tell "never stored" from "stored empty".
		Single single = Single.just(location != null ? location : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDataHelper.referrer ?: \"\")");
		return single;
	}

	@Override
	public Single<String> getUserId() {
		// Returns the stored access token, with the same null-to-empty rule as the other string
		// getters.
		String location = this.preferenceDataHelper.getAccessToken();
		Single single = Single.just(location != null ? location : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…Helper.accessToken ?: \"\")");
		return single;
	}

	@Override
	public Single<String> getPhone() {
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
				// Writes the argument through setUserPhone.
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
				// A fresh Gson instance serialises the model rather than the injected one. Gson
				// writes a null user as the text "null".
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setInviterDetails((new Gson()).toJson(user));
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…toJson(inviter)\n        }");
		return location;
	}

	@Override
	public Single<InviterDetailsModel> getUserProfile() {
		// Gson returns null for missing or "null" JSON, and Single.just then throws
		// NullPointerException at call time. Inviter details must be stored before this is called.
		Single single = Single.just(this.gson.fromJson(this.preferenceDataHelper.getInviterDetails(), InviterDetailsModel.class));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(\n           …etailsModel::class.java))");
		return single;
	}

	@Override
	public Single<Boolean> isVerified() {
		// Reads isReferrerCodeApplied; there is no null default here, so the getter's own return
		// value is used directly.
		Single single = Single.just(Boolean.valueOf(this.preferenceDataHelper.isReferrerCodeApplied()));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…erCodeApplied() ?: false)");
		return single;
	}

	@Override
	public Single<String> getSchool() {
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
				// Stores the argument through setReferralCode.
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
				// The argument is passed through unchanged, so null can be stored. hasSchool later
				// reads a stored null as false.
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setReferApplied(applied);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {… referalApplied\n        }");
		return location;
	}

	@Override
	public Single<Boolean> hasSchool() {
		Boolean location = this.preferenceDataHelper.getReferApplied();
		// A missing flag is reported as false.
		Single single = Single.just(location != null ? location : Boolean.valueOf(false));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…er.referApplied ?: false)");
		return single;
	}

	@Override
	public Completable saveCountry(final Country country) {
		Completable location = Completable.fromAction(new Action() {
			@Override
			public final void run() {
				OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setCountry((new Gson()).toJson(country));
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(location, "Completable.fromAction {…Json(mCountry))\n        }");
		return location;
	}

	@Override
	public Single<Country> getCountry() {
		// Unlike the other getters, a missing country produces an error Single, not a default
		// value. Subscribers must handle onError.
		Country location1 = null;
		Object location = this.gson.fromJson(this.preferenceDataHelper.getCountry(), Country.class);

		// The instanceof test also rejects null, which Gson returns when nothing is stored.
		if (location instanceof Country) {
			location1 = (Country) location;
		}

		Country location2 = location1;
		if (location2 != null) {
			Single single = Single.just(location2);
			Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(country)");
			return single;
		} else {
			Single location3 = Single.error(new Throwable("country null"));
			Intrinsics.checkExpressionValueIsNotNull(location3, "Single.error(Throwable(\"country null\"))");
			return location3;
		}
	}

	@Override
	public Single<String> getLastScreen() {
		// Parses the same stored country as getCountry. Here a missing country, or one without an
		// ISO code, yields an empty string instead of an error.
		Country location1 = null;
		Object location = this.gson.fromJson(this.preferenceDataHelper.getCountry(), Country.class);
		if (location instanceof Country) {
			location1 = (Country) location;
		}
		Country country = location1;
		String isoCode = country != null ? country.getIsoCode() : null;
		Single single = Single.just(isoCode != null ? isoCode : "");
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(country?.isoCode ?: \"\")");
		return single;
	}

	@Override
	public Single<String> getBoard() {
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
				// Stores the argument as the onboarding session id, which fetchSplash later sends
				// as a cookie.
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
				// Stores the argument through setAccessToken.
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
		// Headers and query parameters both come from RequestMaps; this layer adds nothing.
		return this.onboardingApiService.startOnboarding(params.getHeaderMap(), params.getQueryMap());
	}

	@Override
	public void updateLatestOnboarding(Boolean latestOnboarding) {
		this.preferenceDataHelper.saveLatestOnboarding(latestOnboarding);
	}

	@Override
	public Single<StartOnboardingResponse> getStartOnboarding() {
		return this.onboardingApiService.startClassChanging();
	}

	@Override
	public Single<FinishOnboardingResponse> finishOnboarding(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		if (StringUtils.isEmpty(paramModel.getSessionId())) {
			Single location = Single.error(new Throwable("session id can't be null"));
			Intrinsics.checkExpressionValueIsNotNull(location, "Single.error(Throwable(\"…ssion id can't be null\"))");
			return location;
		} else {
			Map location1 = (Map) (new HashMap());
			CharSequence location2 = (CharSequence) paramModel.getSessionId();
			boolean sessionEmpty;

			if (location2 != null && location2.length() != 0) {
				sessionEmpty = false;
			} else {
				sessionEmpty = true;
			}

			if (!sessionEmpty) {
				location1.put("Cookie", "session_id=" + paramModel.getSessionId());
			}

			CharSequence location6 = (CharSequence) paramModel.getAccessToken();
			boolean tokenEmpty;

			if (location6 != null && location6.length() != 0) {
				tokenEmpty = false;
			} else {
				tokenEmpty = true;
			}

			// The Authorization header is left out when the token is null or empty, so a bare
			// "OAuth " is never sent.
			if (!tokenEmpty) {
				location1.put("Authorization", "OAuth " + paramModel.getAccessToken());
			}
			OnboardingAPIService location3 = this.onboardingApiService;
			Map location7 = location1;
			List location8 = paramModel.getExamIds();
			// The service receives empty lists in place of null id lists.
			List location4 = location8 != null ? location8 : CollectionsKt.emptyList();
			List location9 = paramModel.getPurposeIds();

			return location3.finishOnboarding(location7, location4, location9 != null ? location9 : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
		}
	}

	@Override
	public Single<FinishOnboardingResponse> finishOnboardingSubjects(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		OnboardingAPIService location1 = this.onboardingApiService;
		List location2 = paramModel.getExamIds();
		List location5 = location2 != null ? location2 : CollectionsKt.emptyList();
		List location3 = paramModel.getPurposeIds();
		List location6 = location3 != null ? location3 : CollectionsKt.emptyList();
		List location4 = paramModel.getSubjectIds();

		return location1.changeSyllabus(location5, location6, location4 != null ? location4 : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
	}


	@Override
	public Single<Location> saveLocation(Map<String, String> paramMap) {
		Intrinsics.checkParameterIsNotNull(paramMap, "paramMap");
		// The map is forwarded as-is; no session or token headers are added.
		return this.onboardingApiService.fetchPlaceId(paramMap);
	}

	@Override
	public Single<Boolean> isLoginRequired() {
		// True only when both the access token and the user id are non-empty. TextUtils.isEmpty
		// counts null as empty.
		Single single = Single.just(Boolean.valueOf(!TextUtils.isEmpty((CharSequence) this.preferenceDataHelper.getAccessToken()) && !TextUtils.isEmpty((CharSequence) this.preferenceDataHelper.getUserId())));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(!TextUtils.i…erenceDataHelper.userId))");
		return single;
	}

	@Override
	public Single<SplashResponse> fetchSplash(FlagModel paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map location3 = (Map) (new HashMap());
		CharSequence location1 = (CharSequence) this.preferenceDataHelper.getOnBoardingSessionId();
		boolean sessionEmpty;

		if (location1 != null && location1.length() != 0) {
			sessionEmpty = false;
		} else {
			sessionEmpty = true;
		}

		if (!sessionEmpty) {
			location3.put("Cookie", "session_id=" + this.preferenceDataHelper.getOnBoardingSessionId());
		}

		Map location4 = location3;
		// Both INCLUDE-HEADER entries are always put, even when their values are null; HashMap
		// accepts null values.
		location4.put("INCLUDE-HEADER-COURSE", paramModel.getVisible());
		location4.put("INCLUDE-HEADER-USER", paramModel.getEnabled());
		return this.onboardingApiService.splashRequest(location4);
	}

	@Override
	public void clearFlag(Boolean paramModel) {
		// Only Boolean.TRUE stores true; null and false both store false.
		this.preferenceDataHelper.setFlag(Boolean.valueOf(Intrinsics.areEqual(paramModel, Boolean.valueOf(true))));
	}

	@Override
	public Single<Object> submitForm(Map<String, String> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");
		Map location = (Map) (new HashMap());
		Map location1 = (Map) (new HashMap());

		// Session id and access token go into headers, everything else is sent as a field
		for (Map.Entry location2 : params.entrySet()) {
			// Keys must match exactly, including case. Any other spelling is sent as an ordinary
			// field.
			if (((String) location2.getKey()).equals("session_id")) {
				location.put("Cookie", "session_id=" + (String) location2.getValue());
			} else if (((String) location2.getKey()).equals("access_token")) {
				location.put("Authorization", "OAuth " + (String) location2.getValue());
			} else {
				location1.put(location2.getKey(), location2.getValue());
			}
		}

		return this.onboardingApiService.sendGPSLocation(location, location1);
	}

	@Override
	public Single<BaseResponse<SubjectResponseData>> fetchSubjectsData(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");

		// The id lists are passed without null defaults, and secondIds is passed before firstIds.
		return this.onboardingApiService.getSubjects((Map) paramModel.getParams(), paramModel.getPurposeIds(), paramModel.getExamIds());
	}

	@Override
	public Single<FinishOnboardingResponse> finishClassSelection(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map location = (Map) (new HashMap());
		// Session and token headers are only attached when the onboarding flag is exactly TRUE.
		// For null or false, an empty header map is sent and the session check is skipped.
		Boolean location2 = paramModel.isOnboarding();
		if (Intrinsics.areEqual(location2, Boolean.valueOf(true))) {
			if (StringUtils.isEmpty(paramModel.getSessionId())) {
				Single location3 = Single.error(new Throwable("session id can't be null"));
				Intrinsics.checkExpressionValueIsNotNull(location3, "Single.error(Throwable(\"…ssion id can't be null\"))");
				return location3;
			}
			boolean sessionEmpty;
			CharSequence location11 = (CharSequence) paramModel.getSessionId();
			if (location11 != null && location11.length() != 0) {
				sessionEmpty = false;
			} else {
				sessionEmpty = true;
			}

			if (!sessionEmpty) {
				location.put("Cookie", "session_id=" + paramModel.getSessionId());
			}
			CharSequence location6 = (CharSequence) paramModel.getAccessToken();
			boolean tokenEmpty;

			if (location6 != null && location6.length() != 0) {
				tokenEmpty = false;
			} else {
				tokenEmpty = true;
			}

			if (!tokenEmpty) {
				location.put("Authorization", "OAuth " + paramModel.getAccessToken());
			}
		}
		OnboardingAPIService location7 = this.onboardingApiService;
		Map location1 = location;
		List location4 = paramModel.getExamIds();
		// Null id lists become empty lists on both paths.
		List location8 = location4 != null ? location4 : CollectionsKt.emptyList();
		List location9 = paramModel.getPurposeIds();

		return location7.finishOnboardingAndGetSyllabusDetails(location1, location8, location9 != null ? location9 : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
	}

	@Override
	public Single<FinishChangeClassResponse> finishChangeClass(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");

		return this.onboardingApiService.finishChangeClass((Map) paramModel.getParams());
	}

	@Override
	public Single<Location> fetchLocation(Map<String, ? extends Object> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");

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
		return this.placeProvider.getPlaces(request);
	}

	@Override
	public Single<BaseResponse<NextPageResponse>> fetchClassSubjects(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map location = (Map) (new HashMap());
		Boolean location2 = paramModel.isOnboarding();

		// The onboarding flag picks the endpoint. TRUE requires a session id and sends auth
		// headers to getNextPageOnboarding. Null or false sends an empty header map and three id
		// lists to getNextPageChangeSyllabus.
		if (Intrinsics.areEqual(location2, Boolean.valueOf(true))) {
			if (StringUtils.isEmpty(paramModel.getSessionId())) {
				Single location3 = Single.error(new Throwable("session id can't be null"));
				Intrinsics.checkExpressionValueIsNotNull(location3, "Single.error(Throwable(\"…ssion id can't be null\"))");
				return location3;
			}

			boolean sessionEmpty;
			CharSequence location8 = (CharSequence) paramModel.getSessionId();
			if (location8 != null && location8.length() != 0) {
				sessionEmpty = false;
			} else {
				sessionEmpty = true;
			}

			if (!sessionEmpty) {
				location.put("Cookie", "session_id=" + paramModel.getSessionId());
			}

			Map location5 = location;
			CharSequence location9 = (CharSequence) paramModel.getAccessToken();
			boolean tokenEmpty;

			if (location9 != null && location9.length() != 0) {
				tokenEmpty = false;
			} else {
				tokenEmpty = true;
			}

			if (!tokenEmpty) {
				location5.put("Authorization", "OAuth " + paramModel.getAccessToken());
			}

			// Only the first two id lists are used on this path; thirdIds is ignored.
			OnboardingAPIService location6 = this.onboardingApiService;
			location = location5;
			List location10 = paramModel.getExamIds();
			List location11 = location10 != null ? location10 : CollectionsKt.emptyList();
			List location12 = paramModel.getPurposeIds();

			return location6.getNextPageOnboarding(location, location11, location12 != null ? location12 : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
		} else {
			OnboardingAPIService location7 = this.onboardingApiService;
			Map location13 = location;
			List location14 = paramModel.getExamIds();
			List location15 = location14 != null ? location14 : CollectionsKt.emptyList();
			List location16 = paramModel.getPurposeIds();
			List location17 = location16 != null ? location16 : CollectionsKt.emptyList();
			// The third id list is used only by the change-syllabus endpoint and defaults to
			// empty.
			List location18 = paramModel.getSubjectIds();

			return location7.getNextPageChangeSyllabus(location13, location15, location17, location18 != null ? location18 : CollectionsKt.emptyList(), (Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());

		}
	}

	@Override
	public Single<BaseResponse<NextPageResponse>> fetchSubjectList(OnboardingRequestParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map location = (Map) (new HashMap());
		// Only params and the two step values reach the service.
		return this.onboardingApiService.getNextPageChangeClass((Map) paramModel.getParams(), paramModel.isFinal(), paramModel.isSubmit());
	}

	@Override
	public Single<BaseResponse<Object>> fetchUserState(LoginParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		Map location = (Map) (new HashMap());
		// The Authorization header is built from getDeviceId and is omitted when that value is
		// null or empty.
		CharSequence location1 = (CharSequence) paramModel.getDeviceId();
		boolean tokenEmpty;

		if (location1 != null && location1.length() != 0) {
			tokenEmpty = false;
		} else {
			tokenEmpty = true;
		}

		if (!tokenEmpty) {
			location.put("Authorization", "OAuth " + paramModel.getDeviceId());
		}

		Map<String, String> location4 = (Map) (new HashMap());

		location4.put("new_password", paramModel.getCountryCode());
		location4.put("retype_password", paramModel.getCountryCode());

		return this.onboardingApiService.resetPassword(location, location4);
	}

	@Override
	public Single<LoginPasswordResponse> fetchSubjectData(LoginParams paramModel) {
		Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
		// A missing extra-params map fails as an error Single instead of reaching the service.
		if (paramModel.getExtraParams() == null) {
			Single location = Single.error(new Throwable("map cant be null"));
			Intrinsics.checkExpressionValueIsNotNull(location, "Single.error(Throwable(\"map cant be null\"))");
			return location;
		} else {
			OnboardingAPIService location1 = this.onboardingApiService;
			Map<String, String> location2 = paramModel.getExtraParams();
			if (location2 == null) {
				Intrinsics.throwNpe();
			}

			return location1.passwordLogin(location2);
		}
	}

	@Override
	public Single<Testimonial> getOnboardingConfig() {
		// The asset is read and parsed on every call, at call time rather than on subscription. A
		// null or empty testimonial list yields an error Single.
		String location1 = this.assetsProvider.readAsset("json/testimonial.json");
		Testimonials location2 = this.gson.fromJson(location1, Testimonials.class);

		if (location2 != null && !location2.getTestimonials().isEmpty()) {
			// Cycle through the bundled testimonials, starting over after the last one
			int location3 = this.preferenceDataHelper.getTestimonialIndex();
			if (location3 >= location2.getTestimonials().size()) {
				location3 = 0;
			}

			int location4 = location3;
			// The next index is saved before the value is emitted, so it advances even if nobody
			// subscribes.
			this.preferenceDataHelper.setTestimonialIndex(location3 + 1);
			Single single = Single.just(location2.getTestimonials().get(location4));
			Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(testimonials.testimonials[index])");
			return single;

		} else {
			Single location = Single.error(new Throwable("Testimonial not found"));
			Intrinsics.checkExpressionValueIsNotNull(location, "Single.error(Throwable(\"Testimonial not found\"))");
			return location;
		}
	}

	@Override
	public Completable saveEmail(final String email) {
		// Builds the operator directly instead of calling Completable.fromAction, so RxJava
		// assembly hooks are not applied. A null email leaves the stored email unchanged, whereas
		// the other savers write their value as given.
		return new CompletableFromAction(new Action() {
			@Override
			public final void run() {
				if (email != null) {
					OnboardingRepositoryImpl.getPreferenceDataHelper(OnboardingRepositoryImpl.this).setEmail(email);
				}
			}
		});
	}

	@Override
	public Single<ResponseData> getOnboardingState() {
		// Fetches the app configuration from the network; nothing is cached here.
		return this.onboardingApiService.getAppConfig();
	}

	@Override
	public Long getTimestamp() {
		Long location = this.preferenceDataHelper.getLastSyncFriendTime();
		// Throws if the stored sync time is null. Callers get a non-null Long or an exception,
		// never null.
		Intrinsics.checkExpressionValueIsNotNull(location, "preferenceDataHelper.lastSyncFriendTime");
		return location;
	}

	@Override
	public Single<BaseResponse<SchoolData>> fetchSchoolData(Map<String, ? extends Object> params) {
		Intrinsics.checkParameterIsNotNull(params, "params");

		// The wildcard map is cast for the service signature. Values are sent as given, without
		// copying.
		return this.onboardingApiService.updateSchool((Map<String, Object>) params);
	}

	/**
	 * Gives the anonymous Action classes access to the private preference helper.
	 */
	public static final PreferenceDataHelper getPreferenceDataHelper(OnboardingRepositoryImpl instance) {
		return instance.preferenceDataHelper;
	}
}
