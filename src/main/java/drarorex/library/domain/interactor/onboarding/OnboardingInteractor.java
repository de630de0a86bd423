/*
 * Declares the domain-side contract for the whole onboarding flow: finishing onboarding, class and
 * subject selection, sign-up, SMS and OTP verification, splash and config fetches, place, location
 * and school lookups, and locally stored session values such as token, phone, country and the
 * verified flag. Use cases such as SchoolDataUseCase hold an instance and forward their parameters
 * to it, so their callers see only the returned streams. Requests arrive either as typed parameter
 * objects or as string-keyed maps. The interface itself imposes no call order.
 */
package drarorex.library.domain.interactor.onboarding;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import drarorex.library.auth.models.Country;
import drarorex.library.auth.models.CountryCodeList;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.auth.models.AuthResponse;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.auth.models.CheckPhoneResponse;
import drarorex.library.domain.interactor.auth.LoginParams;
import drarorex.library.domain.interactor.auth.token.LoginPasswordResponse;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.onboarding.models.PlaceSearchCountry;
import drarorex.library.domain.interactor.onboarding.models.FlagModel;
import drarorex.library.domain.interactor.onboarding.models.NextPageResponse;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.onboarding.models.RequestMaps;
import drarorex.library.domain.interactor.onboarding.models.ResponseData;
import drarorex.library.domain.interactor.onboarding.models.SubjectResponseData;
import drarorex.library.domain.interactor.onboarding.models.Testimonial;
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

/**
 * Reads and remote calls return Single-wrapped values, and save methods return Completable with no value.
 * Only getTimestamp and clearFlag return directly, without Single or Completable.
 */
public interface OnboardingInteractor {
    /**
     * finishOnboarding, finishClassSelection and finishChangeClass all take the same
     * OnboardingRequestParams type; the last differs only in answering with
     * FinishChangeClassResponse.
     */
    Single<FinishOnboardingResponse> finishOnboarding(OnboardingRequestParams OnboardingRequestParams);

    Single<FinishOnboardingResponse> finishClassSelection(OnboardingRequestParams OnboardingRequestParams);

    Single<FinishChangeClassResponse> finishChangeClass(OnboardingRequestParams OnboardingRequestParams);

    /**
     * fetchSubjectsData and finishOnboardingSubjects share one parameter type, so a caller can
     * build the object once and pass it to both.
     */
    Single<BaseResponse<SubjectResponseData>> fetchSubjectsData(OnboardingRequestParams OnboardingRequestParams);
    Single<FinishOnboardingResponse> finishOnboardingSubjects(OnboardingRequestParams OnboardingRequestParams);

    Single<AuthResponse> signUp(AuthParamsRequest params);
    /**
     * The payload type is Object, so a caller must cast or inspect the data itself.
     */
    Single<BaseResponse<Object>> fetchUserState(LoginParams signupParams);
    /**
     * Takes LoginParams, the same input type as fetchUserState, and answers with a
     * LoginPasswordResponse.
     */
    Single<LoginPasswordResponse> fetchSubjectData(LoginParams loginParams);
    /**
     * Takes no argument and answers with a CountryCodeList wrapped in BaseResponse.
     */
    Single<BaseResponse<CountryCodeList>> fetchClassSelection();
    Single<BaseResponse<NextPageResponse>> fetchSubjectList(OnboardingRequestParams onboardingRequestParams);
    Single<BaseResponse<NextPageResponse>> fetchClassSubjects(OnboardingRequestParams onboardingRequestParams);

    /**
     * startOnboarding sends RequestMaps, while getStartOnboarding further down takes nothing and
     * yields the same response type.
     */
    Single<StartOnboardingResponse> startOnboarding(RequestMaps params);

    Single<SplashResponse> fetchSplash(FlagModel erpLead);
    Single<Boolean> isSplashShown();

    Single<CheckPhoneResponse> fetchProfile(Map<String, String> erpLead);

    Single<Boolean> isLoginRequired();

    io.reactivex.Completable saveSplashFlag(Boolean isShown);

    /**
     * Each save method stores one value and returns Completable without a payload. Callers needing
     * the value back use the matching getter.
     */
    io.reactivex.Completable saveSessionToken(String token);
    io.reactivex.Completable savePhone(String phone);
    io.reactivex.Completable saveEmail(String email);
    io.reactivex.Completable saveName(String name);
    io.reactivex.Completable saveCountry(Country countryCodes);
    io.reactivex.Completable saveVerified(Boolean isFresh);
    io.reactivex.Completable saveNotifications(Boolean isEnabled);
    io.reactivex.Completable saveUser(InviterDetailsModel inviterDetailsModel);
    io.reactivex.Completable saveMobile(String mobile);

    Single<String> getPhone();
    Single<InviterDetailsModel> getUserProfile();
    Single<String> getUserId();

    Single<Boolean> isVerified();
    Single<Country> getCountry();
    Single<String> getSessionToken();
    Single<String> getLastScreen();
    Single<String> getSchool();
    Single<String> getBoard();
    Single<Boolean> hasSchool();

    Single<VerifySmsCodeResponse> verifySmsCode(AuthParamsRequest params);
    Single<Testimonial> getOnboardingConfig();

    Single<ResponseData> getOnboardingState();

    Single<SendVerificationSmsResponse> sendVerificationSms(AuthParamsRequest AuthParamsRequest);

    Single<List<Place>> fetchPlaces(PlaceSearchCountry country);

    /**
     * Unlike the Completable save methods above, saveLocation answers with a Location.
     */
    Single<Location> saveLocation(Map<String, String> locationParams);
    /**
     * The wildcard map type lets callers pass values of any type, such as Integer or Double, not
     * only strings.
     */
    Single<Location> fetchLocation(Map<String, ? extends Object> locationParams);
    Single<Location> fetchSelectedLocation(Map<String, ? extends Object> locationParams);

    Single<LogInviterDetails> fetchSchoolDetails(Map<String, ? extends Object> schoolParams);
    Single<BaseResponse<SchoolData>> fetchSchoolData(Map<String, ? extends Object> schoolParams);
    Single<SchoolsResponse> fetchClassDetails(Map<String, String> classParams);

    /**
     * Returns a boxed Long directly, so the caller gets a value without subscribing; unboxing it
     * into a primitive throws if it is null.
     */
    Long getTimestamp();

    void clearFlag(Boolean isClearAll);

    Single<Boolean> isOnboardingDone();
    /**
     * The result type is Object, so callers must cast the value they receive.
     */
    Single<Object> submitForm(Map<String, String> params);

    /**
     * resendSms and verifyOtp take raw string maps, whereas sendVerificationSms and verifySmsCode
     * take an AuthParamsRequest.
     */
    Single<SendVerificationSmsResponse> resendSms(Map<String, String> params);
    Single<VerifySmsCodeResponse> verifyOtp(Map<String, String> params);

    Single<StartOnboardingResponse> getStartOnboarding();

    /**
     * Stores which onboarding flow the server asks for; null counts as the latest one.
     */
    void updateLatestOnboarding(Boolean latestOnboarding);

}
