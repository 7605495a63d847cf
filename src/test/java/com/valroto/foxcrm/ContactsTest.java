/*
 * Robolectric tests that drive the contact screens against a local stub API server. Before each
 * test, ApiServer is started, Config.HOST is pointed at it and a login is done; after each test
 * the server is stopped. The helpers read rows through the list's own adapter rather than the
 * laid-out children, so any position can be checked whether or not it is on screen. loadedList
 * waits until the adapter holds as many items as the server's contacts table. Some tests point
 * Config.HOST at an address without a server to force failed requests.
 */
package com.valroto.foxcrm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.valroto.foxcrm.adapter.BirthdayAdapter;
import com.valroto.foxcrm.lib.Validator;
import com.valroto.foxcrm.pojo.Contact;
import com.valroto.foxcrm.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import stubserver.ApiServer;

/** Contacts tab (list, search, sort), add and edit contact, address autocomplete, birthdays. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // HOST must be set before the login and before any activity is built, since every request
        // is aimed at it.
        Config.HOST = server.url();
        TestUtil.login(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row view the list's own adapter builds for a position. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a fresh holder runs the adapter's bind code for that position
        // without a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tvName));
        }
        return names;
    }

    private RecyclerView loadedList(Activity main) {
        RecyclerView list = main.findViewById(R.id.recyclerViewContact);
        // The expected count comes from the server's table, so the wait also checks that the list
        // shows every contact.
        int count = server.table("contacts").size();
        // The answer arrives through a background task, so the test polls until the adapter has
        // been filled.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private JsonObject contact(int index) {
        return server.table("contacts").get(index).getAsJsonObject();
    }

    @Test
    public void contactsListSearchesAndSorts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = loadedList(main);
        assertEquals(Arrays.asList("John Carter", "Priya Sharma", "Wei Chen", "Maria Lopez", "Sam Okafor",
                "Dana Brooks"), names(list));
        assertEquals("john.carter@example.com", text(row(list, 0), R.id.tvEmail));

        // Search by name (case and spaces ignored), phone and email; empty shows all again.
        EditText search = main.findViewById(R.id.etSearch);
        // Leading and trailing spaces and upper case must not affect the match.
        search.setText("  PRIYA ");
        assertEquals(Arrays.asList("Priya Sharma"), names(list));
        search.setText("5550101003");
        assertEquals(Arrays.asList("Wei Chen"), names(list));
        search.setText("sam.okafor@");
        assertEquals(Arrays.asList("Sam Okafor"), names(list));
        search.setText("");
        assertEquals(6, list.getAdapter().getItemCount());

        // Latest (added_on), Conversations (log_date; none last), A2Z, Z2A.
        String[][] orders = {
                {"Dana Brooks", "Sam Okafor", "Maria Lopez", "Wei Chen", "Priya Sharma", "John Carter"},
                {"Priya Sharma", "John Carter", "Sam Okafor", "Maria Lopez", "Dana Brooks", "Wei Chen"},
                {"Dana Brooks", "John Carter", "Maria Lopez", "Priya Sharma", "Sam Okafor", "Wei Chen"},
                {"Wei Chen", "Sam Okafor", "Priya Sharma", "Maria Lopez", "John Carter", "Dana Brooks"}};
        // The dialog's item i selects the i-th sort, and names are read straight after the click.
        for (int i = 0; i < orders.length; i++) {
            main.findViewById(R.id.ivFilter).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            assertArrayEquals("sort " + i, orders[i], names(list).toArray());
        }
    }

    @Test
    public void addContactRefusesEmptyNameThenSavesAndListShowsIt() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        RecyclerView list = loadedList(main);
        main.findViewById(R.id.ivAdd).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileAddActivity.class.getName(), intent.getComponent().getClassName());
        ProfileAddActivity add = Robolectric.buildActivity(ProfileAddActivity.class, intent).setup().get();
        // The size is taken once the screen is built, so the later checks see only the rows this
        // test adds.
        int before = server.table("contacts").size();

        // The empty name must be refused before any request, so the table size stays the same.
        add.findViewById(R.id.llSave).performClick();
        assertEquals("Please enter Full Name", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("contacts").size());
        // A SIN written in groups is no valid SIN, and no crash either.
        assertFalse(Validator.isValidSin("046 454 286"));
        assertTrue(Validator.isValidSin("046454286"));

        ((EditText) add.findViewById(R.id.etFullName)).setText("Nora Quinn");
        ((EditText) add.findViewById(R.id.etEmail)).setText("nora.quinn@example.com");
        ((EditText) add.findViewById(R.id.etContact)).setText("5550109999");
        ((EditText) add.findViewById(R.id.etLocation)).setText("1 Bay St, Toronto");
        add.findViewById(R.id.etDOB).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 3 is April, and the field shows 1992-4-7 without
        // zero padding.
        picker.updateDate(1992, 3, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the picker's date listener before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1992-4-7", text(add.getWindow().getDecorView(), R.id.etDOB));

        add.findViewById(R.id.llSave).performClick();
        TestUtil.waitFor(add::isFinishing);
        // The new contact is expected to be appended, which puts it at index before.
        JsonObject saved = contact(before);
        assertEquals("Nora Quinn", saved.get("fullname").getAsString());
        assertEquals("1992-4-7", saved.get("ab_dob").getAsString());

        // Pausing and resuming the main screen triggers a reload, which should bring one more row.
        mainController.pause().resume();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        assertTrue(names(list).contains("Nora Quinn"));
    }

    @Test
    public void addContactReportsAnAnswerThatIsNotJson() throws Exception {
        ProfileAddActivity add = Robolectric.buildActivity(ProfileAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etFullName)).setText("Nora Quinn");
        ((EditText) add.findViewById(R.id.etEmail)).setText("nora.quinn@example.com");
        ((EditText) add.findViewById(R.id.etContact)).setText("5550109999");
        ((EditText) add.findViewById(R.id.etLocation)).setText("1 Bay St, Toronto");
        ((EditText) add.findViewById(R.id.etDOB)).setText("1992-4-7");
        // Port 0 makes the system choose a free port. The test then answers the save once by hand
        // with status 200 and an 11-byte plain-text body, "Bad Gateway", that is not JSON.
        try (ServerSocket socket = new ServerSocket(0)) {
            Config.HOST = "http://127.0.0.1:" + socket.getLocalPort();
            add.findViewById(R.id.llSave).performClick();
            TestUtil.answerOnce(socket, "HTTP/1.1 200 OK\r\nContent-Length: 11\r\nConnection: close\r\n\r\nBad Gateway");
        }
        // A 200 whose body cannot be parsed must raise this toast and leave the add screen open.
        TestUtil.waitFor(() -> "Invalid response from server".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void failedReloadEmptiesContactsAndBirthdaysLists() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The same check runs on the contacts tab and then on the birthdays tab.
        for (int tab : new int[]{R.id.navigation_home, R.id.navigation_dashboard}) {
            // HOST is restored at the start of each round, because the previous round left it
            // pointing at the address without a server.
            Config.HOST = server.url();
            ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(tab);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = loadedList(main);
            TestUtil.waitFor(() -> list.getChildCount() > 0);
            // The test expects nothing to answer on port 1, so the reload after resume fails.
            Config.HOST = "http://127.0.0.1:1";
            controller.pause().resume();
            // A child count of 0 shows that the failed reload emptied the list rather than keeping
            // the old rows.
            TestUtil.waitFor(() -> list.getChildCount() == 0);
        }
    }

    @Test
    public void daysToBirthdayAreWholeDaysAcrossDaylightSavingChanges() {
        TimeZone zone = TimeZone.getDefault();
        // Toronto observes daylight saving time, and the loop covers almost a year ahead, so both
        // clock changes fall inside it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Toronto"));
        try {
            LocalDate today = LocalDate.now(ZoneId.of("America/Toronto"));
            for (int days = 1; days < 365; days++) {
                LocalDate birthday = today.plusDays(days);
                if (birthday.getMonthValue() == 2 && birthday.getDayOfMonth() == 29) continue;
                Contact contact = new Contact();
                // The birth year differs from the birthday's year, so the expected count holds
                // only if the next birthday is worked out from month and day.
                contact.setAbDob(birthday.withYear(1980).toString());
                assertEquals(birthday.toString(), days, contact.getUpcomingBirthdayRemainingDays());
            }
        } finally {
            // The default zone is restored so the other tests run in the zone they started with.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void rowOpensEditScreenThatCountsDocumentsDialsAndSavesByPut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(loadedList(main), 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), intent.getComponent().getClassName());
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
        assertEquals("John Carter", text(edit.getWindow().getDecorView(), R.id.tvFullName));
        assertEquals("1985-01-15", text(edit.getWindow().getDecorView(), R.id.etDOB));
        // The document count arrives with a separate request, so the test waits for the label to
        // change.
        TestUtil.waitFor(() -> text(edit.getWindow().getDecorView(), R.id.docCount).equals("2"));

        edit.findViewById(R.id.llContactNow).performClick();
        Intent dial = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550101001", dial.getDataString());

        int count = server.table("contacts").size();
        ((EditText) edit.findViewById(R.id.etFullName)).setText("John Carter Jr");
        edit.findViewById(R.id.llSave).performClick();
        TestUtil.waitFor(edit::isFinishing);
        // A save from the edit screen must update the row in place: the table size is unchanged
        // and the first contact's name is new.
        assertEquals(count, server.table("contacts").size());
        assertEquals("John Carter Jr", contact(0).get("fullname").getAsString());
    }

    @Test
    public void addressFieldIsFilledFromAutocompleteResult() {
        // Gives the edit screen the extras it reads on start, with website and dob left empty.
        Intent extras = new Intent().putExtra("id", 1).putExtra("website", "").putExtra("dob", "");
        Activity[] screens = {
                Robolectric.buildActivity(ProfileAddActivity.class).setup().get(),
                Robolectric.buildActivity(ProfileEditActivity.class, extras).setup().get()};
        Place place = new Place(new AddressComponents(Arrays.asList(
                new AddressComponent("Toronto", "Toronto", Arrays.asList("locality", "political")),
                new AddressComponent("King Street West", "King St W", Arrays.asList("route")),
                new AddressComponent("12", "12", Arrays.asList("street_number")),
                new AddressComponent("Ontario", "ON", Arrays.asList("administrative_area_level_1")))),
                new LatLng(43.65, -79.38));
        // A second pick (correcting the address) shows only the second place's street and city.
        Place second = new Place(new AddressComponents(Arrays.asList(
                new AddressComponent("18", "18", Arrays.asList("street_number")),
                new AddressComponent("Lakeshore Road East", "Lakeshore Rd E", Arrays.asList("route")),
                new AddressComponent("Oakville", "Oakville", Arrays.asList("locality", "political")))),
                new LatLng(43.44, -79.67));
        for (Activity screen : screens) {
            ShadowActivity shadow = shadowOf(screen);
            for (Place pick : new Place[]{place, second}) {
                screen.findViewById(R.id.etLocation).performClick();
                Intent request = shadow.getNextStartedActivityForResult().intent;
                assertEquals(Autocomplete.ACTION, request.getAction());
                // receiveResult delivers the pick as if the autocomplete screen had returned it.
                shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, pick));
                // The expected text is street number, short route name, then locality. The second
                // place lists its parts in a different order yet gives the same shape, so the line
                // is built from the component types, not from their order.
                assertEquals(pick == place ? "12 King St W, Toronto" : "18 Lakeshore Rd E, Oakville",
                        text(screen.getWindow().getDecorView(), R.id.etLocation));
            }
        }
    }

    @Test
    public void birthdaysAreOrderedWithHeadersAndOfferMailSmsAndDial() {
        LocalDate today = LocalDate.now();
        // Contacts 1..5 get birthdays today, today, in 40, yesterday and in 3 days; 6 has none.
        LocalDate[] next = {today, today, today.plusDays(40), today.minusDays(1), today.plusDays(3)};
        for (int i = 0; i < next.length; i++) {
            // Subtracting 28 years keeps the month and day. The server table is changed before the
            // activity is built, so the first load already sees these dates.
            contact(i).addProperty("ab_dob", next[i].minusYears(28).toString());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        TestUtil.waitFor(() -> ((RecyclerView) main.findViewById(R.id.recyclerViewContact)).getAdapter()
                instanceof BirthdayAdapter);
        RecyclerView list = loadedList(main);

        // Order by days left: John and Priya (0), Sam (3), Wei (40), Maria (yesterday, so nearly a
        // year away), and Dana, who has no date, last.
        assertEquals(Arrays.asList("John Carter", "Priya Sharma", "Sam Okafor", "Wei Chen", "Maria Lopez",
                "Dana Brooks"), names(list));
        // Only the first of today's and the 3-day one get a header; none on the undated one.
        String[] headers = {"Birthday today", null, "Birthdays Coming Week", null, null, null};
        for (int i = 0; i < headers.length; i++) {
            TextView header = row(list, i).findViewById(R.id.header);
            // A row without a header must hide the view, not just leave its text empty.
            assertEquals(headers[i] == null ? View.GONE : View.VISIBLE, header.getVisibility());
            if (headers[i] != null) assertEquals(headers[i], header.getText().toString());
        }
        // A birthday today counts as 0 days remaining.
        assertEquals("0 days remaining", text(row(list, 0), R.id.tvRemaining));
        // The contact without a date shows an empty date field.
        assertEquals("", text(row(list, 5), R.id.tvDOB));

        View priya = row(list, 1);
        priya.findViewById(R.id.ivMail).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"priya.sharma@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        priya.findViewById(R.id.ivMessage).performClick();
        assertEquals("smsto:5550101002", shadowOf(main).getNextStartedActivity().getDataString());
        priya.findViewById(R.id.ivPhone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550101002", dial.getDataString());
        priya.performClick();
        Intent conversations = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), conversations.getComponent().getClassName());
        // The conversations screen gets the contact's id in the "id" extra, and the test expects 2
        // for Priya.
        assertEquals(2, conversations.getIntExtra("id", 0));

        // The search rebinds the on-screen row that showed "Birthday today" to the undated contact.
        ((EditText) main.findViewById(R.id.etSearch)).setText("dana");
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt reads the laid-out view, unlike row(), so this checks the rebound on-screen
        // row.
        assertEquals("Dana Brooks", text(list.getChildAt(0), R.id.tvName));
        // The header must be hidden again on rebind, or the undated contact would show the
        // "Birthday today" header left over from the earlier binding.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.header).getVisibility());
        ((EditText) main.findViewById(R.id.etSearch)).setText("pri");
        // A second search replaces the first filter, so only the matching contact remains.
        assertEquals(Arrays.asList("Priya Sharma"), names(list));
    }
}
