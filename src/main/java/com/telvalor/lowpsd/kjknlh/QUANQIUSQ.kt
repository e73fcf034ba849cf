/*
 * A dialog with one text field for the simulated caller's name or number. mode picks the label,
 * and mode 1 brings up the phone keypad.
 */
package com.telvalor.lowpsd.kjknlh

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import com.wlsodl.aldpwd.click
import com.woslkd.zvxfdf.QUANQIUQH
import com.yx.translate.quanqiu.R

/**
 * Takes the caller's name (mode 0) or number (mode 1).
 */
class QUANQIUSQ(context: Context, private val mode: Int) : QUANQIUQH(context) {
    private var listener: Linstener? = null

    fun setSureListener(listener: Linstener) {
        this.listener = listener
    }

    override fun getContentViewId() = R.layout.hrqpx_zmobi

    override fun init() {
        val input = findViewById<EditText>(R.id.ejgrdq)
        findViewById<TextView>(R.id.wnjcv).text = if (mode == 0) "来电名称" else "来电号码"
        if (mode == 1) input.inputType = InputType.TYPE_CLASS_PHONE
        findViewById<TextView>(R.id.tlukfm).click {
            // The text is passed as typed, empty included; with no listener set, the tap only
            // closes the dialog.
            listener?.onSure(input.text.toString())
            dismiss()
        }
    }

    interface Linstener {
        fun onSure(content: String?)
    }
}
