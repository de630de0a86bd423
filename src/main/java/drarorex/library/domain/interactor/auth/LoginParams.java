/*
 * Mutable holder for the values gathered during login, passed as a whole to the onboarding use
 * cases. String fields start as empty strings and their setters reject null through Kotlin's
 * parameter check, so the getters for them never return null. The extra parameter map has no such
 * check and stays null until it is set. Remember-me, verification, reset, password-login and
 * logged-in state are plain boolean flags.
 */
package drarorex.library.domain.interactor.auth;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LoginParams {

    private String accessToken = "";
    private String password = "";
    private String countryCode = "";
    private String captcha = "";
    private String phoneNumber = "";
    /**
     * Remember-me is the only flag that starts true; every other boolean starts false.
     */
    private boolean rememberMe = true;
    private String deviceId = "";
    private boolean isVerified;
    private boolean isResetting;
    /**
     * This field has no default value: getExtraParams returns null until setExtraParams is called,
     * and that setter accepts null.
     */
    private Map<String, String> extraParams;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setAccessToken(String accessToken) {
        // Throws at once if given null, which keeps the field's non-null invariant; the same check
        // guards each String setter.
        Intrinsics.checkParameterIsNotNull(accessToken, "<set-?>");
        this.accessToken = accessToken;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        Intrinsics.checkParameterIsNotNull(password, "<set-?>");
        this.password = password;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(String countryCode) {
        Intrinsics.checkParameterIsNotNull(countryCode, "<set-?>");
        this.countryCode = countryCode;
    }

    public final void setCaptcha(String captcha) {
        Intrinsics.checkParameterIsNotNull(captcha, "<set-?>");
        this.captcha = captcha;
    }

    public final void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public final boolean isRememberMe() {
        return this.rememberMe;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkParameterIsNotNull(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public final boolean isVerified() {
        return isVerified;
    }

    public final void setResetting(boolean isResetting) {
        this.isResetting = isResetting;
    }

    private boolean passwordLogin;
    private boolean loggedIn;

    /**
     * Whether this login goes by password (otherwise by a one-time code).
     */
    public final void setPasswordLogin(boolean passwordLogin) {
        this.passwordLogin = passwordLogin;
    }

    public final boolean isPasswordLogin() {
        return passwordLogin;
    }

    public final void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        // The map is stored by reference, so later changes made by the caller show through this
        // object.
        this.extraParams = extraParams;
    }

    public final Map<String, String> getExtraParams() {
        return extraParams;
    }
}
