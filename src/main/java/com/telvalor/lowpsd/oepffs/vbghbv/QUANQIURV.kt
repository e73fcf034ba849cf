/*
 * Adds one row per name to the dialog's linear layout, with icons[position] on its left. Taps go
 * to the subclass's pick before the dialog closes. Subclasses supply matching icon and name arrays
 * and turn a position into their own listener call.
 */
package com.telvalor.lowpsd.oepffs.vbghbv

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.woslkd.zvxfdf.QUANQIUQH
import com.yx.translate.quanqiu.R

/**
 * Base of the diary's pickers: a row for each choice, with its icon and name; a tap picks it, tells
 * the listener and closes the dialog.
 */
abstract class QUANQIURV<L>(
    context: Context,
    protected val icons: IntArray,
    protected val names: Array<String>
) : QUANQIUQH(context) {
    protected var listener: L? = null

    fun setOnSelectClickListence(listener: L) {
        this.listener = listener
    }

    abstract fun pick(position: Int)

    override fun getContentViewId() = R.layout.gvjke_pxsad

    override fun init() {
        val list = findViewById<LinearLayout>(R.id.mqrxaw)
        names.forEachIndexed { position, name ->
            val row = TextView(context)
            row.text = name
            row.textSize = 16f
            row.setPadding(32, 24, 32, 24)
            row.compoundDrawablePadding = 24
            // Rows come from names, so icons must be at least as long; an icon of 0 shows none.
            row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0)
            row.setOnClickListener {
                pick(position)
                dismiss()
            }
            list.addView(row)
        }
    }
}
