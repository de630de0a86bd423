/*
 * Serializable account profile that Gson fills from the user JSON. It holds identity and contact
 * details, syllabus, klass, board and exam year, school details, access flags, subscription state
 * with a nested SubscriptionInfo, photo sizes and a game version. Setters let the client overwrite
 * name, contact, locked page, school, syllabus, subscription, following count and game fields
 * after a change. The one constructor sets only id and name, leaving every other field at its Java
 * default until Gson or a setter fills it. Java serialization of a User also serializes its
 * non-null nested AccessFlags and PhotoUrlSizes, which must then be Serializable.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import drarorex.library.common.PhotoUrlSizes;

public class User implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("access_flags")
    private AccessFlags accessFlags;

    /**
     * Primitive, so an absent key leaves 0 rather than null.
     */
    @SerializedName("syllabus_id")
    private long syllabusId;

    @SerializedName("year_of_exam")
    private String yearOfExam;

    @SerializedName("board")
    private String board;

    @SerializedName("klass")
    private String klass;

    @SerializedName("is_name_set")
    private boolean isNameSet;

    @SerializedName("locked_page")
    private String lockedPage;

    @SerializedName("is_extend_trial_enabled")
    private boolean isExtendTrialEnabled;

    @SerializedName("has_subscriptions")
    private boolean hasScubscriptions;

    /**
     * Nested Gson object; it is null when the JSON omits it, and getSubscriptionInfo then returns
     * null.
     */
    @SerializedName("subscription_expiry_info")
    private SubscriptionInfo subscriptionInfo;

    @SerializedName("show_upgrade_packages")
    private boolean showUpgradePackages;

    @SerializedName("photo_url_sizes")
    private PhotoUrlSizes photoUrlSizes;

    /**
     * Primitive, so it reads false when the key is absent.
     */
    @SerializedName("is_indian_citizen")
    private boolean indianCitizen;

    @SerializedName("school_source")
    private String schoolSource;

    /**
     * Primitive int, so a missing school id reads as 0.
     */
    @SerializedName("school_id")
    private int schoolId;

    /**
     * Has no annotation, so Gson matches it only by its Java field name; setFollowingCount updates
     * it on the client.
     */
    private int followingCount;
    @SerializedName("game_version")
    private int gameVersion;

    @SerializedName("school_search_provider")
    private String schoolSearchProvider;

    // The video language the user chose, e.g. "hindi".
    @SerializedName("language_preference")
    private String languagePreference;

    public String getSchoolSearchProvider() {
        return schoolSearchProvider;
    }

    public void setSchoolSearchProvider(String schoolSearchProvider) {
        this.schoolSearchProvider = schoolSearchProvider;
    }

    public PhotoUrlSizes getPhotoUrlSizes() {
        return photoUrlSizes;
    }

    /**
     * @return
     *     The hasScubscriptions
     */
    public boolean isHasScubscriptions() {
        return hasScubscriptions;
    }

    /**
     * @param hasScubscriptions
     *     The hasScubscriptions
     */
    public void setHasScubscriptions(boolean hasScubscriptions) {
        this.hasScubscriptions = hasScubscriptions;
    }

    /**
     * @return
     *     The SubscriptionInfo
     */
    public SubscriptionInfo getSubscriptionInfo() {
        return subscriptionInfo;
    }

    /**
     * @param subscriptionInfo
     *     The SubscriptionInfo
     */
    public void setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
        this.subscriptionInfo = subscriptionInfo;
    }

    public User(String mUserId, String mName) {
        this.id = mUserId;
        this.name = mName;
    }

    public boolean isExtendTrialEnabled() {
        return isExtendTrialEnabled;
    }

    public boolean isShowUpgradePackages() {
        return showUpgradePackages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public AccessFlags getAccessFlags() {
        return accessFlags;
    }

    public String getYearOfExam() {
        return yearOfExam;
    }

    public String getBoard() {
        return board;
    }

    public String getId() {
        return id;
    }

    public String getKlass() {
        return klass;
    }

    public boolean isNameSet() {
        return isNameSet;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public String getLockedPage() {
        return lockedPage;
    }

    public void setLockedPage(String lockedPage) {
        this.lockedPage = lockedPage;
    }

    public boolean isIndianCitizen() {
        return indianCitizen;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolSource() {
        return schoolSource;
    }

    public void setSchoolSource(String schoolSource) {
        this.schoolSource = schoolSource;
    }

    public boolean isSchoolManual() {
        // The check ignores case, so "manual", "Manual" and "MANUAL" all return true; a null
        // source returns false instead of throwing.
        if (schoolSource!=null) {
            return schoolSource.equalsIgnoreCase("manual");
        }else{
            return false;
        }
    }

    /**
     * Autoboxes the primitive field, so this never returns null; an unset id comes back as 0.
     */
    public Long getSyllabusId() {
        return syllabusId;
    }

    /**
     * Unboxes on assignment, so passing null throws NullPointerException.
     */
    public void setSyllabusId(Long syllabusId) {
        this.syllabusId = syllabusId;
    }

    public int getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(int gameVersion) {
        this.gameVersion = gameVersion;
    }
}
