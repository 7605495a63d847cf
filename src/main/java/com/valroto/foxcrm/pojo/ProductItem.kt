/*
 * Pairs an index and name with a group string, and prints as just the name.
 */
package com.valroto.foxcrm.pojo

data class ProductItem(val index: Int, val name: String, val group: String) {
    override fun toString(): String {
        return name
    }
}
