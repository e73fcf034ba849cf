/*
 * Feeling picker: icons and names pair by index, and a tap hands the listener a new QUANQIURN
 * built from the pair at that position.
 */
package com.telvalor.lowpsd.oepffs.vbghbv

import android.content.Context
import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURN
import com.yx.translate.quanqiu.R

/** Picks the feeling. */
class QUANQIURU(context: Context) : QUANQIURV<QUANQIURU.OnSelectClickListence>(
    context,
    intArrayOf(R.mipmap.ebrm_pdyud, R.mipmap.tcvmo_zxeb, R.mipmap.lawpd_kjrn),
    arrayOf("幸福", "平静", "难过")
) {
    override fun pick(position: Int) {
        listener?.select(QUANQIURN(icons[position], names[position]))
    }

    interface OnSelectClickListence {
        fun select(bean: QUANQIURN)
    }
}
