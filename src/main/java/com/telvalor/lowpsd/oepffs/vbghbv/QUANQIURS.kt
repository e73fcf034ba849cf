/*
 * Two-row picker with no icons, since a resource id of 0 sets no drawable; row 0 calls onEdit and
 * any other row calls onDelete.
 */
package com.telvalor.lowpsd.oepffs.vbghbv

import android.content.Context

/** Asks whether to edit or delete the entry. */
class QUANQIURS(context: Context) : QUANQIURV<QUANQIURS.OnSelectClickListener>(context, intArrayOf(0, 0), arrayOf("编辑", "删除")) {
    /**
     * Forwards to the base setter under this listener type.
     */
    fun setOnSelectClickListener(listener: OnSelectClickListener) = setOnSelectClickListence(listener)

    override fun pick(position: Int) {
        if (position == 0) listener?.onEdit() else listener?.onDelete()
    }

    interface OnSelectClickListener {
        fun onEdit()
        fun onDelete()
    }
}
