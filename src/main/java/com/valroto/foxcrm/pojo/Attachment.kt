/*
 * Holds one attachment's title, file and order number as an immutable value.
 */
package com.valroto.foxcrm.pojo

data class Attachment(
    val title: String,
    val file: String,
    val order: Int
)
