/*
 * Shows the details of one policy, read entirely from navigation arguments. The screen has a title
 * chosen by insurance type, the policy fields, the face-value and premium amounts, and a header
 * with the owner's name, email and mobile. Tapping the beneficiary row navigates to
 * BeneficiaryFragment, and tapping the documents row navigates to the documents destination. Each
 * gets a new bundle that copies only some of this fragment's arguments. The back icon pops the
 * main navigation back stack.
 */
package com.valroto.foxcrm.ui.policy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.valroto.foxcrm.R;
import com.valroto.foxcrm.util.Config;

public class PolicyFragment extends Fragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    public PolicyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PolicyFragment.
     */
    public static PolicyFragment newInstance(String param1, String param2) {
        // Stores the two values under ARG_PARAM1 and ARG_PARAM2; onCreate copies them into mParam1
        // and mParam2.
        PolicyFragment fragment = new PolicyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two factory arguments are copied into fields; onCreateView reads every other
        // key straight from the bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_policy, container, false);

        //init view elements start
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        ImageView ivBack = root.findViewById(R.id.ivBack);
        LinearLayout llBeneficiary = root.findViewById(R.id.llBeneficiary);
        LinearLayout llDocuments = root.findViewById(R.id.llDocuments);


        EditText etInsured = root.findViewById(R.id.etInsured);
        EditText etPolicyOwner = root.findViewById(R.id.etPolicyOwner);
        EditText etAddress = root.findViewById(R.id.etAddress);
        EditText etDOB = root.findViewById(R.id.etDOB);
        EditText etGender = root.findViewById(R.id.etGender);
        EditText etPolicyNumber = root.findViewById(R.id.etPolicyNumber);
        EditText etPolicyDate = root.findViewById(R.id.etPolicyDate);
        EditText etPolicyType = root.findViewById(R.id.etPolicyType);
        EditText etProviderName = root.findViewById(R.id.etProviderName);
        TextView tvFaceValue = root.findViewById(R.id.tvFaceValue);
        TextView tvPrmPM = root.findViewById(R.id.tvPrmPM);
        TextView tvPremiumPY = root.findViewById(R.id.tvPremiumPY);

        TextView tvFullName = root.findViewById(R.id.tvFullName);
        TextView tvEmail = root.findViewById(R.id.tvEmail);
        TextView tvContact = root.findViewById(R.id.tvContact);
        //init view elements end

        int insuranceType = requireArguments().getInt("insurance_type");
        // insurance_type indexes Config.InsuranceTypeNames. requireArguments throws if there is no
        // bundle. A missing key reads as 0 and selects the first name, and a value outside the
        // array's range throws.
        tvTitle.setText(Config.InsuranceTypeNames[insuranceType]);


        //code to set value to fields start
        etInsured.setText(getArguments().getString("policy_clientname"));
        etPolicyOwner.setText(getArguments().getString("owner"));
        etAddress.setText(getArguments().getString("address"));
        etDOB.setText(getArguments().getString("dob"));
        etGender.setText(getArguments().getString("gender"));
        etPolicyNumber.setText(getArguments().getString("policy_number"));
        etPolicyDate.setText(getArguments().getString("policy_date"));
        etPolicyType.setText(getArguments().getString("policy_type"));
        etProviderName.setText(getArguments().getString("provider_name"));
        // Amounts are read as ints, 0 when absent, and printed without separators or decimals:
        // 250000 shows as "$250000".
        tvFaceValue.setText("$"+getArguments().getInt("face_value"));
        tvPrmPM.setText("$"+getArguments().getInt("prem_monthly"));
        tvPremiumPY.setText("$"+getArguments().getInt("prem_yearly"));

        // Unlike the fields above, concatenating with "" shows a missing value as the text "null".
        tvFullName.setText(""+ getArguments().getString("owner"));
        tvEmail.setText(""+ getArguments().getString("email"));
        tvContact.setText(""+ getArguments().getString("mobile"));
        //code to set value to fields end


        //event listeners start
        ivBack.setOnClickListener(view -> {
            // Returns to the previous destination of the main navigation host.
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).popBackStack();
        });

        // Passes exactly the keys BeneficiaryFragment reads. It calls trim on "beneficiary", so
        // that key must be set in this fragment's arguments.
        llBeneficiary.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("beneficiary", getArguments().getString("beneficiary"));
            bundle.putString("mobile", getArguments().getString("mobile"));
            bundle.putString("email", getArguments().getString("email"));
            bundle.putString("owner", getArguments().getString("owner"));
            bundle.putString("policy_type", getArguments().getString("policy_type"));

            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).
                    navigate(R.id.navigation_policy_beneficiary,bundle);
        });

        // The documents screen gets the contact id and the header fields, but none of the policy
        // data.
        llDocuments.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // getInt gives 0 when addressbook_id is missing from this fragment's arguments.
            bundle.putInt("addressbook_id", getArguments().getInt("addressbook_id"));
            bundle.putString("mobile", getArguments().getString("mobile"));
            bundle.putString("email", getArguments().getString("email"));
            bundle.putString("owner", getArguments().getString("owner"));

            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).
                    navigate(R.id.navigation_policy_documents,bundle);
        });
        //event listeners end
        return root;
    }
}
