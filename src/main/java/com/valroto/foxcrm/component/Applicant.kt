/*
 * A form view for one insurance applicant. It inflates its own layout, wires date pickers for the
 * start, end and birth dates, and exposes every field as a string through getters and setters. A
 * start or end pick writes dd-MM-yyyy text and then recomputes the day count from both fields. The
 * insurance type and the single, couple or family mode are held as state. Call setInsuranceType
 * before the user picks dates, since the pickers check it on each click. setSingleCouple switches
 * which fields are visible.
 */
package com.valroto.foxcrm.component

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.valroto.foxcrm.R
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.format.DateTimeFormatter
import java.util.Calendar

public class Applicant: LinearLayout {

    /**
     * This list backs sumAssuredAdapter directly. setSumAssured refills it in place so the adapter
     * keeps the same reference.
     */
    private val sumAssured = ArrayList<String>()
    private var insuranceType = "visitor"
    private var singleCouple = "Single"
    /**
     * The first entry is a placeholder label. getDependents returns it unchanged if it is still
     * selected.
     */
    private val arrDependents = arrayListOf("Dependents", "0", "1", "2", "3", "4", "5", "6", "7", "8")
    var spinnerSumInsured: Spinner
    var spinnerDependents: Spinner
    private var etStartDate: EditText
    private var etEndDate: EditText
    private var etDOB: EditText
    private var etAge: EditText
    private var etDays: EditText
    private var rgPreExistingYes: RadioButton
    private var rgPreExistingNo: RadioButton
    private var tvApplicantNo: TextView

    var llStartDate: LinearLayout
    var llEndDate: LinearLayout
    var llDays: LinearLayout
    var llSumInsured: LinearLayout
    var llPreExistingCondition: LinearLayout

