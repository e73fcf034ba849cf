/*
 * Hosts two fragments in one container and switches tabs by showing one and hiding the other.
 * Fragments are never re-added, so each keeps its views and state. The back key opens the exit
 * dialog instead of leaving: its confirm finishes the activity, and its close leaves the activity
 * running.
 */
package com.yx.translate.quanqiu.ui.splash

import android.app.Fragment
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.telvalor.lowpsd.kjknlh.QUANQIUSW
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.telvalor.lowpsd.rtfygg.QUANQIUSI
import com.yx.translate.quanqiu.R

/**
 * The launcher: the home tab and the call tab, and the exit question on the back key.
 */
class QUANQIUMA : QUANQIURC() {
    private val home = QUANQIUSI()
    private val call = QUANQIUSW()

    override fun setLayoutId() = R.layout.wzmq_ktfrpa

    override fun initView(savedInstanceState: Bundle?) {
        // Both fragments are added at start with the call tab hidden, so the home tab shows first.
        fragmentManager.beginTransaction().add(R.id.hvnlc, home).add(R.id.hvnlc, call).hide(call).commit()
        findViewById<View>(R.id.zbatyo_xqie).setOnClickListener { show(home, call) }
        findViewById<View>(R.id.ploamx).setOnClickListener { show(call, home) }
    }

    override fun initData() {
    }

    private fun show(shown: Fragment, hidden: Fragment) {
        // Show and hide go into one transaction, so both change together.
        fragmentManager.beginTransaction().show(shown).hide(hidden).commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the press, so default back handling does not finish the
        // activity; each press builds a new dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val dialog = ExitDialog(this)
            dialog.setActionListener(object : ExitDialog.DialogActionListener {
                override fun onConfirm() = finish()

                override fun onClose() {
                }
            })
            dialog.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
