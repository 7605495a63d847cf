/*
 * Shows the policy list fetched through UserModel with a search box and a sort dialog. The full
 * server result is kept in arrPolicy, and the adapter is bound to arrPolicyFiltered, the list
 * actually shown. Search rebuilds arrPolicyFiltered from arrPolicy, and sorting reorders it in
 * place. Every change ends with notifyDataSetChanged on the shared adapter. showPolicies must run
 * after the views are bound, and it creates policyAdapter, which the text watcher and orderBy both
 * use.
 */
package com.valroto.foxcrm.ui.policy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcrm.R;
import com.valroto.foxcrm.adapter.PolicyAdapter;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.Policy;

import java.util.ArrayList;
import java.util.Comparator;

public class PolicyListingFragment extends Fragment {

    /**
     * newInstance stores both values under these keys in the arguments bundle, and onCreate reads
     * them back, so they survive the framework re-creating the fragment.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerViewPolicy;
    /**
     * Holds the unfiltered result of the last load; search always filters from this list, never
     * from what is currently shown.
     */
    private ArrayList<Policy> arrPolicy = new ArrayList<>();
    /**
     * The adapter receives this exact list instance in showPolicies, so it must only be cleared
     * and refilled; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<Policy> arrPolicyFiltered = new ArrayList<>();
    private ImageView ivFilter;
    private PolicyAdapter policyAdapter;
    private TextView tvTitle;
    /**
     * Empty means no sort has been picked yet, and orderBy then does nothing; the dialog sets it
     * to "policy_date" or "renewal_date".
     */
    private String sortKey = "";

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * arguments go through newInstance instead.
     */
    public PolicyListingFragment() {
    }

    public static PolicyListingFragment newInstance(String param1, String param2) {
        PolicyListingFragment fragment = new PolicyListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_policy_listing, container, false);

        recyclerViewPolicy = view.findViewById(R.id.recyclerViewPolicy);
        EditText etSearch = view.findViewById(R.id.etSearch);
        ivFilter = view.findViewById(R.id.ivFilter);
        tvTitle = view.findViewById(R.id.tvTitle);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The filtered list, count and total are rebuilt from scratch on every edit.
                arrPolicyFiltered.clear();
                float totalAmount = 0;
                int count = 0;


