// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Google Places SDK, older
// autocomplete API). build(Context) gives an Intent with ACTION for the autocomplete screen, the
// mode, fields and type filter as extras; whoever plays that screen answers RESULT_OK with the
// chosen Place under EXTRA_PLACE, which getPlaceFromIntent reads back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    public static final String ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_PLACE = "place";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private TypeFilter typeFilter;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        /**
         * Builds an implicit ACTION intent for the app's own package, unlike the SDK, whose intent
         * opens its own autocomplete screen.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(ACTION);
            intent.setPackage(context.getPackageName());
            intent.putExtra("mode", mode);
            intent.putExtra("fields", new ArrayList<>(fields));
            intent.putExtra("typeFilter", typeFilter);
            return intent;
        }
    }
}
