/*
 * String values naming the two auth flows, login and sign-up.
 */
package drarorex.library.auth.constants;

public class AuthConstants {
    public static class AuthType {
        public static String LOGIN = "login";
        public static String SIGNUP = "signup";
    }
}
