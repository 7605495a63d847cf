/*
 * A form that collects an applicant's product group and item, gender, date of birth or age, sum
 * insured and smoking answer, and hands each value back through getters. On creation it inflates
 * its layout, wires spinners to adapters over in-place lists, then fetches product groups and,
 * only once those arrive, product items from two GET endpoints. Picking a group filters the loaded
 * items by group name into the list behind the item spinner. isValid shows a toast and returns
 * false when gender or both date of birth and age are missing.
 */
package com.valroto.foxcrm.component

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.Toast
import com.valroto.foxcrm.R
import com.valroto.foxcrm.pojo.ProductGroup
import com.valroto.foxcrm.pojo.ProductItem
import com.valroto.foxcrm.util.ApplicationUtil
import com.valroto.foxcrm.util.Config
import com.obladex.rest.Http
import com.obladex.rest.Model
import java.util.Calendar
import org.json.JSONArray

class ApplicantLife(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val spinnerProductGroup: Spinner
    private val spinnerProductItems: Spinner
    private val spinnerGender: Spinner
    private val spinnerSumInsured: Spinner
    private val etDOB: EditText
    private val etAge: EditText
    private val rgSmokeYes: RadioButton
    private val rgSmokeNo: RadioButton
    /**
     * The first entry is a placeholder that isValid treats as no choice made.
     */
    private val arrGender = arrayListOf("Gender", "Male", "Female")
    private val arrCoverageAmount =
        arrayListOf("$400,000", "$450,000", "$500,000", "$550,000", "$600,000")
    private val adptProductGroup: ArrayAdapter<ProductGroup>
    private val adptProductItem: ArrayAdapter<ProductItem>
    private val productGroups = ArrayList<ProductGroup>()
    private val productItems = ArrayList<ProductItem>()
    /**
     * The subset of productItems whose group matches the chosen group; adptProductItem reads this
     * exact list, so it is cleared and refilled rather than replaced.
     */
    private val productItemsSelected = ArrayList<ProductItem>()

    init {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.applicant_life, this)
        // Its child ids repeat in the other forms, whose saved state would land in this one.
        isSaveFromParentEnabled = false

        val c: Calendar = Calendar.getInstance()

        spinnerProductGroup = view.findViewById(R.id.spinnerProductGroup)
        spinnerProductItems = view.findViewById(R.id.spinnerProductItems)
        spinnerGender = view.findViewById(R.id.spinnerGender)
        spinnerSumInsured = view.findViewById(R.id.spinnerSumInsured)
        etDOB = view.findViewById(R.id.etDOB)
        etAge = view.findViewById(R.id.etAge)
        rgSmokeYes = view.findViewById(R.id.rgSmokeYes)
        rgSmokeNo = view.findViewById(R.id.rgSmokeNo)

        // Both adapters keep references to productGroups and productItemsSelected, so later
        // additions show up after notifyDataSetChanged without new adapters.
        adptProductGroup = ArrayAdapter(context, R.layout.item_deductibles, productGroups)
        adptProductItem = ArrayAdapter(context, R.layout.item_deductibles, productItemsSelected)
        spinnerGender.adapter = ArrayAdapter(context, R.layout.item_deductibles, arrGender)
        spinnerSumInsured.adapter =
            ArrayAdapter(context, R.layout.item_deductibles, arrCoverageAmount)
        spinnerProductGroup.adapter = adptProductGroup
        spinnerProductItems.adapter = adptProductItem

        getProdGroups()


        // Also fires for the spinner's first selection once groups are loaded; if items have not
        // arrived yet, the filter runs over an empty list and the item spinner stays empty until
        // getProdItems refreshes it.
        spinnerProductGroup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            override fun onItemSelected(pr: AdapterView<*>?, view: View?, index: Int, id: Long) {
                setProductItems(index)
            }
        }

        spinnerProductItems.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(pr: AdapterView<*>?, view: View?, index: Int, id: Long) {

                productItemsSelected[index].index

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }


        etDOB.setOnClickListener {
            // The picker opens on today's date.
            DatePickerDialog(
                context,
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val mon = month + 1
                    // Age in full years, counted against today's date
                    var age = c[Calendar.YEAR] - year - 1
                    if (c[Calendar.MONTH] > month) {
                        age++
                    } else if (month == c[Calendar.MONTH]) {
                        if (c[Calendar.DAY_OF_MONTH] >= day) {
                            age++
                        }
                    }
                    etDOB.setText("$day-$mon-$year")
                    etAge.setText("$age")
                }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
            ).show()
        }

    }

    private fun getProdGroups() {
        // The response is handled inside post so the list change and adapter refresh run on this
        // view's UI thread.
        val httpModel = Model { response -> post {
            val prodGroups = JSONArray(response.response)
            for (f in 0 until prodGroups.length()) {
                val objGroup = prodGroups.getJSONObject(f)
                // Each element must hold an integer index and a string name, otherwise the JSON
                // getters throw.
                val index = objGroup.getInt("index")
                val name = objGroup.getString("name")
                val group = ProductGroup(index, name)
                productGroups.add(group)
            }
            adptProductGroup.notifyDataSetChanged()
            // Items are requested only after groups exist, so setProductItems can look up
            // productGroups by the selected position.
            getProdItems()
        } }
        httpModel.setMethod(Http.Methods.GET).setUrl(Config.HOST + "/rates/product-group")
            .setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken())
            .setHeader("Content-Type", "application/json").setDebug(false).execute()
    }

    private fun getProdItems() {
        val httpModel = Model { response -> post {
            if (response != null) {
                val prodItems = JSONArray(response.response)
                for (f in 0 until prodItems.length()) {
                    val objItem = prodItems.getJSONObject(f)
                    val index = objItem.getInt("index")
                    val name = objItem.getString("name")
                    // The group field is a name string, matched later against ProductGroup.name
                    // rather than its index.
                    val group = objItem.getString("group")
                    val item = ProductItem(index, name, group)
                    productItems.add(item)
                }
                // Shows the items of the group picked by now: the first one (also while the
                // spinner is not laid out yet) unless the user changed it during the load.
                setProductItems(spinnerProductGroup.selectedItemPosition.coerceAtLeast(0))
            }
        } }
        httpModel.setMethod(Http.Methods.GET).setUrl(Config.HOST + "/rates/product-items")
            .setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken())
            .setHeader("Content-Type", "application/json").setDebug(false).execute()
    }

    /**
     * groupIndex must be a valid position in productGroups; with no item of that group name the
     * item spinner becomes empty.
     */
    private fun setProductItems(groupIndex: Int) {
        productItemsSelected.clear()
        productItemsSelected.addAll(productItems.filter { it.group == productGroups[groupIndex].name })
        adptProductItem.notifyDataSetChanged()
    }

    /**
     * Returns the server-side index of the chosen item, not its spinner position, and needs an
     * item to be selected, since an empty spinner reports position -1.
     */
    fun getProductItemIndex(): Int {
        return productItemsSelected[spinnerProductItems.selectedItemPosition].index
    }

    fun getProductGroupIndex(): Int {
        // Like getProductItemIndex, maps the spinner position back to the group's own index field.
        return productGroups[spinnerProductGroup.selectedItemPosition].index
    }

    fun getGender(): String {
        return spinnerGender.selectedItem.toString()
    }

    fun getDOB(): String {
        return etDOB.text.toString()
    }

    fun getAge(): String {
        return etAge.text.toString()
    }

    fun getSumInsured(): String {
        return spinnerSumInsured.selectedItem.toString()
    }

    /**
     * Only an explicit Yes counts; No or no answer both give false.
     */
    fun doSmoke(): Boolean {
        return rgSmokeYes.isChecked
    }

    fun isValid(): Boolean {
        // Comparing to the placeholder text detects that position 0 is still selected.
        if (spinnerGender.selectedItem == "Gender") {
            Toast.makeText(context, "Please select Gender",Toast.LENGTH_SHORT).show()
            return false
        }
        // Either field is enough, since age can be typed without picking a date.
        if(etDOB.text.isEmpty() && etAge.text.isEmpty()){
            Toast.makeText(context, "Please enter DOB or Age",Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

}