    private var sumAssuredAdapter: ArrayAdapter<String>
    private var dependentsAdapter: ArrayAdapter<String>

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {

        // The result is cast to LayoutInflater, so a null context makes this cast throw.
        val infalInflater = context
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = infalInflater.inflate(R.layout.applicant, this)
        // Its child ids repeat in the other forms, whose saved state would land in this one.
        isSaveFromParentEnabled = false
        // This calendar is read once, at construction. Every picker opens on that day, and ages
        // are computed against it.
        val c = Calendar.getInstance()

        spinnerSumInsured = view.findViewById(R.id.spinnerSumInsured)
        spinnerDependents = view.findViewById(R.id.spinnerDependents)
        etStartDate = view.findViewById(R.id.etStartDate)
        etEndDate = view.findViewById(R.id.etEndDate)
        etDOB = view.findViewById(R.id.etDOB)
        etAge = view.findViewById(R.id.etAge)
        etDays = view.findViewById(R.id.etDays)
        rgPreExistingYes = view.findViewById(R.id.rgPreExistingYes)
        rgPreExistingNo = view.findViewById(R.id.rgPreExistingNo)
        tvApplicantNo = view.findViewById(R.id.tvApplicant)

        llStartDate = view.findViewById(R.id.llStartDate)
        llEndDate = view.findViewById(R.id.llEndDate)
        llDays = view.findViewById(R.id.llDays)
        llSumInsured = view.findViewById(R.id.llSumInsured)
        llPreExistingCondition = view.findViewById(R.id.llPreExistingCondition)

        sumAssuredAdapter = ArrayAdapter(context, R.layout.item_deductibles, sumAssured)
        dependentsAdapter = ArrayAdapter(context, R.layout.item_deductibles, arrDependents)

        spinnerSumInsured.adapter = sumAssuredAdapter
        spinnerDependents.adapter = dependentsAdapter

        etStartDate.setOnClickListener {
            val startDatePicker = DatePickerDialog(context, {_, year, month, day ->
                val mon = month + 1
                var strDay = day.toString()
                // Padding keeps the text in the dd-MM-yyyy form that updateDays parses. For
                // example, 5 March 2024 becomes 05-03-2024.
                if (strDay.length == 1) strDay = "0$strDay"
                var strMonth = mon.toString()
                if(strMonth.length == 1) strMonth = "0$strMonth"
                val nextYear = year + 1
                etStartDate.setText(strDay + "-" + strMonth + "-" + year)
                // Super visa coverage always runs one year from the start date
                if (insuranceType == "supervisa"){
                    etEndDate.setText(strDay + "-" + strMonth + "-" + nextYear)
                }
                // The days field stays as it is until both date fields hold text.
                updateDays()
            },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH))

            startDatePicker.show()
        }
        etEndDate.setOnClickListener {
            // For supervisa the start pick has already set the end date, so the click opens no
            // picker.
            if (insuranceType != "supervisa") {
                val endDatePicker = DatePickerDialog(context, {_, year, month, day ->
                    val mon = month + 1
                    var strDay = day.toString()
                    if (strDay.length == 1) strDay = "0$strDay"
                    var strMonth = mon.toString()
                    if(strMonth.length == 1) strMonth = "0$strMonth"
                    etEndDate.setText(strDay + "-" + strMonth + "-" + year)
                    updateDays()
                },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH))
                endDatePicker.show()
            }
        }
        etDOB.setOnClickListener {
            val DOBPicker = DatePickerDialog(context, {_, year, month, day ->
                val mon = month + 1
                // The age starts one below the year difference and gains one once this year's
                // birthday is reached. The picker month and Calendar.MONTH are both zero-based, so
                // they compare directly. With today as 15 June 2024, a DOB of 20 June 2000 gives
                // 24-1 = 23, and 10 June 2000 gives 24.
                var age = (c.get(Calendar.YEAR) - year)
                age -= 1
                if(c.get(Calendar.MONTH) > month){
                    age += 1
                }
                else if (month == c.get(Calendar.MONTH)) {
                    if (c.get(Calendar.DAY_OF_MONTH) >= day) {
                        age += 1
                    }
                }
                // This text is not zero-padded, unlike the start and end dates. For example, it
                // reads 5-3-2000.
                etDOB.setText(day.toString() + "-" + mon + "-" + year)
                etAge.setText("" + age)
            },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH))
            DOBPicker.show()
        }
    }

    fun setSumAssured(sumAssured: ArrayList<String>) {
        this.sumAssured.clear()
        this.sumAssured.addAll(sumAssured)
        sumAssuredAdapter.notifyDataSetChanged()
    }
    fun setSumAssured(sumAssured: ArrayList<String>, default:String) {
        this.sumAssured.clear()
        this.sumAssured.addAll(sumAssured)
        sumAssuredAdapter.notifyDataSetChanged()
        // The selection is applied after the adapter is notified, so the matching position already
        // exists in the spinner.
        spinnerSumInsured.setSelection(this.sumAssured.indexOf(default))
    }

    fun setInsuranceType(insuranceType:String) {
        this.insuranceType = insuranceType
    }

    fun setApplicantNo(appNo:String) {
        tvApplicantNo.text = appNo
    }

    fun setSingleCouple(singleCouple:String) {
        this.singleCouple = singleCouple
        // Only the exact value "Family" hides the dates, the days and the sum spinner and shows
        // dependents. Any other value shows the reverse. llSumInsured and llPreExistingCondition
        // are not touched in either case.
        if (singleCouple == "Family") {
            llStartDate.visibility = View.GONE
            llEndDate.visibility = View.GONE
            llDays.visibility = View.GONE
            spinnerSumInsured.visibility = View.GONE
            spinnerDependents.visibility = View.VISIBLE
        } else {
            llStartDate.visibility = View.VISIBLE
            llEndDate.visibility = View.VISIBLE
            llDays.visibility = View.VISIBLE
            spinnerSumInsured.visibility = View.VISIBLE
            spinnerDependents.visibility = View.GONE

        }
    }

    fun getStartDate(): String {
        return etStartDate.text.toString()
    }

    fun setStartDate(startDate:String) {
        etStartDate.setText(startDate)
    }

    fun getEndDate(): String {
        return etEndDate.text.toString()
    }

    fun setEndDate(endDate:String) {
        etEndDate.setText(endDate)
    }

    fun getDays(): String {
        return etDays.text.toString()
    }

    fun setDays(days:String) {
        etDays.setText(days)
    }

    fun getSumAssured(): String {
        // Currency formatting is stripped so a plain number comes back. For example, $100,000
        // becomes 100000.
        return spinnerSumInsured.selectedItem.toString().replace("$", "").replace(",", "")
    }

    fun getDOB(): String {
        return etDOB.text.toString()
    }

    fun setDOB(dob:String) {
        etDOB.setText(dob)
    }

    fun getAge(): String {
        return etAge.text.toString()
    }

    fun setAge(age:String) {
        etAge.setText(age)
    }

    /**
     * The result is "1" only when Yes is checked. It is "0" when No is checked or when neither is
     * checked.
     */
    fun getMedicalCondition(): String {
        var medicalCondition = "0"

        if (rgPreExistingYes.isChecked)
            medicalCondition = "1"

        return medicalCondition
    }

    fun getDependents(): String {
        return spinnerDependents.selectedItem.toString()
    }

    // Day count is the number of calendar days between the two dates
    private fun updateDays() {
        // Text placed through setStartDate or setEndDate must already be in dd-MM-yyyy form before
        // a picker calls this, or LocalDate.parse throws. An end date before the start date gives
        // a negative count.
        if(etStartDate.text.isNotEmpty()) {
            if (etEndDate.text.isNotEmpty()) {
                val dateFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                val fromDate = LocalDate.parse(etStartDate.text, dateFormatter)
                val toDate = LocalDate.parse(etEndDate.text, dateFormatter)
                // Real month and year lengths count: 01-02-2024 to 01-03-2024 gives 29.
                etDays.setText(ChronoUnit.DAYS.between(fromDate, toDate).toString())
            }
        }
    }
}
