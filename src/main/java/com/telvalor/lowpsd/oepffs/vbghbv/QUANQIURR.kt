/*
 * Confirm dialog for leaving an unsaved entry: the confirm view calls out and closes the dialog;
 * the close icon only closes it.
 */
package com.telvalor.lowpsd.oepffs.vbghbv

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.wlsodl.aldpwd.click
import com.woslkd.zvxfdf.QUANQIUQH
import com.yx.translate.quanqiu.R

/** Asks whether to leave without saving. */
class QUANQIURR(context: Context) : QUANQIUQH(context) {
    private var listener: OnSelectClickListence? = null

    fun setOnSelectClickListence(listener: OnSelectClickListence) {
        this.listener = listener
    }

    override fun getContentViewId() = R.layout.clelks_heqnmo_jwgy

    override fun init() {
        findViewById<TextView>(R.id.wplgc).text = "日记还未保存，确定离开吗？"
        findViewById<TextView>(R.id.ryrugst).click {
            // With no listener set, confirming just closes the dialog.
            listener?.out()
            dismiss()
        }
        findViewById<ImageView>(R.id.jiuhrsl).click { dismiss() }
    }

    interface OnSelectClickListence {
        fun out()
    }
}
