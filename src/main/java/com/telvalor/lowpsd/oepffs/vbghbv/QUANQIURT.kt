/*
 * Weather picker: icons and names pair by index, and a tap hands the listener a new QUANQIURP
 * built from the pair at that position.
 */
package com.telvalor.lowpsd.oepffs.vbghbv

import android.content.Context
import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURP
import com.yx.translate.quanqiu.R

/** Picks the weather. */
class QUANQIURT(context: Context) : QUANQIURV<QUANQIURT.OnSelectClickListence>(
    context,
    intArrayOf(R.mipmap.uvqjvdn_deke, R.mipmap.hbnrw_oxke, R.mipmap.qsdlz_fyvt),
    arrayOf("晴天", "多云", "下雨")
) {
    override fun pick(position: Int) {
        listener?.select(QUANQIURP(icons[position], names[position]))
    }

    interface OnSelectClickListence {
        fun select(bean: QUANQIURP)
    }
}
