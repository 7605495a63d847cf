/*
 * Pairs an index with a name, and prints as just the name.
 */
package com.valroto.foxcrm.pojo

data class ProductGroup(val index: Int, val name: String){
    override fun toString(): String {
        return name
    }
}
