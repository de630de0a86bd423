/*
 * Holds the app configuration that Gson reads from JSON, covering onboarding and syllabus flags,
 * subjects, subscription, user and tutor data, and carries it between Android components as a
 * Parcelable. Gson builds instances through the public no-argument constructor, so
 * syllabusMigrated and latestOnboarding start true and stay true unless the JSON sets them.
 * writeToParcel and the Parcel constructor handle the same seventeen fields in one fixed order. A
 * change to one must be made to the other at the same position, or every later read shifts.
 */
package drarorex.doubts.library.data.common.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.library.domain.interactor.onboarding.models.PlatformData;
import drarorex.library.referAndEarn.model.ReferralBannerInfo;

public class DocConfig implements Parcelable {
    @SerializedName("is_syllabus_migrated")
    private boolean syllabusMigrated = true;

    @SerializedName("is_latest_onboarding")
    private Boolean latestOnboarding = true;

    @SerializedName("app_version")
    private PlatformData appVersion;

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    @SerializedName("terms_of_service")
    private String termsOfService;

    @SerializedName("onboarding_required")
    private Boolean onboardingRequired;

    @SerializedName("user")
    private UserDetails user;

    @SerializedName("exit_reasons")
    private List<String> exitReasons;

    @SerializedName("subscription_info")
    private SubscriptionInfo subscriptionInfo;

    @SerializedName("question_suggestions_enabled")
    private boolean questionSuggestionsEnabled;

    @SerializedName("referral_banner")
    private ReferralBannerInfo referralBanner;

    /**
     * Parcel's SparseArray methods read and write this map, which keys each Subject by an int.
     */
    @SerializedName("subject_map")
    private SparseArray<Subject> subjectMap;
    @SerializedName("subjects")
    private List<Subject> subjects;
    /**
     * The status code is a string here, unlike the int in BaseResponse.
     */
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("image_attachment")
    private ImageAttachment imageAttachment;
    @SerializedName("new_doubt_instructions")
    private NewDoubtInstructions newDoubtInstructions;
    @SerializedName("upgrade")
    private TrialConfig upgrade;
    @SerializedName("testimonial")
    private Testimonial testimonial;
    @SerializedName("cam_first_flow")
    private boolean camFirstFlow;
    @SerializedName("suggestions_without_ocr")
    private boolean suggestionsWithoutOcr;
    @SerializedName("tutor_availability")
    private TutorAvailability tutorAvailability;
    /**
     * Carries no SerializedName, and within this class only setNote assigns it.
     */
    private String note;

    public DocConfig() {
    }

    public TutorAvailability getTutorAvailability() {
        return tutorAvailability;
    }

    /**
     * How many tutors can take a doubt now, as the config reports it.
     */
    public static class TutorAvailability {
        /**
         * Stays 0 when available_count is missing, since an int field cannot be null.
         */
        @SerializedName("available_count")
        private int availableCount;

        public int getAvailableCount() {
            return availableCount;
        }
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean getSyllabusMigrated() {
        return syllabusMigrated;
    }

    public Boolean getLatestOnboarding() {
        return latestOnboarding;
    }

    public PlatformData getAppVersion() {
        return appVersion;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getTermsOfService() {
        return termsOfService;
    }

    public Boolean getOnboardingRequired() {
        return onboardingRequired;
    }

    public UserDetails getUser() {
        return user;
    }

    public List<String> getExitReasons() {
        return exitReasons;
    }

    public SubscriptionInfo getSubscriptionInfo() {
        return subscriptionInfo;
    }

    public boolean getQuestionSuggestionsEnabled() {
        return questionSuggestionsEnabled;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public ImageAttachment getImageAttachment() {
        return imageAttachment;
    }

    public boolean getSuggestionsWithoutOcr() {
        return suggestionsWithoutOcr;
    }

    /**
     * Reads in exactly the order writeToParcel writes. syllabusMigrated, latestOnboarding,
     * appVersion, tutorAvailability and note are outside that sequence, so they keep their
     * initializers: true, true, null, null and null.
     */
    protected DocConfig(Parcel in) {
        subjects = in.createTypedArrayList(Subject.CREATOR);
        statusCode = in.readString();
        imageAttachment = in.readParcelable(ImageAttachment.class.getClassLoader());
        newDoubtInstructions = in.readParcelable(NewDoubtInstructions.class.getClassLoader());
        // upgrade travels as a Java Serializable rather than a Parcelable, so this cast and the
        // matching write depend on TrialConfig being Serializable.
        upgrade = (TrialConfig) in.readSerializable();
        testimonial = in.readParcelable(Testimonial.class.getClassLoader());
        // Each boolean was written as one byte, 1 or 0, and any nonzero byte reads back as true.
        camFirstFlow = in.readByte() != 0;
        questionSuggestionsEnabled = in.readByte() != 0;
        suggestionsWithoutOcr = in.readByte() != 0;
        user = in.readParcelable(UserDetails.class.getClassLoader());
        exitReasons = in.createStringArrayList();
        subscriptionInfo = in.readParcelable(SubscriptionInfo.class.getClassLoader());
        subjectMap = in.readSparseArray(Subject.class.getClassLoader());
        // readValue pairs with writeValue, which records the value's type, so a null
        // onboardingRequired comes back as null rather than false.
        onboardingRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        privacyPolicy = in.readString();
        termsOfService = in.readString();
        referralBanner = in.readParcelable(ReferralBannerInfo.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a DocConfig from a
     * parcel.
     */
    public static final Creator<DocConfig> CREATOR = new Creator<DocConfig>() {
        @Override
        public DocConfig createFromParcel(Parcel in) {
            return new DocConfig(in);
        }

        @Override
        public DocConfig[] newArray(int size) {
            return new DocConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subjects are written as a typed list and come back through Subject.CREATOR.
        dest.writeTypedList(subjects);
        dest.writeString(statusCode);
        dest.writeParcelable(imageAttachment, flags);
        dest.writeParcelable(newDoubtInstructions, flags);
        dest.writeSerializable(upgrade);
        dest.writeParcelable(testimonial, flags);
        dest.writeByte((byte) (camFirstFlow ? 1 : 0));
        dest.writeByte((byte) (questionSuggestionsEnabled ? 1 : 0));
        dest.writeByte((byte) (suggestionsWithoutOcr ? 1 : 0));
        dest.writeParcelable(user, flags);
        dest.writeStringList(exitReasons);
        dest.writeParcelable(subscriptionInfo, flags);
        dest.writeSparseArray(subjectMap);
        dest.writeValue(onboardingRequired);
        dest.writeString(privacyPolicy);
        dest.writeString(termsOfService);
        dest.writeParcelable(referralBanner, flags);
    }
}
