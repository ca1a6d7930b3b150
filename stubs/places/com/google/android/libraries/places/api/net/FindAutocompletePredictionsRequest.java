// Stand-in for Google Places SDK 2.x (com.google.android.libraries.places.api.net): a place-name search.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

/** No Places service answers here (see Places), so the search settings are not kept. */
public final class FindAutocompletePredictionsRequest {

    private FindAutocompletePredictionsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setQuery(String query) { return this; }
        public Builder setCountry(String country) { return this; }
        public Builder setTypeFilter(TypeFilter typeFilter) { return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest();
        }
    }
}
