package drarorex.library.domain.interactor.onboarding;

import io.c.aa;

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
import drarorex.library.domain.interactor.onboarding.models.Country2;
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
 * Reads and remote calls return aa-wrapped values, and save methods return io.c.b_2 with no value.
 * Only getTimestamp and clearFlag return directly, without aa or io.c.b_2.
 */
public interface OnboardingInteractor {
    aa<FinishOnboardingResponse> finishOnboarding(OnboardingRequestParams OnboardingRequestParams);

    aa<FinishOnboardingResponse> finishClassSelection(OnboardingRequestParams OnboardingRequestParams);

    aa<FinishChangeClassResponse> finishChangeClass(OnboardingRequestParams OnboardingRequestParams);

    aa<BaseResponse<SubjectResponseData>> fetchSubjectsData(OnboardingRequestParams OnboardingRequestParams);
    aa<FinishOnboardingResponse> finishOnboardingSubjects(OnboardingRequestParams OnboardingRequestParams);

    aa<AuthResponse> signUp(AuthParamsRequest params);
    aa<BaseResponse<Object>> fetchUserState(LoginParams signupParams);
    aa<LoginPasswordResponse> fetchSubjectData(LoginParams loginParams);
    aa<BaseResponse<CountryCodeList>> fetchClassSelection();
    aa<BaseResponse<NextPageResponse>> fetchSubjectList(OnboardingRequestParams onboardingRequestParams);
    aa<BaseResponse<NextPageResponse>> fetchNextPage(OnboardingRequestParams onboardingRequestParams);

    aa<StartOnboardingResponse> startOnboarding(RequestMaps params);

    aa<SplashResponse> fetchSplash(FlagModel erpLead);
    aa<Boolean> isSplashShown();

    aa<CheckPhoneResponse> fetchProfile(Map<String, String> erpLead);

    aa<Boolean> isLoginRequired();

    /**
     * Boxed Boolean, so null is a legal argument at the type level. Implementations that unbox it
     * would throw NullPointerException.
     */
    io.c.b_2 saveSplashFlag(Boolean isShown);

    /**
     * Each save method stores one value and returns io.c.b_2 without a payload. Callers needing
     * the value back use the matching getter.
     */
    io.c.b_2 saveSessionToken(String token);
    io.c.b_2 savePhone(String phone);
    io.c.b_2 saveEmail(String email);
    io.c.b_2 saveName(String name);
    io.c.b_2 saveCountry(Country countryCodes);
    io.c.b_2 saveVerified(Boolean isFresh);
    io.c.b_2 saveNotifications(Boolean isEnabled);
    io.c.b_2 saveUser(InviterDetailsModel inviterDetailsModel);
    io.c.b_2 saveMobile(String mobile);

    aa<String> getPhone();
    aa<InviterDetailsModel> getUserProfile();
    aa<String> getUserId();

    aa<Boolean> isVerified();
    aa<Country> getCountry();
    aa<String> getSessionToken();
    aa<String> getLastScreen();
    aa<String> getSchool();
    aa<String> getBoard();
    aa<Boolean> hasSchool();

    aa<VerifySmsCodeResponse> verifySmsCode(AuthParamsRequest params);
    aa<Testimonial> getOnboardingConfig();

    aa<ResponseData> getOnboardingState();

    aa<SendVerificationSmsResponse> sendVerificationSms(AuthParamsRequest AuthParamsRequest);

    aa<List<Place>> fetchPlaces(Country2 country2);

    aa<Location> saveLocation(Map<String, String> locationParams);
    /**
     * Map<String, ? extends Object> accepts both Map<String, String> and Map<String, Object>.
     * saveLocation, by contrast, accepts only Map<String, String>.
     */
    aa<Location> fetchLocation(Map<String, ? extends Object> locationParams);
    aa<Location> fetchSelectedLocation(Map<String, ? extends Object> locationParams);

    aa<LogInviterDetails> fetchSchoolDetails(Map<String, ? extends Object> schoolParams);
    /**
     * SchoolDataUseCase forwards its params map here unchanged, so this signature and that use
     * case's must change together.
     */
    aa<BaseResponse<SchoolData>> fetchSchoolData(Map<String, ? extends Object> schoolParams);
    aa<SchoolsResponse> fetchClassDetails(Map<String, String> classParams);

    /**
     * Returns a boxed Long, so null is allowed by the type. Unboxing it into a long would throw
     * NullPointerException.
     */
    Long getTimestamp();

    void clearFlag(Boolean isClearAll);

    aa<Boolean> isOnboardingDone();
    /**
     * The result is typed Object, so callers must cast to use it.
     */
    aa<Object> submitForm(Map<String, String> params);

    aa<SendVerificationSmsResponse> resendSms(Map<String, String> params);
    aa<VerifySmsCodeResponse> verifyOtp(Map<String, String> params);

    aa<StartOnboardingResponse> getStartOnboarding();

}
