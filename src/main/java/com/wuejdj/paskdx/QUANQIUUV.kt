/*
 * Treats null and zero-length text as empty; a string of spaces is not empty.
 */
package com.wuejdj.paskdx

object QUANQIUUV {
    fun isEmpty(text: String?) = text == null || text.isEmpty()
}
