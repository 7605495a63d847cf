/*
 * A RecyclerView adapter that turns each Rates entry into an item_price row, filling its texts and
 * logo and hiding views whose source string is empty. The row's buttons lead to three further
 * paths. Plan details shows the benefits text with its tags removed, plus one button per
 * attachment parsed from a JSON array. Deductibles builds a table dialog from a JSON object. The
 * B2C link buttons either open the link or copy it. All dialogs, toasts, intents and clipboard
 * calls go through the ctx passed in.
 */
package com.valroto.foxcrm.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valroto.foxcrm.R
import com.valroto.foxcrm.pojo.Attachment
import com.valroto.foxcrm.pojo.Rates
import com.valroto.foxcrm.util.ImageLoadUtil

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Rows are read from rates by position, and getItemCount reports its size, so the list must not
 * change without the adapter being notified.
 */
class RateAdapter(val ctx: Context, private val rates: List<Rates>) :
    RecyclerView.Adapter<RateAdapter.MyViewHolder>() {
    private val options = arrayOf("Rate Card", "MP Auth Form")

    private var urls = listOf(
        "https://example.com/rate_card.pdf",
        "https://example.com/rate_card.pdf"
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating against parent with attachToRoot false gives the row proper layout params,
        // while RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_price, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rates.size
    }

    /**
     * Holders are recycled, so every visibility is set in both branches here; a view hidden for
     * one rate would otherwise stay hidden when the holder is reused for another.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val rate = rates[position]

        holder.tvCompany.text = rate.company
        holder.tvPolicyName.text = rate.policyName
        holder.tvCompany.visibility = if (rate.company.isEmpty()) View.GONE else View.VISIBLE
        holder.tvPolicyName.visibility = if (rate.policyName.isEmpty()) View.GONE else View.VISIBLE

        holder.ivLogo.visibility = if (rate.logo.isEmpty()) View.GONE else View.VISIBLE
        holder.btnDeductibles.visibility = if (rate.deductibles.isEmpty()) View.GONE else View.VISIBLE

        // The total line shows only when the premium string contains "+"; it is rounded half up
        // to cents like each part, so 12.341 becomes "12.34" and 12.345 "12.35".
        if (rate.premium.contains("+")) {
            holder.tvRateTotal.text = rate.totalPremium.toBigDecimal()
                .setScale(2, RoundingMode.HALF_UP).toString()
            holder.tvRateTotal.visibility = View.VISIBLE
        } else {
            holder.tvRateTotal.visibility = View.GONE
        }
        // The premium is split on " + " with spaces, and each part is parsed and formatted with
        // grouping and two decimals, so "1234.5 + 20" shows "$1,234.50 + $20.00". A part that is
        // not a number throws during binding. String.format uses the device's default locale, so
        // separators can differ from the Locale.US deductibles table.
        holder.tvRate.text =
            rate.premium.split(" + ").joinToString(" + ") { String.format("$%,.2f", it.toDouble()) }
        holder.tvRatePerDay.text = rate.rate
        if (rate.logo.isNotEmpty())
            // The logo load is started only for a non-empty URL; otherwise ivLogo is already
            // hidden, so any image left over from a recycled row is not seen.
            ImageLoadUtil(rate.logo, holder.ivLogo).execute()

        holder.btnPlanDetails.setOnClickListener {
            // The attachments string stays raw JSON until the button is clicked and is parsed only
            // then, in showDetail.
            showDetail(
                stripHtmlTags(rate.planBenifits),
                rate.attachments
            )
        }

        holder.btnDeductibles.setOnClickListener {
            showDeductibles(ctx, rate.deductibles)
        }

        // The wrapper and plan details button hide only when both benefits and deductibles are
        // empty. The deductibles button has its own visibility, set above, so a visible wrapper
        // can still hold a hidden deductibles button.
        if (rate.planBenifits.isEmpty() && rate.deductibles.isEmpty()) {
            holder.btnPlanDetails.visibility = View.GONE
            holder.llBtnWrapper.visibility = View.GONE
        } else {
            holder.btnPlanDetails.visibility = View.VISIBLE
            holder.llBtnWrapper.visibility = View.VISIBLE
        }

        if (rate.b2cLink.isEmpty()) {
            holder.btnBuyThisPlan.visibility = View.GONE
            holder.btnCopyB2CLink.visibility = View.GONE
        } else {
            holder.btnBuyThisPlan.visibility = View.VISIBLE
            holder.btnCopyB2CLink.visibility = View.VISIBLE
            // These listeners are set only when a link exists; with an empty link both buttons are
            // gone, so a listener left from an earlier row cannot be clicked.
            holder.btnBuyThisPlan.setOnClickListener {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(rate.b2cLink))
                ContextCompat.startActivity(ctx, browserIntent, null)
            }

            holder.btnCopyB2CLink.setOnClickListener {
                copyToClipboard(rate.b2cLink)
            }
        }
    }

    fun stripHtmlTags(html: String): String {
        // Removes anything between angle brackets without decoding entities, so "&amp;" stays as
        // typed and a lone "<" with no closing ">" is kept.
        return html.replace(Regex("<[^>]*>"), "")
    }


    /**
     * An empty string gives an empty list. Otherwise the input must be a JSON array of objects,
     * and malformed JSON or a non-object element throws JSONException, which showDetail does not
     * catch. Missing "title" or "url" keys become empty strings through optString, and titles are
     * trimmed.
     */
    private fun parseAttachments(json: String): List<Attachment> {
        Log.d("json", json)
        if (json.isEmpty()) {
            return emptyList()
        }
        val result = mutableListOf<Attachment>()
        val jsonArray = JSONArray(json)
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            result.add(Attachment(obj.optString("title").trim(), obj.optString("url"), 1))
        }
        return result.sortedBy {
            it.order
        }
    }

    private fun showDeductibles(ctx: Context, deductibles: String) {
        try {
            val jsonObject = JSONObject(deductibles)

            // Extract keys and sort them numerically
            val sortedKeys = jsonObject.keys().asSequence()
                .sortedBy { it.toDouble() } // Sort numerically
                .toList()


            val tableLayout = TableLayout(ctx).apply {
                setPadding(32, 24, 32, 24)
            }

            // Header Row
            val headerRow = TableRow(ctx)
            val deductiblesHeader = TextView(ctx).apply {
                text = "Deductible"
                setTypeface(null, Typeface.BOLD)
                setPadding(16, 16, 16, 16)
            }
            val premiumHeader = TextView(ctx).apply {
                text = "Premium"
                setTypeface(null, Typeface.BOLD)
                setPadding(16, 16, 16, 16)
                gravity = Gravity.END
            }
            headerRow.addView(deductiblesHeader)
            headerRow.addView(premiumHeader)
            tableLayout.addView(headerRow)

            // Get currency format
            val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)

            // Data Rows
            for (key in sortedKeys) {
                val row = TableRow(ctx)

                val deductible = key.toDouble()
                // getDouble also accepts numeric strings and throws for other values, again ending
                // in the catch.
                val premium = jsonObject.getDouble(key)


                val deductibleTxt = TextView(ctx).apply {
                    text = currencyFormatter.format(deductible)
                    setPadding(16, 12, 16, 12)
                }

                val premiumTxt = TextView(ctx).apply {
                    text = currencyFormatter.format(premium)
                    setPadding(16, 12, 16, 12)
                    gravity = Gravity.END
                }
                row.addView(deductibleTxt)
                row.addView(premiumTxt)
                tableLayout.addView(row)
            }

            // Show dialog
            val scrollView = ScrollView(ctx).apply {
                addView(tableLayout)
            }

            // A null listener on the positive button still lets AlertDialog dismiss the dialog
            // when OK is pressed.
            AlertDialog.Builder(ctx)
                .setTitle("Available Deductibles")
                .setView(scrollView)
                .setPositiveButton("OK", null)
                .show()

        } catch (e: Exception) {
            // A parse failure is printed and reported to the user.
            e.printStackTrace()
            Toast.makeText(ctx, "Deductibles not available", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Attachment buttons are added to the inflated container after the dialog is created but
     * before show, so they appear when the dialog opens. Clicking one opens the URL without
     * dismissing the dialog.
     */
    private fun showDetail(message: String, attachments: String) {
        // Parse JSON
        val attachmentsParsed = parseAttachments(attachments)

        // Inflate layout
        val dialogView = LayoutInflater.from(ctx)
            .inflate(R.layout.dialog_plan_details, null)

        val llContainer = dialogView.findViewById<LinearLayout>(R.id.container)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message

        // Build dialog
        val dialog = AlertDialog.Builder(ctx)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        if (attachmentsParsed.isNotEmpty()) {
            // Create a button for each attachment title
            attachmentsParsed.forEach { att ->
                val button = Button(ctx).apply {
                    text = att.title
                    // Turning off all-caps keeps attachment titles as typed instead of the button
                    // default of upper case.
                    isAllCaps = false
                    setOnClickListener {
                        openPdf(att.file) // Open the URL
                    }
                }
                llContainer.addView(button)
            }
        }

        dialog.show()
    }

    /**
     * Shows the message in a plain dialog whose Close button dismisses it.
     */
    private fun showDetailOld(message: String) {
        val builder = AlertDialog.Builder(ctx)
        builder.setMessage(message)

        builder.setPositiveButton("Close") { dialog, which ->
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Any URL string is sent as ACTION_VIEW, and the system picks the handler from its scheme. An
     * empty "url" field yields an empty Uri.
     */
    private fun openPdf(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        ctx.startActivity(intent)
    }


    private fun copyToClipboard(text: String) {
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Copied to clipboard" is the clip's label, not the text the user sees; the toast below
        // is the visible confirmation.
        val clip = ClipData.newPlainText("Copied to clipboard", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(ctx, "B2C link copied to clipboard", Toast.LENGTH_SHORT).show()
    }


    /**
     * Views are looked up once when the holder is created, so binding does not repeat
     * findViewById. Each id must exist in item_price, because a null result fails on assignment to
     * these non-null properties.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRate: TextView = itemView.findViewById(R.id.tvRate)
        val tvRateTotal: TextView = itemView.findViewById(R.id.tvRateTotal)
        val tvRatePerDay: TextView = itemView.findViewById(R.id.tvRatePerDay)
        val ivLogo: ImageView = itemView.findViewById(R.id.ivLogo)
        val btnPlanDetails: Button = itemView.findViewById(R.id.btnPlanDetails)
        val btnBuyThisPlan: Button = itemView.findViewById(R.id.btnBuyThisPlan)
        val btnCopyB2CLink: Button = itemView.findViewById(R.id.btnCopyB2CLink)
        val btnDeductibles: Button = itemView.findViewById(R.id.btnDeductibles)
        val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        val tvPolicyName: TextView = itemView.findViewById(R.id.tvPolicyName)
        val llBtnWrapper: LinearLayout = itemView.findViewById(R.id.llBtnWrapper)
    }
}
