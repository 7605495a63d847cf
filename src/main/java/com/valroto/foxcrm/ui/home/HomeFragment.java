/*
 * Lists the user's contacts in a RecyclerView, with live text search and a sort menu. Two lists
 * are kept: arrContact holds the full result of the last fetch, and arrContactFiltered is the list
 * the ContactAdapter is built over. Search, sorting and loading each rewrite arrContactFiltered
 * and then call notifyDataSetChanged. onCreateView wires the views and creates the adapter, and
 * onResume then calls initContacts, which fetches contacts through UserModel and refills both
 * lists, so the adapter must exist before the first resume. A search rebuilds the visible list
 * from arrContact, so it drops any order chosen from the sort menu.
 */
package com.valroto.foxcrm.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.valroto.foxcrm.adapter.ContactAdapter;
import com.valroto.foxcrm.databinding.FragmentHomeBinding;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.Contact;

import java.util.ArrayList;
import java.util.Collections;

public class HomeFragment extends Fragment {

    /**
     * View binding for the inflated layout; it is set to null in onDestroyView, so it is only
     * usable between onCreateView and onDestroyView.
     */
    private FragmentHomeBinding binding;

    private RecyclerView recyclerViewContact;
    private LinearLayout llContact;
    private ContactAdapter contactAdapter;
    private EditText etSearch;
    private ImageView ivFilter;
    /**
     * Every contact from the most recent fetch, in the order returned; search reads from it and no
     * code here sorts it.
     */
    private ArrayList<Contact> arrContact = new ArrayList<>();
    /**
     * The rows on screen: refilled from arrContact by a fetch or an empty search, narrowed by a
     * non-empty search, and reordered in place by orderBy.
     */
    private ArrayList<Contact> arrContactFiltered = new ArrayList<>();
    /**
     * Kept in a field so onResume can pass it to initContacts.
     */
    private View root;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment; here it only supplies the text shown in textHome.
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        root = binding.getRoot();
        llContact = root.findViewById(R.id.llContact);
        etSearch = root.findViewById(R.id.etSearch);
       ivFilter = root.findViewById(R.id.ivFilter);
        final TextView textView = binding.textHome;
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, even
        // while the fragment itself lives on.
        homeViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);

        // Opening the add screen pauses this fragment; coming back runs onResume, which reloads
        // the list and so picks up a contact added there.
        binding.ivAdd.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ProfileAddActivity.class);
            startActivity(intent);
        });

        ivFilter.setOnClickListener(view -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The item index picks the key passed to orderBy: 0 "Latest" gives "added", 1
            // "Conversations" gives "contacted", and 2 and 3 sort by name in either direction.
            builder.setItems(new String[]{"Latest", "Conversations", "A2Z", "Z2A"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            orderBy("added");
                            break;

                        case 1:
                            orderBy("contacted");
                            break;

                        case 2:
                            orderBy("A2Z");
                            break;

                        case 3:
                            orderBy("Z2A");
                            break;

                        default:
                            break;
                    }
                }
            });
            builder.show();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared first so every keystroke rebuilds the visible list from the full list,
                // rather than narrowing the previous result further.
                arrContactFiltered.clear();
                // With the box empty, all contacts come back in fetch order, not in any order
                // picked earlier from the menu.
                if (s.length() > 0) {
                    for (Contact c : arrContact) {
                        // Lowercased and trimmed so matching ignores case and outer spaces: typing
                        // " ANN " gives "ann", which matches a full name such as "Joanne".
                        String query = s.toString().toLowerCase().trim();
                        // A contact matches when the query is a substring of its full name, cell
                        // number or email; the three getters must not return null.
                        if (c.getFullname().toLowerCase().trim().contains(query) || c.getAbCell().toLowerCase().trim().contains(query) || c.getAbEmailaddress().toLowerCase().trim().contains(query)) {
                            arrContactFiltered.add(c);
                        }
                    }
                } else {
                    arrContactFiltered.addAll(arrContact);
                }
                contactAdapter.notifyDataSetChanged();
            }
        });

        // Created here, before onResume runs, because initContacts' callback and orderBy both call
        // notifyDataSetChanged on it.
        contactAdapter = new ContactAdapter(getActivity(), arrContactFiltered);

        recyclerViewContact = root.findViewById(R.id.recyclerViewContact);
        recyclerViewContact.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerViewContact.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewContact.setAdapter(contactAdapter);

        return root;
    }

    /**
     * Sorts only the visible list, in place: "added" and "contacted" put the largest timestamp
     * first, "A2Z" and "Z2A" compare full names ignoring case, and any other key leaves the order
     * unchanged but still refreshes the adapter. Collections.sort is stable, so entries that
     * compare equal keep their current relative order.
     */
    void orderBy(String param) {
        if (param.equals("added")) {
            // The arguments are swapped (o2 before o1) to get descending order: added-on values
            // 100 and 200 end up as 200, then 100.
            Collections.sort(arrContactFiltered, (o1, o2) -> Long.compare(o2.getLongAddedOn(), o1.getLongAddedOn()));
        } else if (param.equals("contacted")) {
            Collections.sort(arrContactFiltered, (o1, o2) -> Long.compare(o2.getLongLogDate(), o1.getLongLogDate()));
        } else if (param.equals("A2Z")) {
            //comparator to sort arraylist
            Collections.sort(arrContactFiltered, (o1, o2) -> o1.getFullname().compareToIgnoreCase(o2.getFullname()));
        }else if (param.equals("Z2A")) {
            //comparator to sort arraylist
            Collections.sort(arrContactFiltered, (o1, o2) -> o2.getFullname().compareToIgnoreCase(o1.getFullname()));
        }
        contactAdapter.notifyDataSetChanged();
    }


    /**
     * Produces the same orderings as orderBy using an in-place bubble sort with O(n²) comparisons;
     * swapping only on strict inequality keeps equal entries in their current order.
     */
    void orderByOld(String param) {
        Contact temp;

        if (param.equals("added")) {
            // For an empty list, size() - 1 is -1, so no pass runs.
            for (int i = 0; i < arrContactFiltered.size() - 1; i++) {
                // After pass i, the last i + 1 slots already hold their final entries, so the
                // inner loop stops short of them.
                for (int j = 0; j < arrContactFiltered.size() - i - 1; j++) {
                    if (arrContactFiltered.get(j).getLongAddedOn() < arrContactFiltered.get(j + 1).getLongAddedOn()) {
                        temp = arrContactFiltered.get(j);
                        arrContactFiltered.set(j, arrContactFiltered.get(j + 1));
                        arrContactFiltered.set(j + 1, temp);
                    }
                }
            }
        } else if (param.equals("contacted")) {
            for (int i = 0; i < arrContactFiltered.size() - 1; i++) {
                for (int j = 0; j < arrContactFiltered.size() - i - 1; j++) {
                    if (arrContactFiltered.get(j).getLongLogDate() < arrContactFiltered.get(j + 1).getLongLogDate()) {
                        temp = arrContactFiltered.get(j);
                        arrContactFiltered.set(j, arrContactFiltered.get(j + 1));
                        arrContactFiltered.set(j + 1, temp);
                    }
                }
            }
        }else if (param.equals("A2Z")) {
            for (int i = 0; i < arrContactFiltered.size() - 1; i++) {
                for (int j = 0; j < arrContactFiltered.size() - i - 1; j++) {
                    String str1 = arrContactFiltered.get(j).getFullname();
                    String str2 = arrContactFiltered.get(j + 1).getFullname();
                    if (str1.compareToIgnoreCase(str2) > 0) {
                        temp = arrContactFiltered.get(j);
                        arrContactFiltered.set(j, arrContactFiltered.get(j + 1));
                        arrContactFiltered.set(j + 1, temp);
                    }
                }
            }
        }else if (param.equals("Z2A")) {
            for (int i = 0; i < arrContactFiltered.size() - 1; i++) {
                for (int j = 0; j < arrContactFiltered.size() - i - 1; j++) {
                    String str1 = arrContactFiltered.get(j).getFullname();
                    String str2 = arrContactFiltered.get(j + 1).getFullname();
                    if (str1.compareToIgnoreCase(str2) < 0) {
                        temp = arrContactFiltered.get(j);
                        arrContactFiltered.set(j, arrContactFiltered.get(j + 1));
                        arrContactFiltered.set(j + 1, temp);
                    }
                }
            }
        }

        contactAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is gone, because the fragment can outlive its view.
        binding = null;
    }

    /**
     * Shows a progress dialog, then asks UserModel for contacts of type CONTACTS. The callback
     * dismisses the dialog and replaces both lists with the result, or leaves them empty when
     * there is none.
     */
    void initContacts(View root) {
        // The same fixed value is sent on every call.
        String lastSyncDate = "0000-00-00";

        ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading...");
        progress.show();

        UserModel userModel = new UserModel(response -> {
            // Both lists are cleared on every response, success or not. Repeated resumes therefore
            // do not stack copies of earlier fetches, and a failed load shows an empty list.
            arrContact.clear();
            arrContactFiltered.clear();

            progress.dismiss();
            if (response != null && response.getObj() != null) {
                // The response object is cast without a check, so it must be an ArrayList of
                // Contact.
                ArrayList<Contact> obj = (ArrayList<Contact>) response.getObj();
                for (Contact c : obj) {
                    arrContact.add(c);
                }
                // The visible list is reset to the full result, so a reload discards the current
                // sort and any search, even if the search box still holds text.
                arrContactFiltered.addAll(arrContact);
                contactAdapter.notifyDataSetChanged();
            } else {
                contactAdapter.notifyDataSetChanged();
                // Logs the raw response, or null when no response arrived.
                Log.d("jdoe", "initContactsResponse" + (response != null ? response.getRaw() : null));
            }

        }, UserModel.CONTACTS);
        userModel.getContacts(lastSyncDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("jdoe", "onResume");
        // Reloads on every resume, including the first one after onCreateView and each return from
        // another screen.
        initContacts(root);
    }

}
