/*
 * Typed getters and setters over one private SharedPreferences file. Each pairs a fixed string key
 * with the default it returns when the key is absent. Reads go through str, bool, integer and lng,
 * and writes go through the put overloads, which commit each change before returning. getInstance
 * caches a helper, and every static alias delegates to it. Values stay raw strings or primitives;
 * only the referral banner is parsed from JSON here.
 */
package drarorex.library.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import drarorex.library.referAndEarn.model.ReferralBannerInfo;

/*
 * The app's settings store: one SharedPreferences file, one key for each value. Members that
 * callers use under several names for one value (saveUserJson, setUser, getUserData...) share
 * that value's key. getInstance and its static aliases hand out one instance per application.
 */
public class PreferenceDataHelper {

    /**
     * Code in this package can name the same file. Renaming it leaves the values saved under the
     * old name unread.
     */
    static final String FILE_NAME = "drarorex_preferences";

    /**
     * Only getInstance, which is synchronized, assigns this field; the static aliases reach it
     * through getInstance.
     */
    private static PreferenceDataHelper instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    /**
     * The application context is kept, so a helper never holds on to an activity. Instances built
     * directly here bypass the cache, but they read and write the same file.
     */
    public PreferenceDataHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceDataHelper getInstance(Context context) {
        // A new helper is built when nothing is cached or when the cached one was made for a
        // different application context. Otherwise every call returns the same object.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new PreferenceDataHelper(context);
        }
        return instance;
    }

    /**
     * Each static alias from here to getUserProperties returns the helper itself, not a token or
     * an option. Call the instance getters on the result to get a value.
     */
    public static PreferenceDataHelper from(Context context) {
        return getInstance(context);
    }

    public static PreferenceDataHelper load(Context context) {
        return getInstance(context);
    }

    public static PreferenceDataHelper getPreferences(Context context) {
        return getInstance(context);
    }

    public static PreferenceDataHelper getClientOptions(Context context) {
        return getInstance(context);
    }

    /**
     * This static getAuthToken(Context) returns the helper, while the instance getAuthToken()
     * returns the stored access-token string.
     */
    public static PreferenceDataHelper getAuthToken(Context context) {
        return getInstance(context);
    }

    public static PreferenceDataHelper getToken(Context context) {
        return getInstance(context);
    }

    public static PreferenceDataHelper getUserProperties(Context context) {
        return getInstance(context);
    }

    // Logout: every stored value goes.
    public void clearAll() {
        // Afterwards every getter returns its default. For example, isLoggedIn gives false,
        // isV3Enabled gives true and getUserInvitationId gives -1.
        prefs.edit().clear().commit();
    }

    /**
     * Absent keys give null, so every string getter here can return null.
     */
    private String str(String key) {
        return prefs.getString(key, null);
    }

    private void put(String key, String value) {
        // commit blocks until the write is stored, so the value is persisted by the time a setter
        // returns. The cost is disk I/O on the caller's thread.
        prefs.edit().putString(key, value).commit();
    }

    /**
     * SharedPreferences throws ClassCastException when a key holds another type. The boolean, int,
     * long and string keys must therefore stay distinct.
     */
    private boolean bool(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    private int integer(String key, int def) {
        return prefs.getInt(key, def);
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    private long lng(String key, long def) {
        return prefs.getLong(key, def);
    }

    private void put(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    // User, course, profile and other JSON documents

    public String getUserJson() { return str("user_json"); }
    /**
     * saveUserJson, setUserJson and setUser all write user_json, which getUserJson, getUser and
     * getUserData read. The last write wins whichever name was used.
     */
    public void saveUserJson(String json) { put("user_json", json); }
    public void setUserJson(String json) { put("user_json", json); }
    public String getUser() { return str("user_json"); }
    public void setUser(String json) { put("user_json", json); }
    public String getUserData() { return str("user_json"); }

    /**
     * Both name pairs share course_json.
     */
    public String getCourseJson() { return str("course_json"); }
    public void saveCourseJson(String json) { put("course_json", json); }
    public String getCourse() { return str("course_json"); }
    public void setCourse(String json) { put("course_json", json); }

    public String getProfileJson() { return str("profile_json"); }
    public void saveProfileJson(String json) { put("profile_json", json); }
    /**
     * The check is contains rather than null. Per the SharedPreferences editor contract,
     * saveProfileJson(null) removes the key and makes this false.
     */
    public boolean isProfileCached() { return prefs.contains("profile_json"); }

    public String getContactsJson() { return str("contacts_json"); }
    public void setContactsJson(String json) { put("contacts_json", json); }
    /**
     * getCountry and getCountryJson read the same key; selected_country_json is a separate value.
     */
    public String getCountry() { return str("country_json"); }
    public String getCountryJson() { return str("country_json"); }
    public void setCountry(String json) { put("country_json", json); }
    public String getSelectedCountryJson() { return str("selected_country_json"); }
    public void setSelectedCountryJson(String json) { put("selected_country_json", json); }
    public String getInviterDetails() { return str("inviter_details"); }
    public void saveInviterDetails(String json) { put("inviter_details", json); }
    public void setInviterDetails(String json) { put("inviter_details", json); }
    public String getDocConfigJson() { return str("doc_config_json"); }
    public void setDocConfigJson(String json) { put("doc_config_json", json); }
    /**
     * The limit is kept as the string given and is not parsed here.
     */
    public String getMaxActiveSessionLimit() { return str("max_active_session_limit"); }
    public void setMaxActiveSessionLimit(String json) { put("max_active_session_limit", json); }
    public String getStudentFeedbackOptionJson() { return str("student_feedback_option_json"); }
    public void setStudentFeedbackOptionJson(String json) { put("student_feedback_option_json", json); }
    public String getSuggestionFeedbackOptionsJson() { return str("suggestion_feedback_options_json"); }
    public void setSuggestionFeedbackOptionsJson(String json) { put("suggestion_feedback_options_json", json); }
    public String getSignupEventData() { return str("signup_event_data"); }
    public void setTempData(String data) { put("temp_data", data); }
    public void setParams(String params) { put("params", params); }
    /**
     * The pending data and its boolean flag live under separate keys.
     */
    public void setPendingLaunchData(String data) { put("pending_launch_data", data); }
    public void setPendingLaunchAction(boolean pending) { put("pending_launch_action", pending); }

    // Tokens and session

    public String getAccessToken() { return str("access_token"); }
    /**
     * saveAccessToken, setAccessToken and setOauthToken all write access_token. getAccessToken,
     * getAuthToken and getOauthToken read it.
     */
    public void saveAccessToken(String token) { put("access_token", token); }
    public void setAccessToken(String token) { put("access_token", token); }
    public String getRefreshToken() { return str("refresh_token"); }
    public void setRefreshToken(String token) { put("refresh_token", token); }
    /**
     * The expiry is stored as the given string, with no conversion.
     */
    public void setExpiresIn(String expiresIn) { put("expires_in", expiresIn); }
    public String getAuthToken() { return str("access_token"); }
    // The OAuth token is the access token that requests carry.
    public String getOauthToken() { return str("access_token"); }
    public void setOauthToken(String token) { put("access_token", token); }
    /**
     * token is its own key and is independent of access_token.
     */
    public String getToken() { return str("token"); }
    public void setToken(String token) { put("token", token); }
    public String getDeviceToken() { return str("device_token"); }
    public void setDeviceToken(String token) { put("device_token", token); }
    public String getChatToken() { return str("chat_token"); }
    public void setChatToken(String token) { put("chat_token", token); }
    public String getChatUrl() { return str("chat_url"); }
    public void setChatUrl(String url) { put("chat_url", url); }
    public String getSessionId() { return str("session_id"); }
    public String getOnBoardingSessionId() { return str("onboarding_session_id"); }
    public void setOnBoardingSessionId(String id) { put("onboarding_session_id", id); }
    /**
     * This writes onboarding_flag, the same key that setOnboardingFlag writes and that
     * isOnboardingComplete and isOtpVerified read.
     */
    public void setSplashFlag(boolean flag) { put("onboarding_flag", flag); }
    /**
     * With nothing stored this gives "user_id=null syllabus_id=0", because the id string is null
     * and the syllabus id falls back to 0.
     */
    public String getDebugInfo() { return "user_id=" + getUserId() + " syllabus_id=" + getSyllabusId(); }
    public boolean isLoggedIn() { return bool("logged_in", false); }
    public void setLoggedIn(boolean loggedIn) { put("logged_in", loggedIn); }

    // Ids and user details

    public String getUserId() { return str("user_id"); }
    public void setUserId(String userId) { put("user_id", userId); }
    /**
     * The long is stored as its decimal string, so setUserId(42L) makes getUserId return "42".
     * Both overloads share user_id.
     */
    public void setUserId(long userId) { put("user_id", String.valueOf(userId)); }
    public String getUserName() { return str("user_name"); }
    /**
     * getPhone, getPhoneNumber and getLoginPhone all read phone, which setUserPhone writes.
     */
    public String getPhone() { return str("phone"); }
    public String getPhoneNumber() { return str("phone"); }
    public String getLoginPhone() { return str("phone"); }
    public void setUserPhone(String phone) { put("phone", phone); }
    public void setEmail(String email) { put("email", email); }
    public String getCountryCode() { return str("country_code"); }
    public String getGrade() { return str("grade"); }
    /**
     * grade_id is an int key, separate from the grade string above, and reads 0 when absent.
     */
    public int getGradeId() { return integer("grade_id", 0); }
    public void setGradeId(int gradeId) { put("grade_id", gradeId); }
    public void setLevelId(int levelId) { put("level_id", levelId); }
    public void setCourseId(int courseId) { put("course_id", courseId); }
    /**
     * An absent id also reads as 0, so use hasSyllabusId to tell a missing id from a stored 0. The
     * boxed result is never null.
     */
    public Long getSyllabusId() { return lng("syllabus_id", 0L); }
    public boolean hasSyllabusId() { return prefs.contains("syllabus_id"); }
    public void saveSyllabusId(long syllabusId) { put("syllabus_id", syllabusId); }
    /**
     * A null removes the key, so hasSyllabusId turns false and getSyllabusId falls back to 0.
     * saveSyllabusId takes a primitive and cannot clear the key.
     */
    public void setSyllabusId(Long syllabusId) {
        if (syllabusId == null) {
            prefs.edit().remove("syllabus_id").commit();
        } else {
            put("syllabus_id", syllabusId.longValue());
        }
    }
    public void setSchoolId(String schoolId) { put("school_id", schoolId); }
    public void setSchoolName(String schoolName) { put("school_name", schoolName); }
    public void setSchoolImageUrl(String url) { put("school_image_url", url); }
    /**
     * getPoints and getTotalPoints read the same points key.
     */
    public int getPoints() { return integer("points", 0); }
    public int getTotalPoints() { return integer("points", 0); }
    public void setPoints(int points) { put("points", points); }
    public int getVerificationId() { return integer("verification_id", 0); }
    public void saveVerificationId(int verificationId) { put("verification_id", verificationId); }
    public void setCodeLength(int codeLength) { put("code_length", codeLength); }
    public String getSocialMedium() { return str("social_medium"); }
    public void setSocialMedium(String medium) { put("social_medium", medium); }
    public String getSignUpText() { return str("sign_up_text"); }
    /**
     * -1 is returned when no invitation id is stored.
     */
    public Long getUserInvitationId() { return lng("user_invitation_id", -1L); }
    public void setUserInvitationId(long id) { put("user_invitation_id", id); }
    public Long getInvitationId() { return getUserInvitationId(); }
    /**
     * A null is stored as -1, the same value as an absent key. getInvitationId therefore reads a
     * cleared id and a never-set id alike.
     */
    public void setInvitationId(Long id) { setUserInvitationId(id == null ? -1L : id.longValue()); }
    public int getTestimonialIndex() { return integer("testimonial_index", 0); }
    public void setTestimonialIndex(int index) { put("testimonial_index", index); }

    // Challenge and game settings

    public int getChallengeType() { return integer("challenge_type", 0); }
    public int getChallengeMode() { return integer("challenge_mode", 0); }
    public boolean getOnlineGameNavigation() { return bool("online_game_navigation", false); }
    public void setOnlineGameNavigation(boolean value) { put("online_game_navigation", value); }
    public boolean shouldOpenOnlineOpponents() { return bool("open_online_opponents", false); }
    public void setShouldOpenOnlineOpponents(boolean value) { put("open_online_opponents", value); }
    public void setChallengesVisible(boolean visible) { put("challenges_visible", visible); }

    // Referrals and install

    public String getReferralCode() { return str("referral_code"); }
    public void saveReferralCode(String code) { put("referral_code", code); }
    public void setReferralCode(String code) { put("referral_code", code); }
    public String getReferrer() { return str("install_referrer"); }
    public void saveInstallReferrer(String referrer) { put("install_referrer", referrer); }
    public void setInstallReferrer(String referrer) { put("install_referrer", referrer); }
    public boolean isReferrerStored() { return bool("referrer_stored", false); }
    public void setReferrerStored(boolean stored) { put("referrer_stored", stored); }
    public boolean isCampaignStored() { return bool("campaign_stored", false); }
    public void setCampaignStored(boolean stored) { put("campaign_stored", stored); }
    public boolean isReferralApplied() { return bool("referral_applied", false); }
    /**
     * Boolean.TRUE.equals turns null into false. isReferralApplied, getReferApplied and
     * isReferrerCodeApplied all read this key.
     */
    public void setReferralApplied(Boolean applied) { put("referral_applied", Boolean.TRUE.equals(applied)); }
    public void setReferApplied(Boolean applied) { setReferralApplied(applied); }
    public boolean getReferApplied() { return bool("referral_applied", false); }
    /**
     * This returns the sign_up_bonus_shown value, not a key of its own.
     */
    public boolean getReferDialogShown() { return isSignUpBonusShown(); }
    public boolean isReferrerCodeApplied() { return bool("referral_applied", false); }
    public boolean isReferralPreFilled() { return bool("referral_pre_filled", false); }
    /**
     * This only ever sets true; within this class, only clearAll resets it.
     */
    public void applyInvitePreapplied() { put("referral_pre_filled", true); }
    public boolean isReferralNudgeEnabled() { return bool("referral_nudge_enabled", false); }
    public boolean isReferralNudgeShown() { return bool("referral_nudge_shown", false); }
    public void setReferralNudgeShown(boolean shown) { put("referral_nudge_shown", shown); }
    public void setReferralCodeCreated(boolean created) { put("referral_code_created", created); }
    public void setReferAndEarnOpened(boolean opened) { put("refer_and_earn_opened", opened); }
    /**
     * A new Gson parses the stored JSON on each call, and an absent key gives null. Gson throws
     * JsonSyntaxException on malformed JSON.
     */
    public ReferralBannerInfo getReferralBannerInfo() {
        String json = str("referral_banner_info");
        return json == null ? null : new Gson().fromJson(json, ReferralBannerInfo.class);
    }
    public void setInviteLogPending(boolean pending) { put("invite_log_pending", pending); }
    public void setInviteData(String data) { put("invite_data", data); }

    // Flags

    public boolean isV3Enabled() { return bool("v3_enabled", true); }
    /**
     * The defaults differ per flag. v3_enabled, latest_onboarding, show_school_nudge and
     * notifications_enabled read true when absent, while most other flags read false.
     */
    public boolean isGoalsListEnabled() { return bool("goals_list_enabled", false); }
    public boolean isNewOnboardingEnabled() { return bool("new_onboarding_enabled", false); }
    public boolean isLatestOnboarding() { return bool("latest_onboarding", true); }
    /**
     * Null and TRUE both store true; only FALSE stores false.
     */
    public void saveLatestOnboarding(Boolean latest) { put("latest_onboarding", !Boolean.FALSE.equals(latest)); }
    /**
     * show_school_nudge is written by both setShowSchoolNudge and setShouldShowSchoolNudge.
     */
    public boolean isSchoolReminderEnabled() { return bool("show_school_nudge", true); }
    public void setShowSchoolNudge(boolean show) { put("show_school_nudge", show); }
    public void setShouldShowSchoolNudge(boolean show) { put("show_school_nudge", show); }
    public boolean isNotificationsEnabled() { return bool("notifications_enabled", true); }
    public void setSyncFlag(boolean flag) { put("sync_flag", flag); }
    /**
     * Null is stored as false, and getBooleanFlag reads false when the key is absent.
     */
    public void setFlag(Boolean flag) { put("flag", Boolean.TRUE.equals(flag)); }
    public boolean getBooleanFlag() { return bool("flag", false); }
    public void setFlagSeen(boolean seen) { put("flag_seen", seen); }
    public void setRedirectPending(boolean pending) { put("redirect_pending", pending); }
    public boolean isRefreshPending() { return bool("refresh_pending", false); }
    public void setRefreshPending(boolean pending) { put("refresh_pending", pending); }
    public void setAppStarted(boolean started) { put("app_started", started); }
    public void setDashboardActive(boolean active) { put("dashboard_active", active); }
    public void setTestsOpened(boolean opened) { put("tests_opened", opened); }
    public boolean isLocked() { return bool("locked", false); }
    /**
     * A fresh or cleared store reports a first install until setFirstInstall(false) runs.
     */
    public boolean isFirstInstall() { return bool("first_install", true); }
    public void setFirstInstall(boolean first) { put("first_install", first); }
    public boolean getFirstRun() { return bool("first_run", true); }
    public void setFirstRun(boolean first) { put("first_run", first); }
    public boolean isTutorialShown() { return bool("tutorial_shown", false); }
    public void setTutorialShown(Boolean shown) { put("tutorial_shown", Boolean.TRUE.equals(shown)); }
    public boolean shouldShowCompletionTip() { return bool("completion_tip", true); }
    /**
     * This stores false, so shouldShowCompletionTip stays false until clearAll.
     */
    public void markCompletionTipShown() { put("completion_tip", false); }
    public boolean isLongPressToastPending() { return bool("long_press_toast_pending", true); }
    public void setLongPressToastPending(boolean pending) { put("long_press_toast_pending", pending); }
    public boolean shouldShowBookmarkToast() { return bool("bookmark_toast", true); }
    public void setShouldShowBookmarkToast(boolean show) { put("bookmark_toast", show); }
    public boolean isBookmarkTipEnabled() { return bool("bookmark_tip", true); }
    public void setBookmarkTipEnabled(boolean enabled) { put("bookmark_tip", enabled); }
    public boolean isBookmarkLongPressHint() { return bool("bookmark_long_press_hint", true); }
    public void setBookmarkLongPressHint(boolean hint) { put("bookmark_long_press_hint", hint); }
    /**
     * Each permission gets its own key: "CAMERA" maps to permission_asked_CAMERA. The setter can
     * only mark a permission as asked, never reset it.
     */
    public boolean isPermissionAsked(String permission) { return bool("permission_asked_" + permission, false); }
    public void setPermissionAsked(String permission) { put("permission_asked_" + permission, true); }
    public boolean isSignUpBonusShown() { return bool("sign_up_bonus_shown", false); }
    public void setSignUpBonusShown(boolean shown) { put("sign_up_bonus_shown", shown); }
    public boolean getSignUpStarted() { return bool("sign_up_started", false); }
    public void setSignUpStarted(boolean started) { put("sign_up_started", started); }
    public boolean getVerificationRequested() { return bool("verification_requested", false); }
    public void setVerificationRequested(boolean requested) { put("verification_requested", requested); }

    // Sign-up and verification state

    public boolean isSignupComplete() { return bool("signup_complete", false); }
    public void setSignupComplete(boolean complete) { put("signup_complete", complete); }
    /**
     * onboarding_flag defaults to false, so with nothing stored isOnboardingRequired returns true.
     */
    public boolean isOnboardingComplete() { return bool("onboarding_flag", false); }
    public boolean isOnboardingRequired() { return !isOnboardingComplete(); }
    public boolean isOtpEnabled() { return bool("otp_enabled", false); }
    public void setOtpEnabled(boolean enabled) { put("otp_enabled", enabled); }
    public void setOnboardingFlag(boolean flag) { put("onboarding_flag", flag); }
    public boolean isOtpVerified() { return bool("onboarding_flag", false); }
    public boolean isLoginFlow() { return bool("login_flow", false); }
    public boolean isPhoneVerified() { return bool("phone_verified", false); }
    /**
     * setVerified and setSmsFlag both write sms_flag, which isSmsVerified reads. phone_verified is
     * a separate key.
     */
    public void setVerified(boolean verified) { put("sms_flag", verified); }
    public void setPhoneVerified(boolean verified) { put("phone_verified", verified); }
    public boolean isSmsVerified() { return bool("sms_flag", false); }
    public void setSmsFlag(boolean flag) { put("sms_flag", flag); }
    public void setSmsVerificationShown(boolean shown) { put("sms_verification_shown", shown); }
    public boolean isFromTrueCaller() { return bool("from_truecaller", false); }
    public boolean isTruecallerSignup() { return bool("from_truecaller", false); }
    public boolean isUserUpdated() { return bool("user_updated", false); }
    public void setUserUpdated(boolean updated) { put("user_updated", updated); }

    // Firebase

    public boolean isFcmRegistered() { return bool("fcm_registered", false); }
    /**
     * isFcmRegistered and isFirebaseTokenSent read the one fcm_registered key that these two
     * methods set.
     */
    public void markFcmRegistered() { put("fcm_registered", true); }
    public void markFcmUnregistered() { put("fcm_registered", false); }
    public boolean isFirebaseTokenSent() { return bool("fcm_registered", false); }

    // App version checks

    public String getLastVersionCheckTime() { return str("last_version_check_time"); }
    /**
     * The time is kept as a string. Both name pairs read and write last_version_check_time.
     */
    public void setLastVersionCheckTime(String time) { put("last_version_check_time", time); }
    public String getLastCheckVersionTime() { return str("last_version_check_time"); }
    public void setLastCheckVersionTime(String time) { put("last_version_check_time", time); }
    /**
     * setMinVersionCode and setMinAppVersion share min_version_code. The two latest setters share
     * latest_version_code.
     */
    public void setMinVersionCode(long code) { put("min_version_code", code); }
    public void setLatestVersionCode(long code) { put("latest_version_code", code); }
    public void setMinAppVersion(long code) { put("min_version_code", code); }
    public void setLatestAppVersion(long code) { put("latest_version_code", code); }
    /**
     * force_update is written by two setters, and update_available below is also written by two.
     */
    public boolean isForceUpdateRequired() { return bool("force_update", false); }
    public void setForceUpdateRequired(boolean required) { put("force_update", required); }
    public void setForceUpdateAvailable(boolean available) { put("force_update", available); }
    public boolean isUpdateAvailable() { return bool("update_available", false); }
    public void setUpdateAvailable(boolean available) { put("update_available", available); }
    public void setShowUpdateAvailable(boolean show) { put("update_available", show); }

    // Doubts

    public boolean getTutorJoined() { return bool("tutor_joined", false); }
    public boolean isNpsEnabled() { return bool("nps_enabled", false); }
    public boolean isNpsShown() { return bool("nps_shown", false); }
    public void setNpsShown(Boolean shown) { put("nps_shown", Boolean.TRUE.equals(shown)); }
    /**
     * This reads doubt_screen_visible, which setDoubtScreenVisible writes.
     */
    public boolean isSingleSuggestionEnabled() { return bool("doubt_screen_visible", false); }
    public void setDoubtScreenVisible(boolean visible) { put("doubt_screen_visible", visible); }
    public void setSocketEnabled(boolean enabled) { put("socket_enabled", enabled); }
    /**
     * The keys are built per session, so session 7 uses experiment_data_7. getExperimentalData
     * reads a separate experimental_data_ family of string keys.
     */
    public boolean getExperimentDataFlag(int sessionId) { return bool("experiment_data_" + sessionId, false); }
    public void setExperimentDataFlag(int sessionId, boolean flag) { put("experiment_data_" + sessionId, flag); }
    public String getExperimentalData(int sessionId) { return str("experimental_data_" + sessionId); }

    // Offline videos

    public boolean hasDownloadPreferences() { return prefs.contains("download_quality"); }
    /**
     * Both checks test only download_quality; a stored language alone does not make them true.
     */
    public boolean isDownloadPreferenceSet() { return prefs.contains("download_quality"); }
    public String getDownloadVideoQuality() { return str("download_quality"); }
    public String getPreferredDownloadQuality() { return str("download_quality"); }
    public String getSavedResolution() { return str("download_quality"); }
    public void setDownloadQuality(String quality) { put("download_quality", quality); }
    public String getDownloadLanguage() { return str("download_language"); }
    public String getPreferredDownloadLanguage() { return str("download_language"); }
    public String getSavedLanguage() { return str("download_language"); }
    public void setDownloadLanguage(String language) { put("download_language", language); }
    public boolean shouldNotifyDownloadCompleted() { return bool("notify_download_completed", true); }
    /**
     * This stores false, while shouldNotifyDownloadCompleted reads true when the key is absent.
     */
    public void clearNotifyDownloadCompleted() { put("notify_download_completed", false); }
    /**
     * The expiry reads 30 when the key is absent.
     */
    public int getOfflineVideoExpiryTime() { return integer("offline_video_expiry_time", 30); }

    // Counters and sync times

    public Long getLastSyncFriendTime() { return lng("last_sync_friend_time", 0L); }
    /**
     * getLastSyncFriendTime reads last_sync_friend_time with a default of 0, and this setter
     * writes last_contact_sync_time.
     */
    public void setLastContactSyncTime(long time) { put("last_contact_sync_time", time); }

    /**
     * This gives raw access by key name. A key holding another type throws ClassCastException.
     */
    public int getInt(String key, int def) { return integer(key, def); }

    // Counts taps on an identifier under its own key; it counts as new while tapped at most 3 times.
    public boolean identifierClick(String identifier) {
        // The identifier itself is the key, so it shares the file with every other key. Taps 1
        // through 3 return true and the fourth returns false.
        int count = integer(identifier, 0) + 1;
        put(identifier, count);
        return count <= 3;
    }
}
