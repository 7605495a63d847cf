/*
 * Shows contacts in a list ordered by how many days remain until each one's next birthday, with a
 * search box that narrows the list by name. Every onResume reloads the contacts through UserModel
 * behind a progress dialog; the callback rebuilds arrContact, the full sorted list, and copies it
 * into arrContactFiltered, the list given to BirthdayAdapter. Typing in the search box rebuilds
 * only arrContactFiltered from arrContact. Both lists are created once and only cleared and
 * refilled, never reassigned, and each change is followed by notifyDataSetChanged on the adapter.
 */
package com.valroto.foxcrm.ui.birthday;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcrm.ProfileAddActivity;
import com.valroto.foxcrm.R;
import com.valroto.foxcrm.adapter.BirthdayAdapter;
import com.valroto.foxcrm.databinding.FragmentDashboardBinding;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.Contact;

import java.util.ArrayList;
import java.util.Comparator;

public class BirthdayFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private FragmentDashboardBinding binding;
    private LinearLayout llContact;
    private EditText etSearch;
    private View root;

    private RecyclerView recyclerViewContact;
    private BirthdayAdapter contactAdapter;
    private ArrayList<Contact> arrContact = new ArrayList();
    /**
     * The adapter is built with this list object, so updates clear and refill it in place rather
     * than assigning a new list.
     */
    private ArrayList<Contact> arrContactFiltered = new ArrayList();

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment; it only supplies the text observed into textHome below.
        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        root = binding.getRoot();

        llContact = root.findViewById(R.id.llContact);
        etSearch = root.findViewById(R.id.etSearch);

        final TextView textView = binding.textHome;
        // Observed with the view's lifecycle owner, so the observer stops when the view is
        // destroyed rather than when the fragment is.
        dashboardViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);

        // Opens ProfileAddActivity; returning resumes this fragment, and onResume reloads the
        // contacts.
        binding.ivAdd.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ProfileAddActivity.class);
            startActivity(intent);
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s,
                                          int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before,
                                      int count) {
            }

            // Rebuilds the shown list from the full list on every edit: a contact is kept when its
            // lower-cased, trimmed full name contains the lower-cased, trimmed query. For example,
            // typing " Ann" gives the query "ann", which matches a name such as "Joanna". Text of
            // only spaces has length above 0 but trims to an empty query, which every name
            // contains, so all contacts stay.
            public void afterTextChanged(Editable s) {
                arrContactFiltered.clear();
                if (s.length() > 0) {
                    for (Contact c : arrContact) {
                        String query = s.toString().toLowerCase().trim();
                        String name = c.getFullname().toLowerCase().trim();
                        if (name.contains(query)) {
                            arrContactFiltered.add(c);
                        }
                    }
                } else {
                    // Empty text restores every contact in sorted order.
                    arrContactFiltered.addAll(arrContact);
                }

                contactAdapter.notifyDataSetChanged();
            }
        });

        // Built over the filtered list, which stays empty until the first load in onResume fills
        // it.
        contactAdapter=new BirthdayAdapter(getActivity(), arrContactFiltered);

        recyclerViewContact = root.findViewById(R.id.recyclerViewContact);
        recyclerViewContact.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerViewContact.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        recyclerViewContact.setAdapter(contactAdapter);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not keep the destroyed view's binding while the fragment
        // itself stays alive.
        binding = null;
    }

    /**
     * Requests the contact list; the result is handled only in the callback passed to UserModel,
     * which rebuilds both lists.
     */
    void initContacts(View root) {
        String lastSyncDate = "0000-00-00";

        // Shown before the request and dismissed in the callback for every response, successful or
        // not.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        UserModel userModel = new UserModel(response -> {
            // Both lists are cleared before the response is checked, so a failed or empty response
            // leaves the screen empty; the adapter is told in both branches.
            arrContact.clear();
            arrContactFiltered.clear();
            progressDialog.dismiss();
            // A null response or a null payload takes the else branch, leaving both lists empty.
            if (response != null && response.getObj() != null) {
                // The payload must be an ArrayList; its elements are not checked by this cast, so
                // a non-Contact element fails only when the loop reads it.
                ArrayList<Contact> temp = (ArrayList<Contact>) response.getObj();

                // Soonest upcoming birthdays first
                temp.sort(new MyComparable());

                // Only the first contact with 0 days left gets showToday, and only the first with
                // 1 to 7 days gets showOthers; since the list is sorted, that is the first row of
                // each group. For days [0, 0, 3, 5, 10] the first 0 gets showToday, the 3 gets
                // showOthers, and the rest get neither. A negative day count gets no flag.
                boolean todayAdded = false;
                boolean othersAdded = false;
                for (Contact contact : temp) {
                    if (contact.getUpcomingBirthdayRemainingDays() == 0 && !todayAdded) {
                        todayAdded = true;
                        contact.setShowToday(true);
                    }else if(contact.getUpcomingBirthdayRemainingDays() > 0 && contact.getUpcomingBirthdayRemainingDays() <= 7 && !othersAdded){
                        othersAdded = true;
                        contact.setShowOthers(true);
                    }

                    // Debug log for contacts whose upper-cased name contains the fixed text; it
                    // does not affect the list.
                    if (contact.getFullname().toUpperCase().contains("JOHN SAMPLE")) {
                        Log.d("mylogs", contact.getUpcomingBirthdayRemainingDays()+"-"+contact.getUpcomingBirthdayDate());
                    }
                    arrContact.add(contact);
                }
                // The full list is copied back unfiltered, so text already in etSearch is not
                // applied again until it changes.
                arrContactFiltered.addAll(arrContact);
                contactAdapter.notifyDataSetChanged();
            } else {
                contactAdapter.notifyDataSetChanged();
                // Logs the raw response text, or null when no response arrived.
                Log.d("applog", "initContactsResponse" + (response != null ? response.getRaw() : null));
            }
        }, UserModel.CONTACTS);
        userModel.getContacts(lastSyncDate);
    }

    /**
     * Orders contacts by remaining days, smallest first; equal counts compare as 0 and, because
     * List.sort is stable, keep their response order. Comparing with < and > rather than
     * subtracting avoids int overflow for far-apart values.
     */
    public class MyComparable implements Comparator<Contact> {
        @Override
        public int compare(Contact o1, Contact o2) {
            if (o1.getUpcomingBirthdayRemainingDays() < o2.getUpcomingBirthdayRemainingDays())
                return -1;
            else if (o1.getUpcomingBirthdayRemainingDays() > o2.getUpcomingBirthdayRemainingDays())
                return 1;
            else
                return 0;
        }
    }

    /**
     * Reloads on every resume, including the first display after onCreateView and each return from
     * ProfileAddActivity, and opens a new progress dialog each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("applog", "onResume");
        initContacts(root);
    }
}
