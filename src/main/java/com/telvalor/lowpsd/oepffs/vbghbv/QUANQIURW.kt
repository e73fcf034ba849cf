/*
 * Background picker: the names are empty, so rows show only the image, and a tap hands the
 * listener a QUANQIURO holding that image's id.
 */
package com.telvalor.lowpsd.oepffs.vbghbv

import android.content.Context
import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURO
import com.yx.translate.quanqiu.R

/** Picks the background image. */
class QUANQIURW(context: Context) : QUANQIURV<QUANQIURW.OnSelectClickListence>(
    context,
    intArrayOf(R.mipmap.gtztr_muhle, R.mipmap.nfzqa_dwox, R.mipmap.ukrbe_wmtq),
    arrayOf("", "", "")
) {
    override fun pick(position: Int) {
        listener?.select(QUANQIURO(icons[position]))
    }

    interface OnSelectClickListence {
        fun select(bean: QUANQIURO)
    }
}
