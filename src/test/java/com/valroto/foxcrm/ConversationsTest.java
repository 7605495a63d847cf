/*
 * Robolectric tests drive ConversationsActivity for seed contact 1 against a local ApiServer. Each
 * test starts a fresh server, points Config.HOST at it, logs in, launches the activity with the
 * contact's extras, and waits until three logbook rows are loaded. The helpers bind adapter rows
 * by hand and read their subjects, and they look up rows in the server's "logbooks" table, so each
 * test checks both what the screen shows and what the server stored. Tabs, the fab, save and
 * delete are clicked directly, and date, time and confirm dialogs are reached through Robolectric
 * shadows.
 */
package com.valroto.foxcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valroto.foxcrm.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** The contact's logbook screen: list and tabs, add, edit, delete, validation. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    /**
     * Created anew in each setUp, so every test starts from the same seed tables; stopped in
     * tearDown.
     */
    private ApiServer server;
    private ConversationsActivity activity;
    /**
     * The logbook list; tests read it only through its adapter, never through laid-out children.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        server = ApiServer.start();
        // Config.HOST is static, so it must be set before login and before the activity launches,
        // or their requests would go elsewhere.
        Config.HOST = server.url();
        TestUtil.login(server, RuntimeEnvironment.getApplication());
        // As BirthdayAdapter and ProfileEditActivity open it for seed contact 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationsActivity.class)
                .putExtra("id", 1).putExtra("fullName", "John Carter")
                .putExtra("email", "john@example.com").putExtra("contact", "5551234");
        // setup() runs the activity through create, start and resume, which is where it issues its
        // asynchronous load.
        activity = Robolectric.buildActivity(ConversationsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerViewConversation);
        // Three is the number of seed logbook entries for contact 1; every test assumes this
        // starting list, so it must be fully loaded first.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Creates a holder of view type 0 and binds it at the given position, so the row can be read
     * without layout; each call gives a new view, and clicking it fires whatever listener the
     * binding attached.
     */
    private View row(int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Keeps adapter order, so tests can check both which entries a tab shows and how they are
     * ordered.
     */
    private List<String> subjects() {
        List<String> subjects = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            subjects.add(text(row(i), R.id.tvSub));
        }
        return subjects;
    }

    /**
     * Linear scan of the server table; returns null when no row matches, which the delete test
     * relies on.
     */
    private JsonObject record(String key, String value) {
        for (JsonElement row : server.table("logbooks")) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void listLoadsWithContactAndEachTabFilters() {
        // The header shows the name and phone number that came in through the intent extras.
        assertEquals("John Carter", text(activity.getWindow().getDecorView(), R.id.tvFullName));
        assertEquals("5551234", text(activity.getWindow().getDecorView(), R.id.tvContact));
        assertEquals(List.of("Renewal call", "Policy review meeting", "Send quote"), subjects());
        assertEquals("Medium", text(row(1), R.id.tvPriority));
        // Row 1 is the pending appointment, whose status line joins its date and time.
        assertEquals("Pending as on 2024-06-10 at 10:30", text(row(1), R.id.tvStatus));
        // Each type tab narrows the list to the single seed entry of that type.
        click(R.id.tvConversation);
        assertEquals(List.of("Renewal call"), subjects());
        click(R.id.tvAppointments);
        assertEquals(List.of("Policy review meeting"), subjects());
        click(R.id.tvTasks);
        assertEquals(List.of("Send quote"), subjects());
        // A completed task shows "Completed on" rather than the pending wording.
        assertEquals("Completed on 2024-05-20 at 15:00", text(row(0), R.id.tvStatus));
        // The All tab brings back every entry.
        click(R.id.tvAll);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void addingAnAppointmentSendsDateTimeAndStatus() {
        // The fab opens a form for the selected tab's type, so picking Appointments first gives
        // the form with date and time fields.
        click(R.id.tvAppointments);
        click(R.id.fab);
        assertEquals("Add Appointment", text(activity.getWindow().getDecorView(), R.id.tvFormTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llAppointmentTime).getVisibility());
        type(R.id.etSubject, "Claim visit");
        type(R.id.etNotes, "At the office");
        click(R.id.etAppointmentDate);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so month 6 is July, which is why the stored
        // date is "2024-07-05".
        datePicker.updateDate(2024, 6, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(R.id.etAppointmentTime);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 and minute 5 come out zero-padded as "09:05" in the field and in the stored
        // record.
        timePicker.updateTime(9, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the time field shows the picked value before going on to the spinners and
        // save.
        TestUtil.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.etAppointmentTime).equals("09:05"));
        ((Spinner) activity.findViewById(R.id.spinnerStatus)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinnerPriority)).setSelection(2);
        click(R.id.llSave);
        // The list stays filtered to Appointments after saving, so two rows are the seed meeting
        // plus the new one.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);

        JsonObject added = record("lb_description", "Claim visit");
        assertEquals(1, added.get("addressbook_id").getAsInt());
        // Type 2 is the type the Appointments tab filters on.
        assertEquals(2, added.get("lb_contact_type").getAsInt());
        assertEquals("2024-07-05", added.get("lb_appointment_date").getAsString());
        assertEquals("09:05", added.get("lb_appoinment_time").getAsString());
        // Spinner positions are sent plus one: status position 1 is stored as 2, and priority
        // position 2 as 3.
        assertEquals(2, added.get("lb_appoinment_status").getAsInt());
        assertEquals(3, added.get("lb_alert_priority").getAsInt());
        // The new record is given a non-empty identifier.
        assertNotEquals("", added.get("lb_unique_record_identifier").getAsString());
        assertEquals(List.of("Policy review meeting", "Claim visit"), subjects());
        // A successful save hides the form.
        assertEquals(View.GONE, activity.findViewById(R.id.llForm).getVisibility());
    }

    @Test
    public void selectingAnEntryEditsTheSameRecordThenDeleteRemovesIt() {
        // Clicking a bound row opens the edit form for that entry, here "Renewal call".
        row(0).performClick();
        assertEquals("Edit Conversation", text(activity.getWindow().getDecorView(), R.id.tvFormTitle));
        assertEquals("Renewal call", text(activity.getWindow().getDecorView(), R.id.etSubject));
        // Conversation entries have no appointment fields, so the date row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llAppointmentDate).getVisibility());
        type(R.id.etSubject, "Renewal call back");
        click(R.id.llSave);
        TestUtil.waitFor(() -> subjects().contains("Renewal call back"));
        // The table still holds four rows, so the edit updated a record instead of adding one.
        assertEquals(4, server.table("logbooks").size());
        // The record with identifier lb-0001 now has the new subject, showing it was the same
        // record that was edited.
        assertEquals("Renewal call back", record("lb_unique_record_identifier", "lb-0001").get("lb_description").getAsString());

        // Row 2 is "Send quote", whose record has identifier lb-0003.
        row(2).performClick();
        click(R.id.ivDelete);
        // Delete asks for confirmation; only the positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list shrinks to two once the server has answered.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(null, record("lb_unique_record_identifier", "lb-0003"));
        assertEquals(List.of("Renewal call back", "Policy review meeting"), subjects());
    }

    @Test
    public void emptySubjectIsRefused() {
        click(R.id.fab);
        // With the All tab selected, the fab opens a Conversation form.
        assertEquals("Add Conversation", text(activity.getWindow().getDecorView(), R.id.tvFormTitle));
        click(R.id.llSave);
        // The check runs before any request, so an empty subject yields a toast and no new server
        // row.
        assertEquals("Please enter Subject", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.table("logbooks").size());
        // The form stays open so the user can fill in the subject.
        assertTrue(activity.findViewById(R.id.llForm).getVisibility() == View.VISIBLE);
    }
}
