// Stand-in for Google Places SDK 2.x (com.google.android.libraries.places.api.model): which kinds of place a search returns.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ESTABLISHMENT
}