                if (editable.length() > 0) {
                    for (Policy model : arrPolicy) {
                        // Matching is a case-insensitive substring test on client name, policy
                        // number or type; typing " AUTO " becomes "auto" and matches a type of
                        // "Auto Insurance".
                        String search = editable.toString().toLowerCase().trim();
                        if (model.getPolicyClientname().toLowerCase().trim().contains(search) || model.getPolicyNo().toLowerCase().trim().contains(search) ||
                                model.getPolicyType().toLowerCase().trim().contains(search)) {

                            arrPolicyFiltered.add(model);
                            // The total covers only the matching policies, so the title reflects
                            // the current search.
                            totalAmount += model.getPremiumAnnually();
                            count++;
                        }
                    }
                } else {
                    // With an empty box, every policy is shown again and the total covers the full
                    // list.
                    arrPolicyFiltered.addAll(arrPolicy);
                    count = arrPolicy.size();
                    for (Policy model : arrPolicy) {
                        totalAmount += model.getPremiumAnnually();
                    }
                }
                // Example: two matches with premiums 100.5 and 200 give "Policies (2) Total
                // Premium(300.5)".
                tvTitle.setText("Policies (" + count + ") Total Premium(" + totalAmount + ")");
                // The chosen sort applies to the rebuilt list too.
                orderBy();
                policyAdapter.notifyDataSetChanged();
            }
        });

        // The dialog offers two items: index 0 selects policy date, and any other index selects
        // renewal date.
        ivFilter.setOnClickListener(view1 -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(new String[]{"Sort by Policy Date", "Sort by Renewal Date"}, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The 'which' argument contains the index position
                    // of the selected item
                    if (which == 0) {
                        sortKey = "policy_date";
                    } else {
                        sortKey = "renewal_date";
                    }

                    // orderBy notifies the adapter itself, so no extra refresh is needed here.
                    orderBy();
                }
            });
            builder.show();
        });

        showPolicies();

        return view;
    }

    public void showPolicies() {

        // The adapter wraps arrPolicyFiltered, which the search and the sort later change in
        // place.
        policyAdapter = new PolicyAdapter(getActivity(), arrPolicyFiltered);
        recyclerViewPolicy.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerViewPolicy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewPolicy.setAdapter(policyAdapter);


        String date = "1870-01-01";

        // The callback clears both lists first, so a null response or null payload leaves an empty
        // list on screen.
        UserModel userModel = new UserModel(response -> {
            arrPolicy.clear();
            arrPolicyFiltered.clear();
            if (response != null && response.getObj() != null) {
                float totalAmount = 0;
                ArrayList<Policy> policys = (ArrayList<Policy>) response.getObj();
                // Policy dates are compared as strings and reversed, so dash-separated year-first
                // dates come out newest first before any chosen sort is applied.
                policys.sort(Comparator.comparing(Policy::getPolicyDate).reversed());

                arrPolicy.addAll(policys);
                arrPolicyFiltered.addAll(policys);
                // Reapplies a sort the user already picked, so a reload keeps that order.
                orderBy();
                policyAdapter.notifyDataSetChanged();

                for (Policy model : arrPolicy) {
                    totalAmount += model.getPremiumAnnually();
                }
                // Uses the full list size; right after loading it equals the shown count, because
                // nothing is filtered yet.
                tvTitle.setText("Policies (" + arrPolicy.size() + ") Total Premium(" + totalAmount + ")");
            } else {
                policyAdapter.notifyDataSetChanged();
            }
        }, UserModel.GET_POLICIES);
        // The request is asynchronous; the lists and title change only when the callback above
        // runs.
        userModel.getGetPolicies(date);
    }


    /**
     * Reorders arrPolicyFiltered in place, largest date value first, using the field named by
     * sortKey. Dashes are removed and the rest is parsed as an int. A parse failure throws
     * NumberFormatException, which is not caught here.
     */
    void orderBy() {
        if (sortKey.length() == 0) {
            return;
        }

        // With zero or one item, the outer loop runs zero times and the list is left as is.
        int n = arrPolicyFiltered.size();

        // Bubble sort, newest date first; empty dates use a placeholder value
        if (sortKey.equals("policy_date")) {
            for (int i = 0; i < n - 1; i++)
                for (int j = 0; j < n - i - 1; j++) {
                    String date1 = arrPolicyFiltered.get(j).getPolicyDate().replace("-", "");
                    String date2 = arrPolicyFiltered.get(j + 1).getPolicyDate().replace("-", "");

                    if (date1.length() == 0) {
                        date1 = "11111111";
                    }

                    if (date2.length() == 0) {
                        date2 = "11111111";
                    }

                    // A swap happens only when the left value is smaller, so larger values move
                    // forward and equal ones keep their order; for example, 5, 9, 7 becomes 9, 7,
                    // 5 after the first pass. An empty date parses as 11111111 and sorts behind
                    // any larger value.
                    if (Integer.parseInt(date1) < Integer.parseInt(date2)) {
                        // swap arr[j] and arr[j+1]
                        Policy temp = arrPolicyFiltered.get(j);
                        arrPolicyFiltered.set(j, arrPolicyFiltered.get(j + 1));
                        arrPolicyFiltered.set((j + 1), temp);
                    }
                }
        } else {
            // Covers "renewal_date" and any other non-empty key, sorting on the renewal date
            // instead.
            for (int i = 0; i < n - 1; i++)
                for (int j = 0; j < n - i - 1; j++) {
                    String date1 = arrPolicyFiltered.get(j).getPolicyRenewalDate().replace("-", "");
                    String date2 = arrPolicyFiltered.get(j + 1).getPolicyRenewalDate().replace("-", "");

                    if (date1.length() == 0) {
                        date1 = "11111111";
                    }

                    if (date2.length() == 0) {
                        date2 = "11111111";
                    }

                    if (Integer.parseInt(date1) < Integer.parseInt(date2)) {
                        // swap arr[j] and arr[j+1]
                        Policy temp = arrPolicyFiltered.get(j);
                        arrPolicyFiltered.set(j, arrPolicyFiltered.get(j + 1));
                        arrPolicyFiltered.set((j + 1), temp);
                    }
                }
        }

        // Runs after both branches, so the list refreshes whichever field was sorted.
        policyAdapter.notifyDataSetChanged();
    }

}
