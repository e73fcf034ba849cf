package com.telvalor.lowpsd.oepffs.vbghbv

import android.content.Context

/** Asks whether to edit or delete the entry. */
class QUANQIURS(context: Context) : QUANQIURV(context, intArrayOf(0, 0), arrayOf("编辑", "删除")) {
    private var listener: OnSelectClickListener? = null

    fun setOnSelectClickListener(listener: OnSelectClickListener) {
        this.listener = listener
    }

    override fun pick(position: Int) {
        if (position == 0) listener?.onEdit() else listener?.onDelete()
    }

    interface OnSelectClickListener {
        fun onEdit()
        fun onDelete()
    }
}
