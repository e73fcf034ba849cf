/*
 * Whole-string match: blanks, signs and forms such as "1." or ".5" are rejected.
 */
package com.telvalor.lowpsd.hkjnbb

object QUANQIUSK {
    /** True for a plain decimal number: digits, with at most one point between digits. */
    fun isNumber(text: String) = text.matches(Regex("\\d+(\\.\\d+)?"))
}
