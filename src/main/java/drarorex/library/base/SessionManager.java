/*
 * Keeps the logged-in session in PreferenceDataHelper and in a private "session_manager"
 * SharedPreferences file. It also passes identity to analytics and support chat. saveUserSession
 * is the full login path: it stores the user JSON and id, the syllabus and the course, updates the
 * tracker profile, then identifies the user with Segment traits. Logged in simply means a
 * non-empty stored OAuth token. Points live in preferences, and while observed they are also
 * pushed through a BehaviorSubject that screens get from getPointsObservable.
 */
package drarorex.library.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import drarorex.library.BaseApplication;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Header;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;

/**
 * Stores session data and util methods
 */
public class SessionManager {

    /**
     * Set by the first getInstance call; the public constructor can still build separate
     * instances.
     */
    private static SessionManager instance;
    private Context appContext;
    private PreferenceDataHelper preferences;
    /**
     * Starts with no value, so a subscriber receives nothing until setPoints or addPoints emits
     * while it is subscribed.
     */
    private io.reactivex.subjects.BehaviorSubject<Integer> pointsSubject = io.reactivex.subjects.BehaviorSubject.create();


    public SessionManager(Context context) {
        appContext = context;
        preferences = PreferenceDataHelper.getInstance(context);
    }

    /**
     * Stores user data on successful login/update
     * Also identifies user with analytics
     */
    public void saveUserSession(Header header) {
        // Returns without storing anything for a null header, a header without a user, or a user
        // with an empty id.
        if (header == null)
            return;
        User user = header.getUser();
        if (user == null || TextUtils.isEmpty(user.getId()))
            return;
        preferences.setUser(new Gson().toJson(user));
        preferences.setUserId(user.getId());
        ((BaseApplication) appContext.getApplicationContext()).setUserId(user.getId());
        preferences.setSyllabusId(user.getSyllabusId());
        AnalyticsHolder.companion.getTracker().updateUserProfile(preferences, null);
        // The course is saved after the user fields. Gson writes a null course as the text "null".
        saveCourse(header);
        identifyUser(user);
    }

    public void saveCourse(Header header) {
        String s = new Gson().toJson(header.getCourse());
        // Also kept in memory on the application object, alongside the stored copy.
        preferences.setCourse(s);
        ((BaseApplication) appContext.getApplicationContext()).setCourse(s);
    }

    public void setLevelId(int level_id) {
        preferences.setLevelId(level_id);
    }

    public void setGradeId(int grade_id) {
        preferences.setGradeId(grade_id);
    }

    public void saveSchoolInfo(final String schoolId, final String schoolName, final String schoolImgUrl) {
        preferences.setSchoolName(schoolName);
        preferences.setSchoolImageUrl(schoolImgUrl);
        preferences.setSchoolId(schoolId);
    }

