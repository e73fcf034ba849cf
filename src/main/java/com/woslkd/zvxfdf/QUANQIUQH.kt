/*
 * Subclasses supply the layout and init, and may override the width share and the animations.
 * onCreate inflates the layout and sizes the window before calling init, so init can look up
 * views. show starts the enter animation once the window is up. dismiss holds back the real
 * dismissal until the exit animation ends.
 */
package com.woslkd.zvxfdf

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

/**
 * Base dialog: shows getContentViewId() at setWidthScale() of the screen's width, plays the enter
 * and exit animations when there are any, and calls init() once its views exist.
 */
abstract class QUANQIUQH(context: Context) : Dialog(context) {

    abstract fun getContentViewId(): Int

    abstract fun init()

    open fun setWidthScale(): Float = 0.8f

    open fun setEnterAnim(): AnimatorSet? = null

    open fun setExitAnim(): AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        // Width is a share of the screen: 1080 px at the default 0.8 gives 864 px, and the height
        // wraps the content.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * setWidthScale()).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        init()
    }

    override fun show() {
        super.show()
        setEnterAnim()?.start()
    }

    override fun dismiss() {
        // With no exit animation the dialog closes at once.
        val exitAnim = setExitAnim() ?: return super.dismiss()
        exitAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = dismissNow()
        })
        exitAnim.start()
    }

    /**
     * Calls Dialog.dismiss directly; calling the overridden dismiss from onAnimationEnd would
     * fetch and start the exit animation again and never close.
     */
    private fun dismissNow() = super.dismiss()
}
