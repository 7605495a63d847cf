/*
 * Shows one insurance policy as read-only detail, filling every field from the navigation
 * arguments, and opens two follow-up screens. Data comes only from the argument bundle, so the
 * caller must put in each key read here. The back arrow leaves through the activity's nav host.
 * The beneficiary and documents rows each build a new bundle from a subset of the same arguments.
 * Missing keys do not fail: text fields stay empty and numbers show as 0.
 */
package com.valroto.foxcrm.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.valroto.foxcrm.R
import com.valroto.foxcrm.util.Config

class Policy2Fragment : Fragment() {
    /**
     * mParam1 and mParam2 are filled from the param1/param2 arguments in onCreate, while
     * onCreateView reads its own keys from the same bundle.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * requireArguments() throws IllegalStateException when the fragment has no arguments bundle,
     * so every read below assumes the caller attached one.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root: View = inflater.inflate(R.layout.fragment_policy2, container, false)
        val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
        val ivBack = root.findViewById<ImageView>(R.id.ivBack)
        val llBeneficiary = root.findViewById<LinearLayout>(R.id.llBeneficiary)
        val llDocuments = root.findViewById<LinearLayout>(R.id.llDocuments)

        val etInsured = root.findViewById<EditText>(R.id.etInsured)
        val etPolicyOwner = root.findViewById<EditText>(R.id.etPolicyOwner)
        val etAddress = root.findViewById<EditText>(R.id.etAddress)
        val etDOB = root.findViewById<EditText>(R.id.etDOB)
        val etGender = root.findViewById<EditText>(R.id.etGender)

        val etPolicyNumber = root.findViewById<EditText>(R.id.etPolicyNumber)
        val etPolicyDate = root.findViewById<EditText>(R.id.etPolicyDate)
        val etAgent1 = root.findViewById<EditText>(R.id.etAgent1)
        val etInsuranceCompanyName = root.findViewById<EditText>(R.id.etInsuranceCompanyName)
        val etCompanyPhone = root.findViewById<EditText>(R.id.etCompanyPhone)

        val etNotes = root.findViewById<EditText>(R.id.etNotes)

        val tvFaceValue = root.findViewById<TextView>(R.id.tvFaceValue)
        val tvPrmPM = root.findViewById<TextView>(R.id.tvPrmPM)
        val tvPremiumPY = root.findViewById<TextView>(R.id.tvPremiumPY)

        val tvFullName = root.findViewById<TextView>(R.id.tvFullName)
        val tvEmail = root.findViewById<TextView>(R.id.tvEmail)
        val tvContact = root.findViewById<TextView>(R.id.tvContact)

        val etRenewalDate = root.findViewById<EditText>(R.id.etRenewalDate)

        // Bundle.getInt returns 0 for an absent key, so a missing insurance_type looks up entry 0.
        val insuranceType = requireArguments().getInt("insurance_type")

        // The numeric insurance type is turned into a display title through
        // Config.InsuranceTypeNames.
        tvTitle.setText(Config.InsuranceTypeNames.get(insuranceType))
        // An absent string key gives null, and setText(null) leaves the field empty.
        etInsured.setText(requireArguments().getString("policy_clientname"))
        etPolicyOwner.setText(requireArguments().getString("owner"))
        etAddress.setText(requireArguments().getString("address"))
        etDOB.setText(requireArguments().getString("dob"))
        etGender.setText(requireArguments().getString("gender"))
        etPolicyNumber.setText(requireArguments().getString("policy_number"))
        etPolicyDate.setText(requireArguments().getString("policy_date"))
        etAgent1.setText(requireArguments().getString("writing_agent1"))
        etInsuranceCompanyName.setText(requireArguments().getString("insurance_company_name"))
        etCompanyPhone.setText(requireArguments().getString("policy_phone"))
        etNotes.setText(requireArguments().getString("policy_notes"))
        // This second write to etAgent1 replaces the writing_agent1 value set a few lines above,
        // so agent_1 is what shows.
        etAgent1.setText(requireArguments().getString("agent_1"))
        // The Int amounts become text by concatenation, e.g. face_value 250000 shows "250000", and
        // an absent key shows "0".
        tvFaceValue.setText("" + requireArguments().getInt("face_value"))
        tvPrmPM.setText("" + requireArguments().getInt("prem_monthly"))
        tvPremiumPY.setText("" + requireArguments().getInt("prem_yearly"))
        // Concatenating a null String in Kotlin yields the text "null", so these three fields show
        // "null" for a missing key rather than staying empty.
        tvFullName.setText("" + requireArguments().getString("owner"))
        tvEmail.setText("" + requireArguments().getString("email"))
        tvContact.setText("" + requireArguments().getString("mobile"))
        etRenewalDate.setText(requireArguments().getString("policy_renewal_date"))


        // Popping the back stack of the activity's main nav host returns to whichever destination
        // opened this screen.
        ivBack.setOnClickListener { v: View? ->
            Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_fragment_activity_main
            ).popBackStack()
        }
        // The beneficiary, policy type and contact keys are forwarded; absent keys are stored as
        // null values.
        llBeneficiary.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putString("beneficiary", requireArguments().getString("beneficiary"))
            bundle.putString("policy_type", requireArguments().getString("policy_type"))
            bundle.putString("mobile", requireArguments().getString("mobile"))
            bundle.putString("email", requireArguments().getString("email"))
            bundle.putString("owner", requireArguments().getString("owner"))

            Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_fragment_activity_main
            ).navigate(R.id.navigation_policy_beneficiary,bundle)
        }
        // The documents screen gets addressbook_id as an Int, which is 0 when absent, together
        // with the same contact strings as the beneficiary screen.
        llDocuments.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putInt("addressbook_id", requireArguments().getInt("addressbook_id"))
            bundle.putString("mobile", requireArguments().getString("mobile"))
            bundle.putString("email", requireArguments().getString("email"))
            bundle.putString("owner", requireArguments().getString("owner"))

            Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_fragment_activity_main
            ).navigate(R.id.navigation_policy_documents,bundle)
        }


        return root
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * The returned fragment carries only param1 and param2 in its arguments.
         */
        fun newInstance(param1: String?, param2: String?): Policy2Fragment {
            val fragment = Policy2Fragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
