package com.valroto.foxcrm.ui.rates

/**
 * Argument keys for this file's fragment parameters.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
