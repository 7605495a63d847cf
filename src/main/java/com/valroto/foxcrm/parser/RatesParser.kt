/*
 * Turns JSON rate-quote responses into lists of Rates objects, and parse chooses the parser by
 * insurance type. Every parser reads the top-level results_by_providers array and builds one Rates
 * per provider or per plan. Each formats the rate and premium as two-decimal text with a unit
 * suffix. All parsing runs inside one try block per method, so any JSON or number error stops the
 * walk and returns the entries built so far, which may be none. The class keeps no state between
 * calls, and jsonArrayToJsonObject serves the visitor parser and parseTravelDeprecated.
 */
package com.valroto.foxcrm.parser

import android.util.Log
import com.valroto.foxcrm.pojo.Rates
import com.valroto.foxcrm.util.Config
import com.obladex.rest.Parser
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONObject

class RatesParser : Parser() {
    /**
     * Visitor and supervisa share one parser. A tag that matches no case yields null rather than
     * an empty list.
     */
    override fun parse(tag: String, response: String): Any? = when (tag) {
        Config.InsuranceType.VISITOR, Config.InsuranceType.SUPERVISA -> parseVisitorSupervisa(response)
        Config.InsuranceType.TRAVEL -> parseTravel(response)
        Config.InsuranceType.LIFE -> parseLifeInsurance(response)
        else -> null
    }

    // Keys of the resulting object are the 1-based positions in the array
    fun jsonArrayToJsonObject(jsonArray: JSONArray): JSONObject {
        // For the array [a, b] the result is {"1": a, "2": b}.
        val size = jsonArray.length()
        val jsonObject = JSONObject()
        for (i in 0 until size) {
            jsonObject.put((i + 1).toString(), jsonArray[i])
        }
        return jsonObject
    }

