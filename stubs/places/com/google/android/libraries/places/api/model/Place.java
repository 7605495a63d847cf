// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK, older
// API with Field.LAT_LNG and getLatLng): the place the autocomplete screen hands back.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class Place implements Serializable {
    public enum Field {
        ADDRESS_COMPONENTS, LAT_LNG, VIEWPORT
    }

    private final AddressComponents addressComponents;
    private final double latitude;
    private final double longitude;

    public Place(AddressComponents addressComponents, LatLng latLng) {
        this.addressComponents = addressComponents;
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    /**
     * Never null here, unlike the SDK, where an unrequested field is null.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
