/*
 * Shows one contact's log entries with tab filtering and an inline form to add, edit or delete
 * them. getConversations loads every entry for the contact id into arrAll, and selectTab copies
 * the entries matching the current type into arrConversations, the list the adapter was built
 * with. openForm records the tapped entry in selected and the form's type in formType. save
 * creates a new entry when selected is null and updates otherwise, and delete removes the entry
 * after confirmation. A successful save or delete reloads the list, which reapplies the current
 * tab.
 */
package com.valroto.foxcrm;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valroto.foxcrm.adapter.ConversationAdapter;
import com.valroto.foxcrm.databinding.ElementAppointmentFormBinding;
import com.valroto.foxcrm.models.DefaultModel;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.Conversation;
import com.valroto.foxcrm.util.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * A contact's logbook: entries filtered by Config.ConversationType tabs, and one form to add,
 * edit or delete an entry.
 */
public class ConversationsActivity extends BaseActivity {

    /**
     * ConversationAdapter calls this with the tapped entry; onCreate passes a lambda that opens
     * that entry in the form.
     */
    public interface ConversationSelectListener {
        void onConversationSelect(Conversation conversation);
    }

    /**
     * Indexed by a ConversationType value to build the form title, e.g. "Add " followed by the
     * name at formType.
     */
    private static final String[] TYPE_NAMES = {"", "Conversation", "Appointment", "Task"};

