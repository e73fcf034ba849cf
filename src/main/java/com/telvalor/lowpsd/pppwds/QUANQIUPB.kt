/*
 * Lists saved diary entries by date and title. The add button or a tapped row opens the editor,
 * passing this screen as the QUANQIURX to tell. edit rebuilds the rows from QUANQIUSG each time,
 * so row positions match diaryList positions, which the tap handler relies on.
 */
package com.telvalor.lowpsd.pppwds

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.telvalor.lowpsd.oepffs.QUANQIUOZ
import com.telvalor.lowpsd.oepffs.dgfhvn.QUANQIUSG
import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURM
import com.telvalor.lowpsd.oepffs.utygjf.QUANQIURX
import com.yx.translate.quanqiu.R
import java.util.Calendar

/**
 * The diary's list: opens the editor on a new entry or on a saved one, and refreshes when told.
 */
class QUANQIUPB : QUANQIURC(), QUANQIURX {
    private lateinit var adapter: ArrayAdapter<String>

    override fun setLayoutId() = R.layout.nksfw_aheyd

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "我的日记"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
        val add = findViewById<TextView>(R.id.tcqmvz)
        add.text = "写日记"
        add.visibility = View.VISIBLE
        add.setOnClickListener {
            val today = Calendar.getInstance()
            // Calendar months start at 0, so 1 is added to fit QUANQIURM's 1 to 12; a new entry
            // starts with id 0.
            val time = intArrayOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
            QUANQIUOZ.actionStart(this, QUANQIURM(0, time), this)
        }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        val list = findViewById<ListView>(R.id.lwpejx)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            QUANQIUOZ.actionStart(this, QUANQIUSG.diaryList[position], this)
        }
    }

    override fun initData() = edit("add")

    override fun edit(type: String) {
        adapter.clear()
        // Every stored entry needs a time, or the forced access throws.
        adapter.addAll(QUANQIUSG.diaryList.map { "${it.time!![0]}年${it.time!![1]}月${it.time!![2]}日  ${it.title}" })
    }
}
