/*
 * Shows a contact's documents under a profile card. onCreateView fills the card from the string
 * arguments owner, email and mobile, and wires the back arrow to pop the navigation stack. It then
 * calls showDocuments with the int argument addressbook_id. showDocuments attaches an adapter
 * backed by arrDocuments, shows a progress dialog and asks UserModel for the list. The callback
 * replaces the list's contents and refreshes the adapter.
 */
package com.valroto.foxcrm.ui.policy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxcrm.R;
import com.valroto.foxcrm.adapter.PolicyDocumentAdapter;
import com.valroto.foxcrm.databinding.FragmentPolicyDocumentsBinding;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.Documents;

import java.util.ArrayList;

/**
 * Documents of the policy's contact. The contact id and the profile card values come from the
 * arguments that PolicyFragment and Policy2Fragment hand on.
 */
public class PolicyDocumentsFragment extends Fragment {

    private FragmentPolicyDocumentsBinding binding;
    private PolicyDocumentAdapter policyDocumentAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<Documents> arrDocuments = new ArrayList<>();

    public PolicyDocumentsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPolicyDocumentsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        //init view elements start
        ImageView ivBack = root.findViewById(R.id.ivBack);
        // The card views are looked up by id on the root rather than through the binding's fields.
        TextView tvFullName = root.findViewById(R.id.tvFullName);
        TextView tvEmail = root.findViewById(R.id.tvEmail);
        TextView tvContact = root.findViewById(R.id.tvContact);
        //init view elements end

        tvFullName.setText("" + requireArguments().getString("owner"));
        tvEmail.setText("" + requireArguments().getString("email"));
        tvContact.setText("" + requireArguments().getString("mobile"));

        ivBack.setOnClickListener(view -> {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).popBackStack();
        });

        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing addressbook_id reads as 0.
        showDocuments(requireArguments().getInt("addressbook_id"));
        return root;
    }

    void showDocuments(int id) {
        policyDocumentAdapter = new PolicyDocumentAdapter(getActivity(), arrDocuments);
        binding.recyclerViewDocuments.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        binding.recyclerViewDocuments.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.recyclerViewDocuments.setAdapter(policyDocumentAdapter);

        // The dialog is dismissed in the callback, which always runs, even with a null answer.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new UserModel(response -> {
            // The list is cleared before the answer is checked, so a failed or empty answer shows
            // no rows rather than old ones.
            arrDocuments.clear();
            progressDialog.dismiss();
            if (response != null && response.getObj() != null) {
                arrDocuments.addAll((ArrayList<Documents>) response.getObj());
            }
            policyDocumentAdapter.notifyDataSetChanged();
        }, UserModel.GET_DOCUMENTS).getDocuments(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed stops it holding the old view tree.
        binding = null;
    }
}
