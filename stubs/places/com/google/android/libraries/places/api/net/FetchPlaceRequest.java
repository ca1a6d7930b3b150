// Stand-in for Google Places SDK 2.x (com.google.android.libraries.places.api.net): a lookup of one place's fields by id.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/** No Places service answers here (see Places), so the id and fields are not kept. */
public final class FetchPlaceRequest {

    private FetchPlaceRequest() {
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest();
        }
    }
}
