/*
 * Holds one plan's quote data with planId and age read-only and the rest reassignable; among the
 * reassignable fields, only period and totalPremium are numeric.
 */
package com.valroto.foxcrm.pojo

data class Rates(
    val planId: Int,
    val age: Int,
    var benefitAmount: String,
    var logo: String,
    var period: Int,
    var planName: String,
    var rate: String,
    var premium: String,
    var totalPremium: Double,
    var providerFullName: String,
    var providerName: String,
    var b2cLink: String,
    var planBenifits: String,
    var attachments: String,
    var company: String,
    var policyName: String,
    var deductibles: String,
)
