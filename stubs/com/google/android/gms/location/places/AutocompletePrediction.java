// Stand-in for legacy Places' AutocompletePrediction (play-services-places), which no registry serves.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import java.util.List;

public interface AutocompletePrediction {
    String getPlaceId();

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);

    List<Integer> getPlaceTypes();
}
