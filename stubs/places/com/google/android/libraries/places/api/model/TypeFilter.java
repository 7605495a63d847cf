// Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Google Places SDK, older
// API): the kind of places the autocomplete screen offers.
package com.google.android.libraries.places.api.model;

/**
 * Only ADDRESS; the SDK also has ESTABLISHMENT, GEOCODE, REGIONS and CITIES.
 */
public enum TypeFilter {
    ADDRESS
}
