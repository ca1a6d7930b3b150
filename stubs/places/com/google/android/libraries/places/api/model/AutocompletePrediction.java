// Stand-in for Google Places SDK 2.x (com.google.android.libraries.places.api.model): one suggested place for a search.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {

    public abstract String getPlaceId();

    public abstract SpannableString getPrimaryText(CharacterStyle matchStyle);

    public abstract SpannableString getFullText(CharacterStyle matchStyle);
}
