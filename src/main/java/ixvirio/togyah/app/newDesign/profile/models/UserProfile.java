/*
 * Holds the user's own profile as Gson fills it from a reply: contact details, country and
 * dialling code, language choice and its options, account and plan flags, and school fields. Every
 * member is a getter, so the object only reports what the reply held. Boolean flags that a reply
 * leaves out read as false, and missing strings read as null.
 */
package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's own profile as the profile and settings calls return it: contact details, country,
 * languages, plan flags, and an error message when an edit was refused.
 */
public class UserProfile {
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("is_verified")
    private boolean verified;
    @SerializedName("show_profile")
    private boolean showProfile;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("iso_code")
    private String isoCode;
    /**
     * Held as an int, so a missing key reads as 0.
     */
    @SerializedName("phone_code")
    private int phoneCode;
    @SerializedName("language_preference")
    private String languagePreference;
    /**
     * Null when the reply leaves the list out, so check it before iterating.
     */
    @SerializedName("available_languages")
    private List<String> availableLanguages;
    @SerializedName("is_marketing_enabled")
    private boolean marketingEnabled;
    @SerializedName("is_password_set")
    private boolean passwordSet;
    @SerializedName("is_premium")
    private boolean premium;
    @SerializedName("is_upgraded")
    private boolean upgraded;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean shouldShowProfile() {
        return showProfile;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public int getPhoneCode() {
        return phoneCode;
    }

    /** The video language the user picked. */
    public String getLanguagePreference() {
        return languagePreference;
    }

    public List<String> getAvailableLanguages() {
        return availableLanguages;
    }

    public boolean isMarketingEnabled() {
        return marketingEnabled;
    }

    public boolean isPasswordSet() {
        return passwordSet;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    /** The user's school: -1 when none is set. */
    @SerializedName("school_id")
    private int schoolId = -1;
    /**
     * schoolSource and schoolManual arrive under their own keys, and nothing here ties them to
     * schoolId.
     */
    @SerializedName("school_source")
    private String schoolSource;
    @SerializedName("is_school_manual")
    private boolean schoolManual;

    /**
     * Gson builds the object through its implicit no-argument constructor, so the -1 initializer
     * still holds when a reply has no school_id key.
     */
    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolSource() {
        return schoolSource;
    }

    public boolean isSchoolManual() {
        return schoolManual;
    }
}
