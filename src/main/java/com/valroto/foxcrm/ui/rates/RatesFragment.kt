/*
 * Builds an insurance quote request from tabs, spinners and Applicant forms, posts it, and lists
 * the plans returned. Choosing a tab runs selectType, which stores insuranceType, switches which
 * inputs are visible, reconfigures the applicant forms and empties the results. The policy type
 * spinner adds or removes a second Applicant view held in applicant2. getQuote checks the inputs,
 * sends the JSON from quoteData to a path chosen by type, and refills the shared rates list that
 * RateAdapter displays. The helpers dereference binding with !!, so they may only run while the
 * view exists.
 */
package com.valroto.foxcrm.ui.rates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obladex.rest.Http
import com.obladex.rest.Model
import com.valroto.foxcrm.R
import com.valroto.foxcrm.adapter.RateAdapter
import com.valroto.foxcrm.component.Applicant
import com.valroto.foxcrm.databinding.FragmentRatesBinding
import com.valroto.foxcrm.parser.RatesParser
import com.valroto.foxcrm.pojo.Rates
import com.valroto.foxcrm.util.ApplicationUtil
import com.valroto.foxcrm.util.Config
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Quote screen: a tab per insurance type, the applicant form(s) for it, and Get Quote listing the
 * plans the server returns.
 */
class RatesFragment : Fragment() {
    private var mParam1: String? = null
    private var mParam2: String? = null

    /**
     * Set in onCreateView and cleared in onDestroyView. Only the quote callback tolerates null,
     * because it can arrive after the view is gone.
     */
    private var binding: FragmentRatesBinding? = null
    /**
     * The current tab. It is read by setupApplicant, getQuote and quoteData to choose sums,
     * validation, endpoint and payload.
     */
    private var insuranceType = Config.InsuranceType.VISITOR
    /**
     * The extra form shown for Couple or Family policies, and null for Single. It is added to and
     * removed from llApplicants by setPolicyType.
     */
    private var applicant2: Applicant? = null
    /**
     * The same list instance is handed to RateAdapter, so results are cleared and refilled in
     * place and never replaced.
     */
    private val rates = ArrayList<Rates>()

    private val policyTypes = arrayListOf(Config.PolicyType.SINGLE, Config.PolicyType.Couple, Config.PolicyType.Family)
    /**
     * The labels keep "$" and thousands commas. quoteData strips both, so "$2,500" is sent as
     * "2500".
     */
    private val deductibles = arrayListOf("$0", "$100", "$250", "$500", "$1,000", "$2,500", "$5,000")
    private val sumsVisitor = arrayListOf("$10,000", "$15,000", "$25,000", "$50,000", "$100,000", "$150,000")
    private val sumsSupervisa = arrayListOf("$100,000", "$150,000", "$200,000", "$250,000", "$300,000")
    private val sumsTravel = arrayListOf("$1,000,000", "$2,000,000", "$5,000,000")
    private val tripTypes = arrayListOf("Single Trip", "Multi Trip")
    private val travelingTo = arrayListOf("Worldwide excluding USA", "Worldwide including USA", "Canada")
    /**
     * quoteData strips the " days" suffix, so "15 days" is sent as "15".
     */
    private val tripDurations = arrayListOf("4 days", "8 days", "15 days", "30 days", "60 days")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before selectType runs at the end of this method, because
        // selectType reads binding!!.
        val b = FragmentRatesBinding.inflate(inflater, container, false)
        binding = b
        val ctx = requireContext()

        b.spinnerPolicyType.adapter = ArrayAdapter(ctx, R.layout.item_deductibles, policyTypes)
        b.spinnerDeductibles.adapter = ArrayAdapter(ctx, R.layout.item_deductibles, deductibles)
        b.spinnerSingleMultiTrip.adapter = ArrayAdapter(ctx, R.layout.item_deductibles, tripTypes)
        b.spinnerTravelingTo.adapter = ArrayAdapter(ctx, R.layout.item_deductibles, travelingTo)
        b.spinnerTripDuration.adapter = ArrayAdapter(ctx, R.layout.item_deductibles, tripDurations)
        b.recyclerView.layoutManager = LinearLayoutManager(ctx)
        // The adapter shares the rates field, so later notifyDataSetChanged calls reflect in-place
        // edits to that list.
        b.recyclerView.adapter = RateAdapter(requireActivity(), rates)
        b.applicant1.setApplicantNo("Applicant 1")

        b.tvVisitor.setOnClickListener { selectType(Config.InsuranceType.VISITOR) }
        b.tvSupervisa.setOnClickListener { selectType(Config.InsuranceType.SUPERVISA) }
        b.tvTravel.setOnClickListener { selectType(Config.InsuranceType.TRAVEL) }
        b.tvLife.setOnClickListener { selectType(Config.InsuranceType.LIFE) }

