/*
 * Static setters that put a SessionManager and a Gson into a SignUpViewModel after it is
 * constructed.
 */
package drarorex.library.app.signup.viewmodel;

import com.google.gson.Gson;

import drarorex.library.base.SessionManager;

public final class SignUpViewModelDependencyInjector {
    public static void setBase(SignUpViewModel instance, SessionManager base){
        instance.sessionManager = base;
    }
    public static void setGson(SignUpViewModel instance, Gson gson){
        instance.gson = gson;
    }
}