    /**
     * @param user identifies the user to analytics
     */
    public void identifyUser(User user) {
        // Fields are added only when non-empty. The OAuth token is not sent as a
        // trait.
        Traits traits = new Traits().putName(user.getName()).putValue("agent_platform", "app");
        if (!StringUtils.isEmpty(user.getName())) {
            traits.putValue("name", user.getName());
        }
        if (!StringUtils.isEmpty(user.getPhone())) {
            traits.putValue("phone", user.getPhone());
        }
        if (!StringUtils.isEmpty(user.getEmail())) {
            traits.putValue("email", user.getEmail());
        }
        if (!StringUtils.isEmpty(user.getKlass())) {
            traits.putValue("klass", user.getKlass());
        }
        if (!StringUtils.isEmpty(user.getBoard())) {
            traits.putValue("board", user.getBoard());
        }
        if (!StringUtils.isEmpty(user.getYearOfExam())) {
            traits.putValue("target_year", user.getYearOfExam());
        }

        // The device form factor and OS details below go with every identify call.
        boolean isTablet = AppUtils.isTablet(appContext);

        String deviceFormFactor = isTablet ? "tablet" : "phone";

        traits.putValue("context_device_info_form_factor", deviceFormFactor);
        traits.putValue("context_device_info_os_family", "android");
        traits.putValue("context_device_info_os_version", Build.VERSION.RELEASE);
        traits.putValue("context_device_info_device_family", AppUtils.getDeviceName());
        try {
            // An exception from the analytics call is logged to Crashlytics and does not
            // propagate, so saving the session still completes.
            Analytics.with(appContext).identify(String.valueOf(user.getId()), traits, null);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void saveOauthToken(String oauthToken) {
        preferences.setOauthToken(oauthToken);
    }

    /**
     * The OAuth token of a login, with the refresh token and expiry that the token refresh reads.
     */
    public void saveOauthToken(String oauthToken, String refreshToken, String expiresIn) {
        // The access token is written first through the single-argument overload, then the refresh
        // token and expiry.
        saveOauthToken(oauthToken);
        preferences.setRefreshToken(refreshToken);
        preferences.setExpiresIn(expiresIn);
    }

    public String getOauthToken() {
        return preferences.getOauthToken();
    }

    /**
     * The OAuth token under the names that the sign-up and school screens use.
     */
    public String getAccessToken() {
        return getOauthToken();
    }

    public void storeToken(String token) {
        saveOauthToken(token);
    }

    /**
     * Logged in means a non-empty OAuth token is stored, as AuthenticatedActivity checks.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getOauthToken());
    }

    public boolean isProfileComplete() {
        String age = preferences.getOauthToken();
        String grade = preferences.getGrade();
        return !StringUtils.isEmpty(age) && !StringUtils.isEmpty(grade);
    }

    /**
     * Registers a user to support chat api
     */
    public void registerSupportUser(String userId, String userName, boolean force) {
        // Registers with Intercom by user id, then records the same id as a login in the tracker.
        Registration registration = Registration.create().withUserId(String.valueOf(userId));
        Intercom.client().registerIdentifiedUser(registration);
        AnalyticsHolder.companion.getTracker().login2(userId);
    }

    /**
     * synchronized so concurrent first calls cannot create two instances. Later calls return the
     * existing one and ignore their context.
     */
    public static synchronized SessionManager getInstance(Context appContext) {
        if (instance == null) {
            instance = new SessionManager(appContext);
        }
        return instance;
    }

    public void setDeviceToken(String token) {
        preferences.setDeviceToken(token);
    }

    public String getDeviceToken() {
        return preferences.getDeviceToken();
    }

    public void setCourseId(int courseId) {
        preferences.setCourseId(courseId);
    }

    public void setTutorialShown(boolean value) {
        preferences.setTutorialShown(Boolean.valueOf(value));
    }

    public boolean isTutorialShown() {
        return preferences.isTutorialShown();
    }

    public int getPoints() {
        return preferences.getPoints();
    }

    public void setPoints(int points) {
        preferences.setPoints(points);
        // Without observers the value is only persisted and the subject does not emit.
        if (pointsSubject.hasObservers()) {
            pointsSubject.onNext(points);
        }
    }

    public void addPoints(int points) {
        int currentPoints = preferences.getPoints();
        // Example: stored 120 plus 30 stores and emits 150. The int sum is not range-checked and
        // wraps past Integer.MAX_VALUE.
        int newTotalPoints = currentPoints + points;
        preferences.setPoints(newTotalPoints);
        if (pointsSubject.hasObservers()) {
            pointsSubject.onNext(newTotalPoints);
        }
    }

    public io.reactivex.subjects.BehaviorSubject<Integer> getPointsObservable() {
        return pointsSubject;
    }

    public User getUser() {
        // Gson returns null for a null or empty stored string, the case that getUserClass checks
        // for.
        return new Gson().fromJson(preferences.getUser(), User.class);
    }

    public String getUserClass() {
        User user = getUser();
        if (user == null) return null;
        return user.getKlass();
    }

    /**
     * Stores the logged in user in the preferences and identifies them with analytics. A null
     * user or empty user id leaves the stored session data unchanged.
     */
    public void saveUser(User user) {
        // Unlike saveUserSession, this does not update the application user id, syllabus, course
        // or tracker profile.
        if (user == null || TextUtils.isEmpty(user.getId()))
            return;
        preferences.setUser(new Gson().toJson(user));
        preferences.setUserId(user.getId());
        identifyUser(user);
    }

    /**
     * Looked up on every call. These keys live in this file, apart from PreferenceDataHelper, and
     * apply writes them in the background.
     */
    private android.content.SharedPreferences sessionPrefs() {
        return appContext.getSharedPreferences("session_manager", Context.MODE_PRIVATE);
    }

    public boolean isActive() {
        return sessionPrefs().getBoolean("session_active", false);
    }

    public void setActive(boolean active) {
        sessionPrefs().edit().putBoolean("session_active", active).apply();
    }

    /**
     * Defaults to 0 until setGameVersion has stored a value; the session count defaults the same
     * way.
     */
    public int getGameVersion() {
        return sessionPrefs().getInt("game_version", 0);
    }

    public void setGameVersion(int gameVersion) {
        sessionPrefs().edit().putInt("game_version", gameVersion).apply();
    }

    public String getSessionConfig() {
        // null until setSessionConfig has stored a value.
        return sessionPrefs().getString("session_config", null);
    }

    /** Stores the session config JSON from the home landing info. */
    public void setSessionConfig(String sessionConfig) {
        sessionPrefs().edit().putString("session_config", sessionConfig).apply();
    }

    public int getSessionCount() {
        return sessionPrefs().getInt("session_count", 0);
    }

    public void setSessionCount(int sessionCount) {
        sessionPrefs().edit().putInt("session_count", sessionCount).apply();
    }

    /** Whether a subject is to be launched with its launch flag; false until set. */
    public boolean getSubjectLaunchFlag() {
        return sessionPrefs().getBoolean("subject_launch_flag", false);
    }

    public void setSubjectLaunchFlag(boolean flag) {
        sessionPrefs().edit().putBoolean("subject_launch_flag", flag).apply();
    }
}
