/*
 * Binds insurance policies to RecyclerView rows showing the client name, the policy number and
 * date, the provider, the policy and insurance types and three money amounts, plus an icon chosen
 * by insurance type. Tapping a row copies the policy's fields into a Bundle. It then navigates the
 * activity's main NavController to one of two detail destinations, picked by insurance type. The
 * insurance type code is used as an index into Config's name and icon arrays. The context must be
 * an Activity for the navigation lookup.
 */
package com.valroto.foxcrm.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcrm.R;
import com.valroto.foxcrm.pojo.Policy;
import com.valroto.foxcrm.util.Config;

import java.util.ArrayList;

public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.MyViewHolder> {
    private ArrayList<Policy> policyList;
    private Context context;

    public PolicyAdapter(Context context, ArrayList<Policy> policyList) {
        this.policyList = policyList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llPolicy;
        private TextView tvBeneficiaryName;
        private TextView tvAmount;
        private TextView tvPolicyNoDate;
        private TextView tvProvider;
        private TextView tvPolicyType;
        private TextView tvInsuranceType;
        private TextView tvFaceValue;
        private TextView tvPremiumPM;

        private ImageView ivIcon;

        public MyViewHolder(View view) {
            super(view);
            llPolicy = view.findViewById(R.id.llPolicy);
            tvBeneficiaryName = view.findViewById(R.id.tvBeneficiaryName);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvPolicyNoDate = view.findViewById(R.id.tvPolicyNoDate);
            tvProvider = view.findViewById(R.id.tvProvider);
            tvPolicyType = view.findViewById(R.id.tvPolicyType);
            tvInsuranceType = view.findViewById(R.id.tvInsuranceType);
            tvFaceValue = view.findViewById(R.id.tvFaceValue);
            tvPremiumPM = view.findViewById(R.id.tvPremiumPM);

            ivIcon = view.findViewById(R.id.ivIcon);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_policy, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull PolicyAdapter.MyViewHolder holder, int position) {
        Policy obj = policyList.get(position);
        holder.tvBeneficiaryName.setText(String.valueOf(obj.getPolicyClientname()));
        // The date keeps only the text before the first T, which drops any time part.
        holder.tvPolicyNoDate.setText("Policy No: #"+obj.getPolicyNo() + " | Policy Date: "+ obj.getPolicyDate().split("T")[0]);
        holder.tvProvider.setText("Provider: "+obj.getInsuranceProviderName());
        holder.tvPolicyType.setText("Policy Type: " + obj.getPolicyType());
        // The insurance type must be a valid index into both Config.InsuranceTypeNames and
        // Config.InsuranceTypeIcons, or binding throws ArrayIndexOutOfBoundsException.
        holder.tvInsuranceType.setText("Insurance Type: "+Config.InsuranceTypeNames[obj.getInsuranceType()]);
        // %,d groups digits according to the default locale, so 1234567 shows as $1,234,567 in an
        // English locale; the same format is used for the monthly and yearly premiums below.
        holder.tvFaceValue.setText("$"+String.format("%,d", obj.getFaceAmount()));
        holder.tvPremiumPM.setText("$"+String.format("%,d", obj.getPremiumMonthly()));
        holder.tvAmount.setText("$"+String.format("%,d", obj.getPremiumAnnually()));

        holder.ivIcon.setImageResource(Config.InsuranceTypeIcons[obj.getInsuranceType()]);

        // The listener captures this bind's policy; navigation looks up the NavController hosted
        // in nav_host_fragment_activity_main of the activity behind context, so the cast fails for
        // a non-Activity context.
        holder.llPolicy.setOnClickListener(v->{
            // The destination reads these values by key, so each key here is part of that
            // contract; the policy date is passed in full, unlike the trimmed date shown on the
            // row.
            Bundle bundle = new Bundle();
            bundle.putInt("addressbook_id", obj.getAddressbookId());
            bundle.putString("owner", obj.getPolicyOwnername());
            bundle.putString("address", obj.getPolicyAddress());
            bundle.putString("dob", obj.getPolicyDob());
            bundle.putString("gender", obj.getPolicyGenderName());
            bundle.putString("policy_number", obj.getPolicyNo());
            bundle.putString("policy_date", obj.getPolicyDate());
            bundle.putString("policy_type", obj.getPolicyType());
            bundle.putString("provider_name", obj.getInsuranceProviderName());
            // The three amounts go in as raw ints, without the grouping and dollar sign used on
            // the row.
            bundle.putInt("face_value", obj.getFaceAmount());
            bundle.putInt("prem_monthly", obj.getPremiumMonthly());
            bundle.putInt("prem_yearly", obj.getPremiumAnnually());
            bundle.putString("beneficiary", obj.getPolicyBeneficiary());
            bundle.putString("mobile", obj.getPolicyCell());
            bundle.putString("email", obj.getPolicyEmail());
            bundle.putString("policy_phone", obj.getPolicyPhone());
            bundle.putString("policy_notes", obj.getPolicyNotes());
            bundle.putString("agent_1", obj.getAgent1());
            bundle.putInt("insurance_type", obj.getInsuranceType());
            bundle.putString("insurance_company_name", obj.getInsuranceCompanyName());
            bundle.putString("policy_clientname", obj.getPolicyClientname());
            bundle.putString("policy_renewal_date", obj.getPolicyRenewalDate());

            // Auto and home policies go to a separate details destination; all other types share the
            // standard one.
            if(obj.getInsuranceType() == Config.InsuranceTypeNumbers.AUTO || obj.getInsuranceType() == Config.InsuranceTypeNumbers.HOME)
                Navigation.findNavController((Activity) context, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_policy2_details, bundle);
            else
                Navigation.findNavController((Activity) context, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_policy_details, bundle);
        });
    }


    @Override
    public int getItemCount() {
        return policyList.size();
    }
}
