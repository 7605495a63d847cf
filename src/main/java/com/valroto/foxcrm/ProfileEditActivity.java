/*
 * Edits one contact, passed in through intent extras, and saves the result. onCreate fills the
 * form and header from those extras and wires the buttons: save validates the fields and sends
 * them through a UserModel, getDocuments shows how many documents the contact has, and other
 * buttons open the dialer, documents and conversation screens. The date-of-birth and location
 * fields open pickers instead of being typed into; the Places autocomplete result comes back
 * through startAutocomplete to fillInAddress. fillInAddress writes the picked address into
 * etLocation and stores locality and coordinates in fields. addressAutoComplete must initialize
 * Places before the location field can build its intent.
 */
package com.valroto.foxcrm;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.valroto.foxcrm.lib.Validator;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.Documents;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ProfileEditActivity extends BaseActivity{

    private EditText etFullName;
    private EditText etEmail;
    private EditText etContact;
    private EditText etLocation;
    private EditText etWebSite;
    private EditText etBusinessCard;
    private EditText etNotes;
    private EditText etDOB;
    private LinearLayout llSave;
    private LinearLayout llContactNow;
    private LinearLayout llUpload;
    private ImageView ivBack;
    private ImageView ivConversation3Dot;
    private TextView tvFullName;
    private TextView tvEmail;
    private TextView tvContact;
    private TextView docCount;

    /**
     * Comma-terminated locality names from the last autocomplete pick; fillInAddress resets this
     * at the start of each pick.
     */
    private String locality = "";
    /**
     * Decimal text of the last picked place's coordinates, set by fillInAddress; empty until a
     * place is chosen.
     */
    private String latitude = "";
    private String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        etFullName = findViewById(R.id.etFullName);
        etEmail = findViewById(R.id.etEmail);
        etContact = findViewById(R.id.etContact);
        etLocation = findViewById(R.id.etLocation);
        etWebSite = findViewById(R.id.etWebSite);
        llSave = findViewById(R.id.llSave);
        tvFullName = findViewById(R.id.tvFullName);
        tvEmail = findViewById(R.id.tvEmail);
        tvContact = findViewById(R.id.tvContact);
        llContactNow = findViewById(R.id.llContactNow);
        ivBack = findViewById(R.id.ivBack);
        llUpload = findViewById(R.id.llUpload);
        etBusinessCard = findViewById(R.id.etBusinessCard);
        etNotes = findViewById(R.id.etNotes);
        docCount = findViewById(R.id.docCount);
        etDOB = findViewById(R.id.etDOB);
        ivConversation3Dot = findViewById(R.id.ivConversation3Dot);
        ivConversation3Dot.setVisibility(View.VISIBLE);

        String fullName = getIntent().getStringExtra("fullName");
        String address = getIntent().getStringExtra("address");
        String email = getIntent().getStringExtra("email");
        String contact = getIntent().getStringExtra("contact");
        String website = getIntent().getStringExtra("website");
        String notes = getIntent().getStringExtra("notes");
        String dob = getIntent().getStringExtra("dob");
        // Defaults to 0 when the extra is missing; the same id goes to save, getDocuments and each
        // screen opened from here.
        int id = getIntent().getIntExtra("id", 0);

        Log.d("devlog", "id: "+id);

        etFullName.setText(fullName);
        etEmail.setText(email);
        etContact.setText(contact);
        // The website field is filled only when the extra is non-empty, so an empty website leaves
        // the layout's default text.
        if(website.length()>0) {
            etWebSite.setText(website);
        }
        etLocation.setText(address);

        tvFullName.setText(fullName);
        tvEmail.setText(email);
        tvContact.setText(contact);

        etNotes.setText(notes);

        // "0000-00-00" and "null" (any case) count as no date, so the field stays empty and save
        // will ask for a date of birth.
        if(dob.length()>0 && !dob.equalsIgnoreCase("0000-00-00") && !dob.equalsIgnoreCase("null")) {
            etDOB.setText(dob);
        }

        etDOB.setOnClickListener(view -> {
            setDOB();
        });

        llSave.setOnClickListener(view -> {
            save(id);
        });

        llContactNow.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Dials the number received in the intent, not the current text of etContact.
            intent.setData(Uri.parse("tel:"+contact));
            startActivity(intent);
        });

        ivBack.setOnClickListener(view -> {
            finish();
        });

        llUpload.setOnClickListener(view -> {
            Intent intent = new Intent(ProfileEditActivity.this, DocumentsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        });

        // Tapping the business-card field opens the same documents screen as the upload button.
        etBusinessCard.setOnClickListener(view -> {
            Intent intent = new Intent(ProfileEditActivity.this, DocumentsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        });

        // Forwards the values received at creation, so unsaved edits are not passed on.
        ivConversation3Dot.setOnClickListener(view -> {
            Intent intent = new Intent(ProfileEditActivity.this, ConversationsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("fullName", fullName);
            intent.putExtra("email", email);
            intent.putExtra("contact", contact);
            intent.putExtra("address", address);
            intent.putExtra("website", website);
            intent.putExtra("notes", notes);
            intent.putExtra("dob", dob);

            startActivity(intent);
        });

        etLocation.setOnClickListener(v -> {
            startAutocompleteIntent();
        });

        // Places must be initialized before startAutocompleteIntent builds the autocomplete
        // intent.
        addressAutoComplete();

        // The request completes later; docCount keeps its layout value until a non-null list
        // arrives.
        getDocuments(id);
    }

    /**
     * The dialog opens on today's date. A picked date is written as year-month-day without zero
     * padding, so month index 2 and day 5 give "year-3-5".
     */
    void setDOB() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar dob = Calendar.getInstance();
                dob.set(Calendar.DATE, day);
                dob.set(Calendar.MONTH, month);
                dob.set(Calendar.YEAR, year);

                // The Calendar keeps the current time of day, so picking today is accepted and
                // only later days are rejected.
                if (dob.after(Calendar.getInstance())) {
                    showToast("Date should be less than current date.");
                } else {
                    String date = year + "-" + (month + 1) + "-" + (day);
                    etDOB.setText(date);
                }
            }
        });

        datePickerDialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown per
     * tap. Nothing is sent unless every check passes.
     */
    public void save(int id) {

        Boolean validated = true;

        // The cell, phone 1 and phone 2 values are all read from the same contact field.
        String abCell = etContact.getText().toString();
        String abEmailAddress = etEmail.getText().toString();
        String abPhone1 = etContact.getText().toString();
        String abPhone2 = etContact.getText().toString();
        String abWebsite = etWebSite.getText().toString();
        String address = etLocation.getText().toString();
        String fullName = etFullName.getText().toString();
        String notes = etNotes.getText().toString();
        String dob = etDOB.getText().toString();


        if (fullName.length() == 0) {
            showToast("Please enter Full Name");
            validated = false;
        } else if (abEmailAddress.length() == 0) {
            showToast("Please enter Email Address");
            validated = false;
        } else if (!Validator.isValidEmail(abEmailAddress)) {
            showToast("Please enter Valid Email Address");
            validated = false;
        } else if (abCell.length() == 0) {
            showToast("Please enter Contact Number");
            validated = false;
        } else if (address.length() == 0) {
            showToast("Please enter Address");
            validated = false;
        } else if (abWebsite.length() > 0 && !Validator.isValidUrl(abWebsite)) {
            showToast("Invalid website name");
            validated = false;
        } else if(dob.length()==0) {
            showToast("Please enter date of birth");
            validated = false;
        }

        if (validated) {
            // The dialog stays up until the UserModel callback dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            UserModel userModel = new UserModel(response -> {
                progressDialog.dismiss();
                // On a null response the screen stays open with the entered values, so the user
                // can tap save again.
                if (response != null) {
                    showToast("Saved");
                    finish();
                }
            }, UserModel.ADD_CONTACT);
            // Arguments follow the order of the reads above, with the contact id last.
            userModel.updateContact(abCell, abEmailAddress, abPhone1, abPhone2, abWebsite, address, fullName, notes, dob, id);
        }
    }

    void getDocuments(int id) {
        UserModel userModel = new UserModel(response -> {
            if (response != null) {
                if (response.getObj() != null) {
                    // The response object is cast directly to a Documents list; docCount shows its
                    // size, and a null response or object leaves it unchanged.
                    ArrayList<Documents> documents = (ArrayList<Documents>) response.getObj();
                    docCount.setText(""+documents.size());
                }
            }
        }, UserModel.GET_DOCUMENTS);

        userModel.getDocuments(id);
    }

    void addressAutoComplete() {
        // The guard makes the key setup run once per process, even when this screen is opened many
        // times.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.api_key));
        }
    }

    /**
     * Registered in a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> startAutocomplete = registerForActivityResult(

            new ActivityResultContracts.StartActivityForResult(),

            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {

                    // Only an OK result that carries data is turned into an address; a cancel is
                    // logged and any other result code is ignored.
                    if (result.getResultCode() == RESULT_OK) {

                        Intent intent = result.getData();

                        if (intent != null) {

                            Place place = Autocomplete.getPlaceFromIntent(intent);

                            Log.d("devlog", "Place: " + place.getAddressComponents());

                            fillInAddress(place);

                        }

                    } else if (result.getResultCode() == RESULT_CANCELED) {

                        Log.i("devlog", "User canceled autocomplete");

                    }

                }

            });

    private void startAutocompleteIntent() {

        // Set the fields to specify which types of place data to

        // return after the user has made a selection.

        List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG, Place.Field.VIEWPORT);

        // Build the intent that displays the Google-provided UI and returns the selection.

        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)

                .setTypeFilter(TypeFilter.ADDRESS)

                .build(this);

        startAutocomplete.launch(intent);

    }

    /*

     * When the user makes a selection, the Places SDK returns the selected

     * place. This method extracts and formats the address components from

     * the place and inserts them into the address field in the app.

     */

    private void fillInAddress(Place place) {

        // The components may be null; then only the coordinates are stored and the field gets ", "
        // with no street or locality.
        AddressComponents components = place.getAddressComponents();

        StringBuilder address1 = new StringBuilder();

        StringBuilder postcode = new StringBuilder();

        locality = "";

        latitude = String.valueOf(place.getLatLng().latitude);

        longitude = String.valueOf(place.getLatLng().longitude);


        // Get each component of the address from the place details

        // and collect the parts shown in the address field.

        if(components!=null) {

            for (AddressComponent component : components.asList()) {

                // Only each component's first type picks its case, so a component is handled at
                // most once.
                switch (component.getTypes().get(0)) {

                    case "street_number":

                        // The number is inserted at the front, so the result is the same in either
                        // order. A route "Main St" then number "12" gives " Main St" and then "12
                        // Main St"; the number first gives "12", then "12 Main St".
                        address1.insert(0, component.getName());

                        break;

                    case "route":

                        address1.append(" ");

                        address1.append(component.getShortName());

                        break;

                    // Locality names "A" then "B" become "A,B,", shown in the field as "A,B" after
                    // the street text and ", ".
                    case "locality":

                    case "sublocality_level_2":

                        // Localities accumulate in a field cleared at the start of each pick; every
                        // name is followed by a comma.
                        locality = locality + component.getName() + ",";

                        break;

                    // The state and country are recognized but add nothing to the text.
                    case "administrative_area_level_1": {

                        break;

                    }

                    case "country":

                        break;

                    case "postal_code":

                        // The postal code goes in front of any suffix already appended. Code
                        // "12345" with suffix "6789" gives "12345-6789" in either order.
                        postcode.insert(0, component.getName());

                        break;

                    case "postal_code_suffix":

                        postcode.append("-").append(component.getName());

                        break;

                    default:

                        break;

                }

            }

        }

        // Drop the trailing comma from the collected localities
        etLocation.setText(address1.toString()+", "+(locality.isEmpty() ? "" : locality.substring(0, locality.length()-1)));

    }
}
