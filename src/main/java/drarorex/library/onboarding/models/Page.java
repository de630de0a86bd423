/*
 * Defines the onboarding page keys as string constants with matching integer ids, and converts
 * between them. getIntType maps a page key to its id, and the two getStringType overloads map a
 * key or an id to its canonical key, falling back to the not-found key or id when nothing matches.
 * The key "exam" has no string constant but has its own id, EXAM_INT, separate from EXAMS_INT, and
 * all three switches handle it. A new page needs a constant of each kind and a case in all three
 * switches to convert in both directions.
 */
package drarorex.library.onboarding.models;

public class Page {

    public static final String START_STRING = "start";
    public static final String CLASS_STRING = "klass";
    public static final String PURPOSE_STRING = "purpose";
    public static final String EXAMS_STRING = "exams";
    public static final String DISCIPLINE_STRING = "discipline";
    public static final String BOARD_STRING = "board";
    public static final String SUBJECT_STRING = "subject";
    public static final String CITY_STRING = "location";
    public static final String SIGNUP_STRING = "signup";
    public static final String START_JOURNEY_STRING = "start_journey";
    public static final String OVERVIEW_STRING = "preview";
    public static final String CHANGE_SYLLABUS_STRING = "change_syllabus";
    public static final String SCHOOL_STRING = "school";
    public static final String END_STRING = "end";
    /**
     * Used only as the fallback; no switch has a case for it, so passing "not_found" itself also
     * reaches the default branch.
     */
    public static final String NOT_FOUND_STRING = "not_found";
    public static final String OTP_STRING = "otp";

    /**
     * Ids run from 1 to 17 with no gaps. SCHOOL_INT, OTP_INT and EXAM_INT come after
     * NOT_FOUND_INT, so numbering does not follow the string list.
     */
    public static final int START_INT = 1;
    public static final int CLASS_INT = 2;
    public static final int PURPOSE_INT = 3;
    public static final int EXAMS_INT = 4;
    public static final int DISCIPLINE_INT = 5;
    public static final int BOARD_INT = 6;
    public static final int SUBJECT_INT = 7;
    public static final int CITY_INT = 8;
    public static final int SIGNUP_INT = 9;
    public static final int START_JOURNEY_INT = 10;
    public static final int OVERVIEW_INT = 11;
    public static final int CHANGE_SYLLABUS_INT = 12;
    public static final int END_INT = 13;
    public static final int NOT_FOUND_INT = 14;
    public static final int SCHOOL_INT = 15;
    public static final int OTP_INT = 16;
    public static final int EXAM_INT = 17;

    /**
     * Normalizes a key: a known key comes back as the same string, and anything else as
     * NOT_FOUND_STRING. Matching is exact and case-sensitive, so "Board" gives "not_found". A null
     * key throws NullPointerException, as any switch on a null String does.
     */
    public static
    @StringValue
    String getStringType(String pageKey) {
        String page;
        // Each case returns the constant rather than pageKey, so the result is always one of the
        // known literals.
        switch (pageKey) {
            case START_STRING:
                page = START_STRING;
                break;
            case CLASS_STRING:
                page = CLASS_STRING;
                break;
            case PURPOSE_STRING:
                page = PURPOSE_STRING;
                break;
            case EXAMS_STRING:
                page = EXAMS_STRING;
                break;
            case "exam": // the new onboarding's key of the exam page (PageRouter, OnboardingViewModel)
                page = "exam";
                break;
            case DISCIPLINE_STRING:
                page = DISCIPLINE_STRING;
                break;
            case BOARD_STRING:
                page = BOARD_STRING;
                break;
            case SUBJECT_STRING:
                page = SUBJECT_STRING;
                break;
            case CITY_STRING:
                page = CITY_STRING;
                break;
            case SIGNUP_STRING:
                page = SIGNUP_STRING;
                break;
            case START_JOURNEY_STRING:
                page = START_JOURNEY_STRING;
                break;
            case END_STRING:
                page = END_STRING;
                break;

            case OVERVIEW_STRING:
                page = OVERVIEW_STRING;
                break;

            case SCHOOL_STRING:
                page = SCHOOL_STRING;
                break;
            case CHANGE_SYLLABUS_STRING:
                page = CHANGE_SYLLABUS_STRING;
                break;
            case OTP_STRING:
                page = OTP_STRING;
                break;
            default:
                page = NOT_FOUND_STRING;
                break;
        }
        return page;
    }

