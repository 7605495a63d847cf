/*
 * Collects a new contact's details, validates them and posts them through UserModel's add-contact
 * call. The screen closes once the server reports a positive insert id. The location field opens
 * the Places autocomplete overlay. The chosen place's street, route and locality names are written
 * back into that field, and its coordinates are kept in fields. The date-of-birth field opens a
 * date picker that fills it as year-month-day.
 */
package com.valroto.foxcrm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.valroto.foxcrm.lib.Validator;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.util.Config;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileAddActivity extends BaseActivity {
    private EditText etFullName, etEmail, etContact, etLocation, etWebSite, etNotes, etDOB;
    private LinearLayout llSave;
    private ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_add);

        etFullName = findViewById(R.id.etFullName);
        etEmail = findViewById(R.id.etEmail);
        etContact = findViewById(R.id.etContact);
        etLocation = findViewById(R.id.etLocation);
        etWebSite = findViewById(R.id.etWebSite);
        llSave = findViewById(R.id.llSave);
        ivBack = findViewById(R.id.ivBack);
        etNotes = findViewById(R.id.etNotes);
        etDOB = findViewById(R.id.etDOB);

        // Debug builds prefill sample values.
        if (Config.DEBUG == true) {
            etFullName.setText("Alex Doe");
            etEmail.setText("alex.doe@mail.example");
            etContact.setText("1234567890");
            etLocation.setText("New Delhi");
            etWebSite.setText("alexdoe.example");
        }

        llSave.setOnClickListener(view -> {
            save();
        });

        ivBack.setOnClickListener(view -> {
            finish();
        });

        // Tapping location opens autocomplete rather than relying on typing. addressAutoComplete,
        // at the end of onCreate, has already initialized Places before any tap can happen.
        etLocation.setOnClickListener(v -> {
            startAutocompleteIntent();
        });

        etDOB.setOnClickListener(view -> {
            setDOB();
        });

        addressAutoComplete();
    }

    void setDOB() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so 2
                // March 1990 becomes "1990-3-2".
                String date = year + "-" + (month + 1) + "-" + day;
                etDOB.setText(date);
            }
        });
        datePickerDialog.show();
    }

    public void save() {
        Boolean validated = true;
        // One contact number feeds cell, phone 1 and phone 2 alike.
        String abCell = etContact.getText().toString();
        String abEmailAddress = etEmail.getText().toString();
        String abPhone1 = etContact.getText().toString();
        String abPhone2 = etContact.getText().toString();
        String abWebsite = etWebSite.getText().toString();
        String address = etLocation.getText().toString();
        String fullName = etFullName.getText().toString();
        String notes = etNotes.getText().toString();

        String dob = etDOB.getText().toString();

        // Checks run in order and stop at the first failure, so only one message shows per tap.
        // Notes are optional, and the website is checked only when it is filled in.
        if (fullName.length() == 0) {
            showToast("Please enter Full Name");
            validated = false;
        } else if (abEmailAddress.length() == 0) {
            showToast("Please enter Email Address");
            validated = false;
        } else if (Validator.isValidEmail(abEmailAddress) == false) {
            showToast("Please enter Valid Email Address");
            validated = false;
        } else if (abCell.length() == 0) {
            showToast("Please enter Contact Number");
            validated = false;
        } else if (address.length() == 0) {
            showToast("Please enter Address");
            validated = false;
        } else if (abWebsite.length() > 0 && Validator.isValidUrl(abWebsite) == false) {
            showToast("Invalid website name");
            validated = false;
        } else if (dob.length() == 0) {
            showToast("Please enter date of birth");
            validated = false;
        }

        if (validated) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            new UserModel(response -> {
                progressDialog.dismiss();
                // Any non-null response shows "Saved", before the insert id is inspected.
                if (response != null) {
                    showToast("Saved");

                    try {
                        JSONObject jsonObject = new JSONObject(response.getRaw());
                        // A missing or non-numeric insertId yields 0, which keeps the screen open.
                        int id = jsonObject.optInt("insertId", 0);
                        if (id > 0) {
                            finish();
                        } else {
                            showToast("Insert id is 0");
                        }
                    } catch (JSONException e) {
                        showToast("Invalid response from server");
                    }
                }
            }, UserModel.ADD_CONTACT).addContact(abCell, abEmailAddress, abPhone1,
                    abPhone2, abWebsite, address, fullName, notes, dob);
        }
    }

    /**
     * Opens the documents screen for the given record, and DocumentsActivity reads the same "id"
     * extra.
     */
    void goToDocumentUploadActivity(int id) {
        Intent intent = new Intent(ProfileAddActivity.this, DocumentsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    //Autocomplete address
    private String locality = "";
    /**
     * Filled by fillInAddress with the selected place's coordinates as decimal text, together with
     * longitude below.
     */
    private String latitude = "";
    private String longitude = "";

    void addressAutoComplete() {
        // Places is initialized at most once per process, so later screens skip this step. The key
        // comes from the api_key string resource.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.api_key));
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private final ActivityResultLauncher<Intent> startAutocomplete = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Place place = Autocomplete.getPlaceFromIntent(data);
                        Log.d("devtag", "Place: " + place.getAddressComponents());
                        fillInAddress(place);
                    }
                } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    // The user canceled the operation.
                    Log.i("devtag", "User canceled autocomplete");
                }
            });

    /**
     * LAT_LNG is requested because fillInAddress reads getLatLng, while the address components
     * supply the text. TypeFilter.ADDRESS limits suggestions to addresses, and the selection comes
     * back to startAutocomplete.
     */
    private void startAutocompleteIntent() {
        // Set the fields to specify which types of place data to return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG, Place.Field.VIEWPORT);

        // Build the intent that displays the Places UI.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setTypeFilter(TypeFilter.ADDRESS)
                .build(this);

        // Start the Activity.
        startAutocomplete.launch(intent);
    }

    private void fillInAddress(Place place) {
        AddressComponents components = place.getAddressComponents();
        StringBuilder address1 = new StringBuilder();
        StringBuilder postcode = new StringBuilder();
        // Reset here so a second selection does not append to the first one's locality names.
        locality = "";
        // Relies on the coordinates being present, which the LAT_LNG field requested in
        // startAutocompleteIntent provides.
        latitude = String.valueOf(place.getLatLng().latitude);
        longitude = String.valueOf(place.getLatLng().longitude);

        // Get each component of the address from the place details
        // and collect the street address and locality.
        if (components != null) {
            for (AddressComponent component : components.asList()) {
                // Only the first type of each component picks the case, and components whose first
                // type is not listed are ignored.
                switch (component.getTypes().get(0)) {
                    case "street_number": {
                        // The street number goes to the front and the route is appended after a
                        // space, so "12" and "Main St" give "12 Main St" whichever arrives first.
                        address1.insert(0, component.getName());
                        break;
                    }
                    case "route": {
                        address1.append(" ");
                        address1.append(component.getShortName());
                        break;
                    }
                    case "postal_code": {
                        postcode.insert(0, component.getName());
                        break;
                    }
                    case "postal_code_suffix": {
                        // The postal code goes first and each suffix follows after a dash, so
                        // "12345" with suffix "6789" gives "12345-6789".
                        postcode.append("-").append(component.getName());
                        break;
                    }
                    case "locality":
                        // Each locality or sublocality name is followed by a comma, in component
                        // order, so "Old Town" then "Springfield" gives "Old Town,Springfield,".
                        locality = locality + component.getName() + ",";
                        break;
                    case "sublocality_level_2":
                        locality = locality + component.getName() + ",";
                        break;
                    case "administrative_area_level_1": {
                        break;
                    }
                    case "country":
                        break;

                }

            }
        }

        // Drop the trailing comma, if any locality was collected
        String localityText = locality.length() > 0 ? locality.substring(0, locality.length() - 1) : "";
        // With the trailing comma dropped, the field reads, for example, "12 Main St, Old
        // Town,Springfield". With no street parts it starts with ", ".
        etLocation.setText(address1.toString() + ", " + localityText);
    }


}
