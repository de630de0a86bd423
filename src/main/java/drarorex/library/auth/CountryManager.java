/*
 * Single shared holder of the chosen country, stored as JSON through the preference helper. Each
 * read re-parses the stored JSON, so the in-memory field matters only when no helper is present.
 */
package drarorex.library.auth;

import android.content.Context;

import com.google.gson.Gson;

import drarorex.library.auth.models.Country;
import drarorex.library.data.preferences.PreferenceDataHelper;

public class CountryManager {
    private PreferenceDataHelper preferences;
    private Country selectedCountry;
    private static CountryManager instance = null;

    private CountryManager(Context context) {
        preferences = PreferenceDataHelper.getInstance(context);
    }

    private static synchronized void createInstance(Context context) {
        // Checked again under the lock; the first caller's context builds the one manager.
        if (instance == null) instance = new CountryManager(context);
    }

    public static synchronized CountryManager getInstance(Context context) {
        if (instance == null) createInstance(context);
        return instance;
    }

    public Country getSelectedCountry() {
        if (preferences != null)
            selectedCountry = new Gson().fromJson(preferences.getSelectedCountryJson(), Country.class);
        // Nothing stored parses to null, and callers receive Country.empty() instead.
        return selectedCountry == null ? Country.empty() : selectedCountry;
    }

    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
        // A null country clears the field only; the stored JSON stays, so the next read returns
        // the old choice.
        if (this.selectedCountry == null || preferences == null)
            return;
        preferences.setSelectedCountryJson(new Gson().toJson(this.selectedCountry));
    }

    public static void resetInstance() {
        instance = null;
    }
}