        b.spinnerPolicyType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>?, v: View?, index: Int, id: Long) {
                // The index maps straight into policyTypes because the spinner adapter was built
                // from that same list in the same order.
                setPolicyType(policyTypes[index])
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        b.spinnerSingleMultiTrip.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>?, v: View?, index: Int, id: Long) {
                // Position 1 is "Multi Trip" in tripTypes, so the duration picker appears only for
                // multi-trip travel.
                b.spinnerTripDuration.visibility = if (index == 1) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        b.llGetQuote.setOnClickListener { getQuote() }

        // The initial tab matches the field's default, which also hides the travel-only spinners
        // and sets the Visitor sums.
        selectType(Config.InsuranceType.VISITOR)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun applicants(): List<Applicant> {
        val b = binding!!
        // applicant1 always comes first and applicant2 only when present, so callers may treat
        // index 0 as the first applicant.
        return listOfNotNull(b.applicant1, applicant2)
    }

    private fun selectType(type: String) {
        val b = binding!!
        insuranceType = type
        val tabs = mapOf(
            Config.InsuranceType.VISITOR to b.tvVisitor, Config.InsuranceType.SUPERVISA to b.tvSupervisa,
            Config.InsuranceType.TRAVEL to b.tvTravel, Config.InsuranceType.LIFE to b.tvLife
        )
        // The selected tab gets the yellow background, and resource 0 removes the background from
        // the other three.
        for ((t, tv) in tabs) {
            tv.setBackgroundResource(if (t == type) R.drawable.bg_rounded_corner_yellow else 0)
        }
        val life = type == Config.InsuranceType.LIFE
        val travel = type == Config.InsuranceType.TRAVEL
        b.applicantLife.visibility = if (life) View.VISIBLE else View.GONE
        b.llApplicants.visibility = if (life) View.GONE else View.VISIBLE
        b.spinnerPolicyType.visibility = if (life) View.GONE else View.VISIBLE
        b.llDeductables.visibility = if (life) View.GONE else View.VISIBLE
        b.spinnerSingleMultiTrip.visibility = if (travel) View.VISIBLE else View.GONE
        b.spinnerTravelingTo.visibility = if (travel) View.VISIBLE else View.GONE
        // The duration picker is recomputed from the current trip selection, so returning to
        // Travel with Multi Trip still chosen shows it again.
        b.spinnerTripDuration.visibility =
            if (travel && b.spinnerSingleMultiTrip.selectedItemPosition == 1) View.VISIBLE else View.GONE
        // Each visible form is reset for the new type, which also replaces its sum list and
        // default sum.
        applicants().forEach { setupApplicant(it) }
        // Results from the previous type are discarded so stale plans are never shown under
        // another tab.
        rates.clear()
        b.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun setupApplicant(applicant: Applicant) {
        applicant.setInsuranceType(insuranceType)
        // Supervisa and Travel have their own sum lists. Visitor and any other type fall back to
        // the Visitor list with "$50,000" preselected.
        when (insuranceType) {
            Config.InsuranceType.SUPERVISA -> applicant.setSumAssured(sumsSupervisa, "$100,000")
            Config.InsuranceType.TRAVEL -> applicant.setSumAssured(sumsTravel, "$1,000,000")
            else -> applicant.setSumAssured(sumsVisitor, "$50,000")
        }
        // Travel plans are priced without a pre-existing medical condition.
        applicant.llPreExistingCondition.visibility =
            if (insuranceType == Config.InsuranceType.TRAVEL) View.GONE else View.VISIBLE
    }

    /**
     * Single drops the second form. Couple or Family create it only when it is absent, so
     * switching from Couple to Family keeps the same view and its entries.
     */
    private fun setPolicyType(policyType: String) {
        val b = binding!!
        if (policyType == Config.PolicyType.SINGLE) {
            applicant2?.let { b.llApplicants.removeView(it) }
            applicant2 = null
        } else if (applicant2 == null) {
            val applicant = Applicant(requireContext(), null)
            applicant.setApplicantNo("Applicant 2")
            setupApplicant(applicant)
            b.llApplicants.addView(applicant)
            applicant2 = applicant
        }
        b.applicant1.setSingleCouple(Config.PolicyType.SINGLE)
        // A family's second applicant shares the first one's dates and sum, and names the
        // dependents.
        applicant2?.setSingleCouple(policyType)
    }

    private fun getQuote() {
        val b = binding!!
        if (insuranceType == Config.InsuranceType.LIFE) {
            // An invalid life form stops the quote here without a toast from this method.
            if (!b.applicantLife.isValid()) return
        } else {
            val first = b.applicant1
            // Every applicant needs an age or a DOB, while only the first applicant's day count is
            // checked below.
            for (applicant in applicants()) {
                if (applicant.getAge().isEmpty() && applicant.getDOB().isEmpty()) {
                    Toast.makeText(context, "Please enter DOB or Age", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            if (first.getDays().isEmpty()) {
                Toast.makeText(context, "Please enter Start and End Date", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Supervisa has no case of its own and shares the visitors endpoint with Visitor.
        val path = when (insuranceType) {
            Config.InsuranceType.LIFE -> "/rates/life"
            Config.InsuranceType.TRAVEL -> "/rates/travel"
            else -> "/rates/visitors"
        }
        b.progressBar.visibility = View.VISIBLE
        // The callback posts to the UI thread and does nothing if the activity is gone or the view
        // was destroyed meanwhile.
        val model = Model({ response ->
            activity?.runOnUiThread {
                val view = binding ?: return@runOnUiThread
                view.progressBar.visibility = View.GONE
                rates.clear()
                @Suppress("UNCHECKED_CAST")
                (response?.parsed as? List<Rates>)?.let { rates.addAll(it) }
                view.recyclerView.adapter?.notifyDataSetChanged()
                if (rates.isEmpty()) {
                    Toast.makeText(context, "No plans found", Toast.LENGTH_SHORT).show()
                }
            }
        }, insuranceType)
        // The request is a POST of the JSON body to Config.HOST plus the path, authorized with the
        // stored token and parsed by RatesParser.
        model.setParser(RatesParser())
            .setMethod(Http.Methods.POST)
            .setUrl(Config.HOST + path)
            .setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken())
            .setHeader("Content-Type", "application/json")
            .setData(quoteData().toString())
            .setDebug(false)
            .execute()
    }

    /**
     * Builds the request fields as flat string values. Per-applicant keys carry a 1-based index,
     * e.g. age[1] and age[2] for a couple.
     */
    private fun quoteData(): JSONObject {
        val b = binding!!
        val data = JSONObject()
        data.put("insurance_type", insuranceType)
        if (insuranceType == Config.InsuranceType.LIFE) {
            val life = b.applicantLife
            data.put("product_group", life.getProductGroupIndex())
            data.put("product_item", life.getProductItemIndex())
            data.put("gender", life.getGender())
            data.put("birthdate", life.getDOB())
            data.put("age", life.getAge())
            data.put("smoker", if (life.doSmoke()) "1" else "0")
            // The sum label is reduced to digits, e.g. "$1,000,000" becomes "1000000".
            data.put("sum_insured", life.getSumInsured().replace("$", "").replace(",", ""))
            return data
        }
        // The spinner's current label drives the mode, and single_couple sends it lowercased.
        val policyType = b.spinnerPolicyType.selectedItem.toString()
        val list = applicants()
        val first = list[0]
        data.put("single_couple", policyType.lowercase())
        // Family is sent as "2", and Single or Couple as "1".
        data.put("family_type", if (policyType == Config.PolicyType.Family) "2" else "1")
        data.put("provider-id", "0")
        data.put("planid", "0")
        data.put("days_dates", "dates")
        // total_rows equals the number of applicant forms, 1 or 2, and tells how many indexed rows
        // follow.
        data.put("total_rows", list.size.toString())
        data.put("deductible", b.spinnerDeductibles.selectedItem.toString().replace("$", "").replace(",", ""))
        // Stays "0" unless a visible dependents spinner has left its "Dependents" prompt. When
        // several qualify, the last applicant's value is sent.
        var dependants = "0"
        list.forEachIndexed { i, applicant ->
            val n = i + 1
            // A family's second applicant has no dates or sum of its own.
            val dated = if (policyType == Config.PolicyType.Family) first else applicant
            data.put("start_date[$n]", dated.getStartDate())
            data.put("end_date[$n]", dated.getEndDate())
            data.put("days[$n]", dated.getDays())
            data.put("birthdate[$n]", applicant.getDOB())
            data.put("age[$n]", applicant.getAge())
            data.put("medical_condition[$n]", applicant.getMedicalCondition())
            data.put("value[$n]", dated.getSumAssured())
            if (applicant.spinnerDependents.visibility == View.VISIBLE && applicant.getDependents() != "Dependents") {
                dependants = applicant.getDependents()
            }
        }
        data.put("dependants", dependants)
        if (insuranceType == Config.InsuranceType.TRAVEL) {
            // Single trip is sent as "single" and position 1 as "multi".
            data.put("trip_type", if (b.spinnerSingleMultiTrip.selectedItemPosition == 1) "multi" else "single")
            data.put("traveling_to", b.spinnerTravelingTo.selectedItem.toString())
            // The duration is sent for single trips too, taken from the hidden spinner's current
            // selection.
            data.put("trip_duration", b.spinnerTripDuration.selectedItem.toString().replace(" days", ""))
        }
        return data
    }
}
