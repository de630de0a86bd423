/*
 * Singleton holding referral state in its own SharedPreferences file. Setting a code also updates
 * the referred flag.
 */
package drarorex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class ReferralPrefs {
    private static ReferralPrefs instance;
    private Context context;
    private SharedPreferences prefs;
    private Gson gson;

    private ReferralPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("drarorex.library_referral", 0);
        gson = new Gson();
    }

    /**
     * Creates the instance on the first call and keeps the first context given; later calls ignore
     * their argument.
     */
    public static ReferralPrefs getInstance(Context context) {
        if (instance == null)
            instance = new ReferralPrefs(context);
        return instance;
    }

    public boolean isReferred() {
        return prefs.getBoolean("is_referred", false);
    }

    public void setReferred(boolean isReferred) {
        prefs.edit().putBoolean("is_referred", isReferred).commit();
    }

    public boolean hasReferralCode() {
        return !StringUtils.isEmpty(getReferralCode());
    }

    public String getReferralCode() {
        // Returns an empty string when no code is stored.
        return prefs.getString("referral_code", "");
    }

    /**
     * An empty code removes the stored key and clears the referred flag; any other code is saved
     * and sets the flag. Writes use commit, so they finish before this returns.
     */
    public void setReferralCode(String referralCode) {
        if(StringUtils.isEmpty(referralCode)){
            prefs.edit().remove("referral_code").commit();
            setReferred(false);
        } else {
            prefs.edit().putString("referral_code", referralCode).commit();
            setReferred(true);
        }
    }
}
