/*
 * Normalizes an onboarding screen name to a fixed set of tracking names, returning the input
 * unchanged when it is one of the known names.
 */
package drarorex.library.domain.interactor.onboarding;

import android.text.TextUtils;

/**
 * Maps a screen name to its tracking name; unknown or empty names map to "not_found".
 */
public class ScreenNameMapper {

    public static String mapScreenName(String sourceScreenName) {
        // TextUtils.isEmpty is true for both null and the empty string, so neither reaches the
        // switch, where a null would throw.
        if(TextUtils.isEmpty(sourceScreenName))
            return "not_found";
        // String switch matching is exact and case-sensitive: "klass" maps to "klass", but "Klass"
        // or " klass" falls to the default.
        switch (sourceScreenName){
            case "start":
                return "start";
            case "klass":
                return "klass";
            case "purpose":
                return "purpose";
            case "exam":
                return "exam";
            case "discipline":
                return "discipline";
            case "location":
                return "location";
            case "board":
                return "board";
            case "subject":
                return "subject";
            case "signup":
                return "signup";
            case "start_journey":
                return "start_journey";
            case "preview":
                return "preview";
            case "change_syllabus":
                return "change_syllabus";
            case "school":
                return "school";
            case "end":
                return "end";
            case "otp":
                return "otp";
            case "loader":
                return "loader";
            case "change_class_loader":
                return "change_class_loader";
            default:
                return "not_found";
        }
    }
}