    /**
     * Example: "board" gives 6, "exam" gives 17 while "exams" gives 4, and "unknown" gives 14. A
     * null key throws NullPointerException, as in the String overload of getStringType.
     */
    public static @IntValue
    int getIntType(String pageType) {
        int page;
        switch (pageType) {
            case START_STRING:
                page = START_INT;
                break;
            case CLASS_STRING:
                page = CLASS_INT;
                break;
            case PURPOSE_STRING:
                page = PURPOSE_INT;
                break;
            case EXAMS_STRING:
                page = EXAMS_INT;
                break;
            case "exam":
                page = EXAM_INT;
                break;
            case DISCIPLINE_STRING:
                page = DISCIPLINE_INT;
                break;
            case BOARD_STRING:
                page = BOARD_INT;
                break;
            case SUBJECT_STRING:
                page = SUBJECT_INT;
                break;
            case CITY_STRING:
                page = CITY_INT;
                break;
            case SIGNUP_STRING:
                page = SIGNUP_INT;
                break;
            case START_JOURNEY_STRING:
                page = START_JOURNEY_INT;
                break;
            case END_STRING:
                page = END_INT;
                break;
            case OVERVIEW_STRING:
                page = OVERVIEW_INT;
                break;
            case SCHOOL_STRING:
                page = SCHOOL_INT;
                break;
            case CHANGE_SYLLABUS_STRING:
                page = CHANGE_SYLLABUS_INT;
                break;
            case OTP_STRING:
                page = OTP_INT;
                break;
            default:
                // Unknown keys share id 14, so getStringType(14) returns them as "not_found", the
                // same result the String overload gives.
                page = NOT_FOUND_INT;
                break;
        }
        return page;
    }

    /**
     * Inverse of getIntType, so getStringType(getIntType(k)) equals getStringType(k) for every
     * non-null k. Ids outside 1 to 17, and 14 itself, give NOT_FOUND_STRING.
     */
    public static
    @StringValue
    String getStringType(int pageType) {
        String page;
        // The cases are ordered differently from getIntType, with SCHOOL_INT before OVERVIEW_INT,
        // but each id still maps to exactly one key.
        switch (pageType) {
            case START_INT:
                page = START_STRING;
                break;
            case CLASS_INT:
                page = CLASS_STRING;
                break;
            case PURPOSE_INT:
                page = PURPOSE_STRING;
                break;
            case EXAMS_INT:
                page = EXAMS_STRING;
                break;
            case EXAM_INT:
                // No constant exists for this key, so this literal must stay equal to the "exam"
                // cases in the other two switches, or the conversion fails for that page.
                page = "exam";
                break;
            case DISCIPLINE_INT:
                page = DISCIPLINE_STRING;
                break;
            case BOARD_INT:
                page = BOARD_STRING;
                break;
            case SUBJECT_INT:
                page = SUBJECT_STRING;
                break;
            case CITY_INT:
                page = CITY_STRING;
                break;
            case SIGNUP_INT:
                page = SIGNUP_STRING;
                break;
            case START_JOURNEY_INT:
                page = START_JOURNEY_STRING;
                break;
            case END_INT:
                page = END_STRING;
                break;
            case SCHOOL_INT:
                page = SCHOOL_STRING;
                break;
            case OVERVIEW_INT:
                page = OVERVIEW_STRING;
                break;
            case CHANGE_SYLLABUS_INT:
                page = CHANGE_SYLLABUS_STRING;
                break;
            case OTP_INT:
                page = OTP_STRING;
                break;
            default:
                page = NOT_FOUND_STRING;
                break;
        }
        return page;
    }

    /**
     * A plain marker with default CLASS retention and no target limit; it is not visible at
     * runtime and enforces nothing.
     */
    public @interface IntValue {
    }

    /**
     * Works like IntValue; it marks the page-key return values here and OnboardingItem's key
     * parameter.
     */
    public @interface StringValue {
    }
}
