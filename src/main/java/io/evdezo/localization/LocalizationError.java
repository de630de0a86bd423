/*
 * Ten localization error codes, each turned into a user-facing text by getMessage.
 */
package io.evdezo.localization;

public enum LocalizationError {

    E01,
    E02,
    E03,
    E04,
    E05,
    E06,
    E07,
    E08,
    E09,
    E10;

    public String getMessage() {
        // Several codes share a text: E01 and E10 report no locales, while E03, E08 and E09 report
        // a failed locale fetch.
        switch (this) {
            case E01:
            case E10:
                return "No locales available";
            case E02:
                return "Selected locale not available";
            case E03:
            case E08:
            case E09:
                return "Locale fetch API failed";
            case E04:
                return "Selected language code is null or empty";
            case E05:
                return "Selected locale code is null";
            case E06:
                return "Something went wrong. Please try again";
            case E07:
                return "No locale was requested.";
            default:
                return "No locales available";
        }
    }
}
