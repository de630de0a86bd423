/*
 * Callback pair: one reports a chosen Match, the other delivers a loaded DataWrapper together with
 * a string-keyed map of extra values.
 */
package drarorex.library.onboarding.listeners;

import java.util.HashMap;

import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Match;

public interface OnboardingDataListener {

    void onMatchSelected(Match match);
    void onDataLoaded(DataWrapper dataWrapper, HashMap<String,Object> dataMap);
}
