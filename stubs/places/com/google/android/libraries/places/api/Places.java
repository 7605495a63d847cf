// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, older
// autocomplete API), which the served Places versions no longer have. Only the members the app
// calls: it records that the SDK was initialized with a key; nothing is sent anywhere.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