    private ImageView ivBack;
    private TextView tvFullName, tvEmail, tvContact;
    private TextView tvAll, tvConversation, tvAppointments, tvTasks;
    private RecyclerView recyclerViewConversation;
    private FloatingActionButton fab;
    private ElementAppointmentFormBinding form;
    private ConversationAdapter conversationAdapter;
    /**
     * arrAll keeps every loaded entry. arrConversations is the filtered view the adapter holds, so
     * it is only cleared and refilled, never replaced.
     */
    private ArrayList<Conversation> arrAll = new ArrayList<>();
    private ArrayList<Conversation> arrConversations = new ArrayList<>();
    /**
     * The contact id from the "id" extra, or 0 when absent; it is used both to load entries and to
     * create them.
     */
    private int id = 0;
    private int selectedType = Config.ConversationType.ALL;
    private int formType = Config.ConversationType.CONVERSATION;
    /**
     * The entry open in the form, or null for a new one; it decides create versus update in save
     * and which entry delete removes.
     */
    private Conversation selected = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversations);
        ivBack = findViewById(R.id.ivBack);
        tvFullName = findViewById(R.id.tvFullName);
        tvEmail = findViewById(R.id.tvEmail);
        tvContact = findViewById(R.id.tvContact);
        tvAll = findViewById(R.id.tvAll);
        tvConversation = findViewById(R.id.tvConversation);
        tvAppointments = findViewById(R.id.tvAppointments);
        tvTasks = findViewById(R.id.tvTasks);
        recyclerViewConversation = findViewById(R.id.recyclerViewConversation);
        fab = findViewById(R.id.fab);
        form = ElementAppointmentFormBinding.bind(findViewById(R.id.llForm));

        id = getIntent().getIntExtra("id", 0);
        tvFullName.setText(getIntent().getStringExtra("fullName"));
        tvEmail.setText(getIntent().getStringExtra("email"));
        tvContact.setText(getIntent().getStringExtra("contact"));

        conversationAdapter = new ConversationAdapter(this, arrConversations, conversation -> openForm(conversation));
        recyclerViewConversation.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewConversation.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerViewConversation.setAdapter(conversationAdapter);

        form.spinnerPriority.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"Low", "Medium", "High"}));
        form.spinnerStatus.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"Pending", "Completed"}));

        ivBack.setOnClickListener(view -> finish());
        tvAll.setOnClickListener(view -> selectTab(Config.ConversationType.ALL));
        tvConversation.setOnClickListener(view -> selectTab(Config.ConversationType.CONVERSATION));
        tvAppointments.setOnClickListener(view -> selectTab(Config.ConversationType.APPOINTMENT));
        tvTasks.setOnClickListener(view -> selectTab(Config.ConversationType.TASK));
        fab.setOnClickListener(view -> openForm(null));
        form.etDate.setOnClickListener(view -> pickDate(form.etDate));
        form.etAppointmentDate.setOnClickListener(view -> pickDate(form.etAppointmentDate));
        form.etAppointmentTime.setOnClickListener(view -> pickTime());
        form.llSave.setOnClickListener(view -> save());
        form.llCancel.setOnClickListener(view -> form.llForm.setVisibility(View.GONE));
        form.ivDelete.setOnClickListener(view -> confirmDelete());

        // The All tab is selected before loading, so its highlight is set and an empty list shows
        // until the response arrives.
        selectTab(Config.ConversationType.ALL);
        getConversations();
    }

    void selectTab(int type) {
        selectedType = type;
        TextView[] tabs = {tvAll, tvConversation, tvAppointments, tvTasks};
        for (int i = 0; i < tabs.length; i++) {
            // A tab is highlighted when its index in this array equals type, so the
            // ConversationType values must match these positions.
            tabs[i].setBackgroundResource(i == type ? R.drawable.bg_rounded_corner_yellow : R.drawable.bg_rounded_corner_grey);
        }
        arrConversations.clear();
        for (Conversation conversation : arrAll) {
            // Under All every entry is kept; otherwise only entries whose lbContactType equals the
            // tab's type.
            if (type == Config.ConversationType.ALL || conversation.getLbContactType() == type) {
                arrConversations.add(conversation);
            }
        }
        conversationAdapter.notifyDataSetChanged();
    }

    void getConversations() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new UserModel(response -> {
            progressDialog.dismiss();
            arrAll.clear();
            // A null response or a null payload leaves arrAll empty. In either case the current
            // tab is reapplied, so the list reflects the reload.
            if (response != null && response.getObj() != null) {
                arrAll.addAll((ArrayList<Conversation>) response.getObj());
            }
            selectTab(selectedType);
        }, UserModel.GET_CONVERSATION).getGetConversation(id);
    }

    /**
     * Opens the form empty for a new entry of the selected tab's type (Conversation under All), or
     * filled with the given entry.
     */
    void openForm(Conversation conversation) {
        selected = conversation;
        // A new entry under the Tasks tab gets type Task, and one under All gets Conversation; an
        // existing entry keeps its own type.
        formType = conversation != null ? conversation.getLbContactType()
                : selectedType == Config.ConversationType.ALL ? Config.ConversationType.CONVERSATION : selectedType;
        // The appointment date and time fields and the status spinner apply to both appointments
        // and tasks.
        boolean appointment = formType == Config.ConversationType.APPOINTMENT || formType == Config.ConversationType.TASK;
        form.tvFormTitle.setText((conversation == null ? "Add " : "Edit ") + TYPE_NAMES[formType]);
        form.etSubject.setText(conversation == null ? "" : conversation.getLbDescription());
        form.etNotes.setText(conversation == null ? "" : conversation.getLbNotes());
        form.etSearchTag.setText(conversation == null ? "" : conversation.getLbSearchTags());
        // Keeps only the date part before "T" of the stored date-time string.
        form.etDate.setText(conversation == null ? "" : conversation.getLbTranDate().split("T")[0]);
        form.etAppointmentDate.setText(conversation == null || !appointment ? "" : conversation.getLbAppointmentDate().split("T")[0]);
        form.etAppointmentTime.setText(conversation == null || !appointment ? "" : conversation.getLbAppoinmentTime());
        // A stored priority of 1 to 3 maps to spinner positions 0 to 2, so 3 selects "High".
        // Values outside that range are clamped: 0 gives "Low" and 5 gives "High".
        form.spinnerPriority.setSelection(conversation == null ? 0 : Math.max(0, Math.min(2, conversation.getLbAlertPriority() - 1)));
        // A status of 2 selects "Completed"; any other value shows "Pending".
        form.spinnerStatus.setSelection(conversation != null && conversation.getLbAppoinmentStatus() == 2 ? 1 : 0);
        form.llAppointmentDate.setVisibility(appointment ? View.VISIBLE : View.GONE);
        form.llAppointmentTime.setVisibility(appointment ? View.VISIBLE : View.GONE);
        form.spinnerStatus.setVisibility(appointment ? View.VISIBLE : View.GONE);
        form.ivDelete.setVisibility(conversation == null ? View.GONE : View.VISIBLE);
        form.llForm.setVisibility(View.VISIBLE);
    }

    void pickDate(EditText editText) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateSetListener((datePicker, year, month, day) ->
                editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)));
        datePickerDialog.show();
    }

    void pickTime() {
        Calendar now = Calendar.getInstance();
        // A 24-hour picker that starts at the current time and writes HH:mm.
        new TimePickerDialog(this, (timePicker, hour, minute) ->
                form.etAppointmentTime.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    void save() {
        String subject = form.etSubject.getText().toString();
        // Only the subject is required; the other fields may be sent empty.
        if (subject.length() == 0) {
            showToast("Please enter Subject");
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        UserModel userModel = new UserModel(response -> {
            progressDialog.dismiss();
            // The form closes and the list reloads only for a non-null response; otherwise only
            // the progress dialog goes away.
            if (response != null) {
                showToast("Saved");
                form.llForm.setVisibility(View.GONE);
                getConversations();
            }
        }, UserModel.SAVE_CONVERSATION);
        String date = form.etDate.getText().toString();
        String notes = form.etNotes.getText().toString();
        String tags = form.etSearchTag.getText().toString();
        String appointmentDate = form.etAppointmentDate.getText().toString();
        String appointmentTime = form.etAppointmentTime.getText().toString();
        // Spinner positions are sent one-based to match openForm: Pending is 1 and Completed is 2,
        // and priority runs from Low as 1 to High as 3.
        int status = form.spinnerStatus.getSelectedItemPosition() + 1;
        int priority = form.spinnerPriority.getSelectedItemPosition() + 1;
        if (selected == null) {
            // A new entry is tagged "CRM" and gets a fresh random UUID as its record id. An update
            // reuses the selected entry's module name and record id.
            userModel.saveConversation(id, "CRM", date, subject, notes, tags, formType, appointmentDate, appointmentTime, status, priority, UUID.randomUUID().toString());
        } else {
            userModel.updateConversation(id, selected.getLbModulename(), date, subject, notes, tags, formType, appointmentDate, appointmentTime, status, priority, selected.getLbUniqueRecordIdentifier());
        }
    }

    void confirmDelete() {
        // Captured now, so the dialog deletes the entry that was open when it asked, even if
        // selected changes before Yes is pressed.
        Conversation conversation = selected;
        new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setTitle("Are you sure?")
                .setMessage("Are you sure, you want to delete this entry?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("Yes", (dialog, whichButton) -> delete(conversation))
                .setNegativeButton("No", (dialog, whichButton) -> {
                })
                .show();
    }

    void delete(Conversation conversation) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The listener runs off the UI thread, so the screen is changed on the UI thread.
        new DefaultModel(response -> runOnUiThread(() -> {
            progressDialog.dismiss();
            showToast("Deleted");
            form.llForm.setVisibility(View.GONE);
            getConversations();
        }), DefaultModel.DELETE_COVERSATION).deleteConversation(conversation.getLbUniqueRecordIdentifier());
    }
}
