/*
 * Shows a dialog from the given layout whose confirm text and close image each notify the optional
 * listener and then dismiss it, with both animation hooks returning null.
 */
package com.yx.translate.quanqiu.ui.splash

import android.animation.AnimatorSet
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.wlsodl.aldpwd.click
import com.woslkd.zvxfdf.QUANQIUQH
import com.yx.translate.quanqiu.R

class ExitDialog(context: Context) : QUANQIUQH(context) {

    var listener : DialogActionListener? = null

    override fun init() {
        // The listener is read at tap time, so one set after init still applies; when it is null
        // the tap only dismisses.
        findViewById<TextView>(R.id.ryrugst).click {
            listener?.onConfirm()
            dismiss()
        }
        findViewById<ImageView>(R.id.jiuhrsl).click {
            listener?.onClose()
            dismiss()
        }
    }

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.8f

    override fun getContentViewId(): Int = R.layout.clelks_heqnmo_jwgy

    /**
     * This writes the same public field that callers may also assign directly.
     */
    fun setActionListener(actionListener: DialogActionListener) {
        listener = actionListener
    }

    interface DialogActionListener{
        fun onConfirm()
        fun onClose()
    }
}
