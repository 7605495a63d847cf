/*
 * Shows the beneficiaries of one policy. The header takes owner, email and mobile from the
 * fragment arguments, and the "beneficiary" argument is split into entries. Each entry is inflated
 * as one row and added to llBeneficiaries. PolicyFragment supplies these keys when it navigates
 * here, and the back icon pops the main navigation back stack.
 */
package com.valroto.foxcrm.ui.policy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.valroto.foxcrm.R;

public class BeneficiaryFragment extends Fragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    public BeneficiaryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BeneficiaryFragment.
     */
    public static BeneficiaryFragment newInstance(String param1, String param2) {
        // Stores the two values under ARG_PARAM1 and ARG_PARAM2 in the argument bundle; onCreate
        // later copies them into mParam1 and mParam2.
        BeneficiaryFragment fragment = new BeneficiaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent at this point, in which case both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_beneficiary, container, false);

        //init view section start
        LinearLayout llBeneficiaries = root.findViewById(R.id.llBeneficiaries);
        ImageView ivBack = root.findViewById(R.id.ivBack);
        TextView tvFullName = root.findViewById(R.id.tvFullName);
        TextView tvEmail = root.findViewById(R.id.tvEmail);
        TextView tvContact = root.findViewById(R.id.tvContact);
        // Concatenating with "" turns a missing value into the visible text "null" rather than an
        // empty field.
        tvFullName.setText(""+ getArguments().getString("owner"));
        tvEmail.setText(""+ getArguments().getString("email"));
        tvContact.setText(""+ getArguments().getString("mobile"));

        //init view section ends

        String allBeneficiary = getArguments().getString("beneficiary");

        // The beneficiary argument must be present, since trim is called on it; a blank string
        // adds no rows at all.
        if(allBeneficiary.trim().length()>0){
            // entries are separated by a literal "\r" sequence, fields by "~"
            String[] arrBeneficiaries = allBeneficiary.split("\\\\r");
            View viewBeneficiary;

            for (String s : arrBeneficiaries) {
                // Fields are positional: name, relationship, date of birth, share, revocable and
                // primary. For "N~Child~D~25~No~Yes", the share view shows "25% Share".
                String[] arrBeneficiary = s.split("~");
                // Inflated without a parent, then attached to llBeneficiaries by addView at the
                // end of the loop.
                viewBeneficiary = LayoutInflater.from(getContext()).inflate(R.layout.item_beneficiary, null);
                TextView tvName = viewBeneficiary.findViewById(R.id.tvName);
                TextView tvRelationship = viewBeneficiary.findViewById(R.id.tvRelationship);
                TextView tvRevocable = viewBeneficiary.findViewById(R.id.tvRevocable);
                TextView tvDOB = viewBeneficiary.findViewById(R.id.tvDOB);
                TextView tvPrimary = viewBeneficiary.findViewById(R.id.tvPrimary);
                TextView tvShares = viewBeneficiary.findViewById(R.id.tvShares);
                TextView tvPolicyType = viewBeneficiary.findViewById(R.id.tvPolicyType);

                // Every row shows the same policy type, because it comes from the arguments and
                // not from the entry.
                tvPolicyType.setText(getArguments().getString("policy_type"));

                // Each field is set only if present, so a short entry leaves the later views with
                // their layout text. split also drops trailing empty fields, so "N~Child~~" yields
                // just two.
                if (arrBeneficiary.length >= 1) {
                    tvName.setText(arrBeneficiary[0]);
                }
                if (arrBeneficiary.length >= 2) {
                    tvRelationship.setText(arrBeneficiary[1]);
                }
                if (arrBeneficiary.length >= 3) {
                    tvDOB.setText(arrBeneficiary[2]);
                }
                if (arrBeneficiary.length >= 4) {
                    tvShares.setText(arrBeneficiary[3] + "% Share");
                }
                if (arrBeneficiary.length >= 5) {
                    tvRevocable.setText(arrBeneficiary[4]);
                }
                if (arrBeneficiary.length >= 6) {
                    tvPrimary.setText(arrBeneficiary[5]);
                }

                llBeneficiaries.addView(viewBeneficiary);
            }
        }


        ivBack.setOnClickListener(view -> {
            // Returns to the previous destination of the main navigation host.
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).popBackStack();
        });

        return root;
    }
}
