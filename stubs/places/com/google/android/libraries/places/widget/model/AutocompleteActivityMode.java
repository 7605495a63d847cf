// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Google
// Places SDK): how the autocomplete screen is shown.
package com.google.android.libraries.places.widget.model;

/**
 * Only OVERLAY; the SDK also has FULLSCREEN.
 */
public enum AutocompleteActivityMode {
    OVERLAY
}
