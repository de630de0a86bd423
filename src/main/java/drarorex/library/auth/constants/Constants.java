package drarorex.library.auth.constants;

/**
 * Names the auth screens report to analytics.
 */
public final class Constants {

    private Constants() {
    }

    public static final class ScreenNames {
        /**
         * The phone-number page that opens the login (its later steps report login_password and
         * login_phone_verification).
         */
        public static final String LOGIN = "login";

        private ScreenNames() {
        }
    }
}