    fun parseVisitorSupervisa(responce: String): List<Rates>? {
        val ratesList: MutableList<Rates> = ArrayList<Rates>()
        try {
            val jObj = JSONObject(responce)
            val results_by_providers_array: JSONArray = jObj.getJSONArray("results_by_providers")
            // Each element of results_by_providers is itself an array of plans, and all plans in
            // one inner array are merged into a single quote.
            val providers_by_position = jsonArrayToJsonObject(results_by_providers_array)
            var itr = providers_by_position.keys()
            while (itr.hasNext()) {
                // These are reset for every provider so values never carry over from the previous
                // quote. id, age, b2c_link, country_of_travel and trip_coverage are never assigned
                // and keep these defaults.
                var id: Int = 0
                var age: Int = 0
                var benefit_amount: String = String()
                var logo: String = String()
                var period: Int = 0
                var plan_name: String = String()
                var plan_rate: String = String()
                var premium: String = String()
                var total_rate: Double = 0.0
                var provider_fullname: String = String()
                var b2c_link: String = String()
                var plan_benefits: String = String()
                var provider_name: String = String()
                var documents: String = String()
                var country_of_travel: String = String()
                var trip_coverage: String = String()
                var deductibles: String = String()


                val key_val = itr.next()
                val provider_plans = providers_by_position.getJSONArray(key_val)
                // Descriptive fields such as logo, plan_name and documents are overwritten by each
                // plan, so the last plan's values win. plan_rate, premium and total_rate
                // accumulate across plans.
                for (i in 0 until provider_plans.length()) {
                    val json_body =
                        providers_by_position.getJSONArray(key_val).getJSONObject(i)
                    benefit_amount = json_body.getString("benefit_amount")
                    logo = json_body.getString("logo")
                    period = json_body.getInt("period")
                    plan_name = json_body.getString("plan_name")

                    // getString also returns numeric JSON values as text. The value passes through
                    // Float and then BigDecimal with RoundingMode.UP, which rounds away from zero:
                    // 12.341 becomes "12.35" and 10 becomes "10.00".
                    val plan_rate_value = json_body.getString("plan_rate").toFloat()
                    val rounded_plan_rate = BigDecimal(plan_rate_value.toString()).setScale(2, RoundingMode.UP).toString()
                    val premium_value = json_body.getString("premium").toFloat()
                    val rounded_premium = BigDecimal(premium_value.toString()).setScale(2, RoundingMode.UP).toString()
                    // The first plan's rate is stored as is and later ones are appended after " +
                    // ", giving "10.00 + 12.50" for two plans. The formatting after the loop
                    // splits on that exact separator.
                    plan_rate = plan_rate + if (plan_rate.length > 0) {
                        " + $rounded_plan_rate"
                    } else {
                        rounded_plan_rate
                    }

                    premium = premium + if (premium.length > 0) {
                        " + $rounded_premium"
                    } else {
                        rounded_premium
                    }
                    provider_fullname = json_body.getString("provider_name")
                    provider_name = json_body.getString("provider_name")
                    // total_rate sums the rounded premiums, not the raw ones: premiums 20.001 and
                    // 30 add up to 20.01 + 30.00 = 50.01.
                    total_rate += rounded_premium.toDouble()

                    if (json_body.has("plan_benefits")) {
                        plan_benefits = json_body.getString("plan_benefits")
                    } else {
                        plan_benefits = ""
                    }
                    // documents is read with getString, so a plan without it throws and ends the
                    // whole parse through the outer catch.
                    documents = json_body.getString("documents")

                    if (json_body.has("deductibles")) {
                        deductibles = json_body.getString("deductibles")
                    } else {
                        deductibles = ""
                    }
                }
                // Each applicant's rate is shown as currency with grouping, such as 1234.5 becoming
                // "$1,234.50/ Per Day", or "$10.00 + $12.50/ Per Day" for a couple.
                plan_rate = plan_rate.split(" + ").joinToString(" + ") { String.format("$%,.2f", it.toDouble()) }
                plan_rate = "$plan_rate/ Per Day"
                var rates: Rates = Rates(
                    id, age, benefit_amount, logo, period, plan_name,
                    plan_rate, premium, total_rate, provider_fullname, provider_name, b2c_link, plan_benefits, documents, country_of_travel,
                    trip_coverage, deductibles
                )

                ratesList.add(rates)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Despite the nullable return type, this list is never null. On error it is only empty or
        // partial.
        return ratesList
    }

        /**
         * Unlike the visitor parser, every inner object becomes its own Rates, and missing fields
         * fall back to defaults through opt calls instead of throwing.
         */
        fun parseTravel(responce: String): List<Rates>? {
        val ratesList: MutableList<Rates> = ArrayList<Rates>()
        try {
            val jObj = JSONObject(responce)
            val resultsByProvidersJA: JSONArray = jObj.getJSONArray("results_by_providers")

            val size = resultsByProvidersJA.length()
            for (k in  0 until size) {
                val providersJA = resultsByProvidersJA.getJSONArray(k)
                val providersJASize = providersJA.length()

                for (i in 0 until providersJASize) {
                    val jsonBody = providersJA.getJSONObject(i)

                    val id = jsonBody.optInt("id", 0);
                    val age: Int = 0
                    val benefitAmount = ""
                    val logo = jsonBody.optString("logo")
                    val period = 0
                    val planName = jsonBody.optString("plan_name")
                    // provider_fullname fills both provider name slots of Rates.
                    val providerName = jsonBody.optString("provider_fullname")

                    val b2cLink = ""
                    val documents = ""
                    val planBenefits = jsonBody.optString("plan_benefits")
                    var deductibles = ""
                    // The same total_rate value becomes the premium text. When it is absent or not
                    // numeric, the 0.0 fallback gives "0.00".
                    val total_rate: Double = jsonBody.optDouble("total_rate", 0.0)
                    val planRateDouble = jsonBody.optDouble("plan_rate", 0.0)
                    // %.2f uses the default locale and rounds half up, so 3.456 becomes "3.46".
                    // The $ in the next line is a Kotlin template rather than a currency sign,
                    // giving "3.46 / Per Day".
                    var planRate = String.format("%.2f", planRateDouble)
                    val premium = String.format("%.2f", total_rate)
                    planRate = "$planRate / Per Day"

                    if (jsonBody.has("deductibles")) {
                        deductibles = jsonBody.getString("deductibles")
                    }

                    // Country of travel and trip coverage are passed as empty strings.
                    val rates = Rates(
                        id, age, benefitAmount, logo, period, planName,
                        planRate, premium, total_rate, providerName, providerName, b2cLink, planBenefits, documents, "",
                        "", deductibles
                    )
                    ratesList.add(rates)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ratesList
    }

    /**
     * Reads only the first inner array of results_by_providers and builds one Rates per object in
     * it, formatting the rate as currency. If the outer array is empty, index 0 throws and an
     * empty list comes back.
     */
    fun parseTravelDeprecated(responce: String): List<Rates> {
        val ratesList: MutableList<Rates> = ArrayList<Rates>()
        try {
            val jObj = JSONObject(responce)
            val results_by_providers_array: JSONArray = jObj.getJSONArray("results_by_providers")
            val first_providers_array =  results_by_providers_array.getJSONArray(0)

            val providers_by_position = jsonArrayToJsonObject(first_providers_array)
            var itr = providers_by_position.keys()
            while (itr.hasNext()) {
                var id: Int = 0
                var age: Int = 0
                var benefit_amount: String = String()
                var logo: String = String()
                var period: Int = 0
                var plan_name: String = String()
                var plan_rate: String = String()
                var premium: String = String()
                var total_rate: Double = 0.0
                var provider_fullname: String = String()
                var b2c_link: String = String()
                var plan_benefits: String = String()
                var provider_name: String = String()
                var documents: String = String()
                var country_of_travel: String = String()
                var trip_coverage: String = String()
                var deductibles: String = String()


                val key_val = itr.next()
                // plan_rate, total_rate, logo and provider_fullname are read with getString, so a
                // missing one ends the parse.
                val json_body = providers_by_position.getJSONObject(key_val)

                val plan_rate_value = json_body.getString("plan_rate").toFloat()
                val rounded_plan_rate = BigDecimal(plan_rate_value.toString()).setScale(2, RoundingMode.UP).toString()
                val total_rate_value = json_body.getString("total_rate").toFloat()
                val rounded_total_rate = BigDecimal(total_rate_value.toString()).setScale(2, RoundingMode.UP).toString()
                id = 0
                age = 0
                benefit_amount = ""
                logo = json_body.getString("logo")
                period = 0
                plan_name = json_body.optString("plan_name")

                // plan_rate and premium are reset for every object, so these appends always take
                // the else branch and hold just the single rounded value.
                plan_rate = plan_rate + if (plan_rate.length > 0) {
                    " + $rounded_plan_rate"
                } else {
                    rounded_plan_rate
                }

                premium = premium + if (premium.length > 0) {
                    " + $rounded_total_rate"
                } else {
                    rounded_total_rate
                }
                provider_fullname = json_body.getString("provider_fullname")
                provider_name = json_body.getString("provider_fullname")
                // Since total_rate starts at 0.0 here, it ends up equal to the rounded total, for
                // example 99.99 for an input of 99.985.
                total_rate += rounded_total_rate.toDouble()

                if (json_body.has("plan_benefits")) {
                    plan_benefits = json_body.getString("plan_benefits")
                }
                if(plan_rate.length>0) {
                    Log.d("tag1",plan_rate)
                    // The $ before % stays literal because it starts no template: 1234.5 gives
                    // "$1,234.50", and the next line makes it "$1,234.50/ Per Day".
                    plan_rate = String.format("$%,.2f", plan_rate.toDouble())
                }
                plan_rate = "$plan_rate/ Per Day"

                if (json_body.has("deductibles")) {
                    deductibles = json_body.getString("deductibles")
                }

                var rates: Rates = Rates(
                    id, age, benefit_amount, logo, period, plan_name,
                    plan_rate, premium, total_rate, provider_fullname, provider_name, b2c_link, plan_benefits, documents, country_of_travel,
                    trip_coverage, deductibles
                )

                ratesList.add(rates)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ratesList
    }

    /**
     * Each element of results_by_providers is one flat policy object. monthly_premium becomes the
     * per-month rate, and annual_premium becomes both the premium and the total.
     */
    fun parseLifeInsurance(responce: String): List<Rates> {
        val ratesList: MutableList<Rates> = ArrayList<Rates>()
        try {
            val jObj = JSONObject(responce)
            val results_by_providers_array: JSONArray = jObj.getJSONArray("results_by_providers")
            for (i in 0 until results_by_providers_array.length()) {

                var id: Int = 0
                var age: Int = 0
                var benefit_amount: String = String()
                var logo: String = String()
                var period: Int = 0
                var plan_name: String = String()
                var plan_rate: String = String()
                var premium: String = String()
                var total_rate: Double = 0.0
                var provider_fullname: String = String()
                var b2c_link: String = String()
                var company: String = String()
                var documents: String = String()
                var policy_name: String = String()
                var plan_benifits: String = String()
                var provider_name: String = String()
                var deductibles: String = String()
                val json_body: JSONObject = results_by_providers_array.getJSONObject(i)
                // Both premiums are required and are rounded up as in the visitor parser: a
                // monthly 45.1 gives "45.10" and an annual 541.201 gives "541.21".
                val plan_rate_value = json_body.getString("monthly_premium").toFloat()
                val rounded_plan_rate = BigDecimal(plan_rate_value.toString()).setScale(2, RoundingMode.UP).toString()
                val premium_value = json_body.getString("annual_premium").toFloat()
                val rounded_premium = BigDecimal(premium_value.toString()).setScale(2, RoundingMode.UP).toString()
                if (json_body.has("provider")) {
                    // org.json returns the text "null" for a JSON null, so that text is rejected
                    // along with the empty string (also given for a missing link), and b2c_link
                    // then stays empty.
                    val link = json_body.getJSONObject("provider").optString("b2c_link")
                    if (link.length > 0) {
                        // When present, provider must be a JSON object. Any other value makes
                        // getJSONObject throw and ends the parse.
                        if (json_body.getJSONObject("provider")
                                .optString("b2c_link") != "null"
                        ) {
                            b2c_link =
                                json_body.getJSONObject("provider").optString("b2c_link")
                        }
                    }
                }
                id = 0
                age = 0
                // benefit_amount is the text "0" here, while logo and documents stay empty.
                benefit_amount = "0"
                logo = ""
                period = 0
                plan_name = json_body.optString("plan_name")
                company = json_body.optString("company")
                policy_name = json_body.optString("policy_name")

                // plan_rate starts empty on each iteration, so this yields just the rounded
                // monthly value.
                plan_rate = plan_rate + if (plan_rate.length > 0) {
                    " + $rounded_plan_rate"
                } else {
                    rounded_plan_rate
                }

                premium = premium + if (premium.length > 0) {
                    " + $rounded_premium"
                } else {
                    rounded_premium
                }
                // An absent company gives "", so the provider still shows with its plan.
                provider_fullname = json_body.optString("company")
                provider_name = json_body.optString("company")
                total_rate += rounded_premium.toDouble()

                if (json_body.has("plan_benifits")) {
                    plan_benifits = json_body.getString("plan_benifits")
                }
                if (json_body.has("deductibles")) {
                    deductibles = json_body.getString("deductibles")
                }
                // No currency formatting is applied, so the result reads like "45.10/ PM".
                plan_rate = "$plan_rate/ PM"
                // company and policy_name go into the constructor slots that the other parsers
                // fill with country_of_travel and trip_coverage.
                var rates: Rates = Rates(
                    id, age, benefit_amount, logo, period, plan_name,
                    plan_rate, premium, total_rate, provider_fullname, provider_name, b2c_link, plan_benifits, documents, company,
                    policy_name, deductibles
                )

                ratesList.add(rates)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ratesList
    }
}
